/*
 * Subclasses declare settings through appSetting delegates, which register each setting by name in
 * a typed map and add its raw form to a list. The raw list seeds the preset snapshot provider, and
 * the two schemas answer parameter-type lookups from the typed map. All three are built lazily on
 * first access.
 */
package mobi.garlavel.app.settings.utils

import androidx.annotation.VisibleForTesting
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.snapshot.preset.PresetSettingsSnapshotProvider
import co.`milavia`.app_settings.type_safe.Type
import co.`milavia`.app_settings.type_safe.TypeSafeAppSettingsParser
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import kotlin.properties.ReadOnlyProperty

abstract class BaseAppSettingsHelper {

    /**
     * This flag is read on every property access, so a test can switch it after the settings are
     * declared.
     */
    @VisibleForTesting
    var isInTestMode = false
    private val rawSettings = mutableListOf<RawAppSetting>()
    val settings: MutableMap<String, GarlaVelTypedAppSetting> = hashMapOf()

    val defaultSnapshotProvider: PresetSettingsSnapshotProvider by lazy {
        PresetSettingsSnapshotProvider(rawSettings)
    }

    val parametersSchema: TypeSafeAppSettingsParser.Schema by lazy {
        ParametersSchema(settings)
    }

    val internalParametersSchema: TypeSafeAppSettingsParser.Schema by lazy {
        InternalParametersSchema(settings)
    }

    protected fun <T : GarlaVelTypedAppSetting> appSetting(
        instance: T
    ): ReadOnlyProperty<BaseAppSettingsHelper, T> {
        // A duplicate name throws before anything is registered, which keeps the map and the raw
        // list in step.
        if (settings.containsKey(instance.name)) {
            throw IllegalArgumentException("Setting with name=${instance.name} is already declared")
        }

        settings[instance.name] = instance
        rawSettings.add(instance.rawAppSetting)

        // In test mode the setting is resolved from the map, so tests can substitute it
        return ReadOnlyProperty { _, _ ->
            when {
                // The cast to T is unchecked, so a substitute of another type only fails where the
                // caller uses it.
                isInTestMode -> settings[instance.name] as T
                else -> instance
            }
        }
    }

    /**
     * Gives null for an unknown setting or parameter. The internal schema below does the same from
     * the internal parameter types.
     */
    private class ParametersSchema(private val typedSettings: Map<String, GarlaVelTypedAppSetting>) :
        TypeSafeAppSettingsParser.Schema {
        override fun getType(appSettingName: String, parameterName: String): Type<*>? =
            typedSettings[appSettingName]?.paramsTypes?.get(parameterName)
    }

    private class InternalParametersSchema(private val typedSettings: Map<String, GarlaVelTypedAppSetting>) :
        TypeSafeAppSettingsParser.Schema {
        override fun getType(appSettingName: String, parameterName: String): Type<*>? =
            typedSettings[appSettingName]?.internalParamsTypes?.get(parameterName)
    }
}
