/*
 * Controls the privacy screen's location-sharing switch. On attach it shows the switch and its
 * hint only when geo features are enabled, and restores the saved sending flag. Debounced clicks
 * become a new on/off state. Turning off goes through a location delete in the geo repository
 * first. The final state is written to the switch, saved in the prefs cache, and used to start or
 * stop the geo sender. The subscription is tied to the view holder's disposables.
 */
package mobi.garlavel.profile.settings.common.privacy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.RxResult
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.GeoSender
import mobi.garlavel.map.cache.MapsPrefsCache
import mobi.garlavel.view.settings.SettingsItemLayout

class PrivacyLocationPresenter @Inject constructor(
    private val geoCriterion: GeoCriterion,
    private val geoSender: GeoSender,
    private val geoRepository: GeoDataRepository,
    private val mapsPrefsCache: MapsPrefsCache
) : DefaultViewPresenter<PrivacyLocationPresenter.PrivacyLocationViewHolder>() {

    override fun createViewHolder(view: View): PrivacyLocationViewHolder {
        return PrivacyLocationViewHolder(view)
    }

    override fun PrivacyLocationViewHolder.attachInternal(args: Bundle) {
        setHintVisibility(this, geoCriterion.isGeoFeaturesEnabled())
        locationEnabled.setEnabled(true)
        locationEnabled.setSwitcherState(mapsPrefsCache.isLocationSendingEnabled())
        // Clicks within 500 ms of each other collapse into the last one. switchMap disposes any
        // earlier inner stream when a new toggle arrives. observeOn keeps applyLocationState on
        // the main thread.
        val disposable =
            locationEnabled.clicks()
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { computeToggledState(this, it) }
                .switchMap { enabled ->
                    deleteLocationIfDisabled(this, enabled)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enabled ->
                    applyLocationState(this, enabled)
                }
        // Registers the subscription so it is disposed together with the view holder.
        addDisposable(disposable)
    }

    /**
     * Inverts what the switch currently shows. The switch itself changes only in
     * applyLocationState, so a failed delete leaves it as it was.
     */
    private fun computeToggledState(viewHolder: PrivacyLocationViewHolder, it: Unit) =
        !viewHolder.locationEnabled.switchState

    private fun deleteLocationIfDisabled(
        viewHolder: PrivacyLocationViewHolder,
        enabled: Boolean
    ): ObservableSource<Boolean> {
        // Turning on needs no repository call and passes straight through.
        return if (enabled) {
            Observable.just(enabled)
        } else {
            // The emitted value is whether deletion failed. Success gives false, so sending turns
            // off. An error gives true, so the switch stays on and a snackbar appears. doFinally
            // re-enables the switch on success, error or disposal.
            geoRepository.deleteLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> disableSwitcher(viewHolder, disposable) }
                .doFinally { enableSwitcher(viewHolder) }
                .doOnNext { result -> showDeleteError(viewHolder, result) }
                .map { result -> hasDeleteError(result) }
        }
    }

    /**
     * Blocks further taps while the delete call is running.
     */
    private fun disableSwitcher(viewHolder: PrivacyLocationViewHolder, disposable: Disposable) {
        viewHolder.locationEnabled.setEnabled(false)
    }

    private fun enableSwitcher(viewHolder: PrivacyLocationViewHolder) {
        viewHolder.locationEnabled.setEnabled(true)
    }

    private fun showDeleteError(viewHolder: PrivacyLocationViewHolder, result: RxResult<Unit>) {
        if (result.hasError()) {
            NoteController.snacks().showNotification(
                viewHolder.view,
                R.string.error_connection_general
            )
        }
    }

    private fun hasDeleteError(result: RxResult<Unit>) = result.hasError()

    /**
     * Runs on the main thread and updates the switch, then the persisted flag, then starts or
     * stops the geo sender to match.
     */
    private fun applyLocationState(viewHolder: PrivacyLocationViewHolder, enabled: Boolean) {
        viewHolder.locationEnabled.setSwitcherState(enabled)
        mapsPrefsCache.setLocationSendingEnabled(enabled)
        if (enabled) {
            geoSender.tryToStartGeoCheck()
        } else {
            geoSender.stop()
        }
    }

    /**
     * Shows or hides the switch and its hint together.
     */
    private fun setHintVisibility(viewHolder: PrivacyLocationViewHolder, visibility: Boolean) {
        ViewUtils.setVisibility(
            arrayOf(viewHolder.locationEnabled, viewHolder.locationEnabledHint),
            visibility
        )
    }

    /**
     * Binds the switch and hint views by id and delegates the root view and disposal to a
     * DefaultDisposableViewHolder.
     */
    class PrivacyLocationViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)

        override val view: View
            get() = disposableHolder.view

        private val locationEnabledView by bindView<SettingsItemLayout>(R.id.locationEnabled)

        private val locationEnabledHintView by bindView<TextView>(R.id.locationEnabledHint)

        val locationEnabled: SettingsItemLayout get() = locationEnabledView
        val locationEnabledHint: TextView get() = locationEnabledHintView

        override fun dispose() {
            disposableHolder.dispose()
        }
    }
}
