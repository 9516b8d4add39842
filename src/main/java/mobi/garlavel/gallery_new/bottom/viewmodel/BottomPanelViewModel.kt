/*
 * Drives the gallery bottom panel's smile and unsmile actions. Each request picks a put or delete
 * interactor from the content's current flag, runs it on the io scheduler and handles the result
 * on the main thread. Outcomes flow through two PublishSubjects that the view reads via
 * contentObservable and errorsObservable; being PublishSubjects, they deliver only events sent
 * after a subscriber attaches. Successful smile requests also mark the profile's smiles as needing
 * a refresh, and every request subscription shares one CompositeDisposable that onCleared clears.
 */
package mobi.garlavel.gallery_new.bottom.viewmodel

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
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.SmileCounterRequestParams
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class BottomPanelViewModel(
    private val putSmileInteractions: PutSmileInteractions,
    private val deleteSmileInteractions: DeleteSmileInteractions,
    private val putUnsmileInteractions: PutUnsmileInteractions,
    private val deleteUnsmileInteractions: DeleteUnsmileInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val profileUpdateHelper: ProfileUpdateHelper
) : ViewModel() {

    /**
     * Holds every in-flight smile and unsmile subscription so onCleared can drop them all at once;
     * clear() also leaves the container usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Content to show on the panel: whatever updatePanelFor passes in, the content returned by a
     * successful request, or the original content when a request fails.
     */
    private val contentSubject: PublishSubject<GarlaVel> = PublishSubject.create()
    /**
     * Errors from failed requests, sent after the content is reset so the panel already shows the
     * original state when the error arrives.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun requestSmile(content: GarlaVel) {
        val requestObservable: Observable<RxResult<GarlaVel>> = SmileCounterRequestParams(
            content, trackingValueProvider.getFromParam()
        ).let {
            if (content.isSmiled()) {
                putSmileInteractions.execute(it)
            } else {
                deleteSmileInteractions.execute(it)
            }
        }

        // Only smile requests set the refresh flag for the profile's smiles; requestUnsmile passes
        // no callback, so the default no-op runs.
        subscribeSmileRequest(content, requestObservable) {
            profileUpdateHelper.setNeedToRefreshMySmiles(true)
        }
    }

    fun requestUnsmile(content: GarlaVel) {
        val requestObservable: Observable<RxResult<GarlaVel>> = SmileCounterRequestParams(
            content, trackingValueProvider.getFromParam()
        ).let {
            if (content.isUnsmiled()) {
                putUnsmileInteractions.execute(it)
            } else {
                deleteUnsmileInteractions.execute(it)
            }
        }
        subscribeSmileRequest(content, requestObservable)
    }


    val contentObservable: Observable<GarlaVel> get() = contentSubject
    val errorsObservable: Observable<Throwable> get() = errorSubject

    fun updatePanelFor(content: GarlaVel) {
        contentSubject.onNext(content)
    }
    private fun subscribeSmileRequest(
        content: GarlaVel,
        observable: Observable<RxResult<GarlaVel>>,
        onSuccess: () -> Unit = {}
    ) {
        // The interactor work runs on the io scheduler and results are handled on the main thread,
        // so request outcomes reach the subjects' subscribers on that thread.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnResultData { smiledContent -> emitSuccess(onSuccess, smiledContent) }
            .doOnResultError { throwable -> emitError(content, throwable) }
            .exSubscribe()
            .addToDisposable(disposables)

    }

    private fun emitSuccess(onSuccess: () -> Unit, smiledContent: GarlaVel) {
        contentSubject.onNext(smiledContent)
        onSuccess()
    }

    private fun emitError(content: GarlaVel, throwable: Throwable) {
        contentSubject.onNext(content)
        errorSubject.onNext(throwable)
    }
}
