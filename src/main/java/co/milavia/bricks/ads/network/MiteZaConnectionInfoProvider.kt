package co.`milavia`.bricks.ads.network

import com.miteza.native_ad.ConnectionInfoProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The connection info the app hands to the MiteZa SDK.
 */
@Singleton
class MiteZaConnectionInfoProvider @Inject constructor() : ConnectionInfoProvider
