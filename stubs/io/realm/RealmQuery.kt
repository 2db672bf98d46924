/*
 * Part of the Realm Java stand-in (see Realm.kt): a query over one model class's rows. Each
 * condition is added to this query itself, as in Realm.
 */
package io.realm

class RealmQuery<E> internal constructor(private val store: RealmStore, private val clazz: Class<E>) {
    private val conditions = ArrayList<(Any?) -> Boolean>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = addEqualTo(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = addEqualTo(fieldName, value)

    private fun addEqualTo(fieldName: String, value: Any?): RealmQuery<E> {
        val field = RealmStore.fields(clazz).first { it.name == fieldName }
        conditions.add { field.get(it) == value }
        return this
    }

    fun findAll(): RealmResults<E> = synchronized(store) {
        RealmResults(store.rows(clazz).filter { row -> conditions.all { it(row) } })
    }

    fun findFirst(): E? = findAll().firstOrNull()
}
