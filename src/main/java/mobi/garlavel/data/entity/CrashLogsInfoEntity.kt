package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import co.`milavia`.bricks.DontObfuscate
import mobi.garlavel.orm.StringListConverter

/**
 * What the app last did, kept for the report of the next crash; one row (id 0) is kept. The
 * sections are embedded, so each field is a column of its own; Room reads an ad section whose
 * columns are all null (no such ad yet) as null.
 */
@Entity
@DontObfuscate
data class CrashLogsInfoEntity(
    @Embedded val data: CrashLogsInfoEntityData,
    @Embedded val lastAdActions: LastAdActions?,
    @Embedded val bannerState: BannerState?,
    @Embedded val nativeState: NativeState?,
    @Embedded val lastAdActionsTime: LastAdActionsTime?,
    @Embedded val lastAdActionsCreatives: LastAdActionsCreatives?,
    @PrimaryKey val id: Int = 0
)

/**
 * The screens and the content the user was on; contentInfo is JSON.
 */
@TypeConverters(StringListConverter::class)
data class CrashLogsInfoEntityData(
    val appAtFront: Boolean,
    val uiIsCreated: Boolean,
    val lastForegroundScreen: String?,
    val currentScreen: String?,
    val lastScreenActions: String?,
    val screenActionsInfo: List<String>,
    val contentInfo: String?
)

data class LastAdActions(
    val lastAdAction: String?,
    val lastNonHBAdAction: String?,
    val lastSuccessAdAction: String?,
    val bannerLastAction: String?,
    val bannerHBLastAction: String?,
    val nativeLastAction: String?,
    val nativeHBLastAction: String?
)

data class BannerState(
    val bannerLastShown: String?,
    val bannerLastSuccess: String?,
    val bannerLastLoading: String?,
    val bannerLastFailed: String?,
    val bannerHBLastSuccess: String?,
    val bannerHBLastLoading: String?,
    val bannerHBLastFailed: String?
)

data class NativeState(
    val nativeLastShown: String?,
    val nativeLastSuccess: String?,
    val nativeLastLoading: String?,
    val nativeLastFailed: String?,
    val nativeHBLastSuccess: String?,
    val nativeHBLastLoading: String?,
    val nativeHBLastFailed: String?
)

/**
 * When the ad actions happened, in seconds.
 */
data class LastAdActionsTime(
    val lastAdActionTimeSeconds: Long?,
    val lastNonHBAdActionTimeSeconds: Long?,
    val lastSuccessAdActionTimeSeconds: Long?,
    val bannerLastActionTimeSeconds: Long?,
    val bannerHBLastActionTimeSeconds: Long?,
    val nativeLastActionTimeSeconds: Long?,
    val nativeHBLastActionTimeSeconds: Long?
)

data class LastAdActionsCreatives(
    val lastAdActionCreativeId: String?,
    val lastNonHBAdActionCreativeId: String?,
    val lastSuccessAdActionCreativeId: String?,
    val lastBannerAdActionCreativeId: String?,
    val lastNativeAdActionCreativeId: String?,
    val lastShownBannerCreativeId: String?,
    val lastShownNativeCreativeId: String?,
    val lastSuccessBannerCreativeId: String?,
    val lastSuccessNativeCreativeId: String?
)
