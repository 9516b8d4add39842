package co.`milavia`.app_settings.type_safe

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Reads settings from JSON (`{"setting_name": {"param": value, …}, …}`), giving each parameter
 * the type the schemas name: a parameter the internal schema knows goes to the internal
 * parameters, every other one to the parameters. A value that does not fit its type is left out,
 * so the setting's default applies; a parameter no schema knows is kept as it came.
 */
class TypeSafeAppSettingsParser(
    private val parametersSchema: Schema,
    private val internalParametersSchema: Schema
) {

    fun parse(settings: JsonObject): RawAppSettingsSnapshot =
        RawAppSettingsSnapshot(settings.entrySet().mapNotNull { (name, value) ->
            if (value.isJsonObject) parseSetting(name, value.asJsonObject) else null
        })

    fun parseSetting(name: String, setting: JsonObject): RawAppSetting {
        val params = HashMap<String, Any>()
        val internalParams = HashMap<String, Any>()
        for ((key, value) in setting.entrySet()) {
            val internalType = internalParametersSchema.getType(name, key)
            if (internalType != null) {
                internalType.fromJson(value)?.let { internalParams[key] = it }
                continue
            }
            val type = parametersSchema.getType(name, key)
            val parsed = if (type != null) type.fromJson(value) else raw(value)
            parsed?.let { params[key] = it }
        }
        return RawAppSetting(name, params, internalParams)
    }

    private fun raw(value: JsonElement): Any? = when {
        value.isJsonNull -> null
        value.isJsonPrimitive -> value.asJsonPrimitive.let {
            when {
                it.isBoolean -> it.asBoolean
                it.isNumber -> it.asNumber.toDouble()
                else -> it.asString
            }
        }
        else -> value.toString()
    }

    /** The declared type of a parameter of a setting, or null when the setting declares no such parameter. */
    interface Schema {
        fun getType(appSettingName: String, parameterName: String): Type<*>?
    }
}
