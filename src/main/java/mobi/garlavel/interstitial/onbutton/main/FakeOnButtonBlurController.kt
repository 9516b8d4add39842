package mobi.garlavel.interstitial.onbutton.main

/**
 * The interstitial-on-button item is off: nothing is blurred.
 */
class FakeOnButtonBlurController : OnButtonBlurController
