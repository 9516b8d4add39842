/*
 * Contract for timing viewed content: select it with an activity stream, deselect it, and
 * optionally supply a streaming quality listener.
 */
package mobi.garlavel.gallery_new.analytics

import io.reactivex.Observable

import mobi.garlavel.arch.model.Manager
import mobi.garlavel.rest.content.GarlaVel

interface ContentViewedTimeManager : Manager {

    fun createAndGetStreamingQualityListener(): StreamingQualityListener?

    fun onContentSelected(content: GarlaVel?, contentActiveObservable: Observable<Boolean>)

    fun onContentDeselected()
}
