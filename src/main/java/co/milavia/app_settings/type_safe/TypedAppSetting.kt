package co.`milavia`.app_settings.type_safe

import co.`milavia`.app_settings.entities.RawAppSetting
import kotlin.properties.ReadOnlyProperty

/**
 * A setting the app declares with typed parameters: each `by parameter(name, default)` property
 * reads its value from the current [rawAppSetting], converted to the default's type, or gives the
 * default when the value is missing or does not fit. Until values arrive, [rawAppSetting] holds
 * the declared defaults.
 */
open class TypedAppSetting(val name: String) {

    /** A setting seen as received, without declared parameters. */
    constructor(rawAppSetting: RawAppSetting) : this(rawAppSetting.name) {
        currentRawAppSetting = rawAppSetting
    }

    val paramsTypes: MutableMap<String, Type<*>> = LinkedHashMap()
    val internalParamsTypes: MutableMap<String, Type<*>> = LinkedHashMap()

    private val defaultParams = LinkedHashMap<String, Any>()
    private val defaultInternalParams = LinkedHashMap<String, Any>()

    @Volatile
    private var currentRawAppSetting: RawAppSetting? = null

    var rawAppSetting: RawAppSetting
        get() = currentRawAppSetting ?: RawAppSetting(name, HashMap(defaultParams), HashMap(defaultInternalParams)).also {
            currentRawAppSetting = it
        }
        set(value) {
            currentRawAppSetting = value
        }

    val params: Map<String, Any?>
        get() = rawAppSetting.params

    val internalParams: Map<String, Any?>
        get() = rawAppSetting.internalParams

    protected fun <T> parameter(name: String, defaultValue: T): ReadOnlyProperty<Any?, T> {
        paramsTypes[name] = Type.of(defaultValue)
        defaultValue?.let { defaultParams[name] = it }
        return typedValue(name, defaultValue) { rawAppSetting.params }
    }

    protected fun <T> internalParameter(name: String, defaultValue: T): ReadOnlyProperty<Any?, T> {
        internalParamsTypes[name] = Type.of(defaultValue)
        defaultValue?.let { defaultInternalParams[name] = it }
        return typedValue(name, defaultValue) { rawAppSetting.internalParams }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> typedValue(name: String, defaultValue: T, source: () -> Map<String, Any?>): ReadOnlyProperty<Any?, T> {
        val type = Type.of(defaultValue)
        return ReadOnlyProperty { _, _ ->
            (type.convert(source()[name]) as T?) ?: defaultValue
        }
    }

    override fun toString(): String = "TypedAppSetting($name: $rawAppSetting)"
}
