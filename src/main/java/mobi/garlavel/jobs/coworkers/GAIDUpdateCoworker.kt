/*
 * Reads the device advertising ID and sends it to the stats endpoint. It returns Retry when the ID
 * lookup throws, Success when tracking is limited or no ID is available, and otherwise Success or
 * Failure depending on the upload response.
 */
package mobi.garlavel.jobs.coworkers

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class GAIDUpdateCoworker @Inject constructor(val context: Context) : Coworker {

    @WorkerThread
    fun doWork(): CoworkResult {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // This is a blocking call into Google Play services, hence the worker-thread
            // requirement; each listed exception leads to Retry.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            return CoworkResult.Retry
        } catch (e: IllegalStateException) {
            return CoworkResult.Retry
        } catch (e: GooglePlayServicesNotAvailableException) {
            return CoworkResult.Retry
        } catch (e: GooglePlayServicesRepairableException) {
            return CoworkResult.Retry
        }

        // With limited ad tracking the ID is not sent, and the work still counts as done.
        if (adInfo == null || adInfo.isLimitAdTrackingEnabled()) {
            return CoworkResult.Success
        }

        val gaid = adInfo.getId()
        if (TextUtils.isEmpty(gaid)) {
            return CoworkResult.Success
        }

        val response = GarlaVelRestRequest.Stats.sendGaid(gaid)
        return if (response.isSuccessful) CoworkResult.Success else CoworkResult.Failure
    }
}
