/*
 * Hosts the screen for picking categories before studio content is published, and leaves all
 * behaviour to three injected presenters. onCreate builds a Dagger component from the activity's
 * studio component and injects the presenters. onViewCreated attaches each presenter to the
 * inflated view and the argument Bundle, and onDestroyView detaches them in reverse order. Back
 * presses go to the action presenter.
 */
package mobi.garlavel.studio.v2.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesPresenter
import mobi.garlavel.studio.v2.categories.di.DaggerStudioCategoriesComponent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter

class StudioCategoriesFragment : NewToolbarFragment() {
    /**
     * Resolved only on first access, so getFragmentToolbar must not be called before the view with
     * this id exists.
     */
    private val toolbarView: Lazy<Toolbar> = bindView(R.id.toolbar)

    @Inject
    lateinit var studioCategoriesActionPresenter: StudioCategoriesActionPresenter

    @Inject
    lateinit var studioPublishToolbarPresenter: StudioPublishToolbarPresenter

    @Inject
    lateinit var publishMemeCategoriesPresenter: PublishMemeCategoriesPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().customLayoutRes(R.layout.toolbar_studio_publishing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenters are set before the base
        // class's onCreate runs; the host activity must implement StudioComponentProvider and be
        // an AppCompatActivity, or the casts throw ClassCastException.
        DaggerStudioCategoriesComponent.factory()
            .create(
                (requireActivity() as StudioComponentProvider).studioComponent,
                requireActivity() as AppCompatActivity,
                this
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException when the fragment was created without arguments, so callers
        // are expected to pass the Bundle from fillArgs.
        val args = requireArguments()

        studioPublishToolbarPresenter.attach(view, args)

        publishMemeCategoriesPresenter.attach(view, args)

        studioCategoriesActionPresenter.attach(this, view, args)
    }

    override fun onDestroyView() {
        // Detach order is the reverse of attach order in onViewCreated, so the last presenter
        // attached is the first released.
        studioCategoriesActionPresenter.detach()
        publishMemeCategoriesPresenter.detach()
        studioPublishToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_studio_categories, container, false)
    }

    override fun getFragmentToolbar(): Toolbar {
        return toolbarView.value
    }

    override fun onBackPressed(): Boolean {
        // The action presenter's Boolean is returned unchanged, so it alone decides whether the
        // press is consumed here.
        return studioCategoriesActionPresenter.back()
    }

    companion object {

        const val TAG = "StudioCategoriesFragment"

        const val STUDIO_PUBLISH_CONTENT_KEY =
            "mobi.garlavel.studio.v2.categories.StudioCategoriesFragment.STUDIO_PUBLISH_CONTENT_KEY"

        /**
         * Builds the Bundle used as this fragment's arguments, storing the content under
         * STUDIO_PUBLISH_CONTENT_KEY; onViewCreated passes this whole Bundle to every presenter.
         */
        fun fillArgs(studioPublishContent: StudioPublishContent): Bundle = createBundle {
            set(STUDIO_PUBLISH_CONTENT_KEY, studioPublishContent)
        }

    }

}
