/*
 * Declares the experiment named by getAPPODEAL_VAST and adds no members of its own.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AppodealVast : GarlaVelExperiment(AdsExperimentNames.getAPPODEAL_VAST())
