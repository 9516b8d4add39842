/*
 * Shows at most one popup from a set of candidates. On attach, each popup criterion is asked
 * whether its popup can be shown, and concat subscribes to the answers one after another in map
 * order. The first presenter answering true is attached on the main thread and kept as
 * activePresenter. A failed check, or no positive answer within five seconds, detaches the queue.
 * detach cancels any pending check and detaches the shown presenter.
 */
package mobi.garlavel.popup

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.arch.view.PopupPresenter
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.inappupdate.criterion.AppUpdatesPopupCriterion
import mobi.garlavel.inappupdate.di.UpdatesPresenterQualifier
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.locationpopup.di.LocationPermissionPresenter

@FragmentScope
class PopupQueuePresenter @VisibleForTesting constructor(private val criteriaByPresenter: Map<Presenter, PopupCriterion>) :
    Presenter {

    /**
     * mapOf keeps insertion order, so the app-updates criterion is checked before the
     * location-permission one.
     */
    @Inject
    constructor(
        @UpdatesPresenterQualifier appUpdatesPresenter: Presenter,
        @LocationPermissionPresenter locationPermissionPresenter: Presenter,
        appUpdatesPopupCriterion: AppUpdatesPopupCriterion,
        locationPermissionPopupCriterion: LocationPermissionPopupCriterion
    ) : this(
        mapOf(
            (appUpdatesPresenter to appUpdatesPopupCriterion),
            (locationPermissionPresenter to locationPermissionPopupCriterion)
        )
    )

    private var queueDisposable: Disposable? = null
    private var activePresenter: Presenter? = null

    override fun attach(view: View, args: Bundle) {
        // canShowPopup is called for every criterion here, but concat subscribes to the returned
        // Singles one at a time.
        val presentersWithStatus = criteriaByPresenter
            .map { (presenter, criterion) ->
                criterion.canShowPopup()
                    .map { canShow -> PresenterWithStatus(presenter, canShow) }
            }
        // Cancels a check still running from an earlier attach.
        queueDisposable.safeDispose()
        // Example: if the first criterion yields false and the second true, takeUntil stops after
        // the second item and filter drops the first, so only the second presenter is attached. If
        // every criterion yields false, the stream completes and nothing is shown.
        queueDisposable = Single.concat(presentersWithStatus)
            .takeUntil { it.canShow }
            .filter { it.canShow }
            .timeout(POPUP_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ presenterWithStatus ->
                val presenter = presenterWithStatus.presenter
                presenter.attach(view, args)
                activePresenter = presenter
            }, {
                // Runs on a timeout or a failed check and clears the queue.
                detach()
            })
    }

    override fun detach() {
        queueDisposable.safeDispose()
        queueDisposable = null
        activePresenter?.detach()
        activePresenter = null
    }

    /**
     * Only presenters that are PopupPresenter receive the padding; the others are skipped.
     */
    fun updateNotificationPadding(actionBarOverlay: Int) {
        criteriaByPresenter.keys
            .forEach { presenter ->
                (presenter as? PopupPresenter)?.run {
                    updateNotificationPadding(actionBarOverlay)
                }
            }
    }

    private data class PresenterWithStatus(val presenter: Presenter, val canShow: Boolean)

    companion object {
        /**
         * 5 seconds, that is 5000 ms.
         */
        val POPUP_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }
}
