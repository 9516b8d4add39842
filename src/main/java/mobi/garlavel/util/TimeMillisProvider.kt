package mobi.garlavel.util

import javax.inject.Inject
import mobi.garlavel.main.experiments.FeedRetryCriterion

/**
 * The wall-clock time in milliseconds that the feed session logic measures background time with.
 */
class TimeMillisProvider @Inject constructor(
    feedRetryCriterion: FeedRetryCriterion
) {

    fun provideMillis(): Long = System.currentTimeMillis()
}
