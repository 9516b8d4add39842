/*
 * Builds a Chucker collector lazily and hands out an OkHttp interceptor that forwards each request
 * unchanged through chain.proceed. It also reads and writes a boolean flag in Prefs, which
 * defaults to false when nothing has been stored.
 */
package mobi.garlavel.debugpanel.chuck

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import okhttp3.Interceptor

class ChuckManager @Inject constructor(
    context: Context,
    private val prefs: Prefs
) {
    /**
     * Created only on the first read of chuckerCollector. It keeps captured transactions for one
     * hour and shows a notification.
     */
    private val collector = lazy { ChuckerCollector(context, showNotification = true, retentionPeriod = RetentionManager.Period.ONE_HOUR) }
    private val chuckerInterceptor = lazy { ChuckerInterceptor.Builder(context).collector(collector.value).build() }
    private val passThroughInterceptor = lazy {
        // Proceeds with the original request untouched, so adding it to a client leaves requests
        // and responses as they were.
        Interceptor { chain ->
            chain.proceed(chain.request())
        }
    }

    internal val chuckerCollector: ChuckerCollector
        get() = collector.value

    fun getChuckerInterceptor(): Interceptor = passThroughInterceptor.value

    var chuckEnabled: Boolean
        get() = prefs.getBoolean(KEY_CHUCK_ENABLED, CHUCK_ENABLED_DEFAULT_STATE)
        set(value) {
            // Written through putBooleanImmediately. The getter reads the same key back.
            prefs.putBooleanImmediately(KEY_CHUCK_ENABLED, value)
        }

    private companion object {
        @Deprecated("Debug preferences \"chuck enabled\" don't used in code anymore")
        const val KEY_CHUCK_ENABLED = "mobi.garlavel.debugpanel.chuck.ChuckManager.KEY_CHUCK_ENABLED"

        @Deprecated("Debug preferences \"chuck enabled\" don't used in code anymore")
        const val CHUCK_ENABLED_DEFAULT_STATE = false
    }
}
