/*
 * Inflates new_comments_layout as the fragment's view and implements CommentsFragment with every
 * other override left with an empty body. Content, listener, visibility, error, keyboard and
 * tracking calls made through the CommentsFragment interface therefore have no effect here.
 */
package mobi.garlavel.comments.paginglibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.garlavel.R
import mobi.garlavel.comments.CommentsFragment
import mobi.garlavel.comments.NewCommentsChangeListener
import mobi.garlavel.common.CommonFeedAdapterComponent
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.Comment

class PagingLibraryCommentsFragment : CommonFeedAdapterComponent(), CommentsFragment {
    /**
     * The inflated view is not attached to the container, because the fragment host adds the
     * returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.new_comments_layout, container, false)

    override fun setContent(contentId: String?) {
    }

    override fun setContent(contentId: String?, showComment: Comment?, isNeedOpenRepliesShowComment: Boolean, isNeedToStartReplying: Boolean) {
    }

    override fun addCommentsChangeListener(listener: NewCommentsChangeListener) {
    }

    override fun reset() {
    }

    override fun removeCommentsChangeListener(listener: NewCommentsChangeListener) {
    }

    override fun setContentVisibility(visibility: Int) {
    }

    override fun onFeedError2() {
    }

    override fun showKeyboardWithDelay(delay: Int) {
    }

    override fun setTrackingFeedParamProvider(trackingValueProvider: TrackingValueProvider?) {
    }
}
