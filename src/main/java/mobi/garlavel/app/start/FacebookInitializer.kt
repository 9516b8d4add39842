/*
 * Configures the Facebook SDK to run on the shared computation pool with no data-processing
 * options and auto-init enabled, then fully initializes it.
 */
package mobi.garlavel.app.start

import co.`milavia`.bricks.extras.threads.BricksExecutors
import com.facebook.FacebookSdk
import javax.inject.Inject

class FacebookInitializer @Inject constructor() {

    fun setup() {
        FacebookSdk.setExecutor(BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR)
        // An empty array sets no data-processing option.
        FacebookSdk.setDataProcessingOptions(emptyArray<String>())
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }
}
