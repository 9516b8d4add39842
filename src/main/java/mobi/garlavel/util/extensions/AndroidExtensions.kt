/*
 * Sets the intent's extras class loader to the one that loaded PushAnalyticsData, so those
 * parcelables can be unmarshalled from extras.
 */
package mobi.garlavel.util.extensions

import android.content.Intent
import mobi.garlavel.analytics.inner.PushAnalyticsData

fun Intent.setPushAnalyticsDataClassLoader() {
    this.setExtrasClassLoader(PushAnalyticsData::class.java.classLoader)
}
