// Stand-in for Essenty StateKeeper, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.statekeeper

import android.os.Parcelable
import kotlin.reflect.KClass

/**
 * Saves [Parcelable] values under string keys with the host's saved instance state and hands them
 * back once after the host is recreated.
 */
interface StateKeeper {

    /** Takes the value saved under [key], or null if there is none or it is not a [clazz]. Each value is handed out once. */
    fun <T : Parcelable> consume(key: String, clazz: KClass<out T>): T?

    /** Like the other consume, for callers that name the type only as a type argument. */
    fun <T : Parcelable> consume(key: String): T?

    /** The value [supplier] returns when the host saves its state is stored under [key]. */
    fun <T : Parcelable> register(key: String, supplier: () -> T)
}
