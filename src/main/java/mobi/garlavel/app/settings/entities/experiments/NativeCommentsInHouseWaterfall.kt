/*
 * Applies InHouseWaterfall to the native comments name and passes "waterfall" as its second
 * argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class NativeCommentsInHouseWaterfall : InHouseWaterfall(AdsExperimentNames.getIN_HOUSE_CLIENT_NATIVE_COMMENTS_WATERFALL(), "waterfall")
