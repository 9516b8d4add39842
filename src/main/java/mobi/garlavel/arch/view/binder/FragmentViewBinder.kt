package mobi.garlavel.arch.view.binder

import androidx.fragment.app.Fragment
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * Adds fragment hooks to a ViewBinder; both default to no-ops.
 */
interface FragmentViewBinder<in VH : ViewHolder, T> : ViewBinder<VH, T> {
    fun attachToFragment(fragment: Fragment) = Unit

    fun detachFromFragment() = Unit
}
