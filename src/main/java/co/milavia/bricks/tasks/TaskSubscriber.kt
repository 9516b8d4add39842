package co.`milavia`.bricks.tasks

import co.`milavia`.bricks.subscribe.Subscriber
import co.`milavia`.bricks.subscribe.Subscription

/** A subscriber that runs [Task]s: its task manager holds them, its subscription delivers their results. */
interface TaskSubscriber : Subscriber {

    fun getSubscription(): Subscription<*>?

    fun getTaskManager(): TaskManager?
}
