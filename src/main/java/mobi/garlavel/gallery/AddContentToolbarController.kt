/*
 * Shows or hides the toolbar's content button according to a criterion, and sends throttled taps
 * on it to studio navigation. Call bind before unbind; unbind drops the view reference and every
 * click subscription.
 */
package mobi.garlavel.gallery

import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.ab.AddContentIconNavbarCriterion
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import mobi.garlavel.util.rx.widget.throttleClicks

@FragmentScope
class AddContentToolbarController @Inject constructor(
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val addContentIconNavbarCriterion: AddContentIconNavbarCriterion
) {

    private var contentButton: ImageView? = null
    private val disposables = CompositeDisposable()

    fun bind(toolbarView: View) {
        contentButton = toolbarView.findViewById(R.id.contentButton)
        contentButton?.apply {
            // Visibility is decided once per bind, so a later change of the criterion shows up
            // only on the next bind.
            visibility = if (addContentIconNavbarCriterion.isEnabled()) View.VISIBLE else View.GONE
            // Clicks are subscribed even when the button is GONE, and the subscription goes into
            // the shared composite so unbind can cancel it.
            throttleClicks().subscribe(::navigateToStudioOnClick).addToDisposable(disposables)
        }
    }

    fun unbind() {
        contentButton = null
        // clear, unlike dispose, leaves the composite usable, so the controller can be bound again
        // after unbind.
        disposables.clear()
    }

    /**
     * The emitted Unit is ignored, and every accepted click navigates with the same "navbar"
     * argument.
     */
    private fun navigateToStudioOnClick(unit: Unit) {
        toolbarMenuInteractions.navigateToStudio("navbar")
    }
}
