/*
 * Measures saved instance state each time an activity saves it and logs the sizes through
 * LogsFacade. For the activity bundle and each fragment state found in it, it records the size in
 * bytes, the entry count and a size stage from 0 to 4. These are flattened into integer lists of
 * three values per entry. Nothing is logged until init registers the lifecycle callback.
 */
package mobi.garlavel.analytics.logs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentBundle
import androidx.fragment.app.getFragmentsStateList
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.utils.bundle.getSizeInBytes
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.events.custom.SaveInstanceStateInfo

@Singleton
class SaveBundleLogger @Inject constructor(
    private val application: Application,
    private val logsFacade: LogsFacade
) {
    fun init() {
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallback() {
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                super.onActivitySaveInstanceState(activity, outState)
                // Measurement goes through ThreadsUtils onto the main thread, as
                // logSaveInstanceState requires.
                ThreadsUtils.runOnMainThread {
                    logSaveInstanceState(activity, outState)
                }
            }
        })
    }

    @MainThread
    private fun logSaveInstanceState(activity: Activity, outState: Bundle) {
        val activityStateSize = outState.getSizeInBytes()
        // When no fragment state list is found, fragmentNames stays null and fragmentStats is an
        // empty list.
        val fragmentStatesSize = outState.getFragmentsStateList()
            ?.map {
                createFragmentInfo(it)
            }

        val fragmentNames = fragmentStatesSize?.map {
            it.name
        }
        // Flattened as size, count, stage for each fragment in order, so two fragments give six
        // ints, such as [2048, 3, 0, 300000, 12, 2].
        val fragmentStats = arrayListOf<Int>().apply {
            fragmentStatesSize?.forEach {
                addFragmentStats(this, it)
            }
        }

        // The count is outState.size(), the number of top-level keys in the bundle.
        val activityStateInfo = SaveInstanceStateInfo(
            activity::class.java.simpleName,
            activityStateSize,
            outState.size(),
            Stage.getStage(activityStateSize).stage
        )
        val activityStats = arrayListOf(
            activityStateInfo.size,
            activityStateInfo.count,
            activityStateInfo.stage
        )
        logsFacade.saveInstanceStateEvent(
            activityStateInfo.name,
            activityStats,
            fragmentNames,
            fragmentStats
        )
    }

    private fun createFragmentInfo(fragmentBundle: FragmentBundle): SaveInstanceStateInfo {
        val fragmentStateSize = fragmentBundle.bundle.getSizeInBytes()
        return SaveInstanceStateInfo(
            fragmentBundle.name,
            fragmentStateSize,
            fragmentBundle.bundle.size(),
            Stage.getStage(fragmentStateSize).stage
        )
    }

    private fun addFragmentStats(
        accList: MutableList<Int>,
        fragmentInfo: SaveInstanceStateInfo
    ) {
        accList.addAll(
            arrayListOf(
                fragmentInfo.size,
                fragmentInfo.count,
                fragmentInfo.stage
            )
        )
    }

    /**
     * The numeric stage, not the name, goes into the logged lists, so changing these values
     * changes the reported data.
     */
    private enum class Stage(val stage: Int) {
        NORMAL(0),
        INFLATED(1),
        HIGH(2),
        DANGEROUS(3),
        CRITICAL(4);

        companion object {
            /**
             * Upper bounds are inclusive: exactly 100 KB is NORMAL, one byte more is INFLATED, and
             * anything above 700 KB is CRITICAL.
             */
            fun getStage(size: Int): Stage {
                return if (size <= InformationUnit.KB.toBytes(100)) {
                    NORMAL
                } else if (size <= InformationUnit.KB.toBytes(250)) {
                    INFLATED
                } else if (size <= InformationUnit.KB.toBytes(500)) {
                    HIGH
                } else if (size <= InformationUnit.KB.toBytes(700)) {
                    DANGEROUS
                } else {
                    CRITICAL
                }
            }
        }
    }

}
