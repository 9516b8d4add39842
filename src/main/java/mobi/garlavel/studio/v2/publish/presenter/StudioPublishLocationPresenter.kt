/*
 * Shows the location attached to the post being published, and lets the user pick one, keeping the
 * chosen point in the shared StudioPublishViewModel. A click on the text or the icon only turns
 * the choice-mode flag on. The stream that watches that flag then either asks for location
 * permission through PermissionActivity first or opens the ContentGeoActivity picker directly.
 * Results come back from RxActivityResultManager by request code, and every subscription is
 * registered with addDisposable.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.studio.publish.geo.ContentGeoActivity
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

class StudioPublishLocationPresenter @Inject constructor(
        private val activity: AppCompatActivity,
        private val activityResultManager: RxActivityResultManager,
        private val geoCriterion: GeoCriterion,
        private val geoAnalyticsManager: GeoAnalyticsManager,
        private val studioPublishViewModel: Lazy<StudioPublishViewModel>
) : DefaultViewPresenter<StudioPublishLocationPresenter.StudioPublishLocationViewHolder>() {

    private val viewModel: StudioPublishViewModel
        get() = studioPublishViewModel.get()

    override fun createViewHolder(view: View) = StudioPublishLocationViewHolder(view)

    override fun StudioPublishLocationViewHolder.attachInternal(args: Bundle) {
        // Both settings must be on; otherwise the row is hidden and nothing is subscribed, so
        // clicks and activity results are never observed.
        val locationVisible = geoCriterion.isGeoFeaturesEnabled && geoCriterion.isLocationEnabledFromSettings
        ViewUtils.setViewVisibility(lLocation, locationVisible)
        if (!locationVisible) return

        // The argument only fills an empty view model, so a location already chosen, for example
        // by the picker before a re-attach, wins over the bundle value.
        val locationFromBundle = args.get(LOCATION_KEY) as? LatLng
        if (locationFromBundle != null && viewModel.chosenLocation == null) {
            viewModel.chosenLocation = locationFromBundle
        }
        subscribeChosenLocation(this)
        subscribeEvents(this)
    }

    private fun subscribeChosenLocation(holder: StudioPublishLocationViewHolder) {
        viewModel.chosenLocationChanges
                .subscribe { updateLocationText(holder, it) }
                .also { addDisposable(it) }
    }

    private fun updateLocationText(holder: StudioPublishLocationViewHolder, latLng: LatLng) {
        // Four decimals per coordinate, so latitude 55.755831 and longitude 37.617298 show as
        // "55.7558, 37.6173".
        holder.tvLocation.text = "%.4f, %.4f".format(latLng.latitude, latLng.longitude)
    }

    private fun subscribeEvents(holder: StudioPublishLocationViewHolder) {
        Observable.merge(
                holder.tvLocation.clicks(),
                holder.ivLocation.clicks()
        ).subscribe { enableLocationChoiceMode(it) }.also { addDisposable(it) }
        // This is for analytics only; the permission flow itself is driven by the separate observe
        // call on the same request code in requestLocationPermission.
        activityResultManager.observeResult(REQUEST_CODE_LOCATION_PERMISSION)
                .subscribe(::handlePermissionResult)
                .also { addDisposable(it) }
        // false values are filtered out before switchMap, so only a new true value replaces an
        // in-progress permission or picker chain.
        viewModel.locationChoiceModeChanges
                .filter { isChoiceModeEnabled(it) }
                .switchMap { selectLocationSource(it) }
                .subscribe()
                .also { addDisposable(it) }
    }

    private fun enableLocationChoiceMode(unit: Unit) {
        viewModel.inLocationChoiceMode = true
    }

    private fun isChoiceModeEnabled(choiceMode: Boolean) = choiceMode

    /**
     * Permission is checked at the moment choice mode turns on; without it, the picker is reached
     * only after a granted result.
     */
    private fun selectLocationSource(choiceMode: Boolean) = when {
        !geoCriterion.hasGeoPermission() -> requestLocationPermission()
        else -> observeLocationPicker()
    }

    private fun handlePermissionResult(data: ActivityResult.Data) {
        when (data.resultCode) {
            Activity.RESULT_OK -> geoAnalyticsManager.trackMapGeoPermissionGranted()
            else -> geoAnalyticsManager.trackMapGeoPermissionFailed()
        }
    }

    /**
     * A None emission launches PermissionActivity and a Data emission carries its answer; only
     * RESULT_OK leads on to the picker.
     */
    private fun requestLocationPermission(): Observable<ActivityResult> {
        return activityResultManager.observe(REQUEST_CODE_LOCATION_PERMISSION)
                .doOnNext(::handlePermissionRequestResult)
                .switchMap(::continueAfterPermission)
    }

    private fun handlePermissionRequestResult(result: ActivityResult) {
        when (result) {
            is ActivityResult.Data -> when (result.resultCode) {
                Activity.RESULT_OK -> {
                    /* skip */
                }
                else -> {
                    // Any non-OK answer ends choice mode so it does not stay marked active after a
                    // refusal.
                    viewModel.inLocationChoiceMode = false
                }
            }
            is ActivityResult.None -> {
                geoAnalyticsManager.trackMapGeoPermissionViewed()
                activity.startActivityForResult(
                        Intent(activity, PermissionActivity::class.java)
                                .putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_CODE_LOCATION_PERMISSION
                )
            }
        }
    }

    /**
     * Other results pass through unchanged, so the chain ends here without opening the picker.
     */
    private fun continueAfterPermission(result: ActivityResult) = when {
        result is ActivityResult.Data && result.resultCode == Activity.RESULT_OK -> {
            observeLocationPicker()
        }
        else -> Observable.just(result)
    }

    private fun observeLocationPicker() = activityResultManager.observe(REQUEST_CODE_GEO_PICKER)
            .doOnNext(::handleLocationPickerResult)

    private fun handleLocationPickerResult(result: ActivityResult) {
        when (result) {
            is ActivityResult.Data -> {
                when (result.resultCode) {
                    // The extra may be absent, in which case chosenLocation becomes null; other
                    // result codes keep the previous location.
                    Activity.RESULT_OK ->
                        viewModel.chosenLocation = result.data?.getParcelableExtra("GEO_EXTRA_KEY")
                }
                // Every returned result ends choice mode, whether the pick succeeded or not.
                viewModel.inLocationChoiceMode = false
            }
            is ActivityResult.None -> {
                // The current location, possibly null, is passed to the picker as its starting
                // point under the same key the result is read from.
                activity.startActivityForResult(
                        Intent(activity, ContentGeoActivity::class.java)
                                .putExtra("GEO_EXTRA_KEY", viewModel.chosenLocation),
                        REQUEST_CODE_GEO_PICKER
                )
            }
        }
    }

    class StudioPublishLocationViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val lLocation: View by bindView(R.id.lLocation)
        val tvLocation: TextView by bindView(R.id.tvLocation)
        val ivLocation: ImageView by bindView(R.id.ivLocation)
    }

    companion object {
        const val LOCATION_KEY = "location_key"

        // Request codes for the permission screen and the location picker
        private const val REQUEST_CODE_LOCATION_PERMISSION = 8829
        /**
         * This differs from the permission code so results of the two screens are not mixed.
         */
        private const val REQUEST_CODE_GEO_PICKER = 8830
    }
}
