/*
 * Applies InHouseWaterfall to the vertical feed native name and passes "waterfall" as its second
 * argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class NativeInHouseWaterfallVerticalFeed : InHouseWaterfall(AdsExperimentNames.getIN_HOUSE_CLIENT_NATIVE_WATERFALL_VERTICAL_FEED(), "waterfall")
