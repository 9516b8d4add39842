/*
 * Presenter for a map screen that turns camera movement into backend requests for the objects
 * inside the visible bounds and hands the results to NewMarkersController for rendering. attach
 * wires every stream: map readiness, camera position, notification and location-request callbacks,
 * marker and cluster clicks, and render completion. All subscriptions share one
 * CompositeDisposable, and requestPending links the position, response and render streams so the
 * loading indicator reflects only the newest request. attach must run first because getViewHolder
 * throws until it does; detach tears everything down, and saveState writes the camera and marker
 * cache off the main thread.
 */
package mobi.garlavel.map.clustering_exp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.utils.addToDisposable

import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.extensions.context
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.IMapFragmentPresenter
import mobi.garlavel.map.MapFragmentViewHolder
import mobi.garlavel.map.MapNotificationsPresenter
import mobi.garlavel.map.MapPositionInfo
import mobi.garlavel.map.MapUtils
import mobi.garlavel.map.cache.MapCacheRepository
import mobi.garlavel.map.cache.MapCameraPosition
import mobi.garlavel.map.clustering_exp.models.MapBackendLatLngBox
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.clustering_exp.models.isContent
import mobi.garlavel.map.clustering_exp.models.toMapSimpleObject
import mobi.garlavel.map.panel.NewAnonUserBottomSheetFragment
import mobi.garlavel.map.panel.user_cluster.UserClusterBottomSheetFragment
import mobi.garlavel.map.requests.GeoRequestsFragment
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.SnackHelper

/**
 * Used as the transform in joinToString so that each cluster item is written as its id alone.
 */
private object ClusterItemIdFormatter : (MapSimpleObjectClusterItem) -> CharSequence {
    override fun invoke(item: MapSimpleObjectClusterItem): CharSequence {
        return item.id
    }

}

@FragmentScope
@SuppressLint("CheckResult")
class NewMapFragmentPresenter @Inject constructor(
        private val geoDataRepository: GeoDataRepository,
        private val navigationProxy: NavigationControllerProxy,
        private val fragmentNavigator: FragmentNavigator,
        private val childFragmentManager: FragmentManager,
        private val markersController: NewMarkersController,
        private val mapNotificationsPresenter: MapNotificationsPresenter,
        private val snackHelper: SnackHelper,
        private val mapController: NewMapController,
        private val mapCacheRepository: MapCacheRepository,
        private val menuBadgeController: MenuBadgeController,
        private val geoAnalyticsManager: GeoAnalyticsManager
) : IMapFragmentPresenter {

    /**
     * Collects the subscriptions made in attach and in later requests. detach calls clear rather
     * than dispose, so the container stays usable for a later attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in attach and nulled in detach. Every view access goes through getViewHolder, which
     * throws while this is null.
     */
    private var viewHolder: MapFragmentViewHolder? = null
    private var visibleBounds: LatLngBounds? = null
    /**
     * True from the position emission that shows the loader until a response or error arrives. The
     * render-complete filter reads it so that an older render cannot hide the loader while a newer
     * request is still running.
     */
    private var requestPending = false

    override fun attach(view: View, args: Bundle) {
        viewHolder = MapFragmentViewHolder(view, snackHelper)
        mapController.attach(getViewHolder().viewMap)

        // Markers are attached only once the map is ready, because attachMapMarkers hands the map
        // controller to the markers controller and draws cached objects at once.
        mapController.onMapReadySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    attachMapMarkers()
                }
                .addToDisposable(disposables)

        mapNotificationsPresenter.attach(view, args)

        mapController
                .observePosition(50)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    markersController.onCameraIdle()
                }
                .addToDisposable(disposables)

        // Raises the loader and marks a request as pending. The response subscriber below clears
        // the flag again.
        mapController.observePosition(100)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getViewHolder().showMapObjectsLoading(true)
                    requestPending = true
                }
                .addToDisposable(disposables)
        // switchMap drops any response still in flight when the camera moves again, so only
        // results for the latest position are rendered. The inner onErrorReturn turns failures
        // into an empty RestResponse, which keeps this stream alive across network errors.
        mapController.observePosition()
                .switchMap { prepareMapRequest(it) }
                .switchMap {
                    // Passes 200 as itemsCount and 50 as usersCount, the same limits that reload
                    // uses.
                    requestMapObjects(it, 200, 50)
                            .onErrorReturn { RestResponse() }
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestPending = false
                    val response = it?.data

                    // A response without data renders nothing, but requestPending has already been
                    // cleared.
                    if (response == null) {
                        return@subscribe
                    }

                    val transformedItems = response.items
                    val position = mapController.getCurrentPositionInfo()
                    visibleBounds = position.visibleRegion.latLngBounds
                    // With no items, processNewObjects is not called, so the loader is hidden here
                    // directly.
                    if (!transformedItems.isEmpty()) {
                        markersController.processNewObjects(transformedItems, position)
                    } else {
                        getViewHolder().showMapObjectsLoading(false)
                    }

                }, {
                    // Reaching this callback ends the subscription, so later camera moves send no
                    // requests until attach runs again.
                    requestPending = false
                    showErrorSnack()
                })
                .addToDisposable(disposables)

        subscribeLocationRequests()

        getViewHolder().requestCounterClicks()
                .subscribe { openRequests() }
                .addToDisposable(disposables)

        getViewHolder().myLocationClicks()
                .subscribe { mapController.showUserLocation(null, true) { showErrorSnack() } }
                .addToDisposable(disposables)

        mapNotificationsPresenter.acceptClickListener = { acceptLocationRequest(it) }
        mapNotificationsPresenter.rejectClickListener = { rejectLocationRequest(it) }

        // An accepted request reloads both the map and the counter, a new request refreshes only
        // the counter, and any other type is ignored.
        mapNotificationsPresenter.newRequestListener = {
            when (it.type) {
                "location.request.accept" -> reload()
                "location.request" -> subscribeLocationRequests()
            }
        }

        markersController.singleItemClicksObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleSingleItemClick(it)
                }
                .addToDisposable(disposables)

        markersController.clusterItemClicksObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleClusterClick(it)
                }
                .addToDisposable(disposables)

        // Lets the caller open the requests screen on top of the map as soon as it is attached.
        if (args.getBoolean("PARAM_SHOW_REQUESTS_ON_START", false)) {
            openRequests()
        }

        // Hides the loader after a render only when no newer position request has started since.
        markersController.renderCompleteObservable
                .filter {
                    !requestPending
                }
                .subscribe {
                    getViewHolder().showMapObjectsLoading(false)
                }
                .addToDisposable(disposables)
    }

    /**
     * Subscriptions are cleared first so that no callback can reach getViewHolder after the view
     * holder is set to null below.
     */
    override fun detach() {
        disposables.clear()
        markersController.detach()
        mapNotificationsPresenter.detach()
        mapController.detach()
        viewHolder = null
    }

    /**
     * Fetches objects for the current camera position outside the switchMap stream, so a camera
     * move does not cancel it. It passes true as the third argument of processNewObjects and also
     * refreshes the request counter.
     */
    fun reload() {
        val position = mapController.getCurrentPositionInfo()

        requestMapObjects(position, 200, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    markersController.processNewObjects(it.data.items, position, true)
                }, {
                    showErrorSnack()
                })
                .addToDisposable(disposables)

        subscribeLocationRequests()
    }

    override fun saveState() {
        // Reading the camera position needs a ready map; until then nothing is saved.
        if (!mapController.isReady()) {
            return
        }

        val position = mapController.map.cameraPosition
        val mapCameraPosition = MapCameraPosition(
                position.target.latitude,
                position.target.longitude,
                position.zoom
        )
        // Copies the rendered objects into a new list on the calling thread before the worker
        // thread writes the cache.
        val items = markersController.mapObjectsCacheSet.mapTo(ArrayList(),
                MapSimpleObjectClusterItem::toMapSimpleObject)

        ThreadsUtils.runOnWorkerThread(Runnable {
            mapCacheRepository.saveCameraPosition(mapCameraPosition)
            mapCacheRepository.saveSimpleMapObjects(items)
        })
    }

    /**
     * Throws if called before attach or after detach.
     */
    private fun getViewHolder(): MapFragmentViewHolder {
        return viewHolder ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun rejectLocationRequest(userId: String) {
        geoDataRepository.rejectLocationRequest(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reload()
                }, {
                    showErrorSnack()
                })
                .addToDisposable(disposables)
    }

    /**
     * Builds the query box from the southwest and northeast corners of the visible region. Any
     * error goes to Assert.fail and is then replaced by a response with an empty item list and an
     * all-zero box, so callers receive an empty result instead of an error.
     */
    private fun requestMapObjects(position: MapPositionInfo,
                                  itemsCount: Int,
                                  usersCount: Int): Observable<RestResponse<MapSimpleObjectsResponse>> {
        return geoDataRepository
                .getMapSimpleObjects(
                        position.visibleRegion.latLngBounds.southwest.latitude,
                        position.visibleRegion.latLngBounds.southwest.longitude,
                        position.visibleRegion.latLngBounds.northeast.latitude,
                        position.visibleRegion.latLngBounds.northeast.longitude,
                        itemsCount,
                        usersCount
                ).onErrorReturn {
                    Assert.fail(it)
                    RestResponse<MapSimpleObjectsResponse>().apply {
                        data = MapSimpleObjectsResponse(arrayListOf(), MapBackendLatLngBox(0.0, 0.0, 0.0, 0.0))
                    }
                }
    }

    /**
     * Wraps the position so that subscribing inside switchMap shows the loader. subscribeOn pins
     * doOnSubscribe to the main thread whatever thread the position stream emits on.
     */
    private fun prepareMapRequest(position: MapPositionInfo): Observable<MapPositionInfo> {
        return Observable.just(position)
                .doOnSubscribe { getViewHolder().showMapObjectsLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Counts the pending location requests and pushes the count to both the menu badge and the
     * on-map counter. Every call adds a new subscription: from attach, from reload and from each
     * new-request notification.
     */
    private fun subscribeLocationRequests() {
        geoDataRepository.locationRequests()
                .map { it.data.items.size }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    menuBadgeController.upgradeGeoCounters(count)
                    getViewHolder().updateRequestsCount(count)
                }, {
                    showErrorSnack()
                })
                .addToDisposable(disposables)
    }

    /**
     * Cached objects are drawn right after attaching, with no position, so the map is populated
     * before the first network response arrives.
     */
    private fun attachMapMarkers() {
        markersController.attach(mapController)
        geoAnalyticsManager.trackMapOpened()
        processCachedObjects()
    }

    // "u" is a user, "c" is content, "a" is an anonymous user
    private fun handleSingleItemClick(item: MapSimpleObjectClusterItem) {
        // Item types other than the three listed are ignored.
        when (item.type) {
            "u" -> {
                geoAnalyticsManager.trackMapUserTapped(item.id)
                openUserProfile(item)
            }
            "c" -> openGeoFeedGallery(listOf(item))
            "a" -> {
                geoAnalyticsManager.trackMapUserTapped()
                showAnonUserSheet(item)
            }
        }
    }

    private fun handleClusterClick(objects: MutableList<MapSimpleObjectClusterItem>) {
        // The first item's type decides for the whole cluster. For example, a cluster that starts
        // with content opens the gallery, and anything else opens the user sheet. first() throws
        // on an empty list.
        if (objects.first().isContent())
            openGeoFeedGallery(objects)
        else
            showUserClusterSheet(objects)
    }

    private fun openGeoFeedGallery(items: List<MapSimpleObjectClusterItem>) {
        // Sends at most the first 100 ids, comma-joined; items with ids "a1" and "b2" give
        // "a1,b2".
        val intent = Navigator.navigateToNewGeoFeedGallery(
                items.take(100).joinToString(",",
                        transform = ClusterItemIdFormatter))
        navigationProxy.processStartIntent(intent)
    }

    private fun openUserProfile(item: MapSimpleObjectClusterItem) {
        // Only the id is filled in on User. The !! below throws if navigateToProfile returns null.
        val user = User().apply {
            id = item.id
        }
        val intent = Navigator.navigateToProfile(getViewHolder().context, user)
        navigationProxy.processStartIntent(intent!!)
    }

    private fun showAnonUserSheet(item: MapSimpleObjectClusterItem) {
        val fragment = NewAnonUserBottomSheetFragment.newInstance(
                MapUtils.formatUserIdsQueryParam(listOf(item)))
        // After a status request is sent, the sheet closes and a confirmation snackbar is shown
        // over the map.
        fragment.requestStatusClick = {
            fragment.dismiss()
            getViewHolder().showSnackbar(R.string.map_user_popup_request_was_sent)
        }

        // Both bottom sheets use the tag "panel".
        fragment.show(childFragmentManager, "panel")
    }

    private fun showUserClusterSheet(objects: List<MapSimpleObjectClusterItem>) {
        val fragment = UserClusterBottomSheetFragment.newInstance(
                MapUtils.formatUserIdsQueryParam(objects))
        fragment.show(childFragmentManager, "panel")
    }

    private fun openRequests() {
        val fragment = GeoRequestsFragment()
        // Any action on the requests screen clears the map notifications and reloads the objects
        // and the counter.
        fragment.actionListener = {
            mapNotificationsPresenter.clearAll()
            reload()
        }
        fragmentNavigator.addFragment(fragment, true, false)
    }

    private fun acceptLocationRequest(userId: String) {
        // The loading overlay is shown on subscribe and hidden in doFinally, so it closes on
        // success and on error alike. On success the map reloads.
        geoDataRepository.acceptLocationRequest(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { getViewHolder().showLoading(true) }
                .doFinally { getViewHolder().showLoading(false) }
                .subscribe({
                    reload()
                }, { showErrorSnack() })
                .addToDisposable(disposables)
    }

    private fun processCachedObjects() {
        // Cached objects carry no camera position, so null is passed.
        markersController.processNewObjects(mapCacheRepository.pollSimpleMapObjects(), null)
    }

    private fun showErrorSnack() {
        // The snackbar is anchored to the view holder's root view, so this also needs the
        // presenter to be attached.
        snackHelper.showNotification(getViewHolder().view, R.string.error_webapps_general)
    }

    companion object

}
