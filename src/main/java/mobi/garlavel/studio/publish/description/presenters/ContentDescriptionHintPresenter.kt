/*
 * Keeps the hint in step with the description. Attach subscribes to the view model's changes,
 * which emit the current value first, and binds each value to the view. Detach disposes that
 * subscription so a destroyed view stops being updated.
 */
package mobi.garlavel.studio.publish.description.presenters

import android.os.Bundle
import android.view.View
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.publish.description.binders.ContentDescriptionHintBinder

class ContentDescriptionHintPresenter @Inject constructor(
    private val viewModel: ContentDescriptionViewModel,
    private val binder: ContentDescriptionHintBinder
) : Presenter {

    /**
     * Set only between attach and detach, and null otherwise.
     */
    private var disposable: Disposable? = null

    override fun attach(view: View, args: Bundle) {
        disposable = viewModel.descriptionChanges.subscribe { binder.bind(view, it) }
    }

    override fun detach() {
        disposable?.dispose()
        disposable = null
    }
}
