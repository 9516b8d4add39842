/*
 * Exposes whether unreads are hidden, reading the experiment flag once on first access and caching
 * it for the singleton's lifetime.
 */
package mobi.garlavel.gallery_new.ab

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
class HideUnreadsCriterion @Inject constructor(val experimentsHelper: GarlaVelAppExperimentsHelper) : Criterion {

    private val enabledLazy = lazy { experimentsHelper.hideUnreads.isUnreadsHidden }
    val isEnabled: Boolean
        get() = enabledLazy.value
}
