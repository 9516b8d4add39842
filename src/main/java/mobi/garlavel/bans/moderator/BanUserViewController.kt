/*
 * Runs the moderator ban request for a BanUserView and reports the outcome back to it. banUser
 * shows progress, calls strikeUser on the IO scheduler and delivers the result on the main thread.
 * There, success or failure hides progress and then either finishes or shows an error text built
 * from the throwable. The view is held only between attach and detach; detach also disposes the
 * running request, so no callback reaches a detached view.
 */
package mobi.garlavel.bans.moderator

import android.app.Activity

import co.`milavia`.bricks.utils.safeDispose

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.getErrorText

@ActivityScope
class BanUserViewController @Inject constructor(private val activity: Activity,
                                                @Named("fun_rest_interface")
                                                private val mFunRestInterface: Retrofit.FunRestInterface,
                                                private val gson: Gson) {

    /**
     * Null while detached; every callback checks it before touching the view.
     */
    private var view: BanUserView? = null

    /**
     * Only the most recent banUser subscription is kept here, and it is disposed on detach.
     */
    private var disposable: Disposable? = null

    private fun handleBanSuccess(restResponse: RestResponse<Any>) {
        view?.let {
            it.hideProgress()
            it.onUserBanSuccess()
        }
    }

    @Throws(IOException::class)
    private fun handleBanError(e: Throwable) {
        view?.let {
            it.hideProgress()
            // The message comes from getErrorText with the throwable, activity and gson.
            it.showError(getErrorText(e, activity, gson))
        }
    }

    fun banUser(userId: String, content: GarlaVel?, comment: Comment?, banReason: String?, minDurationSec: Long, maxDurationSec: Long) {
        view?.let {
            it.showProgress()
        }

        // For content, the source's id is preferred over the content's own id; either may be null,
        // as may the comment id and banReason.
        disposable = mFunRestInterface.strikeUser(userId, content?.source?.id ?: content?.id, comment?.id, banReason, minDurationSec, maxDurationSec)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleBanSuccess, ::handleBanError)
    }

    fun detach() {
        disposable.safeDispose()

        view = null
    }

    fun attach(container: BanUserView) {
        this.view = container
    }
}
