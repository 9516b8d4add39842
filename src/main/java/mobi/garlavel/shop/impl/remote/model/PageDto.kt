/*
 * Generic Gson page: the items of one page plus the cursors to its neighbours.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class PageDto<T>(
        @SerializedName(value = "data")
        val data: List<T>? = null,
        @SerializedName(value = "navigation")
        val navigation: PageNavigationDto? = null)
