/*
 * Between startWatch and stopWatch, registers for the battery-changed broadcast and saves each
 * sample into the SystemInfoCollector. stopWatch unregisters, copies and resets the collector,
 * then splits the samples into level, temperature and voltage lists for BatteryLogger. Nothing
 * starts while the battery analytics feature is off.
 */
package mobi.garlavel.analytics.system.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Records the battery level (%), temperature (tenths of °C) and voltage (mV) each time they
 * change while watching, and sends them when the watch ends; a temperature over the overheat
 * threshold is reported as an overheat as well.
 */
class BatteryWatcher(
    private val context: Context,
    private val infoCollector: SystemInfoCollector<BatteryState>,
    private val logger: BatteryLogger,
    private val featuresHelper: GarlaVelAppFeaturesHelper
) : SystemWatcherModule {

    private var isWatching = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or non-positive scale falls back to 100, which also keeps the next line
            // from dividing by zero.
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).takeIf { it > 0 } ?: 100
            // Percent by integer division: level 150 on scale 300 gives 50. A missing level (-1)
            // gives -1 on scale 100 but 0 on scale 300.
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / scale
            infoCollector.saveChange(
                BatteryState(
                    level,
                    intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                    intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                )
            )
        }
    }

    override fun startWatch() {
        // Repeated starts are ignored, so the receiver is registered at most once; the feature
        // flag is checked only here.
        if (isWatching || !featuresHelper.batteryAnalyticsParams.isEnabled) return
        isWatching = true
        // The battery-changed broadcast is sticky, so its current state is delivered at once as
        // the first sample.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun stopWatch() {
        // Without a matching start there is nothing to unregister, and unregisterReceiver throws
        // for an unregistered receiver.
        if (!isWatching) return
        isWatching = false
        context.unregisterReceiver(receiver)
        // Copied first, because reset follows right after and the lists are built from this copy.
        val states = infoCollector.infoList.toList()
        infoCollector.reset()
        // A watch with no samples sends nothing, not even empty lists.
        if (states.isEmpty()) return
        val levels = states.map { it.level }
        val temperatures = states.map { it.temperature }
        val voltages = states.map { it.voltage }
        logger.trackBattery(levels, temperatures, voltages)
        // Overheat is sent in addition to the regular event, with the same lists. 450 or more
        // counts, so 449 (44.9 °C) does not.
        if (temperatures.any { it >= OVERHEAT_TEMPERATURE }) {
            logger.trackBatteryOverheat(levels, temperatures, voltages)
        }
    }

    /**
     * Field order matches the three lists sent on stop.
     */
    data class BatteryState(val level: Int, val temperature: Int, val voltage: Int)

    private companion object {
        // 45 °C, in the tenths the battery broadcast uses
        const val OVERHEAT_TEMPERATURE = 450
    }
}
