package mobi.garlavel.ads.in_house_mediation.waterfall

/**
 * The in-house waterfall of one placement as the experiments give it: a JSON object with a
 * "waterfall" array.
 */
interface InHouseWaterfallStringProvider {
    fun provide(): String
}
