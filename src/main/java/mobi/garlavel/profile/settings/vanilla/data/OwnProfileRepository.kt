package mobi.garlavel.profile.settings.vanilla.data

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.SnackHelper

/**
 * The signed-in user's account for the vanilla settings: loading it, and linking or unlinking a
 * social network. A failure is shown as a connection error note in the given container.
 */
class OwnProfileRepository @Inject constructor(private val snackHelper: SnackHelper) {

    fun fetchProfile(container: View?): Observable<User> =
        GarlaVelRestRequestRx.Account.get()
            .map { it.data!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { snackHelper.showNotification(container, R.string.error_connection_general) }
            .onErrorResumeNext(Observable.empty())
}
