package mobi.garlavel.app.settings.utils

import co.`milavia`.app_settings.entities.RawAppSetting
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The enabled flag as received; a setting without it counts as disabled.
 */
val RawAppSetting.isEnabled: Boolean
    get() = internalParams[GarlaVelTypedAppSetting.IS_ENABLED_PARAM_NAME] as? Boolean ?: false

/**
 * The experiment's variant id, or null when the setting carries none.
 */
val RawAppSetting.variant: String?
    get() = params[GarlaVelExperiment.VARIANT_PARAM_NAME] as? String
