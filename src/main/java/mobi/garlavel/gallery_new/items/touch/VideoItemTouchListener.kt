package mobi.garlavel.gallery_new.items.touch

import mobi.garlavel.rest.content.GarlaVel

interface VideoItemTouchListener {
    fun onVideoTapped()

    /**
     * Returns true if event was consumed, and false otherwise
     */
    fun onVideoDoubleTap(content: GarlaVel): Boolean

    /**
     * Same contract as the double tap: true means the event was consumed.
     */
    fun onVideoTripleTap(content: GarlaVel): Boolean
}
