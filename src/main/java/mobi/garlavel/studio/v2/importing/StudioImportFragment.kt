package mobi.garlavel.studio.v2.importing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.studio.di.StudioComponentProvider
import mobi.garlavel.studio.v2.importing.di.DaggerStudioImportComponent
import mobi.garlavel.studio.v2.importing.presenter.StudioImportPresenter
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * Shows the progress of importing shared content; the presenter opens the editing screen when the
 * content is ready.
 */
class StudioImportFragment : Fragment() {

    @Inject
    internal lateinit var studioImportPresenter: StudioImportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host activity must implement StudioComponentProvider and be an AppCompatActivity.
        DaggerStudioImportComponent.factory()
            .create(
                (requireActivity() as StudioComponentProvider).studioComponent,
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_studio_import, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studioImportPresenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        studioImportPresenter.detach()
        super.onDestroyView()
    }

    companion object {

        const val CONTENT_TO_IMPORT_KEY = "mobi.garlavel.studio.v2.importing.StudioImportFragment.CONTENT_TO_IMPORT_KEY"

        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
            createBundle { set(CONTENT_TO_IMPORT_KEY, studioMediaContent) }
    }
}
