package co.`milavia`.bricks.subscribe

import android.os.Bundle

import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.tasks.TaskManager
import co.`milavia`.bricks.tasks.TaskSubscriber

/**
 *
 * Activity which works with tasks and notifies about their statuses.
 *
 *  * When activity is resumed callbacks subscribes to the task and get notified about its status.
 *  * When activity is paused callback will be automatically unregistered.
 *
 */
@Deprecated("")
abstract class ActivitySubscriber : BaseActivity(), TaskSubscriber {

    private var taskManager: TaskManager? = null
    private var subscription: Subscription<in TaskSubscriber>? = null

    /**
     * Cancels tasks with the given tags, even delayed ones
     */
    fun cancelTasks(vararg tags: String) {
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
        // Destroyed only when the activity is finishing. Otherwise both were saved in
        // onSaveInstanceState and are picked up by the next instance's createOrRestore in
        // onCreate.
        if (isFinishing) {
            subscription!!.destroy()
            taskManager!!.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        subscription!!.unsubscribe()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The guard keeps repeated resumes from subscribing this activity twice.
        if (!subscription!!.isSubscribed) {
            subscription!!.subscribe(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Unsubscribe before saving. onResumeFragments subscribes again once isSubscribed is
        // false.
        subscription!!.unsubscribe()
        subscription!!.save(outState)
        taskManager!!.save(outState)
    }

    override fun getSubscription(): Subscription<*>? {
        return subscription
    }

    override fun getTaskManager(): TaskManager? {
        return taskManager
    }

    fun isRunningTask(tag: String): Boolean {
        // True while the task manager runs the tag, or while the subscription still holds a
        // callback for it.
        return (taskManager != null && taskManager!!.isRunningTask(tag)
                || subscription != null && subscription!!.hasCallbackWithTag(tag))
    }
}
