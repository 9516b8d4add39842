package mobi.garlavel.util.sensors

sealed class SensorManagerEvent {
    /**
     * Emitted once, then the flow completes, when no default sensor matches the requested type.
     */
    object SensorNotFound : SensorManagerEvent()

    /**
     * The values are a copy taken when the event arrives: the framework reuses its SensorEvent for
     * the sensor's next readings.
     */
    data class SensorChanged(val values: FloatArray): SensorManagerEvent() {
        /**
         * Prints only the sensor values.
         */
        override fun toString(): String {
            return """
                values = ${values.joinToString()}
            """.trimIndent()
        }
    }
}
