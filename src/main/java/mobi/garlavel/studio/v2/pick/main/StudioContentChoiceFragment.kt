/*
 * Runs the studio screen for choosing content. onCreate builds a Dagger pick component from the
 * host activity and injects six presenters. onViewCreated attaches them to the inflated view, and
 * onDestroyView detaches all six. Back presses go first to the toolbar presenter, then to the
 * storage content presenter. The host activity must be an AppCompatActivity that implements
 * StudioComponentProvider, or the casts in onCreate throw ClassCastException.
 */
package mobi.garlavel.studio.v2.pick.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter
import mobi.garlavel.studio.v2.pick.di.DaggerStudioPickComponent
import mobi.garlavel.studio.v2.pick.main.presenter.StudioContentChoiceToolbarPresenter
import mobi.garlavel.studio.v2.pick.storage.filter.presenter.StudioStorageFilterPresenter
import mobi.garlavel.studio.v2.pick.storage.folders.presenter.StudioStorageFoldersPresenter
import mobi.garlavel.studio.v2.pick.storage.main.presenter.StudioStorageContentPresenter
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter
import javax.inject.Inject

class StudioContentChoiceFragment : NewToolbarFragment() {

    companion object {
        const val TAG = "StudioContentChoiceFragment"
    }

    private val toolbarView = bindView<Toolbar>(R.id.toolbar)

    /*
        Presenters
     */
    @Inject
    lateinit var studioStorageContentTilesPresenter: StudioStorageContentTilesPresenter

    @Inject
    lateinit var studioStorageContentPresenter: StudioStorageContentPresenter

    @Inject
    lateinit var studioStorageFoldersPresenter: StudioStorageFoldersPresenter

    @Inject
    lateinit var studioStorageFilterPresenter: StudioStorageFilterPresenter

    @OnboardingPresenter
    @Inject
    lateinit var studioOnboardingPresenter: Presenter

    @Inject
    lateinit var studioContentChoiceToolbarPresenter: StudioContentChoiceToolbarPresenter

    /**
     * Injection runs before super.onCreate, so the lateinit presenters are set before any later
     * lifecycle callback reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerStudioPickComponent.factory().create(
            (requireActivity() as StudioComponentProvider).studioComponent,
            requireActivity() as AppCompatActivity,
            this
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Each of the six presenters attached in onViewCreated is detached here, before the base
        // class tears down the view. A recreated view then gets a fresh set of attach calls.
        studioStorageFilterPresenter.detach()
        studioOnboardingPresenter.detach()
        studioStorageFoldersPresenter.detach()
        studioStorageContentPresenter.detach()
        studioStorageContentTilesPresenter.detach()
        studioContentChoiceToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Attach base presenters
        studioContentChoiceToolbarPresenter.attach(view)

        // Attach presenters
        studioStorageContentPresenter.attach(this, view)
        studioStorageContentTilesPresenter.attach(this, view)
        studioStorageFoldersPresenter.attach(this, view)
        studioStorageFilterPresenter.attach(view)
        // The onboarding presenter always gets a new empty Bundle, not savedInstanceState, so it
        // starts with no saved state after recreation.
        studioOnboardingPresenter.attach(view, Bundle())
    }

    override fun getFragmentToolbar(): Toolbar = toolbarView.value

    /**
     * Keeps the base decoration and only swaps in the studio toolbar layout.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .customLayoutRes(R.layout.toolbar_studio_content_choice)
    }

    /**
     * The check short-circuits: the storage content presenter is asked only when the toolbar
     * presenter returns false. True means the press was handled.
     */
    override fun onBackPressed(): Boolean =
        studioContentChoiceToolbarPresenter.back()
            || studioStorageContentPresenter.back()

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_studio_content_choice, container, false)
}
