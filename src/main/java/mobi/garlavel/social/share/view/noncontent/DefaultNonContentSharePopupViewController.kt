/*
 * Shows the sheet for a profile or a link through one private show method, which takes the actions
 * to load and the handler for the picked action. showActionsSheet hands the choice back to the
 * caller's Consumer, while showAppDataActionsSheet passes it, with the link data, to
 * ShareController.shareLink. Either path drops the request while detached, replaces any previous
 * load and sheet, and reports a failed load as an error notification.
 */
package mobi.garlavel.social.share.view.noncontent

import android.app.Activity
import android.app.Dialog
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.core.util.Consumer
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.social.share.view.ShareSheetDialog
import mobi.garlavel.util.SnackHelper

/**
 * The share sheet of a profile or an explore compilation: the sharing destinations (and copying
 * the link). A sheet that cannot be built tells the user so.
 */
@FragmentScope
class DefaultNonContentSharePopupViewController @Inject constructor(
    private val contentActionsManager: ContentActionsManager,
    private val activity: Activity,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    private val snackHelper: SnackHelper,
    private val innerAnalytic: InnerAnalytic,
    private val shareController: ShareController
) : NonContentSharePopupViewController {

    /**
     * Created from the activity when this controller is built, and passed to every sheet it shows.
     */
    private val imageDecorator = SocialActionsImageDecorator(activity)
    /**
     * Set by attach and cleared by detach; show returns at once while it is false.
     */
    private var attached = false
    private var actionsDisposable: Disposable? = null
    private var activeSheet: Dialog? = null

    override fun attach() {
        attached = true
    }

    override fun detach() {
        // The sheet and any pending load are torn down before the flag drops.
        dismissActiveSheet()
        attached = false
    }

    override fun dismissActiveSheet() {
        // Disposing first stops a load in flight from opening a sheet after this dismissal.
        actionsDisposable.safeDispose()
        actionsDisposable = null
        activeSheet?.dismiss()
        activeSheet = null
    }

    override fun showActionsSheet(onActionSelected: Consumer<ContentAction>) {
        // The Consumer is wrapped in a Kotlin function so both public methods share the one show
        // signature.
        show(contentActionsManager.getProfileActions()) { onActionSelected.accept(it) }
    }

    override fun showAppDataActionsSheet(data: LinkShareData) {
        // The link data captured here is the one shared, whichever action is picked.
        show(contentActionsManager.getLinkActions()) { shareController.shareLink(activity, data, it) }
    }

    private fun show(actions: Observable<SharingData>, onActionSelected: (ContentAction) -> Unit) {
        if (!attached) return
        // A new request cancels the previous load and closes any open sheet first.
        dismissActiveSheet()
        actionsDisposable = actions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                activeSheet = ShareSheetDialog.show(activity, bottomSheetViewBinder, imageDecorator, data, false, onActionSelected)
            }, {
                // A failed load shows an error notification instead of a sheet.
                snackHelper.showNotification(activity, R.string.error_api_response_corrupted)
            })
    }
}
