package co.`milavia`.bricks.subscribe

import android.os.Bundle

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.tasks.TaskManager
import co.`milavia`.bricks.tasks.TaskSubscriber

/**
 * Fragment which works with tasks and notifies about their statuses.
 *
 *  * When fragment is resumed callbacks subscribe to the task and get notified about its status.
 *  * When fragment is paused callback will be automatically unregistered.
 *
 */
@Deprecated("")
open class FragmentSubscriber : BaseFragment(), TaskSubscriber {

    private var taskManager: TaskManager? = null
    private var subscription: Subscription<in TaskSubscriber>? = null
    private val subscribeTask = Runnable { subscribeIfPresent(this@FragmentSubscriber) }

    /**
     * True if this fragment or any ancestor is being removed. Only then are the subscription and
     * task manager destroyed; otherwise they are kept for restoring.
     */
    private val isHierarchyRemoving: Boolean
        get() {
            val isRem = isRemoving
            return if (!isRem) hasRemovingAncestor(this) else isRem
        }

    /**
     * Returns true if any of the hierarchy of this fragment is removing. Otherwise returns false
     */
    private fun hasRemovingAncestor(successor: Fragment): Boolean {
        val parent = successor.parentFragment
        // Walks up to the root. For child -> parent -> root, parent is checked first, then root,
        // whose own flag ends the recursion.
        return if (parent == null) successor.isRemoving else parent.isRemoving || hasRemovingAncestor(parent)
    }

    /**
     * Cancels tasks with the given tags, even delayed ones
     */
    open fun cancelTasks(vararg tags: String) {
        subscription?.cancelDelayed(*tags)
        taskManager?.cancelTasks(*tags)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        subscription = Subscription.createOrRestore(state)
        taskManager = TaskManager.createOrRestore(state)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isHierarchyRemoving) {
            subscription!!.destroy()
            taskManager!!.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a subscribe still queued from onResume, so it cannot run after the pause.
        handler.removeCallbacks(subscribeTask)
        subscription!!.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than called, so subscribing happens only after onResume has returned.
        handler.post(subscribeTask)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A queued subscribe must not run after the state has been saved.
        handler.removeCallbacks(subscribeTask)
        subscription!!.unsubscribe()
        subscription!!.save(outState)
        taskManager!!.save(outState)
    }

    private fun subscribeIfPresent(that: FragmentSubscriber) {
        val thatSubscription = that.subscription
        // Does nothing when the subscription is null.
        thatSubscription?.subscribe(that)
    }

    override fun getSubscription(): Subscription<*>? {
        return subscription
    }

    override fun getTaskManager(): TaskManager? {
        return taskManager
    }

    open fun isRunningTask(tag: String): Boolean {
        return (taskManager != null && taskManager!!.isRunningTask(tag)
                || subscription != null && subscription!!.hasCallbackWithTag(tag))
    }
}
