/*
 * Sends an abuse report for a content through the repository and emits one RxResult. On success it
 * carries the caller's own content object, now flagged; on failure it carries the error.
 */
package mobi.garlavel.social.share.actions.report

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

class ReportContentInteractions @Inject constructor(
    private val repository: GarlaVelContentRepository
) : BaseInteractions<ReportContentParams, RxResult<GarlaVel>>() {

    /**
     * A successful report marks the content abused and carries it; a failure becomes an RxResult.
     */
    override fun execute(params: ReportContentParams): Observable<RxResult<GarlaVel>> {
        val content = params.content
        return repository
            .putAbuse(content.id, params.type, params.from, params.ftag)
            .map {
                // Set only once putAbuse emits, so a failed report leaves the flag untouched.
                content.is_abused = true
                RxResult(content)
            }
            .onErrorReturn { RxResult(it) }
    }
}
