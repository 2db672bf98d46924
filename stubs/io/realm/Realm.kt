/*
 * Stand-in for Realm Java (io.realm 10.x). Realm's native library is built for Android devices
 * only and its model classes need Realm's Gradle bytecode transformer, so neither runs on a JVM.
 * This keeps the members the app calls, over a store of the model objects that is kept as JSON
 * in the app's files folder (see RealmStore).
 */
package io.realm

import android.content.Context
import java.io.File

class Realm private constructor(private val store: RealmStore) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /**
     * Runs the transaction under the store's lock, then writes the whole store back to its file.
     */
    fun executeTransaction(transaction: Transaction) {
        synchronized(store) {
            // An exception skips save but leaves the changes in memory, where Realm would cancel
            // the transaction.
            transaction.execute(this)
            store.save()
        }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E = store.put(realmObject)

    fun <E : RealmModel> delete(clazz: Class<E>) = store.rows(clazz).clear()

    fun close() {}

    companion object {
        private lateinit var context: Context
        private val stores = HashMap<File, RealmStore>()

        /**
         * Starts a process's use of the database: stores opened before are read again from file.
         */
        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
            synchronized(stores) { stores.clear() }
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val file = File(context.filesDir, configuration.name)
            return Realm(synchronized(stores) {
                stores.getOrPut(file) { RealmStore.open(context, file, configuration.assetFile) }
            })
        }
    }
}
