/*
 * Contract for studio preview presenters: attach with a host fragment, plus pause and resume
 * callbacks.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import mobi.garlavel.arch.view.Presenter

interface StudioPreviewPresenter : Presenter {

    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY)

    fun onPause()

    fun onResume()

    companion object {
        // Bundle key for the previewed media content.
        val CONTENT_PREVIEW_KEY = "CONTENT_PREVIEW_KEY"
    }
}
