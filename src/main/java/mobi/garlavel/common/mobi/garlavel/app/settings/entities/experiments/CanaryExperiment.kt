/*
 * Declares an experiment with only its name passed to GarlaVelExperiment, and no parameters or
 * switch methods of its own.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class CanaryExperiment : GarlaVelExperiment("2022_12_27_experiment_canary")
