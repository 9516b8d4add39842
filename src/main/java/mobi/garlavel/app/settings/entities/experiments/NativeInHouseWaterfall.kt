/*
 * Applies InHouseWaterfall to the native name and passes "waterfall" as its second argument.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames

class NativeInHouseWaterfall : InHouseWaterfall(AdsExperimentNames.getIN_HOUSE_CLIENT_NATIVE_WATERFALL(), "waterfall")
