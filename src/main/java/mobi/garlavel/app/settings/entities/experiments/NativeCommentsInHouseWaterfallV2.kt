/*
 * Applies BaseNativeInHouseWaterfallV2 to the native comments v2 name and passes "waterfall" as
 * its second argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class NativeCommentsInHouseWaterfallV2 : BaseNativeInHouseWaterfallV2(AdsExperimentNames.getIN_HOUSE_CLIENT_NATIVE_COMMENTS_WATERFALL_V2(), "waterfall")
