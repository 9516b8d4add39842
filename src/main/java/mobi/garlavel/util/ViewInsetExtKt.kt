@file:JvmName("ViewInsetExtKt")

package mobi.garlavel.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls back with the view's insets each time the window dispatches them. The insets are passed on
 * to the children unchanged.
 */
fun View.onApplyWindowInset(onInset: (ViewInset) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        onInset(ViewInset(bars.left, bars.top, bars.right, maxOf(0, ime.bottom - bars.bottom)))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Moves the view below the status bar: as top padding when isPadding, otherwise as top margin.
 * With needReverseInsets the view is moved up by the inset instead. The view's own padding or margin
 * is kept and the inset added to it, once per dispatch.
 */
@JvmOverloads
fun View.applyTopInset(isPadding: Boolean = false, needReverseInsets: Boolean = false) {
    val initialPadding = paddingTop
    val initialMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    applyTopInset({ inset ->
        if (isPadding) {
            setPadding(paddingLeft, initialPadding + inset, paddingRight, paddingBottom)
        } else {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = initialMargin + inset
                layoutParams = it
            }
        }
    }, needReverseInsets)
}

/**
 * Hands the status bar height to onTopInset each time the window dispatches insets (negated with
 * needReverseInsets); the caller decides how the view makes room for it.
 */
fun View.applyTopInset(onTopInset: (Int) -> Unit, needReverseInsets: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        onTopInset(if (needReverseInsets) -top else top)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Keeps the view above the navigation bar and the keyboard, as bottom padding added to its own.
 */
fun View.applyBottomInset() {
    val initialPadding = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialPadding + bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
