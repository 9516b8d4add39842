/*
 * Decides, per ExtraElement type string, whether an element may be shown and whether its payload
 * should be prefetched. elementCanBeShown maps each known type to an injected feature criterion,
 * the auth session, or the element's own data, and unknown types are never shown. Some checks use
 * the optional TrackingValueProvider's fromParam to tell where the feed was opened from.
 * Prefetching depends only on PayloadCriterion.shouldLoadPayload.
 */
package mobi.garlavel.extraElements.criterions

import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.FortuneShopCriterion
import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.LotteryShopCriterion
import mobi.garlavel.common.mobi.garlavel.extraElements.criterions.PromoShopCriterion
import mobi.garlavel.common.mobi.garlavel.studio.ab.PromoStudioCriterion
import mobi.garlavel.common.mobi.garlavel.studio.ab.PromoStudioV2Criterion
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.ab.MarkAllAsReadCriterion
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion
import mobi.garlavel.gallery.items.elements.smile.AskToSmileElementCriterion
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

/**
 * Type strings matched in elementCanBeShown; any type not listed here falls through to false.
 */
private const val EMAIL_CONFIRMATION = "email_confirmation"
private const val EXPLAIN_MARK_ALL_AS_READ = "explain_mark_all_as_read"
private const val TOP_PROMOTED_ACCOUNTS = "top_promoted_accounts"
private const val ASK_TO_SMILE = "ask_to_smile"
private const val UPLOAD_CONTENT = "upload_content"
private const val STORE_PROMO = "store_promo"
private const val STORE_PROMO_C = "store_promo_c"
private const val STORE_PROMO_D = "store_promo_d"
private const val CREATE_PROFILE = "create_profile"
private const val STUDIO_PROMO = "studio_promo"
private const val OPEN_CHATS_V2 = "open_chats_v2"
private const val STORE_FORTUNE = "store_fortune"
private const val TRENDING_COMMENTS = "trending_comments"
private const val MAP = "map"
private const val STORE_LOTTERY = "store_lottery"
private const val MAKE_VIDEO = "make_video"
private const val TOP_CREATORS = "top_creators"
private const val GARLAVEL_X = "garlavel_x"

/**
 * Compared against TrackingValueProvider.fromParam in canShowMap and isFeatured.
 */
private const val FROM_GEO = "geo"
private const val FROM_FEATURED = "feat"

class ExtraElementCriterion @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val payloadCriterion: PayloadCriterion,
    private val geoCriterion: GeoCriterion,
    private val inAppCriterion: InAppCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val notificationCounterManager: NotificationCounterManager,
    private val askToSmileElementCriterion: AskToSmileElementCriterion,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
    private val markAllAsReadCriterion: MarkAllAsReadCriterion,
    private val promoStudioCriterion: PromoStudioCriterion,
    private val promoShopCriterion: PromoShopCriterion,
    private val studioV2Criterion: PromoStudioV2Criterion,
    private val lotteryShopCriterion: LotteryShopCriterion,
    private val fortuneShopCriterion: FortuneShopCriterion
) {
    /**
     * Needs both a logged-in user and a non-null, non-empty email on the auth session.
     */
    private fun isEmailConfirmed(authSessionManager: AuthSessionManager): Boolean {
        val hasEmail = !authSessionManager.authSession.email.isNullOrEmpty()
        return authSessionManager.isUserLoggedIn && hasEmail
    }

    /**
     * Open chats and new chats must both be enabled and chatsV2 non-empty; then one chat with a
     * joinState other than 2 is enough, e.g. states [2, 2, 0] give true and [2, 2] give false.
     */
    private fun hasChatsToJoin(element: ExtraElement): Boolean {
        return if (openChatEnabledCriterion.isOpenChatEnabled
            && newChatCriterion.isNewChatsEnabled
            && !element.chatsV2.isNullOrEmpty()
        ) {
            element.chatsV2.any { it.joinState != 2 }
        } else {
            false
        }
    }

    /**
     * With the default null provider, the mark-all-as-read check is false and the map check rests
     * on the geo flag alone.
     */
    fun elementCanBeShown(
        projectItem: ExtraElement,
        trackingValueProvider: TrackingValueProvider? = null
    ) = when (projectItem.type) {
        EMAIL_CONFIRMATION -> isEmailConfirmed(authSessionManager)
        EXPLAIN_MARK_ALL_AS_READ -> canShowMarkAllAsRead(trackingValueProvider)
        TOP_PROMOTED_ACCOUNTS -> canShowTopPromotedAccounts()
        ASK_TO_SMILE -> askToSmileElementCriterion.isElementCanBeShown
        UPLOAD_CONTENT -> true
        // The three store promo variants share one gate.
        STORE_PROMO, STORE_PROMO_C, STORE_PROMO_D -> promoShopCriterion.isEnabled()
        CREATE_PROFILE -> !authSessionManager.isUserLoggedIn // hide for authenticated users
        STUDIO_PROMO -> promoStudioCriterion.isEnabled()
        OPEN_CHATS_V2 -> hasChatsToJoin(projectItem)
        STORE_FORTUNE -> fortuneShopCriterion.isEnabled()
        TRENDING_COMMENTS -> hasTrendingComments(projectItem)
        MAP -> canShowMap(trackingValueProvider)
        STORE_LOTTERY -> lotteryShopCriterion.isEnabled()
        MAKE_VIDEO -> studioV2Criterion.isEnabled()
        TOP_CREATORS -> true
        GARLAVEL_X -> garlaVelXTransitionCriterion.isEnabled()

        // if items not described here then don't show them
        else -> false
    }

    /**
     * Hidden when the feed was opened from geo; a null provider makes fromParam null, which
     * differs from geo, so only the geo flag decides.
     */
    private fun canShowMap(trackingValueProvider: TrackingValueProvider?) =
        FROM_GEO != trackingValueProvider?.fromParam && geoCriterion.isGeoFeaturesEnabled

    /**
     * All three must hold: opened from featured, a featured counter above zero, and the
     * mark-all-as-read hint not hidden.
     */
    private fun canShowMarkAllAsRead(trackingValueProvider: TrackingValueProvider?) =
        trackingValueProvider.isFeatured() &&
                notificationCounterManager.counters.featured > 0 &&
                !markAllAsReadCriterion.isMarkAllAsReadHidden()

    /**
     * TOP_PROMOTED_ACCOUNTS also serves as the key passed to PayloadCriterion, so the promote flag
     * and the payload check both gate it.
     */
    private fun canShowTopPromotedAccounts() = inAppCriterion.isPromoteAccountEnabled &&
            payloadCriterion.canShowElement(TOP_PROMOTED_ACCOUNTS)

    /**
     * Null and empty comments both count as none.
     */
    private fun hasTrendingComments(element: ExtraElement) = !element.comments.isNullOrEmpty()

    /**
     * Independent of elementCanBeShown, so an element that cannot be shown may still be
     * prefetched.
     */
    fun elementCanBePrefetched(projectItem: ExtraElement) =
        payloadCriterion.shouldLoadPayload(projectItem.type)

    /**
     * Member extension on a nullable receiver, so it can be called on null, and then it returns
     * false.
     */
    fun TrackingValueProvider?.isFeatured() =
        this?.fromParam == FROM_FEATURED
}
