package mobi.garlavel.ads.antifraud

/**
 * Ad protection (the protective-media pixel) for the app's ads; the experiment decides between the
 * real controller and the fake one.
 */
interface ProtectiveAdController
