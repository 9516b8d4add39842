/*
 * Reports whether the experiment for social sign-up without password and email is on, by reading
 * one flag from the injected experiments helper.
 */
package mobi.garlavel.social.auth.register.ab

import dagger.Reusable
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import javax.inject.Inject

@Reusable
class SocialRegCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun isSocialRegEnabled(): Boolean = appExperimentsHelper.socialReg.isSocialRegWithoutPassAndEmailEnabled
}
