/*
 * Applies BiddingExperiment's timings and gate under the ads engine v3 name.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class AdsEngineV3 : BiddingExperiment(AdsExperimentNames.getADS_ENGINE_V3())
