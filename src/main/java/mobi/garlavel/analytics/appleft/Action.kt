/*
 * Actions can be built only through the companion factories, because the constructor is private.
 * Each factory fixes the type and fills at most one payload: isShowed for the SHOWED types and
 * adNet for the LAST_SHOWN_AD_NET types. The other payload keeps its default of false or null.
 */
package mobi.garlavel.analytics.appleft

/**
 * What happened to an ad on screen, fed to [AppLeftStateMachine].
 */
class Action private constructor(
    val type: Type,
    val isShowed: Boolean = false,
    val adNet: String? = null
) {

    /**
     * Native and banner ads have separate types so the state machine tracks them apart. Only the
     * banner side has a reset, because banner taps are counted while native touches are a flag.
     */
    enum class Type {
        NATIVE_AD_SHOWED,
        NATIVE_AD_CLICKED,
        NATIVE_AD_LONG_PRESS,
        NATIVE_LAST_SHOWN_AD_NET,
        BANNER_AD_SHOWED,
        BANNER_AD_CLICKED,
        RESET_BANNER_AD_CLICKS,
        BANNER_LAST_SHOWN_AD_NET
    }

    companion object {
        @JvmStatic
        fun createNativeAdShowedAction(isShowed: Boolean) = Action(Type.NATIVE_AD_SHOWED, isShowed = isShowed)

        @JvmStatic
        fun createNativeAdClickedAction() = Action(Type.NATIVE_AD_CLICKED)

        @JvmStatic
        fun createNativeAdLongPressAction() = Action(Type.NATIVE_AD_LONG_PRESS)

        @JvmStatic
        fun createNativeLastShownAdNetAction(adNet: String?) = Action(Type.NATIVE_LAST_SHOWN_AD_NET, adNet = adNet)

        @JvmStatic
        fun createBannerAdShowedAction(isShowed: Boolean) = Action(Type.BANNER_AD_SHOWED, isShowed = isShowed)

        @JvmStatic
        fun createBannerAdClickedAction() = Action(Type.BANNER_AD_CLICKED)

        @JvmStatic
        fun createResetBannerAdClicksAction() = Action(Type.RESET_BANNER_AD_CLICKS)

        @JvmStatic
        fun createBannerLastShownAdNetAction(adNet: String?) = Action(Type.BANNER_LAST_SHOWN_AD_NET, adNet = adNet)
    }
}
