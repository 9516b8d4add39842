/*
 * Builds and shows the action sheet for one comment. It loads the comment's actions from
 * ContentActionsManager, opens a ShareSheetDialog on the main thread once they arrive, and routes
 * the picked action either to a clipboard copy of the comment link or to ShareController. attach
 * and detach gate all showing, so a request made while detached is dropped. Each show first
 * dismisses the previous load and sheet, so at most one of each is held.
 */
package mobi.garlavel.social.share.view.comments

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.CommentShareDataProvider
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.ShareDestination
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.social.share.view.ShareSheetDialog
import mobi.garlavel.util.SnackHelper

/**
 * The share sheet of a comment: the sharing destinations (none for a comment under an abused
 * content); the destination picked shares the comment from the comments screen.
 */
@FragmentScope
class DefaultCommentsSharePopupViewController @Inject constructor(
    private val fragment: Fragment,
    private val activity: Activity,
    private val contentActionsManager: ContentActionsManager,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    private val shareController: ShareController,
    private val snackHelper: SnackHelper
) : CommentsSharePopupViewController {

    /**
     * Created from the activity when this controller is built, and passed to every sheet it shows.
     */
    private val imageDecorator = SocialActionsImageDecorator(activity)
    /**
     * True only between attach and detach; showCommentsActionsSheet returns at once while it is
     * false.
     */
    private var attached = false
    /**
     * The pending load of actions and the sheet built from its result; dismissActiveSheet always
     * clears both together.
     */
    private var actionsDisposable: Disposable? = null
    private var activeSheet: Dialog? = null

    override fun attach() {
        attached = true
    }

    override fun detach() {
        // The sheet and any load in flight are torn down before the flag drops, so nothing opens
        // after detach.
        dismissActiveSheet()
        attached = false
    }

    override fun dismissActiveSheet() {
        // Disposing first keeps a load that is still running from opening a sheet after this
        // dismissal.
        actionsDisposable.safeDispose()
        actionsDisposable = null
        activeSheet?.dismiss()
        activeSheet = null
    }

    override fun showCommentsActionsSheet(content: GarlaVel, comment: Comment) {
        if (!attached) return
        // A new request replaces the old one: its pending load is cancelled and any open sheet is
        // closed before the new load starts.
        dismissActiveSheet()
        // The sheet appears only after this load completes, because the dialog is built in the
        // success callback on the main thread.
        actionsDisposable = contentActionsManager.getCommentActions(content.isAbused, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                activeSheet = ShareSheetDialog.show(activity, bottomSheetViewBinder, imageDecorator, data, false) { action ->
                    if (action == ContentAction.COPY) {
                        // COPY is handled here and never reaches ShareController.
                        copyLink(content, comment)
                    } else if (shareController.isShareAction(action)) {
                        // Any action that is neither COPY nor a share action is ignored by this
                        // sheet.
                        shareController.shareComment(fragment, content, action, comment, null)
                    }
                }
            }, {
                // A failed load shows an error notification instead of a sheet.
                snackHelper.showNotification(activity, R.string.error_api_response_corrupted)
            })
    }

    private fun copyLink(content: GarlaVel, comment: Comment) {
        // The comment link is decorated for the COPY_LINK destination before it goes on the
        // clipboard.
        val link = ShareUtils.makeShareLink(CommentShareDataProvider.commentLink(content, comment), ShareDestination.COPY_LINK)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.sharing_copy_link_label), link))
        snackHelper.showNotification(activity, R.string.share_link_copied)
    }
}
