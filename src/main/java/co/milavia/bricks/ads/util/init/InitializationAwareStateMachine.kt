/*
 * Holds a state value exposed as LiveData but delays state changes until an external initializer
 * finishes. Until then, moveToState appends to a queue and currentState reports the last queued
 * value. Once the initializer emits or fails, the queue is replayed through moveToState in request
 * order and then cleared. Apart from the initializer's own work, the class is meant to be used on
 * the main thread.
 */
package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@MainThread
class InitializationAwareStateMachine<STATE : Any> (
        initializer: Initializer,
        initialState: STATE,
        initializationExtras: Bundle = Bundle.EMPTY
) {
    private var isInitialized = false
    private val _currentStateLiveData = MutableLiveData<STATE>()
    /**
     * Holds requested states in arrival order while initialization is still running.
     */
    private var pendingStates: MutableList<STATE> = arrayListOf()

    /**
     * Before initialization, callers see the most recently requested state even though the
     * LiveData still holds an older one. The !! relies on init always setting the initial value.
     */
    val currentState: STATE get() = if (pendingStates.size > 0) pendingStates.last() else _currentStateLiveData.value!!
    val currentStateLiveData: LiveData<STATE> get() = _currentStateLiveData

    init {
        _currentStateLiveData.value = initialState
        // Initialization runs on the single scheduler and reports back on the main thread. An
        // emitted item or an error ends the queuing phase.
        initializer
                .runInitialization(initializationExtras)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    setInitialized(true)
                }, { _ ->
                    setInitialized(true)
                })
    }

    private fun setInitialized(initialized: Boolean) {
        // The guard makes repeated success or error callbacks harmless, so the queue is flushed
        // only once.
        if (isInitialized != initialized) {
            isInitialized = initialized

            if (initialized) {
                flushPendingStates()
            }
        }
    }

    /**
     * This runs after isInitialized is already true, so each queued state is set on the LiveData
     * in turn. Observers can therefore see every intermediate state, not just the last one.
     */
    private fun flushPendingStates() {
        if (pendingStates.isNotEmpty()) {
            for (state in pendingStates) {
                moveToState(state)
            }

            // The list is cleared only after the loop, so that currentState keeps reporting the
            // queued value until the LiveData has caught up.
            pendingStates.clear()
        }
    }

    // States requested before initialization completes are queued and applied afterwards.
    fun moveToState(newValue: STATE) {
        if (isInitialized) {
            _currentStateLiveData.value = newValue
        } else {
            pendingStates.add(newValue)
        }
    }
}
