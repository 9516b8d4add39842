/*
 * Callbacks for a coin view controller; every method has a default body, so an implementer
 * overrides only what it needs, and handleBackPressed reports false unless overridden.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new

import android.view.View

import androidx.lifecycle.LifecycleOwner

interface CoinViewController {
    fun attach(view: View, isMainFeed: Boolean) = Unit

    fun updateButtonVisibility(view: View?, isNeedToShow: Boolean, lifecycleOwner: LifecycleOwner) = Unit

    fun handleBackPressed(): Boolean = false

    fun detach() = Unit
}
