/*
 * Part of the Realm Java stand-in (see Realm.kt): the marker of model classes.
 */
package io.realm

interface RealmModel
