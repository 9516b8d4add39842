/*
 * Hosts the description editor by building its own injection graph on top of the activity's graph
 * and then handing the inflated view to three presenters. All three presenters take the view model
 * from the activity's graph. The content presenter writes each edit into that view model, the hint
 * presenter shows or hides the hint from it, and the toolbar presenter reads it when done is
 * tapped. Presenters attach once the view exists and detach in reverse order before it is torn
 * down.
 */
package mobi.garlavel.studio.publish.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.studio.publish.description.di.fragment.DaggerContentDescriptionFragmentComponent
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionHintPresenter
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionPresenter
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionToolbarPresenter

/**
 * The description field with its hint and a toolbar whose done button returns the description.
 */
class ContentDescriptionFragment : ToolbarFragment() {

    @Inject
    lateinit var contentPresenter: ContentDescriptionPresenter

    @Inject
    lateinit var toolbarPresenter: ContentDescriptionToolbarPresenter

    @Inject
    lateinit var hintPresenter: ContentDescriptionHintPresenter

    @Inject
    lateinit var keyboardController: KeyboardController

    /**
     * Injection runs before super.onCreate, which reads the injected view states holder. The
     * activity must be a ContentDescriptionActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity() as ContentDescriptionActivity
        // The fragment graph depends on the activity component for the view model and keyboard
        // controller, and binds the activity so the toolbar presenter can set the result and
        // finish it.
        DaggerContentDescriptionFragmentComponent.factory()
            .create(activity.component, activity as AppCompatActivity)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_content_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are optional here: a missing bundle becomes Bundle.EMPTY, so the presenters
        // always receive a non-null Bundle.
        val args = arguments ?: Bundle.EMPTY
        toolbarPresenter.attach(view, args)
        // The hint presenter subscribes to a behavior subject, so it gets the current description
        // at once rather than waiting for the first edit.
        hintPresenter.attach(view, args)
        contentPresenter.attach(view, args)
    }

    override fun onDestroyView() {
        // The presenters are detached in the reverse of the attach order while the view still
        // exists, so the content presenter can remove its watcher from the field and hide the
        // keyboard.
        contentPresenter.detach()
        hintPresenter.detach()
        toolbarPresenter.detach()
        super.onDestroyView()
    }

    companion object {
        /**
         * The activity adds the fragment under this tag.
         */
        const val TAG = "ContentDescriptionFragment"
    }
}
