/*
 * Kotlin helpers for Bundle that build one through BundleBuilder, measure its parceled size, read
 * a key with a fallback when the bundle is null or lacks it, and store enums as Serializable.
 */
package co.`milavia`.bricks.utils.bundle

import android.os.Bundle
import android.os.Parcel

inline fun createBundle(crossinline init: BundleBuilder.() -> Unit) =
        createBundle(Bundle(), init)

/**
 * Writes the bundle into a pooled Parcel and returns its dataSize; finally recycles the parcel
 * even when writeValue throws.
 */
fun Bundle.getSizeInBytes() = Parcel.obtain().run {
    try {
        writeValue(this@getSizeInBytes)
        dataSize()
    } finally {
        recycle()
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
inline fun <T : Any?> Bundle?.safeGet(key: String, defaultValue: () -> T) =
        if (this == null || !containsKey(key)) {
            defaultValue()
        } else {
            get(key) as T
        }

/** [getter]'s value for [key], or null when the bundle is null or lacks the key. */
fun <T : Any?> Bundle?.safeGet(key: String, getter: (Bundle, String) -> T?): T? =
        if (this == null || !containsKey(key)) null else getter(this, key)

inline fun createBundle(source: Bundle, crossinline init: BundleBuilder.() -> Unit): Bundle =
        BundleBuilder(source).apply(init).bundle

/**
 * defaultValue is returned only when the read throws.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Enum<T>> Bundle.getEnum(key: String, defaultValue: T?) = runCatching {
    getSerializable(key) as T
}.getOrDefault(defaultValue)

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) =
        putSerializable(key, value)
