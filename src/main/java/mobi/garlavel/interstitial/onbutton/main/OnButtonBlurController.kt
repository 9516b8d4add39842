package mobi.garlavel.interstitial.onbutton.main

/**
 * Blurs the feed behind the interstitial-on-button item; its users are the on-button manager and
 * item controller.
 */
interface OnButtonBlurController
