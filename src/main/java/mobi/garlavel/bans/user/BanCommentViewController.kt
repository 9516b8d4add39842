/*
 * Binds a banned-comment preview from a Bundle. attach reads the BanInfo under ARG_BAN and stores
 * its preview as the comment on the container's view model. It then builds a
 * BannedCommentViewHolder from the fragment, container, view model, binder and ban info.
 * thumbResourceHelper is bound in attach and unbound in detach, so each attach pairs with one
 * detach.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.comments.binders.ban.BannedCommentBinder
import mobi.garlavel.comments.holders.BannedCommentViewHolder
import mobi.garlavel.comments.resources.ThumbResourceHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.ViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.viewholder.safeUnbind

@FragmentScope
class BanCommentViewController @Inject constructor(
        private val fragment: Fragment,
        private val bannedCommentBinder: BannedCommentBinder,
        private val thumbResourceHelper: ThumbResourceHelper) : ViewController<BanCommentViewModel, Bundle>() {

    private var viewModel: BanCommentViewModel? = null
    private var viewHolder: BannedCommentViewHolder? = null

    override fun detach() {
        thumbResourceHelper.unbind()
        viewModel = null
        safeUnbind(viewHolder)
        viewHolder = null
    }

    override fun attach(container: ViewModelContainer<BanCommentViewModel>, data: Bundle?) {
        if (data == null) {
            Assert.fail("Comment data is null")
        }
        thumbResourceHelper.bind()
        // ARG_BAN must hold a BanInfo, and its popupPreviewInfo must be null or a
        // CommentedContent; otherwise the !! or the cast throws.
        val banInfo = data!!.getParcelable<BanInfo>("ARG_BAN")!!
        val comment = banInfo.popupPreviewInfo as MyCommented.CommentedContent?
        viewModel = container.viewModel
        // The comment is set before the view holder is built, because the holder receives this
        // view model.
        viewModel!!.comment = comment
        viewHolder = BannedCommentViewHolder(fragment, container, viewModel!!, bannedCommentBinder, banInfo)
    }

}
