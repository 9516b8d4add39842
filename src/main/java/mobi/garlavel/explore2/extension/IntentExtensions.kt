package mobi.garlavel.explore2.extension

import android.content.Intent
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.explore.ExploreItemParams

/**
 * Makes this intent open an explore screen outside the menu: the screen's gallery type and its
 * params, under the keys the menu's non-menu fragments read.
 */
fun Intent.toExploreTwoIntent(type: Gallery.NonMenuType, params: ExploreItemParams): Intent = apply {
    putExtra("intent.nonmenu.fragment", true)
    putExtra("intent.gallery.type", type)
    putExtra("ExploreItemParams", params)
}
