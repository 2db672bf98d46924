/*
 * Part of the Realm Java stand-in (see Realm.kt): the rows a query found, as a list.
 */
package io.realm

/**
 * A fixed list, unlike Realm's auto-updating results.
 */
class RealmResults<E> internal constructor(rows: List<E>) : List<E> by rows
