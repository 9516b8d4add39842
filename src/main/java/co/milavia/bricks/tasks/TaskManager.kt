package co.`milavia`.bricks.tasks

import android.os.Bundle
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The running tasks of one subscriber, by tag. It outlives a configuration change like
 * [co.milavia.bricks.subscribe.Subscription]: [save] keeps its id, [createOrRestore] finds it.
 */
class TaskManager private constructor(private val id: String) {

    private val tasks = CopyOnWriteArrayList<Task<*, *, *, *>>()

    fun isRunningTask(tag: String): Boolean = tasks.any { it.tag == tag }

    /** Cancels the running tasks with these tags. */
    fun cancelTasks(vararg tags: String) {
        tasks.filter { it.tag in tags }.forEach { it.cancel() }
    }

    internal fun register(task: Task<*, *, *, *>) {
        tasks.add(task)
    }

    internal fun unregister(task: Task<*, *, *, *>) {
        tasks.remove(task)
    }

    fun save(outState: Bundle) {
        outState.putString(STATE_KEY, id)
    }

    /** Cancels every task and forgets the manager. */
    fun destroy() {
        registry.remove(id)
        tasks.forEach { it.cancel() }
        tasks.clear()
    }

    companion object {
        private const val STATE_KEY = "co.milavia.bricks.tasks.TaskManager.ID"
        private val registry = ConcurrentHashMap<String, TaskManager>()

        @JvmStatic
        fun createOrRestore(state: Bundle?): TaskManager {
            state?.getString(STATE_KEY)?.let { savedId -> registry[savedId]?.let { return it } }
            val manager = TaskManager(UUID.randomUUID().toString())
            registry[manager.id] = manager
            return manager
        }
    }
}
