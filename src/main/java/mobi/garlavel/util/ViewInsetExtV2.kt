/*
 * Fits views around the system bars by adding window-inset margins or padding through Insetter,
 * and switches an activity between drawing behind a transparent status bar and fitting under a
 * coloured one. On Samsung devices the status-bar margin waits until a non-zero top inset arrives,
 * using a builder that its own listener rebuilds. Below API 30 the same setting is made by turning
 * layout flags on or off.
 */
package mobi.garlavel.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.ViewState
import dev.chrisbanes.insetter.windowInsetTypesOf
import mobi.garlavel.common.R

/**
 * Returns the theme's action bar height in pixels, or 0 when the theme does not resolve the
 * attribute.
 */
fun actionBarSize(context: Context): Int {
    val typedValue = TypedValue()
    val isActionBarSizeResolved = context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
    return if (isActionBarSizeResolved) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    } else {
        0
    }
}

fun View.applyImeAndNavigationBarMargins() {
    Insetter.builder()
        .margin(windowInsetTypesOf(true, true))
        .applyToView(this)
}

/**
 * A null receiver is a no-op.
 */
fun View?.applyNavigationBarMargin() {
    this?.let {
        Insetter.builder()
            .margin(windowInsetTypesOf(false, true))
            .applyToView(it)
    }
}

fun View.applyStatusBarMargin() {
    if (DeviceManufacturers.isManufacturer("samsung")) {
        applyStatusBarMarginSamsung(this)
    } else {
        applyStatusBarMarginInsetter(this)
    }
}

fun View.applyStatusBarPadding() {
    Insetter.builder()
        .padding(windowInsetTypesOf(false, false, true))
        .applyToView(this)
}

/**
 * T must match the view's real layout params type, or the cast throws. Each call adds the action
 * bar height again, and it is set before the status bar margin so Insetter's recorded starting
 * margin already includes it.
 */
inline fun <reified T : ViewGroup.MarginLayoutParams> View.applyTopInsetWithAppBarMargin() {
    (layoutParams as T).let { layoutParams ->
        layoutParams.topMargin += actionBarSize(context)
        this.layoutParams = layoutParams
    }
    applyStatusBarMargin()
}

// Pre-API 30 fallback: toggles the layout stable/fullscreen system UI flags.
private fun setLegacyDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    window.decorView.systemUiVisibility = if (decorFitsSystemWindows) {
        // Masking with the inverted pair clears only these two flags and leaves the other
        // visibility flags as they were.
        window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
    } else {
        window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

private fun applyStatusBarMarginInsetter(view: View) {
    Insetter.builder()
        .margin(windowInsetTypesOf(false, false, true))
        .applyToView(view)
}

// Applies the status bar margin only once a non-zero status bar inset is reported.
private fun applyStatusBarMarginSamsung(view: View) {
    val insetter: Insetter.Builder = Insetter.builder()
    // The custom listener takes over applying the insets, and the builder it captures is built
    // again on each inset dispatch.
    insetter
        .margin(windowInsetTypesOf(false, false, true))
        .setOnApplyInsetsListener { view: View, insets: WindowInsetsCompat, initialState: ViewState ->
            applyInsetsIfStatusBarVisible(insetter, view, insets, initialState)
        }
        .applyToView(view)
}

private fun applyInsetsIfStatusBarVisible(
    insetterBuilder: Insetter.Builder,
    view: View,
    insets: WindowInsetsCompat,
    viewState: ViewState,
) {
    // A zero top inset, for example while the status bar is hidden, leaves the view's current
    // margin unchanged.
    val shouldApplyInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top > 0
    if (shouldApplyInsets) {
        // The insets are applied against the initial view state, so repeated dispatches give
        // initial margin plus inset rather than piling up.
        insetterBuilder
            .build()
            .applyInsetsToView(view, insets, viewState)
    }
}

private fun setDecorFitsSystemWindowsCompat(window: Window, decorFitsSystemWindows: Boolean) {
    // API 30 (R) and later use the platform call; older versions use the legacy flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else {
        setLegacyDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}

/**
 * Makes the window draw edge to edge behind a fully transparent status bar.
 */
@Suppress("DEPRECATION")
fun Activity.hideStatusBarOverlay() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    setDecorFitsSystemWindowsCompat(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Reverses hideStatusBarOverlay: the status bar becomes translucent, content fits inside it, and
 * the colour comes from R.color.status_bar.
 */
@Suppress("DEPRECATION")
fun Activity.showStatusBarOverlay() {
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    setDecorFitsSystemWindowsCompat(window, true)
    window.statusBarColor = getColor(R.color.status_bar)
}
