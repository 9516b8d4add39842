/*
 * Shows a gallery content's sheet in two variants that differ only in the actions
 * ContentActionsManager supplies and whether the dialog leaves out the social row. Both variants
 * go through show, which drops the request while detached, cancels the previous load and sheet,
 * and builds the dialog on the main thread once the actions arrive. attach and detach also attach
 * and detach SharingActionsController, so its active span matches this controller's.
 */
package mobi.garlavel.social.share.view.content

import android.app.Activity
import android.app.Dialog
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.social.share.view.ShareSheetDialog

/**
 * The share sheet of a content in a gallery: the sharing destinations and the content actions; the
 * action picked is carried out by the gallery's SharingActionsController. One sheet is open at a
 * time, and only while the gallery is attached.
 */
@GalleryScope
class DefaultContentSharePopupViewController @Inject constructor(
    private val activity: Activity,
    private val contentActionsManager: ContentActionsManager,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    private val imageDecorator: SocialActionsImageDecorator,
    private val sharingActionsController: SharingActionsController
) : ContentSharePopupViewController {

    /**
     * Set by attach and cleared by detach; show returns at once while it is false.
     */
    private var attached = false
    /**
     * Read each time a sheet's actions are requested, so setUserFeed affects only sheets shown
     * after it; a sheet already open keeps its actions.
     */
    private var isUserFeed = false
    private var actionsDisposable: Disposable? = null
    private var activeSheet: Dialog? = null

    override fun attach() {
        attached = true
        sharingActionsController.attach()
    }

    override fun detach() {
        dismissActiveSheet()
        // The sheet is dismissed before SharingActionsController detaches, so no open sheet is
        // left to call makeShare on it.
        sharingActionsController.detach()
        attached = false
    }

    override fun dismissActiveSheet() {
        // Disposing first stops a load in flight from opening a sheet after this dismissal.
        actionsDisposable.safeDispose()
        actionsDisposable = null
        activeSheet?.dismiss()
        activeSheet = null
    }

    override fun showAppDataSheet(content: GarlaVel) {
        show(content, contentActionsManager.getGarlaVelActions(content, true, isUserFeed), false)
    }

    override fun showAppDataSheetWithoutSocial(content: GarlaVel) {
        // The last argument tells the dialog to leave out the social destinations; the other
        // variant passes false.
        show(content, contentActionsManager.getGarlaVelActionsWithoutSocial(content, true, isUserFeed), true)
    }

    override fun setUserFeed(isUserFeed: Boolean) {
        this.isUserFeed = isUserFeed
    }

    private fun show(content: GarlaVel, actions: Observable<SharingData>, withoutSocialActions: Boolean) {
        if (!attached) return
        // A new request cancels the previous load and closes any open sheet first.
        dismissActiveSheet()
        actionsDisposable = actions
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({ data ->
                activeSheet = ShareSheetDialog.show(activity, bottomSheetViewBinder, imageDecorator, data, withoutSocialActions) {
                    // The content captured here is the one this sheet was opened for, even if
                    // another sheet is requested later.
                    sharingActionsController.makeShare(content, it)
                }
            })
    }
}
