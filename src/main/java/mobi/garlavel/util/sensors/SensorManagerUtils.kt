/*
 * Turns SensorManager listener callbacks into cold flows of readings. The Sensor overload of
 * getSensorEventsFlow does the work: each collection starts its own handler thread and registers a
 * listener that sends copied values into a callbackFlow. When the flow closes, it unregisters the
 * listener and stops the thread. The sensor-type overload emits SensorNotFound when no default
 * sensor exists, and otherwise delegates through getSensorChangesFlow, which keeps only
 * SensorChanged events.
 */
package mobi.garlavel.util.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf

fun SensorManager.getSensorChangesFlow(sensor: Sensor, samplingPeriodUs: Int = SensorManager.SENSOR_DELAY_NORMAL)
    : Flow<SensorManagerEvent.SensorChanged> {
    return getSensorEventsFlow(sensor, samplingPeriodUs)
        .filterIsInstance<SensorManagerEvent.SensorChanged>()
}

fun SensorManager.getSensorEventsFlow(sensorType: Int, samplingPeriodUs: Int = SensorManager.SENSOR_DELAY_NORMAL)
    : Flow<SensorManagerEvent> {
    // With no default sensor, the flow emits SensorNotFound once and then completes.
    val sensor = getDefaultSensor(sensorType) ?: return flowOf(SensorManagerEvent.SensorNotFound)

    return getSensorChangesFlow(sensor, samplingPeriodUs)
}

fun SensorManager.getSensorEventsFlow(sensor: Sensor, samplingPeriodUs: Int = SensorManager.SENSOR_DELAY_NORMAL)
    : Flow<SensorManagerEvent> {
    return callbackFlow {
        // Sensor callbacks are delivered on a dedicated handler thread
        val thread = HandlerThread(sensor.name ?: Constants.DEFAULT_HANDLER_THREAD_NAME)
        // The looper exists only after start, so this must come before the Handler below.
        thread.start()
        val handler = Handler(thread.looper)
        val listener = object : SensorEventListener2 {
            override fun onSensorChanged(event: SensorEvent) {
                // trySend never blocks the sensor thread; when the channel buffer is full, this
                // reading is dropped.
                trySend(SensorManagerEvent.SensorChanged(event.values.copyOf()))
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

            }

            override fun onFlushCompleted(sensor: Sensor?) {

            }
        }

        registerListener(
            listener,
            sensor,
            samplingPeriodUs,
            handler,
        )

        // Stop listening and release the handler thread once the flow is closed
        awaitClose {
            unregisterListener(listener, sensor)
            // Runs after unregistering, so no new callbacks are posted; quitSafely still lets
            // already-queued ones run first.
            thread.quitSafely()
        }
    }
}
