/*
 * Part of the Realm Java stand-in (see io/realm/Realm.kt): marks a model class.
 */
package io.realm.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass
