/*
 * Loads a flat option list for any Mustache from its JSON asset, keeps it in the shared LRU cache,
 * and searches it. find depends on getDataList, so a failed load gives find an empty list and it
 * returns null.
 */
@file:JvmName("MustacheKt")

package com.selravo.api.model

import android.content.Context
import kotlin.io.readText
import kotlin.io.use
import org.json.JSONArray

fun Mustache.getDataList(context: Context = com.selravo.common.GlobalContext.instance) : ArrayList<MustacheData> {
    Mustache.cacheMustaches.get(this::class.java.name)?.run {
        return this
    }
    return try {
        ArrayList<MustacheData>().apply {
            context.assets.open(name).use { input ->
                input.reader().use { reader ->
                    JSONArray(reader.readText()).run {
                        0.until(length())
                            .map { get(it) as JSONArray }
                            .forEach {
                                // Each entry is an array of a string resource name and a value,
                                // e.g. ["a", "2"] or ["a", 2] give value 2, while a non-integer
                                // such as 1.5 gives 0.
                                val id = it[0].toString()
                                add(
                                    MustacheData(
                                        it[1].toString().toIntOrNull() ?: 0,
                                        // Fall back to the raw key when no string resource matches
                                        try {
                                            context.getString(
                                                context.resources.getIdentifier(
                                                    id,
                                                    "string",
                                                    context.packageName
                                                )
                                            )
                                        } catch (e: Throwable) {id}                                    )
                                )
                            }
                    }
                }
            }
            // this@getDataList is needed because inside apply this is the new list; the put runs
            // only after every entry parsed, so failed loads are never cached.
            Mustache.cacheMustaches.put(this@getDataList::class.java.name, this)
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ArrayList()
    }
}

fun Mustache.find(context: Context = com.selravo.common.GlobalContext.instance, predicate: (MustacheData) -> Boolean) : MustacheData?{
    getDataList(context).run {
        for (data in this) {
            if (predicate(data)) {
                return data
            }
        }
    }
    return null
}
