package mobi.garlavel.privacy

/**
 * The privacy regimes the app asks consent for. cacheKey names the type in the prefs cache.
 */
enum class PrivacyType(val cacheKey: String) {
    GDPR("gdpr"),
    CCPA("ccpa"),
    LGPD("lgpd"),
    PRIVACY("privacy")
}
