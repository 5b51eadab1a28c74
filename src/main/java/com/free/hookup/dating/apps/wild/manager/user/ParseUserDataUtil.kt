/*
 * Copies values from a JSON object into the user store's SharedPreferences, using memberFields to
 * map each key to a Java class. parseUserData opens one editor, putEditorValue stages each field
 * that appears in the JSON with a type chosen from its class, and a single apply at the end
 * commits them all.
 */
package com.free.hookup.dating.apps.wild.manager.user

import android.content.SharedPreferences

import org.json.JSONObject

object ParseUserDataUtil {

    private fun putEditorValue(
        field: Map.Entry<String, Class<*>>,
        json: JSONObject,
        editor: SharedPreferences.Editor
    ) {
        // Keys missing from the JSON are skipped, so their stored values stay; a key that is
        // present with a JSON null value is still written.
        if (json.has(field.key)) {
            when (field.value) {
                // Only the primitive int class matches here; a boxed Integer class falls through
                // to the string branch.
                Int::class.javaPrimitiveType -> {
                    // optInt coerces its input, so "12" becomes 12, and a value that isn't numeric
                    // becomes 0.
                    editor.putInt(field.key, json.optInt(field.key))
                }

                Boolean::class.javaPrimitiveType -> {
                    editor.putBoolean(field.key, json.optBoolean(field.key))
                }

                Long::class.javaPrimitiveType -> {
                    editor.putLong(field.key, json.optLong(field.key))
                }

                else -> {
                    editor.putString(
                        field.key, when (val value = json.opt(field.key)) {
                            // A JSON null is stored as an empty string, not as "null".
                            JSONObject.NULL -> ""
                            is String -> value
                            null -> ""
                            else -> value.toString()
                        }
                    )
                }
            }
        }
    }

    fun parseUserData(manager: UserDataManager, json: JSONObject) {
        val editor = manager.userStore.getPreferences().edit()
        for (entry in manager.userStore.memberFields) {
            putEditorValue(entry, json, editor)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }
}
