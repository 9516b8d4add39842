/*
 * Gson paging cursors: prev and next go back as query values, and hasNext reads false when the
 * field is absent.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class PageNavigationDto(
        @SerializedName(value = "prev")
        val prev: String? = null,
        @SerializedName(value = "next")
        val next: String? = null,
        @SerializedName(value = "hasNext")
        val hasNext: Boolean = false)
