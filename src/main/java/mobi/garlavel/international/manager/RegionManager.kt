/*
 * Keeps the app's current region, persists it through RegionRepository and notifies registered
 * listeners. identifyRegion sets the in-memory region, stores it along with a crash-report key,
 * then fires changed and complete callbacks. restore replays the stored geo-IP region the same way
 * at start, or else loads the local region. Getters chain fallbacks across the in-memory, stored,
 * local and real-IP regions, and SIM and network countries are read once from telephony.
 */
package mobi.garlavel.international.manager

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.Volatile

import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.international.domain.RegionRepository
import mobi.garlavel.rest.content.Region
import mobi.garlavel.util.crashlytics.CrashesTrackers

import timber.log.Timber

open class RegionManager(
    private val lazyRegionRepository: dagger.Lazy<RegionRepository>,
    private val context: Context
) {
    /**
     * Copy-on-write set: duplicate registrations are ignored and notification iterates a snapshot,
     * so listeners may register or unregister during a callback.
     */
    private val regionListeners: CopyOnWriteArraySet<RegionIdentifyListener> = CopyOnWriteArraySet()

    /**
     * Until a region is applied, reads fall back to the geo-IP region stored in the repository.
     */
    open var currentRegion: Region? = null
        get() = field ?: getRegionRepository().geoIpRegion
        protected set

    /**
     * Written only by restore, when no geo-IP region is stored; volatile makes that write visible
     * to other threads.
     */
    @Volatile
    open var localRegion: Region? = null
        protected set

    open val ipRegion: Region?
        get() = getRegionRepository().realIpRegion

    open val suggestedRegion: Region?
        get() = currentRegion ?: localRegion

    /**
     * Fallback order: real-IP region, then current region, then local region.
     */
    open val suggestedIpRegion: Region?
        get() = ipRegion ?: suggestedRegion

    /**
     * Evaluated once on first access; an empty ISO string becomes null and "gb" becomes "GB".
     */
    open val simRegion: String? by lazy {
        readSimCountryIso()
            ?.takeIf { it.isNotEmpty() }
            ?.uppercase()
    }

    open val networkProviderRegion: String? by lazy {
        readNetworkCountryIso()
            ?.takeIf { it.isNotEmpty() }
            ?.uppercase()
    }

    // Telephony manager bound to the default data subscription when one is available
    private fun getDataTelephonyManager(): TelephonyManager? {
        // Below API N the default data subscription is not queried, so the unbound manager is
        // used.
        val subId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SubscriptionManager.getDefaultDataSubscriptionId()
        } else {
            SubscriptionManager.INVALID_SUBSCRIPTION_ID
        }
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return manager?.let {
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                manager.createForSubscriptionId(subId)
            } else {
                it
            }
        }
    }

    open fun registerRegionIdentifyCallback(regionCallback: RegionIdentifyListener) {
        regionListeners.add(regionCallback)
    }

    open fun setIpRegion(value: Region?) {
        getRegionRepository().setRealIpRegion(value)
    }

    open fun unregisterRegionIdentifyCallback(regionCallback: RegionIdentifyListener) {
        regionListeners.remove(regionCallback)
    }

    private fun notifyCountryChanged(country: Region) {
        regionListeners.forEach { it.onIdentifiedCountryChanged(country) }
    }

    private fun notifyCountryComplete(country: Region) {
        // Restarts the FULL timer only when it is stopped, and does so before listeners run.
        if (TimeToStartController.isStopped(TimeGapType.FULL)) {
            TimeToStartController.start(TimeGapType.FULL)
        }
        regionListeners.forEach { it.onIdentifiedCountryComplete(country) }
    }

    private fun storeGeoIpRegion(region: Region) {
        getRegionRepository().setGeoIpRegion(region)
        CrashesTrackers.setCustomKey(PROJECT_CODE_PARAM, region.regionCode.backendValue)
    }

    private fun applyRegion(region: Region) {
        currentRegion = region
        storeGeoIpRegion(region)
    }

    @JvmOverloads
    open fun identifyRegion(region: Region, isChanged: Boolean = true) {
        // Computed before applyRegion overwrites currentRegion; since the getter falls back to the
        // stored region, a region equal to the persisted one counts as unchanged.
        val isRegionChanged = region != currentRegion

        Timber.tag("Region").i(
            "RegionManager call method identifyRegion, " +
                    "region: $region, " +
                    "isChanged: $isChanged, " +
                    "currentRegion: $currentRegion, " +
                    "isRegionChanged: $isRegionChanged"
        )

        applyRegion(region)

        // Changed callbacks need both the flag and a real difference, while complete callbacks
        // fire on every call.
        if (isChanged && isRegionChanged) {
            notifyCountryChanged(region)
        }
        notifyCountryComplete(region)
    }

    open fun restore() {
        val geoIpRegion = getRegionRepository().geoIpRegion
        if (geoIpRegion != null) {
            // Passing false suppresses changed callbacks, so only the complete callbacks fire for
            // the restored region.
            identifyRegion(geoIpRegion, false)
        } else {
            localRegion = getRegionRepository().localRegion
        }
    }

    private fun readSimCountryIso() =
        getDataTelephonyManager()?.simCountryIso

    private fun readNetworkCountryIso() =
        getDataTelephonyManager()?.networkCountryIso

    /**
     * dagger.Lazy creates the repository on first use and returns the same instance afterwards.
     */
    private fun getRegionRepository() = lazyRegionRepository.get()

    companion object {
        private const val PROJECT_CODE_PARAM = "project_code"
    }
}
