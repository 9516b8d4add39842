/*
 * Each fetch wraps the caller's listener in a Volley ImageListener and hands the request to one
 * shared Volley ImageLoader. The wrapper converts errors with volleyErrorToMiteZaNetworkError and
 * repacks the Volley container's bitmap into an ImageContainer. That loader reads and writes
 * bitmaps through the supplied ImageCache.
 */
package com.miteza.native_ad

import android.graphics.Bitmap
import android.widget.ImageView

import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader

/**
 * Adapts Volley's ImageLoader to MiteZa listener, container and cache types.
 */
@Mockable
class MiteZaImageLoader(
    queue: MiteZaRequestQueue?,
    cache: ImageCache
) {
    /**
     * Replaced on every fetch, so only the most recent wrapper is referenced here.
     */
    private var lastListener: ImageLoader.ImageListener? = null

    /**
     * A null queue is passed through as a null request queue.
     */
    private val volleyImageLoader: ImageLoader = object : ImageLoader(queue?.volleyRequestQueue, object : ImageLoader.ImageCache {
        override fun putBitmap(key: String?, bitmap: Bitmap?) {
            // Entries with a null key or bitmap are dropped instead of being cached.
            if (key != null && bitmap != null) {
                cache.putBitmap(key, bitmap)
            }
        }

        override fun getBitmap(key: String?): Bitmap? {
            // A null key is treated as a cache miss.
            return key?.let { cache.getBitmap(it) }
        }
    }) {}

    /**
     * JvmOverloads gives Java callers the default overloads; a max width and height of 0 leave the
     * decoded size unconstrained in Volley.
     */
    @JvmOverloads
    fun fetch(
        requestUrl: String?,
        listener: ImageListener,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    ) {
        this.lastListener = object : ImageLoader.ImageListener {
            override fun onErrorResponse(volleyError: VolleyError?) {
                listener.onErrorResponse(
                    MiteZaNetworkError.volleyErrorToMiteZaNetworkError(
                        volleyError
                    )
                )
            }

            // Volley can call this immediately with a null bitmap before a network load completes,
            // so ImageContainer.bitmap may be null.
            override fun onResponse(imageContainer: ImageLoader.ImageContainer, isImmediate: Boolean) {
                listener.onResponse(
                    ImageContainer(imageContainer.bitmap),
                    isImmediate
                )
            }
        }
        volleyImageLoader.get(requestUrl, lastListener, maxWidth, maxHeight, scaleType)
    }

    interface ImageListener : MiteZaResponse.Listener<ImageContainer> {
        fun onResponse(imageContainer: ImageContainer, isImmediate: Boolean)
    }

    @Mockable
    data class ImageContainer(val bitmap: Bitmap?)

    interface ImageCache {
        fun putBitmap(key: String, bitmap: Bitmap)
        fun getBitmap(key: String): Bitmap?
    }
}
