/*
 * Samples four motion sensors for ten seconds during startup and reports a per-axis summary of
 * their readings as one tracked event. The code does nothing if the config flag is off, a user is
 * logged in, or no SensorManager is available. Otherwise each sensor's event flow is sampled every
 * 100 ms and folded into an immutable SensorData snapshot. The four snapshots are combined into a
 * SensorsBatchData, and the latest one is kept in a local variable. After the delay, collection is
 * cancelled and joined, and only then is the last batch flattened into parallel name and value
 * lists for trackSensorData.
 */
package mobi.garlavel.app.start

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.Assert
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup
import mobi.garlavel.config.Config
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.sensors.SensorManagerEvent
import mobi.garlavel.util.sensors.getSensorEventsFlow

/**
 * This Init collects sensors data for 10 seconds and sends it to inner events.
 * It collects the most difference between initial and current sensors values,
 * sum of differences of sensors values and count of sensors values change.
 */
class SensorsStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    /**
     * Declares FetchedInstallationStartup as a dependency of this startup; any ordering is left to
     * the Startup machinery that reads this list.
     */
    override val dependencies: List<Class<out Startup>> = listOf(FetchedInstallationStartup::class.java)

    /**
     * The collaborators are wrapped in Lazy and resolved with get() only at their point of use. So
     * an early return in performInit never builds the tracker, and the dispatcher provider is not
     * needed before the flows are set up.
     */
    class Init @Inject constructor(
        private val context: Context,
        private val innerEventsTracker: Lazy<InnerEventsTracker>,
        private val authSessionManager: Lazy<AuthSessionManager>,
        private val coroutinesDispatchersProvider: Lazy<CoroutinesDispatchersProvider>,
        private val config: Config
    ) : Initialization {

        // A single formatter is shared by all four sensor flows, which run on the IO dispatcher.
        // DecimalFormat is not thread-safe, which is why roundValue locks on it.
        private val decimalFormat by lazy { DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)) }
        // Used as the starting maximum for any axis whose maxDiffs is still empty. It returns 0 for
        // every index.
        private val defaultValueProvider: (index: Int) -> Float = { 0f }

        /**
         * @param value it's value, that needs to be rounded
         * @param decimalFormat it's the formatter used for rounding (pattern "#.#")
         * @return rounded [value], or 0 if it can't be rounded
         */
        private fun roundValue(value: Float, decimalFormat: DecimalFormat): Float {
            // Infinities and NaN are mapped to 0 before they reach the formatter, so they never
            // enter a sum, a maximum or the reported fields.
            return if (value == Float.NEGATIVE_INFINITY
                || value == Float.POSITIVE_INFINITY
                || value.isNaN()
            ) {
                0f
            } else {
                runCatching {
                    // The value is formatted to at most one decimal with US symbols, so the dot
                    // always parses back with toFloat. For example, 9.81 becomes "9.8" and then
                    // 9.8f. The lock keeps concurrent callers from corrupting the shared
                    // formatter's internal state.
                    synchronized(decimalFormat) { decimalFormat.format(value).toFloat() }
                }.onFailure {
                    // Any exception from formatting or parsing is passed to Assert.fail, and
                    // getOrDefault then yields 0 so that accumulation can continue.
                    Assert.fail(it)
                }.getOrDefault(0f)
            }
        }

        /**
         * @param sensorEventsFlow it's sensor events, sampled every 100 milliseconds.
         * @return [Flow] of [SensorData], which contains accumulated values from [sensorEventsFlow]
         */
        private fun accumulateSensorData(
            sensorEventsFlow: Flow<SensorManagerEvent>
        ): Flow<SensorData> {
            // sample passes on only the latest event in each 100 ms window, which bounds how often
            // applyChange runs. scan emits its seed first, so each flow produces an empty
            // SensorData at once, even for a sensor that never reports. SensorNotFound leaves the
            // state untouched.
            return sensorEventsFlow
                .sample(TimeUnit.MILLISECONDS.toMillis(100))
                .scan(
                    SensorData(
                        initialValues = floatArrayOf(),
                        lastValues = floatArrayOf(),
                        maxDiffs = floatArrayOf(),

                        changesCount = intArrayOf(0, 0, 0),
                        diffSumX = 0f,
                        diffSumY = 0f,
                        diffSumZ = 0f
                    )
                ) { sensorData, sensorEvent ->
                    when (sensorEvent) {
                        is SensorManagerEvent.SensorNotFound -> sensorData
                        is SensorManagerEvent.SensorChanged -> sensorData.applyChange(sensorEvent)
                    }
                }
                .flowOn(coroutinesDispatchersProvider.get().ioDispatcher)
        }

        // Requires each SensorChanged event to carry at least three values, because indexes 0 to 2
        // are read directly. Differences are measured between the stored lastValues and the
        // rounded new reading. Because both sides are rounded, jitter below 0.05 usually counts as
        // no change.
        private fun SensorData.applyChange(
            sensorEvent: SensorManagerEvent.SensorChanged
        ): SensorData {
            // Before the first reading lastValues is empty, so the first reading is compared with
            // itself: it is no change, adds nothing to the sums and becomes lastValues.
            val lastX =
                if (lastValues.indices.contains(0)) lastValues[0] else roundValue(sensorEvent.values[0], decimalFormat)
            // diffX is the previous value minus the new one, so it is negative when the reading
            // rises. Only its absolute value is used later.
            val diffX = lastX - roundValue(sensorEvent.values[0], decimalFormat)
            val lastY =
                if (lastValues.indices.contains(1)) lastValues[1] else roundValue(sensorEvent.values[1], decimalFormat)
            val diffY = lastY - roundValue(sensorEvent.values[1], decimalFormat)
            val lastZ =
                if (lastValues.indices.contains(2)) lastValues[2] else roundValue(sensorEvent.values[2], decimalFormat)
            val diffZ = lastZ - roundValue(sensorEvent.values[2], decimalFormat)

            return copy(
                initialValues = if (initialValues.isEmpty()) {
                    sensorEvent.values.map { roundValue(it, decimalFormat) }
                        .toFloatArray()
                } else {
                    initialValues
                },
                lastValues = if (lastValues.isNotEmpty() && diffX == 0f && diffY == 0f && diffZ == 0f) {
                    lastValues
                } else {
                    sensorEvent.values.map { roundValue(it, decimalFormat) }
                        .toFloatArray()
                },
                maxDiffs = FloatArray(3).apply {
                    // maxDiffs, initialValues and lastValues here are the values before this
                    // event, not the ones being built by copy. So on the first event initialValues
                    // is still empty and the reading itself is used, giving a distance of 0.
                    val oldMax0 = if (maxDiffs.indices.contains(0)) {
                        maxDiffs[0]
                    } else {
                        defaultValueProvider(0)
                    }
                    val oldInitial0 = if (initialValues.indices.contains(0)) {
                        initialValues[0]
                    } else {
                        sensorEvent.values[0]
                    }
                    set(
                        0,
                        roundValue(
                            max(oldMax0, abs(oldInitial0 - sensorEvent.values[0])),
                            decimalFormat
                        )
                    )
                    val oldMax1 = if (maxDiffs.indices.contains(1)) {
                        maxDiffs[1]
                    } else {
                        defaultValueProvider(1)
                    }
                    val oldInitial1 = if (initialValues.indices.contains(1)) {
                        initialValues[1]
                    } else {
                        sensorEvent.values[1]
                    }
                    set(
                        1,
                        roundValue(
                            max(oldMax1, abs(oldInitial1 - sensorEvent.values[1])),
                            decimalFormat
                        )
                    )
                    val oldMax2 = if (maxDiffs.indices.contains(2)) {
                        maxDiffs[2]
                    } else {
                        defaultValueProvider(2)
                    }
                    val oldInitial2 = if (initialValues.indices.contains(2)) {
                        initialValues[2]
                    } else {
                        sensorEvent.values[2]
                    }
                    set(
                        2,
                        roundValue(
                            max(oldMax2, abs(oldInitial2 - sensorEvent.values[2])),
                            decimalFormat
                        )
                    )
                },
                changesCount = intArrayOf(
                    if (diffX == 0f) changesCount[0] else changesCount[0] + 1,
                    if (diffY == 0f) changesCount[1] else changesCount[1] + 1,
                    if (diffZ == 0f) changesCount[2] else changesCount[2] + 1
                ),
                diffSumX = if (diffX == 0f) {
                    diffSumX
                } else {
                    // The absolute difference is rounded before it is added. This turns float
                    // noise such as 2.0f - 2.3f, about -0.29999995, into 0.3, although the running
                    // sum itself is not re-rounded.
                    diffSumX + roundValue(
                        abs(diffX),
                        decimalFormat
                    )
                },
                diffSumY = if (diffY == 0f) {
                    diffSumY
                } else {
                    diffSumY + roundValue(
                        abs(diffY),
                        decimalFormat
                    )
                },
                diffSumZ = if (diffZ == 0f) {
                    diffSumZ
                } else {
                    diffSumZ + roundValue(
                        abs(diffZ),
                        decimalFormat
                    )
                }
            )
        }

        // Flattens the four sensors in a fixed order: accel, grav, gyr, lin_acc. The two returned
        // lists are parallel, so the name at index i labels the value at index i. Each sensor adds
        // fifteen pairs, which gives up to sixty pairs in all.
        private fun SensorsBatchData.buildBatchFields(): Pair<List<String>, List<String>> {
            val names = mutableListOf<String>()
            val vals = mutableListOf<String>()

            buildSensorFields(sensorData = accelerometer, sensorName = "accel").apply {
                names.addAll(first)
                vals.addAll(second)
            }
            buildSensorFields(sensorData = gravity, sensorName = "grav").apply {
                names.addAll(first)
                vals.addAll(second)
            }
            buildSensorFields(sensorData = gyroscope, sensorName = "gyr").apply {
                names.addAll(first)
                vals.addAll(second)
            }
            buildSensorFields(sensorData = linearAcceleration, sensorName = "lin_acc").apply {
                names.addAll(first)
                vals.addAll(second)
            }

            return Pair(names, vals)
        }

        // A sensor whose initialValues is still empty never delivered a reading, so it contributes
        // no fields at all. Otherwise only the first three values of each array are read, even
        // when the sensor supplies more.
        private fun buildSensorFields(
            sensorData: SensorData,
            sensorName: String,
        ): Pair<List<String>, List<String>> {
            val names = mutableListOf<String>()
            val vals = mutableListOf<String>()

            if (sensorData.initialValues.isNotEmpty()) {
                names.add("${sensorName}_initial_x")
                vals.add(sensorData.initialValues[0].toString())
                names.add("${sensorName}_initial_y")
                vals.add(sensorData.initialValues[1].toString())
                names.add("${sensorName}_initial_z")
                vals.add(sensorData.initialValues[2].toString())

                names.add("${sensorName}_max_diff_x")
                vals.add(sensorData.maxDiffs[0].toString())
                names.add("${sensorName}_max_diff_y")
                vals.add(sensorData.maxDiffs[1].toString())
                names.add("${sensorName}_max_diff_z")
                vals.add(sensorData.maxDiffs[2].toString())

                names.add("${sensorName}_count_x")
                vals.add(sensorData.changesCount[0].toString())
                names.add("${sensorName}_count_y")
                vals.add(sensorData.changesCount[1].toString())
                names.add("${sensorName}_count_z")
                vals.add(sensorData.changesCount[2].toString())

                // The step fields are derived values, diffSum divided by the change count,
                // computed by the getters in SensorData.
                names.add("${sensorName}_step_x")
                vals.add(sensorData.stepX.toString())
                names.add("${sensorName}_step_y")
                vals.add(sensorData.stepY.toString())
                names.add("${sensorName}_step_z")
                vals.add(sensorData.stepZ.toString())

                names.add("${sensorName}_diff_sum_x")
                vals.add(sensorData.diffSumX.toString())
                names.add("${sensorName}_diff_sum_y")
                vals.add(sensorData.diffSumY.toString())
                names.add("${sensorName}_diff_sum_z")
                vals.add(sensorData.diffSumZ.toString())
            }

            return Pair(names, vals)
        }

        // The checks run in order: config flag, login state, then SensorManager. Any of them can
        // end the method before a sensor flow is created.
        override suspend fun performInit() {
            if (!config.isNeedCollectSensorsData) {
                return
            }
            if (authSessionManager.get().isUserLoggedIn) {
                return
            }
            val sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java) ?: return

            val accelerometerSensorFlow = sensorManager.getSensorEventsFlow(Sensor.TYPE_ACCELEROMETER)
            val gravitySensorFlow = sensorManager.getSensorEventsFlow(Sensor.TYPE_GRAVITY)
            val gyroscopeSensorFlow = sensorManager.getSensorEventsFlow(Sensor.TYPE_GYROSCOPE)
            val linearAccelerationSensorFlow = sensorManager
                .getSensorEventsFlow(Sensor.TYPE_LINEAR_ACCELERATION)

            var batchData: SensorsBatchData? = null
            // combine emits whenever any of the four accumulated flows emits, using the latest
            // value of each. Because every scan emits its seed first, a first batch is produced
            // without waiting for all sensors to report.
            val batchDataJob = combine(
                accumulateSensorData(accelerometerSensorFlow),
                accumulateSensorData(gravitySensorFlow),
                accumulateSensorData(gyroscopeSensorFlow),
                accumulateSensorData(linearAccelerationSensorFlow)
            ) { accelerometer, gravity, gyroscope, linearAcceleration ->
                SensorsBatchData(
                    accelerometer = accelerometer,
                    gravity = gravity,
                    gyroscope = gyroscope,
                    linearAcceleration = linearAcceleration
                )
            }.onEach {
                // Only the most recent batch is kept, and each new emission overwrites the
                // previous one.
                batchData = it
            }.launchIn(GlobalScope)

            // This is the collection window. The suspended delay holds performInit for ten seconds
            // while the launched job keeps updating batchData.
            delay(TimeUnit.SECONDS.toMillis(10))

            // Cancelling and joining before batchData is read ensures the collector has stopped,
            // so no later emission can change the batch that gets reported.
            batchDataJob.cancelAndJoin()

            // If no batch was ever produced, nothing is tracked. If every sensor stayed at its
            // seed, the lists passed to trackSensorData are empty.
            batchData?.apply {
                buildBatchFields().apply {
                    innerEventsTracker.get().trackSensorData(first, second)
                }
            }
        }

        // An immutable snapshot per sensor that applyChange replaces with copy on every sampled
        // event. The arrays are empty until the first reading. changesCount always has three
        // entries, one per axis.
        private data class SensorData(
            val initialValues: FloatArray,
            val lastValues: FloatArray,
            val maxDiffs: FloatArray,
            val changesCount: IntArray,
            val diffSumX: Float,
            val diffSumY: Float,
            val diffSumZ: Float
        ) {
            /**
             * This is the average size of a counted change. coerceAtLeast(1) avoids dividing by
             * zero, so with no changes the step is 0 / 1 = 0. Example: a diffSumX of 1.2 over 4
             * changes gives 0.3.
             */
            val stepX get() = diffSumX / changesCount[0].coerceAtLeast(1)
            val stepY get() = diffSumY / changesCount[1].coerceAtLeast(1)
            val stepZ get() = diffSumZ / changesCount[2].coerceAtLeast(1)

            /**
             * Array properties use reference equality in a data class by default, so equality is
             * redefined on array contents. Only initialValues, lastValues and maxDiffs take part,
             * and the counts and sums are not compared.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as SensorData

                if (!initialValues.contentEquals(other.initialValues)) return false
                if (!lastValues.contentEquals(other.lastValues)) return false
                if (!maxDiffs.contentEquals(other.maxDiffs)) return false

                return true
            }

            /**
             * Combines the content hashes of the same three arrays that equals compares, so equal
             * snapshots hash alike.
             */
            override fun hashCode(): Int {
                var result = initialValues.contentHashCode()
                result = 31 * result + lastValues.contentHashCode()
                result = 31 * result + maxDiffs.contentHashCode()
                return result
            }

            /**
             * Builds a multi-line dump of the arrays, the counts and the three step values, which
             * are labelled step1 to step3.
             */
            override fun toString(): String {
                return """
                initialValues = ${initialValues.joinToString()}
                lastValues = ${lastValues.joinToString()}
                maxDiffs = ${maxDiffs.joinToString()}
                changesCount = ${changesCount.joinToString()}
                step1 = $stepX
                step2 = $stepY
                step3 = $stepZ
            """.trimIndent()
            }
        }

        // Holds one snapshot per sensor as produced by a single combine emission. buildBatchFields
        // reads it in declaration order.
        private data class SensorsBatchData(
            val accelerometer: SensorData,
            val gravity: SensorData,
            val gyroscope: SensorData,
            val linearAcceleration: SensorData
        )
    }
}
