/*
 * Resolves a content URL to a media URL through the backend parse endpoint. When no URL is ready
 * at once, it polls the returned parse task. It errors when neither a URL nor a task comes back,
 * or when the task fails.
 */
package mobi.garlavel.studio.v2.main.interactions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.rest.content.ContentParseResult
import mobi.garlavel.rest.content.ContentParseTask
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ParseContentUrlInteractions @Inject constructor() : Interactions {

    fun parse(url: String): Observable<String> {
        return GarlaVelRestRequestRx.ExternalSources.getContentParse(url)
            .map { restResponse -> restResponse.data as ContentParseResult }
            .switchMap { result -> resolveParseResult(result) }
    }

    private fun resolveParseResult(result: ContentParseResult): ObservableSource<String> {
        // A non-empty first URL takes priority over a task; for example, urls ["a"] plus a task
        // emits "a" without polling.
        val mediaUrl = result.contentUrls?.firstOrNull()
        val task = result.task
        return when {
            mediaUrl?.isNotEmpty() == true -> Observable.just(mediaUrl)
            task != null -> pollParseStatus(task)
            else -> Observable.error(IllegalStateException())
        }
    }

    private fun pollParseStatus(task: ContentParseTask): Observable<String> {
        // retrySec is in seconds and is converted to milliseconds, so 3 becomes 3000; without it
        // the interval is 1500 ms.
        val pollingInterval = task.retrySec?.toLong()
            ?.let { TimeUnit.SECONDS.toMillis(it) } ?: DEFAULT_POLLING_INTERVAL

        // The first status request fires at once, and switchMap drops a still-running request when
        // the next tick arrives. takeUntil stops polling after the first non-pending response, and
        // filter hides pending ones, so only that final response reaches map.
        return Observable.interval(0, pollingInterval, TimeUnit.MILLISECONDS, Schedulers.trampoline())
            .switchMap { requestParseStatus(task, it) }
            .takeUntil { isParseFinished(it) }
            .filter { isResponseFinished(it) }
            .map { extractContentUrl(it) }
    }

    private fun requestParseStatus(task: ContentParseTask, tick: Long): ObservableSource<RestResponse<ContentParseTask>> {
        return GarlaVelRestRequestRx.ExternalSources.getParseStatusRx(task.id)
    }

    private fun isResponseFinished(response: RestResponse<ContentParseTask>): Boolean {
        return (response.data as ContentParseTask).state != STATE_PENDING
    }

    private fun isParseFinished(response: RestResponse<ContentParseTask>): Boolean {
        return (response.data as ContentParseTask).state != STATE_PENDING
    }

    private fun extractContentUrl(response: RestResponse<ContentParseTask>): String {
        val parseTask = response.data as ContentParseTask
        if (parseTask.state != STATE_SUCCESS) {
            throw IllegalStateException(parseTask.errorDescription)
        }
        // An empty URL list makes first() throw NoSuchElementException instead of this message.
        return parseTask.result?.contentUrls?.first() ?: throw IllegalStateException("Content has no url to load")
    }

    companion object {
        private const val DEFAULT_POLLING_INTERVAL = 1500L
        private const val STATE_PENDING = "pending"
        private const val STATE_SUCCESS = "success"
    }
}
