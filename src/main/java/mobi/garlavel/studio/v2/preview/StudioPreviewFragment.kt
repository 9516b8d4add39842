/*
 * Previews one studio media item. The item arrives in the fragment arguments; the main preview
 * presenter gets the whole item and the caption presenter gets only its caption. Injection in
 * onCreate builds a component on the activity's studio component, so the host must implement
 * StudioComponentProvider and be an AppCompatActivity. Presenters attach in onViewCreated and
 * detach in reverse order in onDestroyView, and pause and resume go only to the main presenter.
 */
package mobi.garlavel.studio.v2.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.di.DaggerStudioPreviewComponent
import mobi.garlavel.studio.v2.preview.di.PreviewCaptionPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter

class StudioPreviewFragment : BaseFragment() {

    companion object {
        const val TAG = "StudioPreviewFragment"

        const val MEDIA_CONTENT_FOR_PREVIEW_KEY =
            "mobi.garlavel.studio.v2.preview.StudioPreviewFragment.MEDIA_CONTENT_FOR_PREVIEW_KEY"

        /**
         * This builds the bundle that onViewCreated reads, so the fragment should be created with
         * these arguments.
         */
        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
            createBundle { set(MEDIA_CONTENT_FOR_PREVIEW_KEY, studioMediaContent) }
    }

    @Inject
    lateinit var studioPreviewPresenter: StudioPreviewPresenter

    @PreviewCaptionPresenter
    @Inject
    lateinit var studioCaptionPreviewPresenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the presenters are ready before the base
        // fragment setup runs.
        DaggerStudioPreviewComponent.factory()
            .create(
                (requireActivity() as StudioComponentProvider).studioComponent,
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_studio_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing, the cast of null to a non-null type throws.
        val mediaContentForPreview = requireArguments().get(MEDIA_CONTENT_FOR_PREVIEW_KEY) as StudioMediaContent
        studioPreviewPresenter.attach(
            view,
            createBundle { set(StudioPreviewPresenter.CONTENT_PREVIEW_KEY, mediaContentForPreview) }
        )
        // The caption is passed under the "preview_caption" key, which the caption presenter has
        // to read under the same string.
        studioCaptionPreviewPresenter.attach(
            view,
            createBundle { set("preview_caption", mediaContentForPreview.caption) }
        )
    }

    override fun onDestroyView() {
        // Presenters detach in the reverse order of attach, while the view still exists.
        studioCaptionPreviewPresenter.detach()
        studioPreviewPresenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        studioPreviewPresenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        studioPreviewPresenter.onResume()
    }
}
