package mobi.garlavel.ads.antifraud

/**
 * Ad protection is off.
 */
class FakeAntifraudController : ProtectiveAdController
