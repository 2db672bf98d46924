/*
 * Part of the Realm Java stand-in (see Realm.kt): one store per database file. It is read from the
 * file, or the first time from the bundled asset, as JSON keyed by model class name, each row an
 * object keyed by field name. Rows are instances of the model classes, filled by field name, and
 * queries hand back these instances themselves; save() writes every class read so far back.
 */
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

internal class RealmStore private constructor(private val file: File, private val json: JSONObject) {
    private val tables = HashMap<Class<*>, MutableList<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <E> rows(clazz: Class<E>): MutableList<E> = tables.getOrPut(clazz) {
        val array = json.optJSONArray(clazz.simpleName) ?: JSONArray()
        MutableList(array.length()) { fromJson(clazz, array.getJSONObject(it)) as Any }
    } as MutableList<E>

    /**
     * Replaces the row with the same primary key, or adds the object as a new row.
     */
    fun <E : Any> put(realmObject: E): E = synchronized(this) {
        val rows = rows(realmObject.javaClass)
        val key = fields(realmObject.javaClass).first { it.isAnnotationPresent(PrimaryKey::class.java) }
        val index = rows.indexOfFirst { key.get(it) == key.get(realmObject) }
        // Stores the passed object itself as the row, where Realm's copyToRealmOrUpdate keeps a
        // copy and returns a managed object.
        if (index >= 0) rows[index] = realmObject else rows.add(realmObject)
        realmObject
    }

    fun save() = synchronized(this) {
        tables.forEach { (clazz, rows) ->
            json.put(clazz.simpleName, JSONArray(rows.map { row ->
                JSONObject().also { obj -> fields(clazz).forEach { obj.put(it.name, it.get(row)) } }
            }))
        }
        file.writeText(json.toString())
    }

    private fun <E> fromJson(clazz: Class<E>, obj: JSONObject): E =
        clazz.getDeclaredConstructor().newInstance().also { row ->
            fields(clazz).filter { obj.has(it.name) && !obj.isNull(it.name) }.forEach {
                it.set(row, when (it.type) {
                    Integer::class.java, Int::class.javaPrimitiveType -> obj.getInt(it.name)
                    java.lang.Long::class.java, Long::class.javaPrimitiveType -> obj.getLong(it.name)
                    java.lang.Boolean::class.java, Boolean::class.javaPrimitiveType -> obj.getBoolean(it.name)
                    else -> obj.getString(it.name)
                })
            }
        }

    companion object {
        fun open(context: Context, file: File, assetFile: String?): RealmStore {
            val text = if (file.exists() || assetFile == null) file.readText()
            else context.assets.open(assetFile).bufferedReader().use { it.readText() }
            return RealmStore(file, JSONObject(text))
        }

        private val fieldsByClass = ConcurrentHashMap<Class<*>, List<Field>>()

        /** A model class's fields, looked up once per class and reused for every row and query. */
        fun fields(clazz: Class<*>): List<Field> = fieldsByClass.getOrPut(clazz) {
            clazz.declaredFields
                .filter { !Modifier.isStatic(it.modifiers) }
                .onEach { it.isAccessible = true }
        }
    }
}
