package mobi.garlavel.gallery.dialog

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.privacy.PrivacyController

/**
 * Shows the main feed's start dialogs one after another: the app icon onboarding, then the
 * location permission. A dialog is taken only if it wants to show when its turn comes; nothing is
 * shown while the privacy terms are not accepted or while the swipe intro is on screen.
 */
@GalleryScope
class GalleryDialogsController @Inject constructor(
    appIconDialogController: AppIconDialogController,
    geoPermissionDialogController: GeoPermissionDialogController,
    private val dialogInteractor: GalleryDialogInteractor,
    private val privacyController: PrivacyController,
    private val introViewController: IntroViewController,
    private val fragment: Fragment
) {

    private val dialogs: List<GalleryDialogController> = listOf(appIconDialogController, geoPermissionDialogController)
    private val pending = ArrayDeque<GalleryDialogController>()
    private var current: GalleryDialogController? = null
    private val disposables = CompositeDisposable()

    private val introCallback = OverlayVisibilityCallback { isOverlayVisible ->
        if (!isOverlayVisible) showNextDialog()
    }

    /**
     * Whether some dialog wanted to show when the controller was attached.
     */
    var hadDialogsToShowOnAttach: Boolean = false
        private set

    fun hasDialogsToShow(): Boolean = current != null || pending.any { it.shouldShow() }

    fun attach() {
        pending.clear()
        pending.addAll(dialogs.filter { it.shouldShow() })
        hadDialogsToShowOnAttach = pending.isNotEmpty()
        dialogInteractor.observeNextDialogRequests()
            .subscribe { onDialogFinished() }
            .addToDisposable(disposables)
        introViewController.addIntroCallback(introCallback)
        showNextDialog()
    }

    fun detach() {
        introViewController.removeIntroCallback(introCallback)
        disposables.clear()
        current?.dismiss()
        current = null
        pending.clear()
    }

    private fun onDialogFinished() {
        current?.dismiss()
        current = null
        showNextDialog()
    }

    private fun showNextDialog() {
        if (current != null || !fragment.isAdded) return
        if (privacyController.isRestrictedByPrivacy() || introViewController.isShown()) return
        while (pending.isNotEmpty()) {
            val dialog = pending.removeFirst()
            if (dialog.shouldShow()) {
                current = dialog
                dialog.show(dialogInteractor::showNextDialog)
                return
            }
        }
    }
}
