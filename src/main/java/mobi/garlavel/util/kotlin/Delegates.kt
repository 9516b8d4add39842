package mobi.garlavel.util.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty0

/**
 * Reads another property, e.g. to expose a mutable field under a read-only type.
 */
fun <T> delegate(property: KProperty0<T>): ReadOnlyProperty<Any?, T> = ReadOnlyProperty<Any?, T> { _, _ -> property.get() }

@JvmName("delegateOf")
fun <T> KProperty0<T>.delegate(): ReadOnlyProperty<Any?, T> = delegate(this)
