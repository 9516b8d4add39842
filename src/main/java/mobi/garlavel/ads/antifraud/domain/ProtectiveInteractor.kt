/*
 * Builds and sends an ad impression pixel whose query parameters describe the tier, format, user
 * and installation. sendCheckForFraud waits for installation hashes from AppInstallationManager
 * and, for each one, runs a request on the IO scheduler. createRequest fills a
 * ProtectiveMediaRequest, and its queryMap becomes the call's parameters. When
 * isSignedPixelEnabled is true, the request also carries a timestamp, a session id and an MD5
 * token over those values and the decoded signature. signature must be set before the first signed
 * request, because it is decoded once and then cached.
 */
package mobi.garlavel.ads.antifraud.domain

import app.keys.OkAuthConfig
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.native_ad.AdFormat
import com.miteza.native_ad.MiteZaAdCreativeId
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.random.Random
import mobi.garlavel.ads.antifraud.DigestAlgorithms
import mobi.garlavel.ads.antifraud.XORUtil
import mobi.garlavel.ads.antifraud.data.ProtectiveMediaRequest
import mobi.garlavel.app.Debug
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.config.Project
import mobi.garlavel.rest.protective.ProtectiveMediaServiceInterface
import mobi.garlavel.social.auth.AuthSessionManager

class ProtectiveInteractor @Inject constructor(
    private val mediaService: ProtectiveMediaServiceInterface,
    private val appInstallationManager: AppInstallationManager,
    private val authSessionManager: AuthSessionManager,
    private var digestAlgorithms: DigestAlgorithms,
    private val secretKeeper: OkAuthConfig
) {
    var isSignedPixelEnabled = false
    var signature = ""
    /**
     * This is decoded on first use only, so changing signature after the first signed request has
     * no effect on tokens.
     */
    private val signatureLazy = lazy { decodeSignature(signature) }

    fun sendCheckForFraud(
        tierName: String?,
        customEventTierName: String?,
        adFormat: AdFormat,
        isNewUser: Boolean,
        isTTSendingEnabled: Boolean,
        adCreativeIdBundle: AdCreativeIdBundle?
    ): Completable = appInstallationManager.observeFetchedInstallationHash().switchMapCompletable {
        sendPixelRequest(
            tierName, customEventTierName, adFormat, isNewUser, isTTSendingEnabled, adCreativeIdBundle, it
        )
    }

    private fun sendPixelRequest(
        tierName: String?,
        customEventTierName: String?,
        adFormat: AdFormat,
        isNewUser: Boolean,
        isTTSendingEnabled: Boolean,
        adCreativeIdBundle: AdCreativeIdBundle?,
        fetchedInstallationHash: String
    ): CompletableSource =
        mediaService.sendImgPixel(
            createRequest(
                tierName, customEventTierName, adFormat, isNewUser, isTTSendingEnabled, adCreativeIdBundle, fetchedInstallationHash
            ).queryMap
        ).subscribeOn(Schedulers.io())

    private fun createRequest(
        tierName: String?,
        customEventTierName: String?,
        adFormat: AdFormat,
        isNewUser: Boolean,
        isTTSendingEnabled: Boolean,
        adCreativeIdBundle: AdCreativeIdBundle?,
        fetchedInstallationHash: String
    ): ProtectiveMediaRequest = ProtectiveMediaRequest(mutableMapOf()).apply {
        val firstLevelTierName = getFirstLevelTierName(tierName, customEventTierName, adFormat)
        val dspName = extractDspName(tierName, adCreativeIdBundle)

        // The same random hex value fills both utid and cb. For example, 255 gives "ff", and
        // negative values such as -1 give eight digits, "ffffffff".
        val randDataKey = Integer.toHexString(Random.nextInt())

        this.pid = PID.toString()
        this.tid = buildTid(adFormat)
        this.l1 = firstLevelTierName
        this.l2 = adCreativeIdBundle?.toStringReport()
        this.l3 = getTestModeTag()
        this.l4 = getUserType(isNewUser)
        this.l5 = dspName
        this.l6 = L6
        this.pubApp = PUB_APP
        this.utid = randDataKey
        this.uid = encodeUid(fetchedInstallationHash, authSessionManager.getAuthSession().nick)
        this.cb = randDataKey
        this.autoRefresh = AUTO_REFRESH.toString()
        this.creativeType = CREATIVE_TYPE
        this.tt = if (isTTSendingEnabled) TT_PARAM else null

        // The timestamp and session id are read once, so the token hashes exactly the values sent
        // alongside it.
        if (isSignedPixelEnabled) {
            val verificationDate = getCurrentTimestamp()
            val sessionId = UUID.randomUUID().toString()
            this.pmVerificationTs = verificationDate.toString()
            this.pmSessionId = sessionId
            this.pmSessionData = SESSION_DATA
            this.pmVerificationToken = createVerificationToken(verificationDate, sessionId)
        }
    }

    /**
     * The order matters: a MiteZa creative wins over tier parsing. For example, "X TAM HB" gives
     * "X " with its trailing space.
     */
    private fun extractDspName(tierName: String?, adCreativeIdBundle: AdCreativeIdBundle?) = when {
        adCreativeIdBundle is MiteZaAdCreativeId -> adCreativeIdBundle.dspCreativeName
        tierName?.contains(AMAZON_BANNER_TIER_SUFFIX) == true -> tierName.substringBefore(
            AMAZON_BANNER_TIER_SUFFIX
        )
        tierName?.contains(PREBID_BANNER_TIER_SUFFIX) == true -> tierName.substringBefore(
            PREBID_BANNER_TIER_SUFFIX
        )
        else -> null
    }

    /**
     * A tier containing TAM HB or Prebid HB, checked in that order, collapses to the suffix plus
     * the format name, e.g. "X Prebid HB" with format F gives "Prebid HB F". With no tierName, the
     * custom event tier name is used, or an empty string if that is also null.
     */
    fun getFirstLevelTierName(tierName: String?, customEventTierName: String?, adFormat: AdFormat): String = tierName?.let {
        when {
            it.contains(AMAZON_BANNER_TIER_SUFFIX) -> "$AMAZON_BANNER_TIER_SUFFIX ${adFormat.name}"
            it.contains(PREBID_BANNER_TIER_SUFFIX) -> "$PREBID_BANNER_TIER_SUFFIX ${adFormat.name}"
            else -> it
        }
    } ?: customEventTierName.orEmpty()

    /**
     * Locale.US keeps the lowercasing of the format independent of the device locale.
     */
    private fun buildTid(adFormat: AdFormat): String =
        "${buildPlatformLabel()} ${adFormat.toString().toLowerCase(Locale.US)}"

    private fun buildPlatformLabel() = "android ${Project.current.name}"

    private fun getDecodedSignature(): String = signatureLazy.value

    private fun decodeSignature(signature: String): String = XORUtil.decodeXorStringsBase64(signature, SIGNATURE_KEY)

    /**
     * The fields are joined in this fixed order with no separators, so reordering them or adding
     * any separator changes every token.
     */
    private fun createVerificationToken(timestamp: Long, sessionId: String): String =
        digestAlgorithms.encryptWithMD5HashAlgorithm(
            "${PID}${PUB_APP}${timestamp}${sessionId}${SESSION_DATA}${getDecodedSignature()}"
        )

    /**
     * Appends "_nick" to the installation hash only when the session has a nick, then XOR-masks
     * the result with redirectUri as the key and Base64-encodes it.
     */
    private fun encodeUid(installationHash: String, nickName: String?) =
        StringBuilder()
            .append(installationHash)
            .apply { if (nickName != null ) append("_$nickName") }
            .toString()
            .let { XORUtil.encodeXorStringsBase64(it, secretKeeper.redirectUri) }

    private fun getCurrentTimestamp(): Long = System.currentTimeMillis()

    /**
     * "QA" tags requests sent while running under UI tests.
     */
    private fun getTestModeTag(): String? = if (Debug.isUnderUITest) {
        "QA"
    } else {
        null
    }

    private fun getUserType(isNewUser: Boolean): String? = if (isNewUser) {
        "NU"
    } else {
        null
    }

    /**
     * Fixed values sent with every pixel or mixed into the token. SIGNATURE_KEY is the XOR key
     * used to unmask signature.
     */
    private companion object {

        const val SIGNATURE_KEY = "yrt[ZK4p"

        const val L6 = "pm_render"

        const val CREATIVE_TYPE = "display"

        const val PREBID_BANNER_TIER_SUFFIX = "Prebid HB"

        const val AMAZON_BANNER_TIER_SUFFIX = "TAM HB"

        const val PID = 1000750

        const val AUTO_REFRESH = 1

        const val TT_PARAM = "arbit"

        const val PUB_APP = "com.telralio.funxd"

        const val SESSION_DATA = "AdLog"
    }
}
