/*
 * Part of the Realm Java stand-in (see io/realm/Realm.kt): marks the field that keys a model's
 * rows; read at run time by copyToRealmOrUpdate.
 */
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
