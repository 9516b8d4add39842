/*
 * Shows a native ad's sheet: its actions come from ContentActionsManager.getNativeAdActions and
 * are shown in a ShareSheetDialog without the social row. Only REPORT has an effect here; any
 * other picked action is ignored. Like the other sheet controllers, it keeps at most one pending
 * load and one open sheet, and shows nothing while detached.
 */
package mobi.garlavel.social.share.view.nativead

import android.app.Activity
import android.app.Dialog
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.social.share.view.ShareSheetDialog
import mobi.garlavel.util.SnackHelper

/**
 * The sheet of a native ad in a gallery: reporting the ad. A report is taken at once and the user
 * is thanked for it.
 */
@GalleryScope
class DefaultNativeAdSharePopupViewController @Inject constructor(
    private val activity: Activity,
    private val contentActionsManager: ContentActionsManager,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    private val imageDecorator: SocialActionsImageDecorator,
    private val snackHelper: SnackHelper
) : NativeAdSharePopupViewController {

    /**
     * Set by attach and cleared by detach; showAdNativeSheet returns at once while it is false.
     */
    private var attached = false
    private var actionsDisposable: Disposable? = null
    private var activeSheet: Dialog? = null

    override fun attach() {
        attached = true
    }

    override fun detach() {
        // Tears down the sheet and any pending load before the flag drops.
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

    override fun showAdNativeSheet() {
        if (!attached) return
        // A new request cancels the previous load and closes any open sheet.
        dismissActiveSheet()
        actionsDisposable = contentActionsManager.getNativeAdActions()
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({ data ->
                activeSheet = ShareSheetDialog.show(activity, bottomSheetViewBinder, imageDecorator, data, true) {
                    if (it == ContentAction.REPORT) {
                        // The thanks is shown on selection, with no further call made here.
                        snackHelper.showNotification(activity, R.string.native_ad_report_thanks)
                    }
                }
            })
    }
}
