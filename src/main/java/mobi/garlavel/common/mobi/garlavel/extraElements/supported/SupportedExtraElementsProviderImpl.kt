/*
 * Picks which extra-element type strings the client reports as supported. It uses the v2 set only
 * when config allows v2 and the vertical barrel feed is on, and otherwise falls back to the legacy
 * set.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.supported

import mobi.garlavel.config.Config
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

internal class SupportedExtraElementsProviderImpl(
        private val config: Config,
        private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : SupportedExtraElementsProvider {

    override fun provideSupportedTypes(): List<String> {
        // Both flags are re-read on each call, and the chosen list replaces the other rather than
        // merging with it.
        return if (config.isExtraElementsV2Supported && verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            v2SupportedTypes
        } else {
            legacySupportedTypes
        }
    }

    companion object {
        /**
         * Used whenever either v2 condition fails.
         */
        private val legacySupportedTypes = listOf("open_chats_v2",
                "email_confirmation",
                "trending_comments",
                "top_promoted_accounts",
                "ask_to_smile",
                "explain_mark_all_as_read",
                "map",
                "create_profile",
                "upload_content",
                "top_creators",
                "garlavel_x")

        /**
         * None of these entries appear in the legacy list, so switching sets changes every
         * reported type.
         */
        private val v2SupportedTypes = listOf(
                "studio_promo",
                "store_promo",
                "store_promo_c",
                "store_promo_d",
                "make_video",
                "store_lottery",
                "store_fortune")
    }
}
