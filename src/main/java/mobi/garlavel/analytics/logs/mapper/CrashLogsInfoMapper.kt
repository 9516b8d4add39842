/*
 * Converts between the persisted CrashLogsInfoEntity and the flat CrashLogsInfo. The entity splits
 * its fields into groups: data, last ad actions, banner state, native state, action times and
 * creative ids. map flattens these groups, and mapBack rebuilds them. The content info is held as
 * a JSON string on the entity side and as a ContentInfo object on the domain side. The inner
 * ContentInfoMapper converts between the two with the injected Gson.
 */
package mobi.garlavel.analytics.logs.mapper

import co.`milavia`.bricks.Assert
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.crash.ContentInfo
import mobi.garlavel.analytics.logs.crash.CrashLogsInfo
import mobi.garlavel.data.entity.BannerState
import mobi.garlavel.data.entity.CrashLogsInfoEntity
import mobi.garlavel.data.entity.CrashLogsInfoEntityData
import mobi.garlavel.data.entity.LastAdActions
import mobi.garlavel.data.entity.LastAdActionsCreatives
import mobi.garlavel.data.entity.LastAdActionsTime
import mobi.garlavel.data.entity.NativeState
import mobi.garlavel.domain.mappers.Mapper

@Singleton
class CrashLogsInfoMapper @Inject constructor(
    private val gson: Gson
) : Mapper<CrashLogsInfoEntity, CrashLogsInfo> {

    /**
     * An inner class, so it shares the outer gson. One instance serves every call on this
     * singleton.
     */
    private val contentInfoMapper = ContentInfoMapper()

    /**
     * A null entity maps to null. Inside run, the ad, banner, native, time and creative groups are
     * read with safe calls, so a missing group sets all of its fields to null rather than failing.
     */
    override fun map(from: CrashLogsInfoEntity?): CrashLogsInfo? {
        return from?.run {
            // screenActionsInfo is copied into a new CopyOnWriteArrayList. The domain object
            // therefore owns its own list, and that list can be iterated while other threads add
            // to it.
            CrashLogsInfo(
                appAtFront = data.appAtFront,
                uiIsCreated = data.uiIsCreated,
                lastForegroundScreen = data.lastForegroundScreen,
                currentScreen = data.currentScreen,
                lastScreenActions = data.lastScreenActions,
                screenActionsInfo = CopyOnWriteArrayList(data.screenActionsInfo),
                contentInfo = contentInfoMapper.map(data.contentInfo),
                lastAdAction = lastAdActions?.lastAdAction,
                lastNonHBAdAction = lastAdActions?.lastNonHBAdAction,
                lastSuccessAdAction = lastAdActions?.lastSuccessAdAction,
                bannerLastAction = lastAdActions?.bannerLastAction,
                bannerHBLastAction = lastAdActions?.bannerHBLastAction,
                nativeLastAction = lastAdActions?.nativeLastAction,
                nativeHBLastAction = lastAdActions?.nativeHBLastAction,
                bannerLastShown = bannerState?.bannerLastShown,
                bannerLastSuccess = bannerState?.bannerLastSuccess,
                bannerLastLoading = bannerState?.bannerLastLoading,
                bannerLastFailed = bannerState?.bannerLastFailed,
                bannerHBLastSuccess = bannerState?.bannerHBLastSuccess,
                bannerHBLastLoading = bannerState?.bannerHBLastLoading,
                bannerHBLastFailed = bannerState?.bannerHBLastFailed,
                nativeLastShown = nativeState?.nativeLastShown,
                nativeLastSuccess = nativeState?.nativeLastSuccess,
                nativeLastLoading = nativeState?.nativeLastLoading,
                nativeLastFailed = nativeState?.nativeLastFailed,
                nativeHBLastSuccess = nativeState?.nativeHBLastSuccess,
                nativeHBLastLoading = nativeState?.nativeHBLastLoading,
                nativeHBLastFailed = nativeState?.nativeHBLastFailed,
                lastAdActionTimeSeconds = lastAdActionsTime?.lastAdActionTimeSeconds,
                lastNonHBAdActionTimeSeconds = lastAdActionsTime?.lastNonHBAdActionTimeSeconds,
                lastSuccessAdActionTimeSeconds = lastAdActionsTime?.lastSuccessAdActionTimeSeconds,
                bannerLastActionTimeSeconds = lastAdActionsTime?.bannerLastActionTimeSeconds,
                bannerHBLastActionTimeSeconds = lastAdActionsTime?.bannerHBLastActionTimeSeconds,
                nativeLastActionTimeSeconds = lastAdActionsTime?.nativeLastActionTimeSeconds,
                nativeHBLastActionTimeSeconds = lastAdActionsTime?.nativeHBLastActionTimeSeconds,
                lastAdActionCreativeId = lastAdActionsCreatives?.lastAdActionCreativeId,
                lastNonHBAdActionCreativeId = lastAdActionsCreatives?.lastNonHBAdActionCreativeId,
                lastSuccessAdActionCreativeId = lastAdActionsCreatives?.lastSuccessAdActionCreativeId,
                lastBannerAdActionCreativeId = lastAdActionsCreatives?.lastBannerAdActionCreativeId,
                lastNativeAdActionCreativeId = lastAdActionsCreatives?.lastNativeAdActionCreativeId,
                lastShownBannerCreativeId = lastAdActionsCreatives?.lastShownBannerCreativeId,
                lastShownNativeCreativeId = lastAdActionsCreatives?.lastShownNativeCreativeId,
                lastSuccessBannerCreativeId = lastAdActionsCreatives?.lastSuccessBannerCreativeId,
                lastSuccessNativeCreativeId = lastAdActionsCreatives?.lastSuccessNativeCreativeId
            )
        }
    }

    /**
     * A null domain object maps to null. Otherwise every group is built even when all its fields
     * are null, so an entity with missing groups comes back from a round trip through map and
     * mapBack with empty groups instead.
     */
    override fun mapBack(from: CrashLogsInfo?): CrashLogsInfoEntity? = from?.run {
        CrashLogsInfoEntity(
            data = CrashLogsInfoEntityData(
                appAtFront = appAtFront,
                uiIsCreated = uiIsCreated,
                lastForegroundScreen = lastForegroundScreen,
                currentScreen = currentScreen,
                lastScreenActions = lastScreenActions,
                screenActionsInfo = mutableListOf<String>().apply {
                    // Copies into a plain mutable list, so the entity never shares the live list
                    // held by the domain object.
                    addAll(screenActionsInfo)
                },
                contentInfo = contentInfoMapper.mapBack(contentInfo)
            ),
            lastAdActions = LastAdActions(
                lastAdAction = lastAdAction,
                lastNonHBAdAction = lastNonHBAdAction,
                lastSuccessAdAction = lastSuccessAdAction,
                bannerLastAction = bannerLastAction,
                bannerHBLastAction = bannerHBLastAction,
                nativeLastAction = nativeLastAction,
                nativeHBLastAction = nativeHBLastAction
            ),
            bannerState = BannerState(
                bannerLastShown = bannerLastShown,
                bannerLastSuccess = bannerLastSuccess,
                bannerLastLoading = bannerLastLoading,
                bannerLastFailed = bannerLastFailed,
                bannerHBLastSuccess = bannerHBLastSuccess,
                bannerHBLastLoading = bannerHBLastLoading,
                bannerHBLastFailed = bannerHBLastFailed
            ),
            nativeState = NativeState(
                nativeLastShown = nativeLastShown,
                nativeLastSuccess = nativeLastSuccess,
                nativeLastLoading = nativeLastLoading,
                nativeLastFailed = nativeLastFailed,
                nativeHBLastSuccess = nativeHBLastSuccess,
                nativeHBLastLoading = nativeHBLastLoading,
                nativeHBLastFailed = nativeHBLastFailed
            ),
            lastAdActionsTime = LastAdActionsTime(
                lastAdActionTimeSeconds = lastAdActionTimeSeconds,
                lastNonHBAdActionTimeSeconds = lastNonHBAdActionTimeSeconds,
                lastSuccessAdActionTimeSeconds = lastSuccessAdActionTimeSeconds,
                bannerLastActionTimeSeconds = bannerLastActionTimeSeconds,
                bannerHBLastActionTimeSeconds = bannerHBLastActionTimeSeconds,
                nativeLastActionTimeSeconds = nativeLastActionTimeSeconds,
                nativeHBLastActionTimeSeconds = nativeHBLastActionTimeSeconds
            ),
            lastAdActionsCreatives = LastAdActionsCreatives(
                lastAdActionCreativeId = lastAdActionCreativeId,
                lastNonHBAdActionCreativeId = lastNonHBAdActionCreativeId,
                lastSuccessAdActionCreativeId = lastSuccessAdActionCreativeId,
                lastBannerAdActionCreativeId = lastBannerAdActionCreativeId,
                lastNativeAdActionCreativeId = lastNativeAdActionCreativeId,
                lastShownBannerCreativeId = lastShownBannerCreativeId,
                lastShownNativeCreativeId = lastShownNativeCreativeId,
                lastSuccessBannerCreativeId = lastSuccessBannerCreativeId,
                lastSuccessNativeCreativeId = lastSuccessNativeCreativeId
            )
        )
    }

    /**
     * Converts between a JSON string and ContentInfo. A null input gives null in both directions,
     * and a Gson failure is reported instead of being thrown.
     */
    private inner class ContentInfoMapper : Mapper<String, ContentInfo> {
        override fun map(from: String?): ContentInfo? {
            return from?.let {
                try {
                    // Gson builds the whole ContentInfo from JSON, including its
                    // GalleryAdapterItem, so that type must be one Gson can deserialise.
                    gson.fromJson(from, ContentInfo::class.java)
                } catch (e: Exception) {
                    // A malformed string is passed to Assert.fail rather than thrown. If that call
                    // returns, the result is null, and the crash info is built without content
                    // info.
                    Assert.fail(e)
                    null
                }
            }
        }

        /**
         * Serialises the whole ContentInfo, including the gallery item, into the string that is
         * stored on the entity.
         */
        override fun mapBack(from: ContentInfo?): String? = from?.let {
            try {
                gson.toJson(from)
            } catch (e: Exception) {
                // A serialisation failure is handled like a parse failure: it is reported through
                // Assert.fail, and the stored string becomes null.
                Assert.fail(e)
                null
            }
        }
    }
}
