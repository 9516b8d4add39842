package mobi.garlavel.common.ui.items

import android.view.ViewGroup
import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * Item to display loader
 */
data class LoaderItem(
    val containerHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : ListItem
