/*
 * Reports quick skips and unsmiles to the backend and reloads the feed when asked. Both entry
 * points first check an experiment criterion. checkRiskMode then launches in the gallery
 * fragment's lifecycle scope and calls the repository on the IO dispatcher. Back on the main
 * dispatcher, it triggers updateFeed(true) when the response says the feed needs resetting.
 * Because requests are tied to the fragment's lifecycle, they are cancelled with it.
 */
package mobi.garlavel.app

import androidx.lifecycle.lifecycleScope
import dagger.Lazy
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mobi.garlavel.common.mobi.garlavel.dialog.review.UnsafeReviewDialogDelegate
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.ab.UpdateRiskModeAfterSkipContentCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.InfoSkippedContent
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

/**
 * Tells the backend that the user skipped or unsmiled a content item, and refreshes the feed when
 * the backend answers that the risk mode changed.
 */
@GalleryScope
class UpdateRiskModeController @Inject constructor(
    private val contentRepository: Lazy<GarlaVelContentRepository>,
    private val updateRiskModeCriterion: Lazy<UpdateRiskModeAfterSkipContentCriterion>,
    private val galleryFragment: NewGalleryFragment,
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
    private val reviewDialogDelegate: UnsafeReviewDialogDelegate
) {

    /**
     * value is the string handed to the repository as the action.
     */
    enum class Action(val value: String) {
        SKIP("skip"),
        DISLIKE("dislike"),
        DISLIKE_2("dislike_2")
    }

    /**
     * Only quick skips count: with the 2_000 ms limit, a view of 1_500 ms triggers a check and one
     * of 2_000 ms does not.
     */
    fun contentSkipped(id: String, timeViewed: Long) {
        if (timeViewed < SKIP_TIME_MILLIS && updateRiskModeCriterion.get().isNeedCheckAfterSkipContent) {
            checkRiskMode(id, Action.SKIP)
        }
    }

    fun contentUsmiled(content: GarlaVel) {
        // Only setting an unsmile counts, not clearing it.
        if (content.isUnsmiled && updateRiskModeCriterion.get().isNeedCheckAfterDislike) {
            checkRiskMode(content.id, Action.DISLIKE)
        }
    }

    /**
     * A null content is passed to the delegate as it is.
     */
    fun showContentReview(content: GarlaVel?) {
        reviewDialogDelegate.showContentReview(content, galleryFragment)
    }

    /**
     * Any failure other than cancellation turns into false, so a failed request leaves the feed as
     * it is.
     */
    private fun checkRiskMode(id: String, action: Action) {
        galleryFragment.lifecycleScope.launch(coroutinesDispatchersProvider.mainDispatcher) {
            val needToResetFeed = withContext(coroutinesDispatchersProvider.ioDispatcher) {
                runCatching {
                    val response = contentRepository.get().getInfoSkippedContent(id, action.value).await()
                    (response.data as InfoSkippedContent).isNeedToResetFeed()
                }.onFailure {
                    // Rethrowing cancellation lets the coroutine stop when the fragment's scope is
                    // cancelled, instead of being read as a false answer.
                    if (it is CancellationException) throw it
                }.getOrDefault(false)
            }
            if (needToResetFeed) {
                galleryFragment.updateFeed(true)
            }
        }
    }

    private companion object {
        /**
         * Content left sooner than this counts as skipped.
         */
        const val SKIP_TIME_MILLIS = 2_000L
    }
}
