/*
 * Base for experiments that read one waterfall string parameter, with the parameter name supplied
 * by subclasses and an empty waterfall list as the fallback.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

abstract class InHouseWaterfall(name: String, paramName: String, defaultValue: String = DEFAULT) :
    GarlaVelExperiment(name) {

    val waterfall: String by parameter(paramName, defaultValue)

    companion object {
        private const val DEFAULT = "{waterfall:[]}"
    }
}
