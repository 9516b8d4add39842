package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.GeoRequestsResponse

class GeoRequestsMenuBadgeRepository @Inject constructor(
        private val geoDataRepository: GeoDataRepository,
        private val geoCriterion: GeoCriterion) {

    fun observeBadgeCount(): Observable<Int> =
            if (geoCriterion.isGeoFeaturesEnabled) {
                createBadgeCountObservable()
            } else {
                Observable.just(0)
            }

    /**
     * A non-GeoRequestsResponse payload or any upstream error becomes 0, so the summed badge
     * stream keeps going.
     */
    private fun createBadgeCountObservable(): Observable<Int> =
            geoDataRepository.locationRequests()
                    .map { (it.data as? GeoRequestsResponse)?.items?.size ?: 0 }
                    .onErrorReturnItem(0)
                    .subscribeOn(Schedulers.io())
}
