package co.`milavia`.bricks.ads

/**
 * One slot of a rotating banner view: it loads an ad into its view and reports where it is
 * ("IDLE", "LOADING", "LOADED", "SHOW" or "FAILED") and when its ad was loaded.
 */
abstract class BaseViewController {

    abstract var state: String

    /** When (elapsed realtime) the ad now held was loaded; 0 without one. */
    abstract val loadedAt: Long
}
