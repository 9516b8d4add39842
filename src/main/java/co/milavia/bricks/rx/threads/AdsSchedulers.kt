package co.`milavia`.bricks.rx.threads

import co.`milavia`.bricks.extras.threads.BricksExecutors
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler for the ad SDKs' blocking calls (bids, SDK set-up): the network pool. */
object AdsSchedulers {

    @JvmStatic
    val io: Scheduler by lazy { Schedulers.from(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR) }
}
