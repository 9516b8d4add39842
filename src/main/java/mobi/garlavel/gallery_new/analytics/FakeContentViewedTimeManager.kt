/*
 * No-op ContentViewedTimeManager: selection and deselection do nothing and no streaming quality
 * listener is created, so callers must handle null.
 */
package mobi.garlavel.gallery_new.analytics

import io.reactivex.Observable

import mobi.garlavel.rest.content.GarlaVel

object FakeContentViewedTimeManager : ContentViewedTimeManager {
    override fun createAndGetStreamingQualityListener(): StreamingQualityListener? = null

    override fun onContentSelected(content: GarlaVel?, contentActiveObservable: Observable<Boolean>) {}

    override fun onContentDeselected() {}
}
