/*
 * Loads and cancels a user's appeals through the REST interface and publishes the results as
 * Resource values on the appeals LiveData. Requests run on the io scheduler, and results are
 * delivered on the main thread to static helpers in the companion, which post SUCCESS, EMPTY or
 * ERROR states. A successful cancel removes the appeal from the list held when the call was made.
 * It also reports the appeal's ban id, or its strike id when there is no ban id, under
 * CANCELED_APPEAL_BAN_ID.
 */
package mobi.garlavel.bans.user

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.getErrorText

class AppealsLoader @Inject constructor(
    val context: Context,
    @Named("fun_rest_interface") private val funRestInterface: Retrofit.FunRestInterface,
    private val gson: Gson
) {

    companion object {
        const val MESSAGE = "MESSAGE"
        const val CANCELED_APPEAL_BAN_ID = "CANCELED_APPEAL_BAN_ID"

        /**
         * Non-null data with items posts SUCCESS, and non-null data with zero items posts EMPTY;
         * null data posts ERROR carrying null.
         */
        private fun handleLoadResponse(loader: AppealsLoader, restResponse: RestResponse<AppealList>) {
            restResponse.data?.let {
                if (it.appeals.isNotEmpty()) {
                    loader.appeals.postValue(Resource.success(it))
                } else {
                    loader.appeals.postValue(Resource.empty(it))
                }
            } ?: run {
                loader.appeals.postValue(Resource.error(restResponse.data))
            }
        }

        /**
         * The error state carries the list captured before the request, together with an error
         * text under MESSAGE.
         */
        private fun handleLoadError(loader: AppealsLoader, appealList: AppealList?, throwable: Throwable) {
            loader.appeals.postValue(
                Resource.create(
                    Status.ERROR,
                    appealList,
                    mapOf(MESSAGE to getErrorText(throwable, loader.context, loader.gson))
                )
            )
        }

        private fun handleCancelResponse(appealList: AppealList?, appealInfo: AppealInfo, loader: AppealsLoader, response: RestResponse<*>) {
            // Only an HTTP 200 status with a known list changes anything; otherwise nothing is
            // posted. The list is changed in place, and the removal matches by AppealInfo
            // equality.
            if (response.status == HttpURLConnection.HTTP_OK && appealList != null) {
                appealList.appeals.remove(appealInfo)
                val value = mapOf(CANCELED_APPEAL_BAN_ID to (appealInfo.banId ?: appealInfo.strikeId))
                if (appealList.appeals.size == 0) {
                    loader.appeals.postValue(Resource.create(Status.EMPTY, appealList, value))
                } else {
                    loader.appeals.postValue(Resource.create(Status.SUCCESS, appealList, value))
                }
            }
        }

        private fun handleCancelError(loader: AppealsLoader, appealList: AppealList?, throwable: Throwable) {
            loader.appeals.postValue(Resource.error(appealList))
        }
    }

    val appeals = MutableLiveData<Resource<AppealList>>()

    @SuppressLint("CheckResult")
    fun loadAppeals() {
        // postValue applies later, so the read below still sees the previous value's data rather
        // than the loading state.
        appeals.postValue(Resource.loading(Resource.getValue(appeals)))
        val appealList = appeals.value?.data as AppealList?
        funRestInterface.appeals
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restResponse -> handleLoadResponse(this, restResponse) }, { throwable -> handleLoadError(this, appealList, throwable) })
    }

    @SuppressLint("CheckResult")
    fun cancelAppeal(appealInfo: AppealInfo) {
        // Captured now; the success handler removes the appeal from this object, not from whatever
        // appeals holds when the response arrives.
        val appealList = appeals.value?.data as AppealList?
        funRestInterface.cancelAppeal(appealInfo.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> handleCancelResponse(appealList, appealInfo, this, response) },
                { error -> handleCancelError(this, appealList, error) })
    }
}
