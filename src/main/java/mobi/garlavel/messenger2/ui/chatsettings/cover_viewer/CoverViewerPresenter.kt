/*
 * Reads the title, cover URL and chat type from the fragment arguments on attach, pushes them into
 * the view holder, and turns taps on the back view into an activity back press. State lives only
 * between attach and detach.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.backend.ChatType

@FragmentScope
class CoverViewerPresenter @Inject constructor(private val fragment: Fragment) :
    DefaultViewPresenter<CoverViewerViewHolder>() {

    private lateinit var title: String
    private lateinit var coverUrl: String

    /**
     * Starts as the group type but is always overwritten in attach before loadCover uses it.
     */
    private var chatType = ChatType.GROUP.type
    override fun attach(view: View, arguments: Bundle) {
        super.attach(view, arguments)
        // A missing key yields null and makes this cast throw, so callers must build the bundle
        // with provideArgumentsBundle.
        title = arguments.get(CoverViewerFragment.PARAM_TITLE) as String
        coverUrl = arguments.get(CoverViewerFragment.PARAM_COVER_URL) as String
        chatType = arguments.get(CoverViewerFragment.PARAM_CHAT_TYPE) as Int

        // Registering through addDisposable keeps the click subscription with the base presenter's
        // disposables instead of a loose reference.
        addDisposable(viewHolder.backClicks().subscribe(::onBackClicked))
        viewHolder.setTitleText(title)
        viewHolder.loadCover(coverUrl, chatType)
    }

    override fun createViewHolder(view: View): CoverViewerViewHolder {
        return CoverViewerViewHolder(view)
    }

    private fun onBackClicked(unit: Unit) {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.onBackPressed()
    }
}
