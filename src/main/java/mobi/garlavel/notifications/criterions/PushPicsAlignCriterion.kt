/*
 * Reports the push pictures alignment as enabled only when the experiment flag is on and
 * SdkUtil.geSnowCone() also returns true. The check is open so it can be overridden.
 */
package mobi.garlavel.notifications.criterions

import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class PushPicsAlignCriterion @Inject constructor(private val appExperimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    open fun isPushPicsAlignEnabled(): Boolean {
        return appExperimentsHelper.pushPicsAlign.isPushPicsAlignEnabled && SdkUtil.geSnowCone()
    }
}
