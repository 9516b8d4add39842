/*
 * Decides lazily whether none of the installed package's signing certificates hashes with SHA-256
 * to the injected expected value. init only sets up the lazy check. The package lookup runs on the
 * first isAppSignedWrong call after init, and the result is cached from then on.
 */
package mobi.garlavel.analytics.inner

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import androidx.annotation.WorkerThread

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.util.MessageDigestUtils

@Singleton
class AppSigningHolder @Inject constructor(
    private val context: Context,
    @Named("app_sign_hash") private val signHash: String
) {

    private var appSignedWrong: Lazy<Boolean>? = null

    @WorkerThread
    fun init() {
        appSignedWrong = lazy {
            val packageManager = context.packageManager
            val signatures = getSignatures(packageManager)
            // the app is signed wrong unless one of its signatures matches the expected hash
            var isWrong = true
            for (sign in signatures) {
                if (MessageDigestUtils.sha256(sign.toByteArray()) == signHash) {
                    isWrong = false
                    break
                }
            }
            isWrong
        }
    }

    /**
     * Returns null when init has not been called yet, true when no signature matched, and false
     * when one did.
     */
    fun isAppSignedWrong() = appSignedWrong?.value

    private fun getSignatures(packageManager: PackageManager): Array<Signature> {
        val packageName = context.packageName
        // From API 28 the signers come from signingInfo.apkContentsSigners; older versions read
        // the signatures field.
        return if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            packageInfo.signingInfo.apkContentsSigners
        } else {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            packageInfo.signatures
        }
    }
}
