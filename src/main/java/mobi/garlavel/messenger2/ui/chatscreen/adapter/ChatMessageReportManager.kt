/*
 * Sends chat message reports with a one-minute client-side throttle. A call within the interval of
 * the last recorded report returns `RxResult(false)` without any request. Otherwise, success maps
 * to `RxResult(true)` and errors to `RxResult(e)`. The timestamp lives only in memory, in the
 * instance scoped by `@Singleton`.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class ChatMessageReportManager(
    private val newChats: GarlaVelRestRequestRx.NewChats
) {

    private var lastReportTime: Long = 0

    /**
     * A report within a minute of the last one is refused.
     */
    private val reportIntervalMillis = TimeUnit.MINUTES.toMillis(1)

    /**
     * The injected no-argument constructor supplies `NewChats` to the primary constructor.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.NewChats)

    fun reportMessage(messageId: String, @GarlaVelRestRequestRx.NewChats.ReportTypes reportType: String): Single<RxResult<Boolean>> {
        val now = System.currentTimeMillis()
        // Because `lastReportTime` starts at 0, the first call passes. For example, with the last
        // report at 10_000 ms and now at 50_000 ms, 40_000 < 60_000, so the report is refused.
        return if (now - lastReportTime < reportIntervalMillis) {
            Single.just(RxResult(false))
        } else {
            newChats.reportMessage(messageId, reportType)
                .map {
                    toSuccessResult(it)
                }
                .onErrorReturn {
                    toErrorResult(it)
                }
                .doOnSuccess {
                    // This runs after `onErrorReturn`, so failed requests also reset the interval.
                    updateLastReportTime(this, it)
                }
        }
    }

    private fun toSuccessResult(response: RestResponse<Void>): RxResult<Boolean> {
        return RxResult(true)
    }

    private fun toErrorResult(e: Throwable): RxResult<Boolean> {
        return RxResult(e)
    }

    private fun updateLastReportTime(manager: ChatMessageReportManager, result: RxResult<Boolean>) {
        manager.lastReportTime = System.currentTimeMillis()
    }
}
