package mobi.garlavel.inapp

/**
 * Steps of one purchase: the store part first, then the validation of the store receipt on the
 * backend. Only COMPLETED means the item is bought.
 */
sealed class PurshaseFlowStatus {
    object StorePurchaseStarted : PurshaseFlowStatus()
    object CompletedInStore : PurshaseFlowStatus()
    object FailedOnStore : PurshaseFlowStatus()
    object BackendValidationStarted : PurshaseFlowStatus()
    class FailedOnBackend(val errorCode: Int?) : PurshaseFlowStatus()
    object Completed : PurshaseFlowStatus()
}
