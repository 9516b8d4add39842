/*
 * Delegated property setter that stores each non-null value under the property name in
 * lower_underscore form (deviceId becomes device_id); null assignments leave the map unchanged.
 */
package mobi.garlavel.ads.antifraud.utils

import com.google.common.base.CaseFormat
import kotlin.reflect.KProperty

object MutableMapExt {
    operator fun <V> MutableMap<in String, in V>.setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val name = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, property.name)
        value?.let { this[name] = it }
    }
}
