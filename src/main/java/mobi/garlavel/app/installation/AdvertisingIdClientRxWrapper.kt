/*
 * Exposes the Play services advertising-ID lookup as an RxJava Single that runs the call only when
 * subscribed.
 */
package mobi.garlavel.app.installation

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import javax.inject.Inject

class AdvertisingIdClientRxWrapper @Inject constructor() {

    fun getAdvertisingIdInfo(context: Context): Single<Result<AdvertisingIdClient.Info>> {
        return Single.fromCallable { fetchAdvertisingIdInfo(context) }
    }

    private fun fetchAdvertisingIdInfo(context: Context): Result<AdvertisingIdClient.Info> {
        // runCatching turns any thrown exception into a failed Result, so the Single emits a value
        // instead of erroring.
        return runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
    }
}
