package mobi.garlavel.app.controllers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the collective unread counter should be shown again: set after a long stay in
 * background, cleared once the collective counter was reset.
 */
@Singleton
class CollectiveCounterProvider @Inject constructor() {

    @Volatile
    var isCollectiveCounterNeed = false
}
