package mobi.garlavel.ads

/**
 * A screen the banner ad does not follow: the banner keeps the state of the screen below it.
 */
interface BannerIgnoreState
