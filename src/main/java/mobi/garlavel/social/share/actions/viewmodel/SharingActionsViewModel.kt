package mobi.garlavel.social.share.actions.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.doOnResultData
import co.`milavia`.bricks.utils.doOnResultError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.report.ReportContentParams
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishRequestParams
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion

/**
 * Runs the content actions of the share sheet (republish, pin, delete, report) for one gallery
 * and tells the screen what came of them. The callers change the content's local state first;
 * a failed request rolls it back and re-emits the content, so the panel is redrawn from it.
 */
class SharingActionsViewModel(
    private val context: Context,
    private val republishedIdCriterion: RepublishedIdCriterion,
    private val republishInteraction: RepublishInteraction,
    private val deleteRepublishInteraction: DeleteRepublishInteraction,
    private val putPinInteractions: PutPinInteractions,
    private val deletePinInteractions: DeletePinInteractions,
    private val deleteContentInteractions: DeleteContentInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val reportContentInteractions: ReportContentInteractions,
    private val profileUpdateHelper: ProfileUpdateHelper
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val contentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    private val deleteContentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    private val abuseContentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    private val blockingUserSubject: PublishSubject<GarlaVel> = PublishSubject.create()

    val contentObservable: Observable<GarlaVel>
        get() = contentSubject

    val errorsObservable: Observable<Throwable>
        get() = errorSubject

    val deleteContentObservable: Observable<GarlaVel>
        get() = deleteContentSubject

    val abuseContentObservable: Observable<GarlaVel>
        get() = abuseContentSubject

    val blockingUserObservable: Observable<GarlaVel>
        get() = blockingUserSubject

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The flag was already flipped by the caller: set means republish, cleared means undo it.
     */
    fun republish(content: GarlaVel) {
        val params = RepublishRequestParams(content, republishedIdCriterion.getIdForRepublish(content))
        val request = if (content.isRepublished) {
            republishInteraction.execute(params)
        } else {
            deleteRepublishInteraction.execute(params)
        }
        // Republications stand in the user's own profile grid, so it is reloaded next time.
        subscribe(content, request) { profileUpdateHelper.setNeedToRefreshProfileGrid(true) }
    }

    /**
     * The flag was already flipped by the caller: set means pin, cleared means unpin.
     */
    fun pin(content: GarlaVel) {
        val request = if (content.is_pinned) {
            putPinInteractions.execute(content)
        } else {
            deletePinInteractions.execute(content)
        }
        subscribe(content, request) { profileUpdateHelper.setNeedToRefreshProfileGrid(true) }
    }

    fun delete(content: GarlaVel) {
        subscribe(content, deleteContentInteractions.execute(content)) {
            profileUpdateHelper.setNeedToRefreshProfileGrid(true)
            deleteContentSubject.onNext(it)
        }
    }

    fun report(content: GarlaVel, type: String) {
        val params = ReportContentParams(
            content,
            type,
            trackingValueProvider.getFromParam(),
            content.getFeedSource(trackingValueProvider.getCategory())
        )
        subscribe(content, reportContentInteractions.execute(params)) {
            abuseContentSubject.onNext(it)
        }
    }

    /**
     * The author of the content was blocked: the screen drops every content of that user.
     */
    fun onUserBlocked(content: GarlaVel) {
        blockingUserSubject.onNext(content)
    }

    private fun subscribe(
        content: GarlaVel,
        request: Observable<RxResult<GarlaVel>>,
        onSuccess: (GarlaVel) -> Unit = {}
    ) {
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData {
                contentSubject.onNext(it)
                onSuccess(it)
            }
            .doOnResultError {
                contentSubject.onNext(content)
                errorSubject.onNext(it)
            }
            .exSubscribe()
            .addToDisposable(disposables)
    }
}
