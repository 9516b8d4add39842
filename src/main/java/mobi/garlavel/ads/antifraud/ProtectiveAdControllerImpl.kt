package mobi.garlavel.ads.antifraud

import javax.inject.Inject

/**
 * Used while the protective-media experiment enables ad protection.
 */
class ProtectiveAdControllerImpl @Inject constructor() : ProtectiveAdController
