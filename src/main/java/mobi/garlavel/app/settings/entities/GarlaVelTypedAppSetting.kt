package mobi.garlavel.app.settings.entities

import co.`milavia`.app_settings.type_safe.TypedAppSetting

/*
 Typed app setting that exposes the common enabled and instant flags as typed delegated parameters.
 */
open class GarlaVelTypedAppSetting(
    name: String,
    isEnabledByDefault: Boolean = false,
    isInstantByDefault: Boolean = false
) : TypedAppSetting(name) {

    /**
     * Both flags are open. isDisabled reads isEnabled, so it follows any override.
     */
    open val isEnabled: Boolean by internalParameter(IS_ENABLED_PARAM_NAME, isEnabledByDefault)

    open val isInstant: Boolean by internalParameter(IS_INSTANT_PARAM_NAME, isInstantByDefault)

    val isDisabled: Boolean
        get() = !isEnabled

    companion object {
        const val IS_ENABLED_PARAM_NAME = "is_enabled"
        const val IS_INSTANT_PARAM_NAME = "instant"
    }
}
