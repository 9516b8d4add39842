/*
 * Wraps a given or new Bundle and lets callers chain set calls; each set dispatches on the value's
 * runtime type to the matching typed put method, and the filled bundle is read back through the
 * bundle property.
 */
package co.`milavia`.bricks.utils.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Fills a [Bundle]: [set] picks the put method that fits the value. */
class BundleBuilder @JvmOverloads constructor(val bundle: Bundle = Bundle()) {

    @Suppress("UNCHECKED_CAST")
    fun set(key: String, value: Any?): BundleBuilder {
        // Branch order decides the put method when a value fits several types: String comes before
        // CharSequence, Bundle before Parcelable, and every specific type before Serializable, so
        // a String is stored with putString.
        when (value) {
            // A null value is stored as a null String, so the key is present in the bundle with a
            // null value.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Array<*> -> when {
                // isArrayOf checks the array's component type, not its elements: an Array<Any>
                // that holds only strings matches none of these and falls to putSerializable.
                value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<String>)
                value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                else -> bundle.putSerializable(key, value)
            }
            is ArrayList<*> -> when {
                // Lists are checked by their elements; an empty list, or one mixing types such as
                // 1 and "a", matches no typed branch and is stored with putSerializable.
                value.isNotEmpty() && value.all { it is Parcelable } ->
                    bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                value.isNotEmpty() && value.all { it is String } ->
                    bundle.putStringArrayList(key, value as ArrayList<String>)
                value.isNotEmpty() && value.all { it is Int } ->
                    bundle.putIntegerArrayList(key, value as ArrayList<Int>)
                else -> bundle.putSerializable(key, value)
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported bundle value for $key: ${value.javaClass}")
        }
        return this
    }
}
