/*
 * Maps the three outcomes of the deletion request onto the form presenter: success, server error
 * and network error.
 */
package mobi.garlavel.support.datadeletion

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Hands the answer to the data deletion request to the form's presenter.
 */
class DataDeletionRestCallback : GarlaVelRestCallback<Void, CreateDataDeletionRequestFragment>() {

    /**
     * Each override runs the base handling first, then reaches the presenter through the fragment,
     * so the fragment's presenter must already be injected.
     */
    override fun onSuccessResponse(subscriber: CreateDataDeletionRequestFragment, statusCode: Int, content: RestResponse<Void>) {
        super.onSuccessResponse(subscriber, statusCode, content)
        subscriber.presenter.onRequestSuccess()
    }

    /**
     * The error body may be null, and it is not passed to the presenter.
     */
    override fun onErrorResponse(subscriber: CreateDataDeletionRequestFragment, errorCode: Int, content: FunCorpRestError?) {
        super.onErrorResponse(subscriber, errorCode, content)
        subscriber.presenter.onRequestError()
    }

    override fun onNetError(subscriber: CreateDataDeletionRequestFragment, error: NetError) {
        super.onNetError(subscriber, error)
        subscriber.presenter.onNetworkError()
    }
}
