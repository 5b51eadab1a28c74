// Stand-in part of Giphy (not in the real library): a NetworkSession for the served GPHApiClient that
// answers v1/{gifs,stickers}/trending and v1/{gifs,stickers}/search from a local set of 14 GIFs instead of
// api.giphy.com. Trending lists them all in a fixed order; search keeps those whose title or tags contain a
// word starting with a word of `q` (case-insensitive), best matches first; `limit` and `offset` page the
// result. Each GIF has the usual renditions (gif, webp and mp4 URLs with sizes); the URLs are
// <base>/media/<id>/<rendition>.<ext>, where <base> is the Java system property `giphy.media.base`
// (default https://media.giphy.example). Other endpoints fail with an ApiException (404). The answer is
// built as the API's JSON and parsed by the served GSON_INSTANCE, on the served ApiTask executors.
package com.giphy.sdk.core

import android.net.Uri
import com.giphy.sdk.core.network.engine.ApiException
import com.giphy.sdk.core.network.engine.DefaultNetworkSession
import com.giphy.sdk.core.network.engine.NetworkSession
import com.giphy.sdk.core.network.response.ErrorResponse
import com.giphy.sdk.core.network.response.GenericResponse
import com.giphy.sdk.core.threading.ApiTask
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Answers a GPHApiClient's trending and search requests from 14 built-in GIFs with no network.
 * Unlike the Giphy API, it ignores the server URL, method, headers, API key, rating and language,
 * so every GIF comes back rated g.
 */
internal class LocalGiphySession : NetworkSession {

    override fun <T : GenericResponse> queryStringConnection(
        serverUrl: Uri,
        path: String,
        method: String,
        responseClass: Class<T>,
        queryStrings: Map<String, String>?,
        headers: Map<String, String>?,
    ): ApiTask<T> = ApiTask(Callable {
        DefaultNetworkSession.GSON_INSTANCE.fromJson(answer(path, queryStrings.orEmpty()).toString(), responseClass)
    })

    private fun answer(path: String, query: Map<String, String>): JSONObject {
        val type = path.split('/').getOrNull(1)
        val found = when {
            type !in setOf("gifs", "stickers") -> null
            path.endsWith("/trending") -> GIFS
            path.endsWith("/search") -> search(query["q"].orEmpty())
            else -> null
        } ?: throw ApiException("404 Not found: $path", ErrorResponse(404, "Not found"))
        val offset = query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = query["limit"]?.toIntOrNull()?.coerceIn(1, 50) ?: 25
        val page = found.drop(offset).take(limit)
        return JSONObject()
            .put("data", JSONArray().apply { page.forEach { put(it.json(if (type == "stickers") "sticker" else "gif")) } })
            .put("pagination", JSONObject().put("total_count", found.size).put("count", page.size).put("offset", offset))
            .put("meta", JSONObject().put("status", 200).put("msg", "OK").put("response_id", UUID.randomUUID().toString()))
    }

    private fun search(q: String): List<Gif> {
        val words = q.lowercase(Locale.US).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        // A GIF ranks by how many query words prefix a word of its title or tags, not by the Giphy
        // API's relevance, and equal counts keep the list order. For example, "good hi" gives Good
        // Morning Coffee (2) first, then Thumbs Up, Hello Wave and Good Night (1 each).
        return GIFS.map { gif -> gif to words.count { word -> gif.words.any { it.startsWith(word) } } }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first }
    }

    private class Gif(val id: String, val title: String, val tags: List<String>, val width: Int, val height: Int) {
        val words: List<String> = (title.split(' ') + tags.flatMap { it.split(' ') }).map { it.lowercase(Locale.US) }

        fun json(type: String): JSONObject {
            val base = (System.getProperty("giphy.media.base") ?: "https://media.giphy.example").trimEnd('/')
            // The Giphy API also returns still and preview renditions, which this object does not.
            val images = JSONObject()
            fun rendition(name: String, w: Int, h: Int) {
                // Sizes are worked out from the dimensions and the frame count, not read from real
                // files: 480 by 360 gives 480 × 360 × 24 / 4 = 1,036,800 bytes, with mp4 207,360
                // and webp 622,080.
                val gifSize = w * h * FRAMES / 4
                val stem = "$base/media/$id/$name"
                images.put(
                    name,
                    JSONObject().put("url", "$stem.gif").put("width", w).put("height", h).put("size", gifSize)
                        .put("frames", FRAMES)
                        .put("mp4", "$stem.mp4").put("mp4_size", gifSize / 5)
                        .put("webp", "$stem.webp").put("webp_size", gifSize * 3 / 5),
                )
            }
            fun byWidth(name: String, w: Int) = rendition(name, w, w * height / width)
            fun byHeight(name: String, h: Int) = rendition(name, h * width / height, h)
            byWidth("original", width)
            byWidth("downsized_large", width)
            byWidth("downsized_medium", 400)
            byWidth("downsized", 320)
            byWidth("downsized_small", 240)
            byHeight("fixed_height", 200)
            byHeight("fixed_height_downsampled", 200)
            byHeight("fixed_height_small", 100)
            byWidth("fixed_width", 200)
            byWidth("fixed_width_downsampled", 200)
            byWidth("fixed_width_small", 100)
            return JSONObject()
                .put("type", type)
                .put("id", id)
                .put("slug", "${title.lowercase(Locale.US).replace(' ', '-')}-$id")
                .put("url", "$base/gifs/$id")
                .put("title", title)
                .put("rating", "g")
                .put("tags", JSONArray(tags))
                .put("images", images)
        }
    }

    private companion object {
        const val FRAMES = 24

        val GIFS = listOf(
            Gif("lcHello01", "Hello Wave", listOf("hello", "hi", "wave", "greeting"), 480, 360),
            Gif("lcThumbs02", "Thumbs Up", listOf("ok", "yes", "good", "like", "thumbs up"), 480, 480),
            Gif("lcLaugh03", "Laughing", listOf("lol", "laugh", "funny", "haha"), 480, 270),
            Gif("lcHeart04", "Heart Love", listOf("love", "heart", "cute", "kiss"), 480, 480),
            Gif("lcDance05", "Happy Dance", listOf("dance", "party", "happy", "celebrate"), 480, 360),
            Gif("lcCat06", "Cat", listOf("cat", "kitten", "cute"), 480, 360),
            Gif("lcDog07", "Dog", listOf("dog", "puppy", "cute"), 480, 270),
            Gif("lcThanks08", "Thank You", listOf("thanks", "thank you", "grateful"), 480, 360),
            Gif("lcWow09", "Wow", listOf("wow", "omg", "surprised"), 480, 480),
            Gif("lcSad10", "Sad", listOf("sad", "cry", "sorry"), 480, 360),
            Gif("lcNope11", "Nope", listOf("no", "nope", "never"), 480, 270),
            Gif("lcNight12", "Good Night", listOf("night", "sleep", "bye"), 480, 360),
            Gif("lcCoffee13", "Good Morning Coffee", listOf("morning", "coffee", "hi"), 480, 480),
            Gif("lcWink14", "Wink", listOf("wink", "flirt", "smile"), 480, 360),
        )
    }
}
