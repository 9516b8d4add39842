package mobi.garlavel.inapp

import androidx.lifecycle.Observer

/**
 * Splits the purchase status stream into one callback per step. The outcomes must be handled;
 * the intermediate steps are optional.
 */
abstract class PurchaseFlowObserver : Observer<PurshaseFlowStatus> {

    override fun onChanged(value: PurshaseFlowStatus) {
        when (value) {
            PurshaseFlowStatus.StorePurchaseStarted -> onStorePurchaseStarted()
            PurshaseFlowStatus.CompletedInStore -> onCompletedInStore()
            PurshaseFlowStatus.FailedOnStore -> onFailedOnStore()
            PurshaseFlowStatus.BackendValidationStarted -> onBackendValidationStarted()
            is PurshaseFlowStatus.FailedOnBackend -> onFailedOnBackend(value.errorCode)
            PurshaseFlowStatus.Completed -> onCompleted()
        }
    }

    open fun onStorePurchaseStarted() {
    }

    open fun onCompletedInStore() {
    }

    open fun onBackendValidationStarted() {
    }

    abstract fun onFailedOnStore()

    abstract fun onFailedOnBackend(errorCode: Int?)

    abstract fun onCompleted()
}
