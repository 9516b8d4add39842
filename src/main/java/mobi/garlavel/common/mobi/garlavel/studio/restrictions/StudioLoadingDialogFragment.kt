/*
 * Shows a dialog built from the loader layout, made full screen through makeFullscreenImmutable,
 * and starts the studio restriction check as soon as the fragment is created. Its one dependency,
 * StudioLoadingDelegate, comes from a Dagger component built from the app and activity components.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.makeFullscreenImmutable
import mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment.DaggerStudioLoaderFragmentComponent
import mobi.garlavel.di.Injector

class StudioLoadingDialogFragment :
    AppCompatDialogFragment(R.layout.content_loader_layout) {

    @Inject
    lateinit var studioLoadingDelegate: StudioLoadingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and the delegate call, since reading the
        // lateinit delegate before it is set throws UninitializedPropertyAccessException.
        DaggerStudioLoaderFragmentComponent
            .factory()
            .create(Injector.getAppComponent(), Injector.requireActivityComponent(requireActivity()))
            .inject(this)
        super.onCreate(savedInstanceState)
        // Hands the fragment itself to the delegate once injection and base creation have
        // finished.
        studioLoadingDelegate.checkStudioRestrictions(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super
            .onCreateDialog(savedInstanceState)
            .also { it.makeFullscreenImmutable(view) }

    companion object {
        const val TAG = "StudioLoadingDialogFragment"

        const val TARGET_SCREEN_KEY = "TARGET_SCREEN_KEY"

        const val TARGET_SCREEN_EXTRA_DATA_KEY = "TARGET_SCREEN_EXTRA_DATA_KEY"
    }
}
