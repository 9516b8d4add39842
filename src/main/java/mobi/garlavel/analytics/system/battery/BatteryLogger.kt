/*
 * Passes battery samples to InnerEventsTracker as either a regular or an overheat event. As built
 * by BatteryWatcher, index i of each list belongs to the same sample.
 */
package mobi.garlavel.analytics.system.battery

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

class BatteryLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackBattery(levels: List<Int>, temperatures: List<Int>, voltages: List<Int>) {
        innerEventsTracker.trackBattery(levels, temperatures, voltages)
    }

    fun trackBatteryOverheat(levels: List<Int>, temperatures: List<Int>, voltages: List<Int>) {
        innerEventsTracker.trackBatteryOverheat(levels, temperatures, voltages)
    }
}
