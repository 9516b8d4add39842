/*
 * A saver that keeps nothing: reads always return null and writes are dropped.
 */
package mobi.garlavel.interstitial.onstart.model.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

class FakeAdmobAppOpenAdSaver : AdmobAppOpenAdSaver {

    override var ad: AppOpenAd?
        get() = null
        set(value) {}
}
