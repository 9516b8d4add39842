package com.miteza.native_ad

import android.content.Context

/**
 * The MiteZa SDK's start-up state: it is initialized once, with the application context and the
 * app's connection info.
 */
object MiteZa {

    @Volatile
    private var isInitialized = false

    var applicationContext: Context? = null
        private set

    var connectionInfoProvider: ConnectionInfoProvider? = null
        private set

    @JvmStatic
    fun isSdkInitialized(): Boolean = isInitialized

    @JvmStatic
    fun initializeMiteZa(context: Context, connectionInfoProvider: ConnectionInfoProvider) {
        applicationContext = context.applicationContext ?: context
        this.connectionInfoProvider = connectionInfoProvider
        isInitialized = true
    }
}
