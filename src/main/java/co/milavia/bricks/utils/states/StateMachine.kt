package co.`milavia`.bricks.utils.states

import android.annotation.SuppressLint
import android.os.Handler
import co.`milavia`.bricks.utils.states.commons.SystemTimeProvider
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

/**
 * State machine that support delayed/postponed state change and notifies about state change.
 *
 * Eg. If you want to show error indicator when loader shown for more than second. You spawn the [StateMachine]
 * with [Loading][Status.Loading] as initial state. And when data is being loaded you use method
 * [gotoState(Loading, 1000)][StateMachine.gotoState] with delay 1000. If data would be loaded in time less than a second,
 * [StateMachine.gotoState] would be called with [Done][Status.Done] and state change to error will be postponed for the 1 second.
 *
 * If time to moment when state should be set to data. Delayed state change can be overridden by calling
 * [gotoState] with new state without delay.
 *
 * @param initialState initial state.
 * @param listener listener to notify about state change.
 * @param handler used to execute the scheduled state change after specified delay.
 * @param timeProvider - precies time provider. Used to support multiple delayed state change, it holds State changes in queue.
 *                       And calculate if state should be skipped or set. Test friendly.
 */
class StateMachine<T>
 constructor(
        initialState: T,
        private val listener: StateChangeListener<T>,
        private val handler: Handler = Handler(),
        private val timeProvider: TimeProvider = SystemTimeProvider,
        private val maxPendingStates: Int = 16
) {
    /** Holds queue of pending states. */
    private val pendingStates = ArrayDeque<PendingState<T>>()

    /**
     * The initial state counts as applied at construction time. It is never in the queue, so no
     * listener call is made for it.
     */
    private var currentState = PendingState(initialState, timeProvider.nanoTime())

    private val drainRunnable = Runnable(::drainPendingStates)

    val pendingState: T?
        get() = pendingStates.peek()?.state

    val state: T
        get() = currentState.state

    /**
     * Calculates weather head of the [pendingStates] queue should be skipped or set to [state] and
     * removed of the [pendingStates]. If it shouldn't be skipped delay
     * for applying state passed to [Handler.postDelayed].
     *
     * @return true if head of the [pendingStates] was applied or skipped. otherwise false.
     */
    private fun applyHeadIfDue(): Boolean {
        val head = pendingStates.peek() ?: return false
        // toMillis truncates, so a head less than one millisecond from due gives 0 and is applied
        // now. For example, 900 µs left becomes 0 ms.
        val delayToProceed = TimeUnit.NANOSECONDS.toMillis(head.executionTimeNanos - timeProvider.nanoTime())

        // If delay is expired then head is removed from the queue. Current state is replaced and
        // the listener notified only if head differs from current state.
        if (delayToProceed <= 0) {
            // A due state equal to the current one is still removed from the queue, but the
            // listener is not notified.
            if (head.state != currentState.state) {
                val oldState = currentState
                currentState = head
                listener.onStateChanged(oldState.state, currentState.state)
            }
            pendingStates.poll()
            return true
        }

        // Postpone drain current state.
        handler.postDelayed(drainRunnable, delayToProceed)
        return false
    }

    /**
     * Applies states that should be set based on time delays.
     */
    private fun drainPendingStates() {
        // The loop applies every state that is due, in queue order, and stops at the first one
        // still in the future, after scheduling a drain for it.
        if (pendingStates.isEmpty()) {
            return
        }
        // Peek the head element
        // Because it may be skipped in race.
        while (applyHeadIfDue()) {
            // nothing.
        }
    }

    /**
     * Clears all pending states. Current state will not be changed.
     */
    fun clear() {
        pendingStates.clear()
        // Removing the posted drain keeps a stale callback from running against a queue refilled
        // later.
        handler.removeCallbacks(drainRunnable)
    }

    /**
     * Postpones state change for specified `delay` using passed [Handler].
     *
     * @param state state to be set after `delay`
     * @param delayMillis delay in millisecond states to be set to [state].
     */
    @SuppressLint("NewApi")
    fun gotoState(state: T, delayMillis: Long = 0) {
        require(delayMillis >= 0) { "delay can't be negative" }
        // The delay counts from the last queued state, not from now, so delays add up.
        // gotoState(A, 1000) then gotoState(B, 500) makes B due 1500 ms from now.
        val executionTimeNanos = (pendingStates.peekLast()?.executionTimeNanos
                ?: timeProvider.nanoTime()) + TimeUnit.MILLISECONDS.toNanos(delayMillis)
        // Remove earliest state if limit reached.
        if (pendingStates.size == maxPendingStates) pendingStates.poll()
        pendingStates.offer(PendingState(state, executionTimeNanos))
        // A zero delay drains at once on the calling thread. If earlier states are still pending,
        // the new one waits behind them and is posted instead.
        if (delayMillis == 0L) {
            drainRunnable.run()
        } else {
            // The wait is recomputed from the absolute execution time, so it includes the delays
            // of states queued earlier.
            handler.postDelayed(drainRunnable, TimeUnit.NANOSECONDS.toMillis(executionTimeNanos - timeProvider.nanoTime()))
        }
    }

    companion object

    /**
     * Listener to state change.
     * Notified if and only if actual state has been changed.
     */
    interface StateChangeListener<T> {
        /**
         * Callback has been called when actual state has been changed.
         *
         * @param oldState state back then
         * @param newState current state.
         */
        fun onStateChanged(oldState: T, newState: T)
    }

    /**
     * Holds State instance and its execution time in nanosecond unit.
     */
    private data class PendingState<out T>(val state: T, val executionTimeNanos: Long)

    interface TimeProvider {
        fun nanoTime(): Long
    }
}
