/*
 * Part of the Realm Java stand-in (see Realm.kt): names the database file and the asset it is
 * first read from. The JSON store has no schema to version or migrate, nor space to compact.
 */
package io.realm

class RealmConfiguration private constructor(val name: String, val assetFile: String?) {

    fun interface RealmMigration {
        fun migrate(realm: Realm, oldVersion: Long, newVersion: Long)
    }

    class Builder {
        private var assetFile: String? = null

        fun assetFile(assetFile: String) = apply { this.assetFile = assetFile }

        fun compactOnLaunch() = this

        fun schemaVersion(schemaVersion: Long) = this

        fun migration(migration: RealmMigration) = this

        fun build() = RealmConfiguration("default.realm", assetFile)
    }
}
