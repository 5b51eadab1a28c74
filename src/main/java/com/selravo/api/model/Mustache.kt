/*
 * Maps each option list to a JSON asset file by name and keeps caches of parsed lists.
 * getInterests reads the interests asset once, builds MustacheGroupData groups whose labels and
 * icons are found as Android resources by name, and returns the stored result on later calls. Flat
 * lists go through getDataList, which fills cacheMustaches.
 */
package com.selravo.api.model

import android.content.Context
import android.util.LruCache
import com.selravo.common.GlobalContext
import kotlin.io.readText
import kotlin.io.use
import org.json.JSONArray
import org.json.JSONObject

/**
 * name is passed directly to AssetManager.open, so it must match an asset file name exactly.
 */
sealed class Mustache(val name: String) {
    object Occupation: Mustache("occupation.mustache")
    object Income : Mustache("Income.mustache")
    object Intention : Mustache("Intention.mustache")
    object Interests : Mustache("interests.mustache")
    object EducationLevel: Mustache("education.mustache")
    object Relationship: Mustache("relationship.mustache")
    object Gender: Mustache("gender.mustache")
    object Ethnicity: Mustache("ethnicity.mustache")
    object BodyType: Mustache("bodyType.mustache")

    object MatchGender: Mustache("matchGender.mustache")
    object MatchEthnicity: Mustache("matchEthnicity.mustache")
    object MatchLastOnline: Mustache("matchLastOnline.mustache")
    object MatchIntention: Mustache("matchIntention.mustache")
    object MatchBodyType: Mustache("matchBodyType.mustache")
    object Tag: Mustache("tag.mustache")
    object ReportReasons: Mustache("reportReasons.mustache")
    companion object {
        /**
         * Keyed by the nested object's JVM class name and capped at five lists; with sixteen
         * objects, a sixth distinct list evicts the least recently used one, which is then parsed
         * again from its asset.
         */
        internal val cacheMustaches = object : LruCache<String, ArrayList<MustacheData>>(5) {}

        /**
         * Set only after a full successful parse; if loading throws it stays null and the next
         * call rereads the asset.
         */
        private var cacheMustacheGroupData: List<MustacheGroupData>? = null
        fun getInterests(context: Context = GlobalContext.instance): List<MustacheGroupData> {
            if (cacheMustacheGroupData != null) {
                return cacheMustacheGroupData!!
            } else {
                val result = ArrayList<MustacheGroupData>()

                context.assets.open(Interests.name).use { input ->
                    input.reader().use { reader ->
                        JSONArray(reader.readText()).apply {
                            // The asset is an array of group objects with icon, id, name and an
                            // optional rows array of id and name objects.
                            0.until(length())
                                .map { this[it] as JSONObject }
                                .forEach { json ->
                                    val group = ArrayList<MustacheData>().apply {
                                        // A group without rows gets an empty row list.
                                        json.optJSONArray("rows")?.run {
                                            0.until(length()).map { this[it] as JSONObject }.forEach {
                                                // getIdentifier returns 0 for an unknown name and
                                                // getString(0) throws, so one unmatched row or group
                                                // name makes the whole call throw.
                                                add(
                                                    MustacheData(
                                                        it.optInt("id"),
                                                        context.getString(
                                                            context.resources.getIdentifier(
                                                                it.optString("name"),
                                                                "string",
                                                                context.packageName
                                                            )
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // icon becomes a drawable id, which is 0 when no drawable has
                                    // that name; a missing id field becomes 0 through optInt.
                                    result.add(
                                        MustacheGroupData(
                                            context.resources.getIdentifier(
                                                json.optString("icon"),
                                                "drawable",
                                                context.packageName
                                            ),
                                            json.optInt("id"),
                                            context.getString(
                                                context.resources.getIdentifier(
                                                    json.optString("name"),
                                                    "string",
                                                    context.packageName
                                                )
                                            ),
                                            group
                                        )
                                    )
                                }
                        }
                    }
                }
                cacheMustacheGroupData = result

                return result
            }
        }
    }
}
