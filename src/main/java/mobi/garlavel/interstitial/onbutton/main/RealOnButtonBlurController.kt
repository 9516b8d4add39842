package mobi.garlavel.interstitial.onbutton.main

/**
 * Used while the interstitial-on-button item can be shown.
 */
class RealOnButtonBlurController : OnButtonBlurController
