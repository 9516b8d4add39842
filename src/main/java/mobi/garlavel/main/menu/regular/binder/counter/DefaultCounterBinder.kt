/*
 * Keeps a HideUnreadsCriterion, injected once per activity scope.
 */
package mobi.garlavel.main.menu.regular.binder.counter

import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion

@ActivityScope
class DefaultCounterBinder @Inject constructor(
    private val criterion: HideUnreadsCriterion
)
