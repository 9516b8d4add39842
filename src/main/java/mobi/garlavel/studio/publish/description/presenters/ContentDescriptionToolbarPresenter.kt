/*
 * Keeps the attached view only so that detach can clear its listeners. Back goes through the
 * activity's back dispatcher. Done reads the view model when it is tapped, so the result holds
 * whatever was last typed.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionToolbarBinder

/**
 * Back leaves the screen without a result; done returns the typed description.
 */
class ContentDescriptionToolbarPresenter @Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val binder: ContentDescriptionToolbarBinder,
    private val activity: AppCompatActivity
) : Presenter {

    private var view: View? = null

    override fun attach(view: View, args: Bundle) {
        this.view = view
        // Back is dispatched like a system back press instead of finishing directly, so any
        // registered back callbacks run first and the default handling applies otherwise.
        binder.bind(view, onBack = { activity.onBackPressedDispatcher.onBackPressed() }, onDone = { onDone() })
    }

    override fun detach() {
        view?.let { binder.unbind(it) }
        view = null
    }

    private fun onDone() {
        // The description is trimmed at both ends, e.g. "  hi \n" is returned as "hi"; a blank
        // description comes back as an empty string under RESULT_OK.
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ContentDescriptionActivity.DESCRIPTION_EXTRA_KEY, viewModel.description.trim())
        )
        // Finishing after setResult delivers this intent to the caller that started the activity
        // for a result.
        activity.finish()
    }
}
