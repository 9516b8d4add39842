package co.`milavia`.bricks.ads.in_house_mediation

/** Whether an in-house banner slot should load an ad: only an idle or failed slot does. */
object InHouseStateCriterion {

    fun isNeedToLoadState(controller: InHouseViewController): Boolean =
        controller.state == "IDLE" || controller.state == "FAILED"
}
