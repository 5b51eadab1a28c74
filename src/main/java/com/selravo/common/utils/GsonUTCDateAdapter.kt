/*
 * Lets Gson read and write Date values as text in one fixed pattern, read in UTC rather than the
 * device time zone. A single SimpleDateFormat is built per adapter and serves both directions.
 */
package com.selravo.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonUTCDateAdapter(
    format: String = "yyyy-MM-dd HH:mm:ss"
) : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat = SimpleDateFormat(format, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(dateFormat.format(src))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return try {
            // Any parse failure, such as text not matching the pattern or a non-string element, is
            // rethrown as JsonParseException so Gson reports it as bad JSON.
            dateFormat.parse(json.asString)!!
        } catch (e: Exception) {
            throw JsonParseException(e)
        }
    }
}
