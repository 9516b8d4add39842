/*
 * Reports whether the trueContentViewedCompleted experiment is enabled; isEnabled reads the helper
 * through fastLazy, so the flag is fetched when the value is first needed.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.ab

import dagger.Reusable

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
open class TrueContentViewedCompletedCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    private val enabledLazy = fastLazy { experimentsHelper.trueContentViewedCompleted.isExpEnabled() }

    fun isEnabled(): Boolean = enabledLazy.value
}
