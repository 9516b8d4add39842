/*
 * Forwards notifications to the parent feed callback only when its direction is 0, dropping all
 * others.
 */
package mobi.garlavel.gallery_new.callbacks

import mobi.garlavel.rest.content.RestNotification

class NewUnreadFeedGarlaVelCallback : NewFeedCallbackGarlaVel {
    constructor(direction: Int) : super(direction)

    override fun onNotification(notifications: RestNotification) {
        if (getDirection() == 0) {
            super.onNotification(notifications)
        }
    }
}
