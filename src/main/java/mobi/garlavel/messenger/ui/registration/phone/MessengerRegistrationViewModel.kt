/*
 * Drives phone registration: it submits a phone number, sends the confirmation code and handles
 * captcha verification, publishing each stage through LiveData. sendPhone pushes the number into a
 * BehaviorSubject and fires a submit signal, and the pipeline built in init turns these into
 * sendPhoneRequest calls. A verification error opens CaptchaActivity, and its result comes back
 * through rxActivityResultManager to handleActivityResult, which can resubmit the latest number.
 * sendCode asks the backend to confirm, then refreshes the account, and AccountListener turns the
 * refresh outcome into the confirmation state. onCleared disposes every subscription and
 * unregisters the listener.
 */
package mobi.garlavel.messenger.ui.registration.phone

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity
import mobi.garlavel.common.viewmodel.LastActionViewModel
import mobi.garlavel.common.viewmodel.SendPhoneAction
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger.backend.account.AccountUpdater
import mobi.garlavel.messenger.repository.country.Country
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.StatusUtils
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.rest.retrofit.RestResponse

@ActivityScope
class MessengerRegistrationViewModel @Inject constructor(
    private val requestErrorConsumer: RequestErrorConsumer,
    private val accountUpdater: AccountUpdater,
    private val activity: Activity,
    private val lastActionViewModel: LastActionViewModel,
    private val captchaResultHandler: CaptchaResultHandler,
    rxActivityResultManager: RxActivityResultManager,
    captchaResultCodeProvider: CaptchaResultCodeProvider
) : ViewModel() {

    /**
     * State of the phone submission, holding the submitted number as its value.
     */
    private val phoneData = MutableLiveData<Resource<String>>()
    private val confirmPhoneData = MutableLiveData<Resource<String>>()
    /**
     * Set to true after a captcha result, and reset to null by onPhoneDataRechecked once the
     * screen has reacted.
     */
    private val recheckPhoneData = MutableLiveData<Boolean>()
    private val countryData = MutableLiveData<Country>()
    /**
     * Shares confirmPhoneData so account refresh callbacks can finish the confirmation started by
     * sendCode.
     */
    private val accountListener = AccountListener(confirmPhoneData)

    private val disposables = CompositeDisposable()
    private val submitSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * BehaviorSubject keeps the last number, so a fresh subscription after a submit signal gets it
     * replayed at once.
     */
    private val phoneSubject: BehaviorSubject<String> = BehaviorSubject.create()

    private var activityResultSubscription: Disposable? = null
    private var phoneRequest: Disposable? = null
    private var confirmRequest: Disposable? = null

    val confirmPhoneLiveData: LiveData<Resource<String>>
        get() = confirmPhoneData

    val phoneLiveData: LiveData<Resource<String>>
        get() = phoneData

    val recheckPhoneLiveData: LiveData<Boolean>
        get() = recheckPhoneData

    /**
     * The country picked in the country selector, whose dialling code starts the phone.
     */
    val countryLiveData: LiveData<Country>
        get() = countryData

    init {
        accountUpdater.addAccountUpdaterListener(accountListener)

        // Captcha results arrive here as long as the view model lives; the subscription is
        // disposed in onCleared.
        activityResultSubscription = rxActivityResultManager
            .observeResult(captchaResultCodeProvider.provideResultCode())
            .subscribe { data -> onActivityResult(data) }
        // REST errors from failed phone requests end in onRestError through onPhoneSaveError.
        requestErrorConsumer.setRestErrorConsumer { onRestError(it) }
        // Takes the latest phone once per submit signal and sends it
        addDisposable(
            phoneSubject.take(1)
                .repeatWhen { retryOnSubmit(it) }
                .subscribe { phone -> sendPhoneRequest(phone) })
    }

    private fun onRestError(restError: FunCorpRestError) {
        // Both posts read the phone from the value currently held in phoneData, not from a pending
        // post.
        phoneData.postValue(Resource.cancel(Resource.getValue(phoneData)))
        phoneData.postValue(StatusUtils.createNetworkErrorResource(Resource.getValue(phoneData), restError))
    }

    private fun sendPhoneRequest(phone: String) {
        phoneData.postValue(Resource.loading(phone))
        // Drops any in-flight phone request so only the newest response updates phoneData.
        phoneRequest?.safeDispose()
        // Re-registered per request so a verification demand carries the phone being sent now.
        requestErrorConsumer.setVerificationErrorWithMessageConsumer { url, message ->
            startVerification(phone, url, message) }
        phoneRequest = GarlaVelRestRequestRx.Account
            .phonePutRequest(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onPhoneSaved(response) },
                { throwable -> onPhoneSaveError(throwable) }
            )
    }

    private fun startVerification(phone: String, url: String?, message: String) {
        // Stores the number and message so the verification screen flow can find the pending
        // action.
        lastActionViewModel.lastAction = SendPhoneAction(phone, message)
        RestErrorHelper.startVerificationForResult(
            activity, CaptchaActivity::class.java,
            "intent.url", url, RestErrorHelper.VERIFICATION_RESULT_CODE
        )
    }

    private fun onConfirmError(throwable: Throwable) {
        // Throwables that can't be turned into a REST error leave confirmPhoneData unchanged.
        val restError = requestErrorConsumer.tryConvertToRestError(throwable)
        if (restError != null) {
            confirmPhoneData.postValue(
                StatusUtils.createNetworkErrorResource(Resource.getValue(phoneData), restError.funCorpRestError))
        }
    }

    fun clearModel() {
        // setValue, not postValue, so this and the other public setters must run on the main
        // thread.
        phoneData.value = null
        confirmPhoneData.value = null
    }

    override fun onCleared() {
        phoneRequest.safeDispose()
        confirmRequest.safeDispose()
        disposables.dispose()
        activityResultSubscription.safeDispose()
        accountUpdater.removeAccountUpdaterListener(accountListener)
        super.onCleared()
    }

    fun sendCode(code: String) {
        confirmPhoneData.postValue(Resource.loading(code))
        confirmRequest.safeDispose()
        confirmRequest = GarlaVelRestRequestRx.Account.phoneConfirmationRequest(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onConfirmSuccess(response) },
                { throwable -> onConfirmError(throwable) }
            )
    }

    fun sendPhone(phone: String) {
        // The phone goes in before the signal, so a resubscription triggered by the signal reads
        // this number.
        phoneSubject.onNext(phone)
        submitSubject.onNext(Unit)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun onActivityResult(data: ActivityResult.Data) {
        handleActivityResult(data.resultCode)
    }

    /**
     * Each completion of the take(1) stream is switched into a wait for the next submit signal;
     * when it fires, repeatWhen resubscribes and the stored phone is sent again.
     */
    private fun retryOnSubmit(submit: Observable<Any>): ObservableSource<Unit> =
        submit.switchMap { waitForSubmit(it) }

    private fun handleActivityResult(activityResult: Int) {
        captchaResultHandler.handleResult(activityResult,
            {
                // A passed captcha fires the submit signal, which resends the latest phone.
                recheckPhoneData.postValue(true)
                submitSubject.onNext(Unit)
            },
            { error ->
                recheckPhoneData.postValue(true)
                // A null error means the captcha was dismissed, so the submission is cancelled
                // with no phone.
                if (error == null) {
                    phoneData.postValue(Resource.cancel(null))
                } else {
                    // With no phone ever submitted there is nothing to attach an error to, so
                    // nothing is posted.
                    if (phoneSubject.value == null) return@handleResult
                    val e = FunCorpRestError()
                    e.errorDescription = error
                    phoneData.postValue(
                        StatusUtils.createNetworkErrorResource(
                            phoneSubject.value,
                            e))
                }
            }
        )
    }

    /**
     * The argument is ignored; only the next submit signal matters.
     */
    private fun waitForSubmit(submitSignal: Any): ObservableSource<Unit> = submitSubject.take(1)

    private fun onPhoneSaved(response: RestResponse<*>) {
        // Keeps the phone already held in phoneData and only switches the status to success.
        phoneData.postValue(Resource.success(Resource.getValue(phoneData)))
    }

    private fun onPhoneSaveError(error: Throwable) {
        requestErrorConsumer.accept(error)
    }

    private fun onConfirmSuccess(response: RestResponse<*>) {
        // The confirmation result is reported by AccountListener once the account refresh ends.
        accountUpdater.updateAccount()
    }

    fun clearConfirmPhoneData() {
        confirmPhoneData.value = null
    }

    fun isEqualPhone(phone: String): Boolean =
        TextUtils.equals(Resource.getValue(phoneData), phone)

    fun selectCountry(country: Country) {
        countryData.value = country
    }

    fun onPhoneDataRechecked() {
        recheckPhoneData.value = null
    }

    private class AccountListener(
        private val confirmPhoneData: MutableLiveData<Resource<String>>
    ) : AccountUpdater.AccountUpdaterListener {

        override fun onSuccess(user: User) {
            // Only a confirmation started by sendCode is completed; account refreshes at other
            // times leave the state alone.
            if (Resource.isLoading(confirmPhoneData.value)) {
                confirmPhoneData.postValue(Resource.success(Resource.getValue(confirmPhoneData)))
            }
        }

        override fun onError() {
            if (Resource.isLoading(confirmPhoneData.value)) {
                // Keeps the code as the value while marking the confirmation as failed.
                confirmPhoneData.postValue(Resource.error(Resource.getValue(confirmPhoneData)))
            }
        }
    }
}
