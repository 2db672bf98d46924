/*
 * Opens Realm instances for a dictionary database built from a bundled asset file, and runs write
 * transactions on it. getRealm creates each instance on the IO dispatcher from one shared
 * configuration. realmWrite opens an instance, runs the given block inside a transaction, then
 * closes that instance.
 */
package com.bribelia.english_khmerdictionary.repository

import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * specified realm operations object
 */
object RealmManager {
    private const val REALM_FILE_NAME = "default.realm"

    private val dicRealmConfig: RealmConfiguration =
        RealmConfiguration.Builder()
            .assetFile(REALM_FILE_NAME)
            .compactOnLaunch()
            .schemaVersion(4)
            .migration { _, _, _ -> }
            .build()

    /**
     * Suspending function to return realm object
     */
    suspend fun getRealm(): Realm = withContext(Dispatchers.IO) { Realm.getInstance(dicRealmConfig) }

    suspend fun realmWrite(transaction: Realm.() -> Unit) {
        val realm = getRealm()
        withContext(Dispatchers.IO) {
            try {
                realm.executeTransaction { transaction(it) }
            } finally {
                // Closing in finally releases the instance even when the transaction block throws.
                realm.close()
            }
        }
    }
}
