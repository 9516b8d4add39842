package mobi.garlavel.app.installation

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Manages app installation identification and provides access to installation hashes.
 *
 * Encapsulates logic for determining whether the installation has been accepted,
 * retrieving cached installation hashes, and initiating installation setup.
 */
open class AppInstallationManager @Inject constructor(
    private val installation: Installation
) {

    /**
     * Returns the accepted installation hash, if available.
     */
    val acceptedInstallationHash: String? get() = installation.acceptedInstallationHash

    /**
     * Returns the fetched installation hash, if available.
     */
    val fetchedInstallationHash: String? get() = installation.fetchedInstallationHash

    /**
     * Returns `true` if the installation has already been accepted.
     */
    val isInstallationAccepted: Boolean get() = installation.acceptedInstallationHash != null

    /**
     * Returns `true` if the installation hash has already been fetched.
     */
    val isInstallationFetched: Boolean get() = installation.fetchedInstallationHash != null

    /**
     * Emits the accepted installation hash once available.
     */
    fun observeAcceptedInstallationHash(): Observable<String> = installation.acceptedInstallationHashObservable

    /**
     * Emits the fetched installation hash once available.
     */
    fun observeFetchedInstallationHash(): Observable<String> = installation.fetchedInstallationHashObservable

    /**
     * Emits `true` if this is the first installation of the app.
     */
    fun observeFirstInstallation(): Observable<Boolean> = installation.firstInstallationObservable

    /**
     * Initiates the process of obtaining the installation hash.
     * May load the device secure ID or generate it if missing.
     */
    fun setupInstallationHash() = installation.setupHash()
}
