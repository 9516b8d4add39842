/*
 * Applies InHouseWaterfall to the banner waterfall name and passes "waterfall" as its second
 * argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class BannerInHouseWaterfall : InHouseWaterfall(AdsExperimentNames.getIN_HOUSE_CLIENT_BANNER_WATERFALL(), "waterfall")
