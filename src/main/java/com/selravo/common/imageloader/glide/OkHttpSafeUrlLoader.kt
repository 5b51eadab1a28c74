/*
 * Loads every GlideUrl through a shared OkHttp Call.Factory, but gives Glide a SafeGlideKey as the
 * cache key instead of the raw URL key. Factory passes its client to each loader it builds, and
 * teardown leaves that client open.
 */
package com.selravo.common.imageloader.glide

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class OkHttpSafeUrlLoader(client: Call.Factory) :
    ModelLoader<GlideUrl, InputStream> {

    private val client: Call.Factory

    override fun handles(model: GlideUrl): Boolean {
        return true
    }

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        // Only the cache key is normalized. The fetcher below gets the original model, so signed
        // query parameters are still sent with the request.
        val url: Key = SafeGlideKey(model.cacheKey)

        return ModelLoader.LoadData(
            url,
            OkHttpStreamFetcher(client, model)
        )
    }

    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            // Every loader built here shares this one client.
            return OkHttpSafeUrlLoader(client)
        }

        override fun teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }

    init {
        this.client = client
    }
}
