/*
 * Applies BaseNativeInHouseWaterfallV2 to the vertical feed native v2 name and passes "waterfall"
 * as its second argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class NativeInHouseWaterfallVerticalFeedV2 : BaseNativeInHouseWaterfallV2(AdsExperimentNames.getIN_HOUSE_CLIENT_NATIVE_WATERFALL_VERTICAL_FEED_V2(), "waterfall")
