/*
 * Drives a panel listing the users in one map cluster. attach builds the view holder and loads
 * users for the id string in the args, then shows the list, an empty state or a retry button, and
 * each retry click loads again. Once a list is shown, adapter events open a profile or send a
 * location request. Every subscription goes into one CompositeDisposable, and detach clears it and
 * drops the view holder and dismiss callback, so loadData must only run between attach and detach.
 */
package mobi.garlavel.map.panel.user_cluster

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.map.models.MapUser
import mobi.garlavel.rest.content.User
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserClusterPanelPresenter @Inject constructor(
    private val geoRepository: GeoDataRepository,
    private val navigationControllerProxy: NavigationControllerProxy
) : Presenter {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var viewHolder: UserClusterViewHolder? = null

    private lateinit var adapter: UserClusterAdapter

    /**
     * Set by the owner to close the panel; it is invoked after a profile is opened.
     */
    var dismiss: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun attach(view: View, args: Bundle) {

        viewHolder = UserClusterViewHolder(view)

        loadData(args)

        viewHolder!!
            .retryClicks
            .subscribe {
                loadData(args)
            }.addToDisposable(disposables)
    }

    private fun loadData(args: Bundle) {
        // The args must carry this key; a missing value throws here.
        val userIds = args.getString("arg_user_ids")!!

        viewHolder!!.showLoading(true)

        // The 400 ms delay holds the loading state briefly even when the repository answers at
        // once.
        geoRepository.getMapUsers(userIds)
            .delay(400, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.data.items.isNotEmpty()) {
                    showUsers(it.data.items)
                } else {
                    viewHolder!!.bindEmpty()
                }
            }, {
                viewHolder!!.bindRetry()
            }).addToDisposable(disposables)
    }

    /**
     * Each successful load makes a new adapter and new subscriptions, and older ones stay in
     * disposables until detach.
     */
    private fun showUsers(users: ArrayList<MapUser>) {
        adapter = UserClusterAdapter(users, viewHolder!!.getContext())
        viewHolder!!.setAdapter(adapter)
        viewHolder!!.showLoading(false)

        adapter
            .clickOnConnectedUserObservable
            .subscribe { user -> openProfile(user) }
            .addToDisposable(disposables)

        // A tap first marks the user "rejected", then "sent" once the request emits. flatMap lets
        // several requests run at the same time.
        adapter
            .sendRequestObservable
            .doOnNext { markRequestRejected(it) }
            .flatMap { mapUser ->
                sendLocationRequest(mapUser)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe(onNext = {
                adapter.setRequestStatus(it.user.id, "sent")
            }).addToDisposable(disposables)
    }

    private fun markRequestRejected(user: MapUser) {
        adapter.setRequestStatus(user.user.id, "rejected")
    }

    private fun sendLocationRequest(mapUser: MapUser): ObservableSource<MapUser> {
        return geoRepository.sendLocationRequest(mapUser.user.id)
            .map { mapUser }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only the id is copied into a fresh User for navigation.
     */
    private fun openProfile(user: MapUser) {
        val profileUser = User()
        profileUser.id = user.user.id
        navigationControllerProxy
            .processStartIntent(
                Navigator.navigateToProfile(viewHolder!!.getContext(), profileUser)!!
            )
        dismiss?.invoke()
    }

    override fun detach() {
        dismiss = null
        // clear rather than dispose leaves the composite usable for a later attach.
        disposables.clear()
        viewHolder = null
    }

}
