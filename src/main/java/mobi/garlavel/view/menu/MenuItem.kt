package mobi.garlavel.view.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of a menu: its title and, optionally, an icon before it.
 */
interface MenuItem {
    @get:StringRes
    val title: Int?

    @get:DrawableRes
    val icon: Int?
        get() = null
}
