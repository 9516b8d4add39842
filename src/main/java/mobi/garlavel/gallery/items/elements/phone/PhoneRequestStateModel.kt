package mobi.garlavel.gallery.items.elements.phone

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.phone.model.PhoneState
import mobi.garlavel.gallery.items.elements.phone.model.PhoneStateRepository

/**
 * Retrieves a content of [PhoneStateRepository]
 * and provides its [state] as [LiveData]
 *
 * [onVerified] should be called to indicate that phone is
 * considered to be verified by system
 */
@ActivityScope
class PhoneRequestStateModel @Inject constructor(
    private var repository: PhoneStateRepository
) {
    private val state = MutableLiveData<PhoneState>()
    private val disposables = CompositeDisposable()

    /**
     * The stored state is read on a worker thread as soon as the model is built. detach clears
     * this subscription, and after that the fetched value is no longer posted.
     */
    init {
        ThreadsUtils.awaitForResultOnWorkerThread(::fetchPhoneState)
            .subscribe(::postStateValue)
            .addToDisposable(disposables)
    }

    fun getState(): LiveData<PhoneState> = state

    /**
     * Stores into repository indication that phone is verified
     */
    fun onVerified() {
        // Not added to disposables, so detach does not stop a pending save. The caller does not
        // wait for the write.
        ThreadsUtils.runOnWorkerThread(::markVerifiedOnWorker)
    }

    fun detach() {
        disposables.clear()
    }

    @WorkerThread
    private fun saveVerifiedState() {
        val state = PhoneState.VERIFIED

        repository.save(state)
        // postValue because this runs on a worker thread, where setValue would throw.
        this.state.postValue(state)
    }

    private fun fetchPhoneState() = repository.fetch()

    private fun postStateValue(state: PhoneState) {
        this.state.postValue(state)
    }

    private fun markVerifiedOnWorker() {
        saveVerifiedState()
    }
}
