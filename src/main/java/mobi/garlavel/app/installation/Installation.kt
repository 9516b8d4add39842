/*
 * Produces one persistent installation hash per install and publishes it, a first-install flag and
 * a privacy-accepted copy through one-shot AsyncSubjects. setupHash reuses the hash stored in
 * InstallationRepository, or else reads the Android secure ID off the main thread and derives a
 * hash from it. If that fails, it falls back to a SHA-256 of project ID, timestamp and device ID.
 * Every path that yields a hash ends in finishInstallation, which emits the fetched hash and then
 * lets PrivacyController decide whether the accepted hash is published.
 */
package mobi.garlavel.app.installation

import android.content.Context
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.DEBUG_ERROR_CONSUMER
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.util.concurrent.TimeUnit
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.config.Config
import mobi.garlavel.installation.ProjectIDProvider
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.util.MessageDigestUtils
import mobi.garlavel.util.rx.safeConsumer

open class Installation(
    private val context: Context,
    private val installationRepository: InstallationRepository,
    private val deviceIdProvider: DeviceIdProvider,
    private val config: Config,
    private val privacyController: PrivacyController
) {

    private var privacyDisposable: Disposable? = null

    /**
     * The app installation hash, set once the privacy controller reports it as accepted.
     */
    var acceptedInstallationHash: String? = null
        private set

    var fetchedInstallationHash: String? = null
        private set
    /**
     * AsyncSubjects deliver only their last value and only after onComplete, so late subscribers
     * still get it; values sent after completion are dropped.
     */
    private val acceptedHashSubject = AsyncSubject.create<String>()
    private val fetchedHashSubject = AsyncSubject.create<String>()
    private val firstInstallationSubject = AsyncSubject.create<Boolean>()

    val acceptedInstallationHashObservable: Observable<String>
        get() = acceptedHashSubject
    val fetchedInstallationHashObservable: Observable<String>
        get() = fetchedHashSubject
    val firstInstallationObservable: Observable<Boolean>
        get() = firstInstallationSubject

    @VisibleForTesting
    val installationUnixTimestamp: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    private fun generateInstallationHash(): String? {
        // A failure in device-ID creation or hashing is reported to Assert.fail and yields null
        // instead of throwing.
        return runCatching {
            val deviceId = deviceIdProvider.createDeviceId(context)
            MessageDigestUtils.sha256("android_" + ProjectIDProvider.projectId + "_" + installationUnixTimestamp + "_" + deviceId)
        }.onFailure(Assert::fail)
            .getOrNull()
    }

    private fun subscribeSecureIdLoading() {
        // Reading the secure ID runs on the computation scheduler; hash resolution and the state
        // changes after it happen on the main thread.
        Observable.fromCallable(::loadSecureId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSecureIdFetched(it) }
    }

    private fun computeSecureIdInstHash(secureId: String?): String? {
        // A null or empty secure ID gives null, which makes resolveInstallationHash fall back to
        // generateInstallationHash.
        if (secureId.isNullOrEmpty()) {
            return null
        }

        return kotlin.runCatching { MessageDigestUtils.toHexString(secureId).transformInstallationHash() }
            .onFailure(Assert::fail)
            .getOrNull()
    }

    private fun String.transformInstallationHash(): String {
        // When the config flag is on, the hex string is prefixed with
        // ProjectIDProvider.evenSymbolsProjectId; otherwise it is returned unchanged.
        return when (config.instHashTransformationEnabled) {
            true -> ProjectIDProvider.evenSymbolsProjectId + this
            else -> this
        }
    }

    private fun onAcceptedUpdate(installationHash: String, isAccepted: Boolean) {
        // A false from the privacy controller leaves the accepted hash null and its subject open,
        // so a later true from the same subscription can still publish it.
        if (isAccepted) {
            acceptedInstallationHash = installationHash
            acceptedHashSubject.onNext(installationHash)
            acceptedHashSubject.onComplete()
        }
    }

    private fun emitFirstInstallation(isFirstInstallation: Boolean) {
        firstInstallationSubject.onNext(isFirstInstallation)
        firstInstallationSubject.onComplete()
    }

    private fun processFirstInstallation(isInstallationHashEmpty: Boolean) {
        when {
            // A stored hash means the app ran before, so the flag is cleared and false is emitted.
            isInstallationHashEmpty.not() -> {
                installationRepository.setIsFirstInstallation(false)
                emitFirstInstallation(false)
            }

            // With no stored hash, the repository flag (true by default) decides; it is cleared so
            // only the first run reports true.
            installationRepository.isFirstInstallation -> {
                installationRepository.setIsFirstInstallation(false)
                emitFirstInstallation(true)
            }

            else -> emitFirstInstallation(false)
        }
    }

    private fun resolveInstallationHash(secureId: String) {
        if (acceptedInstallationHash.isNullOrEmpty().not()) {
            return
        }

        // A stored secure-ID hash wins; only when it is empty is one computed from the current
        // secure ID.
        val secureIdHash = installationRepository.secureIdInstHash
            .ifEmpty { computeSecureIdInstHash(secureId) }
        // If neither hash can be made, the method returns without persisting or finishing, so the
        // fetched hash is never emitted.
        val hash = secureIdHash
            .takeUnless { it.isNullOrEmpty() }
            ?: generateInstallationHash()
            ?: return

        persistInstallationHash(secureIdHash = secureIdHash, installationHash = hash)
        finishInstallation(hash)
    }

    private fun persistInstallationHash(secureIdHash: String?, installationHash: String) {
        // The secure-ID hash is saved only when one exists; the chosen installation hash is always
        // saved, so the next setupHash takes the stored path.
        if (!secureIdHash.isNullOrEmpty()) {
            installationRepository.setSecureIdInstHash(secureIdHash)
        }
        installationRepository.setInstallationHash(installationHash)
    }

    private fun loadSecureId(): String = deviceIdProvider.getSecureId(context)

    private fun onSecureIdFetched(secureId: String) {
        resolveInstallationHash(secureId)
    }

    /**
     * Finalizes app installation by setting [fetchedInstallationHash]
     * and updating [acceptedInstallationHash] when the privacy controller reports it as accepted.
     */
    @VisibleForTesting
    fun finishInstallation(installationHash: String) {
        TimeToStartController.stop(TimeGapType.INSTALLATION)
        fetchedInstallationHash = installationHash
        fetchedHashSubject.onNext(installationHash)
        fetchedHashSubject.onComplete()
        privacyDisposable.safeDispose()
        privacyDisposable = privacyController.getAccepted(PrivacyController.UpdateStrategy.GET_LOCAL)
            .subscribe(safeConsumer({ onAcceptedUpdate(installationHash, it) }, { throwable: Throwable -> Assert.fail(throwable) }), DEBUG_ERROR_CONSUMER)
    }

    fun setupHash() {
        TimeToStartController.start(TimeGapType.INSTALLATION)
        val installationHash = installationRepository.installationHash
        processFirstInstallation(installationHash.isEmpty())
        if (installationHash.isEmpty()) {
            subscribeSecureIdLoading()
        } else {
            finishInstallation(installationHash)
        }
    }
}
