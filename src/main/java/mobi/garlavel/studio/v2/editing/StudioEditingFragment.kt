/*
 * Assembles the editing screen from presenters injected by a fragment-scoped graph. The toolbar,
 * content, controls, five editing modes and onboarding all attach to the same view and argument
 * bundle, and detach in the reverse order. The content presenter also follows the fragment's pause
 * and resume and handles back when no mode takes it. The arguments must carry the edited content
 * under MEDIA_CONTENT_KEY: fillArgs writes it, and the editing module reads it during injection to
 * choose presenters for the content type.
 */
package mobi.garlavel.studio.v2.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.v2.editing.di.CaptionPresenter
import mobi.garlavel.studio.v2.editing.di.CropPresenter
import mobi.garlavel.studio.v2.editing.di.DaggerStudioEditingComponent
import mobi.garlavel.studio.v2.editing.di.MutePresenter
import mobi.garlavel.studio.v2.editing.di.PausePresenter
import mobi.garlavel.studio.v2.editing.di.TrimPresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingControlsPresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingToolbarPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioContentPresenter
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter

/**
 * The editing screen: the picked content with its crop, caption, trim, pause and sound modes.
 * Next prepares the edited content and opens the publish screen.
 */
class StudioEditingFragment : NewToolbarFragment() {

    @Inject
    lateinit var studioEditingToolbarPresenter: StudioEditingToolbarPresenter

    @Inject
    lateinit var studioContentPresenter: StudioContentPresenter

    @Inject
    lateinit var studioEditingControlsPresenter: StudioEditingControlsPresenter

    /**
     * The qualifiers decide which binding each field receives, because all five mode fields share
     * the type StudioEditingModePresenter.
     */
    @CropPresenter
    @Inject
    lateinit var studioCropPresenter: StudioEditingModePresenter

    @CaptionPresenter
    @Inject
    lateinit var studioCaptionPresenter: StudioEditingModePresenter

    @TrimPresenter
    @Inject
    lateinit var studioTrimPresenter: StudioEditingModePresenter

    @PausePresenter
    @Inject
    lateinit var studioPausePresenter: StudioEditingModePresenter

    @MutePresenter
    @Inject
    lateinit var studioMutePresenter: StudioEditingModePresenter

    /**
     * The onboarding presenter is typed only as Presenter and told apart by its qualifier.
     */
    @OnboardingPresenter
    @Inject
    lateinit var studioOnboardingPresenter: Presenter

    /**
     * A getter builds a new list on each call. Its order (crop, caption, trim, pause, mute) sets
     * the attach order and the back priority, and its reverse sets the detach order.
     */
    private val modePresenters: List<StudioEditingModePresenter>
        get() = listOf(studioCropPresenter, studioCaptionPresenter, studioTrimPresenter, studioPausePresenter, studioMutePresenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The host activity must implement
        // StudioComponentProvider and be an AppCompatActivity, or the casts throw.
        DaggerStudioEditingComponent.factory()
            .create(
                (requireActivity() as StudioComponentProvider).studioComponent,
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_studio_editing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when there are none, and injection in onCreate has already read
        // MEDIA_CONTENT_KEY from these same arguments.
        val args = requireArguments()
        studioEditingToolbarPresenter.attach(view, args)
        // Unlike the other presenters, the content presenter also receives the fragment itself.
        studioContentPresenter.attach(this, view, args)
        studioEditingControlsPresenter.attach(view, args)
        // Modes attach after the controls and before onboarding, in the list's order.
        modePresenters.forEach { it.attach(view, args) }
        studioOnboardingPresenter.attach(view, args)
    }

    override fun onDestroyView() {
        // Detached in the reverse of the attach order, while the view still exists.
        studioOnboardingPresenter.detach()
        // asReversed is a reversed view of the list, so the modes detach from mute back to crop.
        modePresenters.asReversed().forEach { it.detach() }
        studioEditingControlsPresenter.detach()
        studioContentPresenter.detach()
        studioEditingToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        // Content pauses before the fragment does and resumes after it, matching the lifecycle
        // order.
        studioContentPresenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        studioContentPresenter.resume()
    }

    /**
     * An active mode consumes back first (leaving the mode); otherwise the content presenter
     * reports the back tap and the screen closes.
     */
    override fun onBackPressed(): Boolean =
        modePresenters.any { it.back() } || studioContentPresenter.back()

    override fun getFragmentToolbar(): Toolbar {
        // Looked up on each call; requireView throws before onCreateView or after onDestroyView.
        return requireView().findViewById(R.id.toolbar)
    }

    companion object {

        /**
         * The same key is read in StudioEditingModule to learn the mime type, so renaming it
         * affects both places.
         */
        const val MEDIA_CONTENT_KEY = "mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"

        /**
         * Stores the content under MEDIA_CONTENT_KEY, and the editing module casts the stored
         * value back to StudioMediaContent.
         */
        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
            createBundle { set(MEDIA_CONTENT_KEY, studioMediaContent) }
    }
}
