package mobi.garlavel.util.sensors

import android.hardware.SensorEvent

sealed class SensorManagerEvent {
    /**
     * Emitted once, then the flow completes, when no default sensor matches the requested type.
     */
    object SensorNotFound : SensorManagerEvent()

    data class SensorChanged(val sensorEvent: SensorEvent): SensorManagerEvent() {
        /**
         * Prints only the sensor values.
         */
        override fun toString(): String {
            return """
                values = ${sensorEvent.values.joinToString()}
            """.trimIndent()
        }
    }
}
