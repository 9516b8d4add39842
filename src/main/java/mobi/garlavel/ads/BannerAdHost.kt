package mobi.garlavel.ads

/**
 * A screen that tells whether the banner ad may be shown over it, and reports when that changes.
 */
interface BannerAdHost {

    fun isBannerAdAvailable(): Boolean

    /**
     * A null listener stops the updates.
     */
    fun setUpdateListener(listener: OnHostStateUpdateListener?)

    fun interface OnHostStateUpdateListener {
        fun onHostStateUpdate()
    }
}
