/*
 * Converts Play install referrer details into the app's InstallReferrerEntity, turning the numeric
 * timestamps and the instant flag into strings.
 */
package mobi.garlavel.analytics.install_referrer.data

import com.android.installreferrer.api.ReferrerDetails
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.analytics.install_referrer.domain.InstallReferrerEntity

@Suppress("EmptyFunctionBlock")
@Reusable
class InstallReferrerMapper @Inject constructor() {

    /**
     * A null installVersion becomes "none", the same value the manager emits when fetching gives
     * up.
     */
    fun mapToGoogleEntity(referrerDetails: ReferrerDetails) = InstallReferrerEntity(
        referrerUrl = referrerDetails.installReferrer,
        referrerClickTime = referrerDetails.referrerClickTimestampSeconds.toString(),
        appInstallTime = referrerDetails.installBeginTimestampSeconds.toString(),
        instantExperienceLaunched = referrerDetails.googlePlayInstantParam.toString(),
        installVersion = referrerDetails.installVersion ?: "none"
    )
}
