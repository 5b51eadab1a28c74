package com.selravo.common.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * JSON 中 String 字段为 null 时转换为 ""，写出时 null 也写为 ""。
 *
 * Only String fields are affected; a Kotlin String property that the server sends as null thus
 * keeps a non-null value.
 */
class NullStringAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) {
            return null
        }
        return NullStringAdapter() as TypeAdapter<T>
    }

    private class NullStringAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""
            }
            // Numbers and booleans are read as their text, as Gson's own String adapter does.
            return if (reader.peek() == JsonToken.BOOLEAN) {
                reader.nextBoolean().toString()
            } else {
                reader.nextString()
            }
        }

        override fun write(writer: JsonWriter, value: String?) {
            writer.value(value ?: "")
        }
    }
}
