/*
 * Each setting is a @Volatile private field with a @JvmStatic setter and getter, so a value
 * written on one thread is seen by the next read on any thread, from Kotlin or Java. Setters store
 * what they get with no validation, no locking across fields and no change notification. Readers
 * therefore see whichever value was written last. Related values written one after another can be
 * read while only some of them are updated.
 */
package com.miteza.util

/**
 * The product's settings for the MiteZa ad engine, set once at start from features and
 * experiments (MiteZaProductParamsStartup) and read by the adapters, waterfalls and caches.
 * Values keep their defaults until set.
 */
object MiteZaParamsProxy {

    /**
     * Plain flags like this one only change through their setter; nothing here derives one flag
     * from another.
     */
    @Volatile
    private var backOffDisabled: Boolean = false
    /**
     * Default 5000 ms, that is 5 s.
     */
    @Volatile
    private var creativesRequestTimeoutMillis: Long = 5000L
    /**
     * Default 10000 ms, twice the creatives request default.
     */
    @Volatile
    private var waterfallLoadingTimeoutMillis: Long = 10000L
    @Volatile
    private var facebookMaxSizeRestrictionEnabled: Boolean = false
    /**
     * Default 1200; the getter returns it whether or not facebookMaxSizeRestrictionEnabled is set.
     */
    @Volatile
    private var facebookMaxImageResolution: Long = 1200L
    /**
     * Default schedule of six delays: 1 s, 3 s, 5 s, 25 s, 1 min and 5 min.
     */
    @Volatile
    private var retryTimeArrayMillis: List<Long> = listOf(1000L, 3000L, 5000L, 25000L, 60_000L, 300_000L)
    @Volatile
    private var customPrebidServerEnabled: Boolean = false
    /**
     * Null until set, and kept apart from customPrebidServerEnabled.
     */
    @Volatile
    private var customPrebidServerUrl: String? = null
    @Volatile
    private var prebidCustomCacheUrl: String? = null
    @Volatile
    private var inHouseFeedNativeEnabled: Boolean = false
    @Volatile
    private var inHouseCommentsNativeEnabled: Boolean = false
    @Volatile
    private var autoplayInVastCommentsEnabled: Boolean = false
    @Volatile
    private var clickVsPauseOnVastEnabled: Boolean = false
    @Volatile
    private var applovinBannerMediationV2Enabled: Boolean = false
    @Volatile
    private var applovinNativeMediationEnabled: Boolean = false
    @Volatile
    private var chooseOptimalBitrateEnabled: Boolean = false
    /**
     * Null until set; getFacebookAdapterName returns null in that case.
     */
    @Volatile
    private var facebookAdapterName: String? = null
    @Volatile
    private var facebookBiddingInFeedEnable: Boolean = false
    @Volatile
    private var admobBannerTier3Enable: Boolean = false
    /**
     * Defaults 700 and 1500; the two bounds are set separately, so nothing here keeps low below
     * high.
     */
    @Volatile
    private var vastBitrateLow: Long = 700L
    @Volatile
    private var vastBitrateHigh: Long = 1500L
    /**
     * Default 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    @Volatile
    private var vastMaxVideoSizeBytes: Long = 10L * 1024L * 1024L
    @Volatile
    private var facebookDelayBeforeClearEnabled: Boolean = false
    @Volatile
    private var facebookClearDisabled: Boolean = false

    /**
     * The default supplier returns null, so every token request gets null until one is set.
     */
    @Volatile
    private var facebookBiddingTokenSupplier: () -> String? = { null }

    /** Asked for a fresh Facebook bidding token on each bid request. */
    @JvmStatic
    val getFacebookBiddingToken: () -> String?
        get() = facebookBiddingTokenSupplier

    /**
     * The supplier is stored, not called; it runs each time a caller invokes the value of
     * getFacebookBiddingToken, on that caller's thread.
     */
    @JvmStatic
    fun setGetFacebookBiddingToken(supplier: () -> String?) {
        facebookBiddingTokenSupplier = supplier
    }

    @JvmStatic
    fun setBackOffDisabled(value: Boolean) {
        backOffDisabled = value
    }

    @JvmStatic
    fun isBackOffDisabled(): Boolean = backOffDisabled

    @JvmStatic
    fun setCreativesRequestTimeoutMillis(value: Long) {
        creativesRequestTimeoutMillis = value
    }

    @JvmStatic
    fun getCreativesRequestTimeoutMillis(): Long = creativesRequestTimeoutMillis

    @JvmStatic
    fun setWaterfallLoadingTimeoutMillis(value: Long) {
        // Zero or negative values are stored as given; no bounds are checked.
        waterfallLoadingTimeoutMillis = value
    }

    @JvmStatic
    fun getWaterfallLoadingTimeoutMillis(): Long = waterfallLoadingTimeoutMillis

    @JvmStatic
    fun setFacebookMaxSizeRestrictionEnabled(value: Boolean) {
        facebookMaxSizeRestrictionEnabled = value
    }

    @JvmStatic
    fun isFacebookMaxSizeRestrictionEnabled(): Boolean = facebookMaxSizeRestrictionEnabled

    @JvmStatic
    fun setFacebookMaxImageResolution(value: Long) {
        facebookMaxImageResolution = value
    }

    @JvmStatic
    fun getFacebookMaxImageResolution(): Long = facebookMaxImageResolution

    @JvmStatic
    fun setRetryTimeArrayMillis(value: List<Long>) {
        // Stores the caller's list reference, so readers see any later change the caller makes to
        // a mutable list.
        retryTimeArrayMillis = value
    }

    @JvmStatic
    fun getRetryTimeArrayMillis(): List<Long> = retryTimeArrayMillis

    @JvmStatic
    fun setCustomPrebidServerEnabled(value: Boolean) {
        customPrebidServerEnabled = value
    }

    @JvmStatic
    fun isCustomPrebidServerEnabled(): Boolean = customPrebidServerEnabled

    @JvmStatic
    fun setCustomPrebidServerUrl(value: String?) {
        // A null URL is accepted even while customPrebidServerEnabled is true.
        customPrebidServerUrl = value
    }

    @JvmStatic
    fun getCustomPrebidServerUrl(): String? = customPrebidServerUrl

    @JvmStatic
    fun setPrebidCustomCacheUrl(value: String?) {
        prebidCustomCacheUrl = value
    }

    @JvmStatic
    fun getPrebidCustomCacheUrl(): String? = prebidCustomCacheUrl

    @JvmStatic
    fun setInHouseFeedNativeEnabled(value: Boolean) {
        inHouseFeedNativeEnabled = value
    }

    @JvmStatic
    fun isInHouseFeedNativeEnabled(): Boolean = inHouseFeedNativeEnabled

    @JvmStatic
    fun setInHouseCommentsNativeEnabled(value: Boolean) {
        inHouseCommentsNativeEnabled = value
    }

    @JvmStatic
    fun isInHouseCommentsNativeEnabled(): Boolean = inHouseCommentsNativeEnabled

    @JvmStatic
    fun setAutoplayInVastCommentsEnabled(value: Boolean) {
        autoplayInVastCommentsEnabled = value
    }

    @JvmStatic
    fun isAutoplayInVastCommentsEnabled(): Boolean = autoplayInVastCommentsEnabled

    @JvmStatic
    fun setClickVsPauseOnVastEnabled(value: Boolean) {
        clickVsPauseOnVastEnabled = value
    }

    @JvmStatic
    fun isClickVsPauseOnVastEnabled(): Boolean = clickVsPauseOnVastEnabled

    @JvmStatic
    fun setApplovinBannerMediationV2Enabled(value: Boolean) {
        applovinBannerMediationV2Enabled = value
    }

    @JvmStatic
    fun isApplovinBannerMediationV2Enabled(): Boolean = applovinBannerMediationV2Enabled

    @JvmStatic
    fun setApplovinNativeMediationEnabled(value: Boolean) {
        applovinNativeMediationEnabled = value
    }

    @JvmStatic
    fun isApplovinNativeMediationEnabled(): Boolean = applovinNativeMediationEnabled

    @JvmStatic
    fun setChooseOptimalBitrateEnabled(value: Boolean) {
        chooseOptimalBitrateEnabled = value
    }

    @JvmStatic
    fun isChooseOptimalBitrateEnabled(): Boolean = chooseOptimalBitrateEnabled

    @JvmStatic
    fun setFacebookAdapterName(value: String?) {
        facebookAdapterName = value
    }

    @JvmStatic
    fun getFacebookAdapterName(): String? = facebookAdapterName

    @JvmStatic
    fun setFacebookBiddingInFeedEnable(value: Boolean) {
        facebookBiddingInFeedEnable = value
    }

    @JvmStatic
    fun getFacebookBiddingInFeedEnable(): Boolean = facebookBiddingInFeedEnable

    @JvmStatic
    fun setAdmobBannerTier3Enable(value: Boolean) {
        admobBannerTier3Enable = value
    }

    @JvmStatic
    fun getAdmobBannerTier3Enable(): Boolean = admobBannerTier3Enable

    @JvmStatic
    fun setVastBitrateLow(value: Long) {
        vastBitrateLow = value
    }

    @JvmStatic
    fun getVastBitrateLow(): Long = vastBitrateLow

    @JvmStatic
    fun setVastBitrateHigh(value: Long) {
        vastBitrateHigh = value
    }

    @JvmStatic
    fun getVastBitrateHigh(): Long = vastBitrateHigh

    @JvmStatic
    fun setVastMaxVideoSizeBytes(value: Long) {
        vastMaxVideoSizeBytes = value
    }

    @JvmStatic
    fun getVastMaxVideoSizeBytes(): Long = vastMaxVideoSizeBytes

    @JvmStatic
    fun setFacebookDelayBeforeClearEnabled(value: Boolean) {
        // This flag and facebookClearDisabled are independent; both may be true at once.
        facebookDelayBeforeClearEnabled = value
    }

    @JvmStatic
    fun isFacebookDelayBeforeClearEnabled(): Boolean = facebookDelayBeforeClearEnabled

    @JvmStatic
    fun setFacebookClearDisabled(value: Boolean) {
        facebookClearDisabled = value
    }

    @JvmStatic
    fun isFacebookClearDisabled(): Boolean = facebookClearDisabled
}
