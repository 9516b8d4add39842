package mobi.garlavel.main.experiments

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.ActivityScope

/**
 * With the feed retry experiment on, the featured and recommended feeds start afresh in every new
 * session instead of restoring the saved one.
 */
@ActivityScope
class FeedRetryCriterion @Inject constructor(
    private val appExpProvider: GarlaVelAppExperimentsHelper
) : Criterion {

    val shouldRefreshFeed: Boolean
        get() = appExpProvider.feedRetry.isEnabled
}
