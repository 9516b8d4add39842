package mobi.garlavel.main.toolbar

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * How a screen wants the toolbar to look: state, navigation icon, title, a custom layout inside the
 * toolbar, background opacity (0..255), a custom background colour (used only with hasCustomColor)
 * and the extensions that bind to it.
 */
class ToolbarDecoration private constructor(builder: Builder) {

    val state: ToolbarState = builder.state
    @DrawableRes
    val navIconRes: Int? = builder.navIconRes
    val title: CharSequence? = builder.title
    val showTitle: Boolean = builder.showTitle
    @ColorInt
    val titleColor: Int? = builder.titleColor
    @LayoutRes
    val customLayoutRes: Int? = builder.customLayoutRes
    val opacity: Int? = builder.opacity
    val hasCustomColor: Boolean = builder.hasCustomColor
    @ColorRes
    val colorRes: Int? = builder.colorRes
    val toolbarExtensions: List<ToolbarExtensionController> = builder.toolbarExtensions.toList()

    class Builder {
        internal var state: ToolbarState = ToolbarState.BACK
        internal var navIconRes: Int? = null
        internal var title: CharSequence? = null
        internal var showTitle: Boolean = true
        internal var titleColor: Int? = null
        internal var customLayoutRes: Int? = null
        internal var opacity: Int? = null
        internal var hasCustomColor: Boolean = false
        internal var colorRes: Int? = null
        internal val toolbarExtensions = mutableListOf<ToolbarExtensionController>()

        fun state(state: ToolbarState) = apply { this.state = state }

        /** 0 (no resource) leaves the toolbar without a navigation icon. */
        fun navIconRes(@DrawableRes navIconRes: Int) = apply { this.navIconRes = navIconRes.takeIf { it != 0 } }

        fun title(title: CharSequence?) = apply { this.title = title }

        fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

        fun titleColor(@ColorInt titleColor: Int) = apply { this.titleColor = titleColor }

        /**
         * null keeps the toolbar's own layout.
         */
        fun customLayoutRes(@LayoutRes customLayoutRes: Int?) = apply { this.customLayoutRes = customLayoutRes }

        fun opacity(opacity: Int?) = apply { this.opacity = opacity }

        fun hasCustomColor(hasCustomColor: Boolean) = apply { this.hasCustomColor = hasCustomColor }

        fun color(@ColorRes colorRes: Int) = apply { this.colorRes = colorRes }

        fun addToolbarExtension(extension: ToolbarExtensionController) = apply { toolbarExtensions.add(extension) }

        fun build() = ToolbarDecoration(this)
    }
}
