/*
 * Attaches the two toolbar views to caller-supplied callbacks, and unbind clears both listeners so
 * the views stop holding the presenter's lambdas.
 */
package mobi.garlavel.studio.publish.description.binders

import android.view.View
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The back and done buttons of the description toolbar.
 */
class ContentDescriptionToolbarBinder @Inject constructor() {

    /**
     * Each call replaces any listener set earlier on these two views.
     */
    fun bind(view: View, onBack: () -> Unit, onDone: () -> Unit) {
        view.findViewById<View>(R.id.ivBack).setOnClickListener { onBack() }
        view.findViewById<View>(R.id.tvDone).setOnClickListener { onDone() }
    }

    fun unbind(view: View) {
        view.findViewById<View>(R.id.ivBack).setOnClickListener(null)
        view.findViewById<View>(R.id.tvDone).setOnClickListener(null)
    }
}
