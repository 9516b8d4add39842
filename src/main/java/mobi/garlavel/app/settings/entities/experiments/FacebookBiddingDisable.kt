/*
 * Declares the DISABLE_FACEBOOK_BIDDING experiment and adds no parameters or gate of its own.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class FacebookBiddingDisable : GarlaVelExperiment(ABExperimentNames.DISABLE_FACEBOOK_BIDDING)
