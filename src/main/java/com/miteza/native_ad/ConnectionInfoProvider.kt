package com.miteza.native_ad

/**
 * The app's view of the device connection, handed to the MiteZa SDK when it starts.
 */
interface ConnectionInfoProvider
