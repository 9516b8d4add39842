/*
 * Wires the privacy screen: the location presenter gets the view, the clear-views row opens a
 * confirmation dialog, and the blocked users row starts the blocked users screen. Once the dialog
 * is confirmed, the read history is deleted on an io thread and a snackbar reports the result on
 * the main thread. The request is held in disposables, which are cleared with the view.
 */
package mobi.garlavel.profile.settings.common.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.profile.settings.common.privacy.dialog.ClearViewsDialogFragment
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The privacy settings: sending the location, clearing the history of viewed posts and the list
 * of blocked users.
 */
class PrivacyFragment : BaseFragment(), ClearViewsDialogFragment.ClearViewedDialogListener {

    @Inject
    lateinit var locationPresenter: PrivacyLocationPresenter

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_privacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets a new empty Bundle, not savedInstanceState, so it starts without
        // restored state each time.
        locationPresenter.attach(view, Bundle())
        view.findViewById<View>(R.id.privacyClearViews).setOnClickListener { showClearViewsDialog() }
        view.findViewById<View>(R.id.privacyBlockedUsers).setOnClickListener {
            startActivity(Navigator.navigateToBlockedUsers(requireContext()))
        }
        // A dialog restored with the fragment reports to the new instance.
        (childFragmentManager.findFragmentByTag(ClearViewsDialogFragment.TAG) as? ClearViewsDialogFragment)?.clearListener = this
    }

    override fun onDestroyView() {
        locationPresenter.detach()
        // clear, unlike dispose, leaves the set usable, so the next view can add requests again; a
        // pending delete is dropped with the old view.
        disposables.clear()
        super.onDestroyView()
    }

    private fun showClearViewsDialog() {
        ClearViewsDialogFragment().also {
            // The listener is set before show, so the confirmation always has a receiver; after
            // recreation onViewCreated sets it again.
            it.clearListener = this
            it.show(childFragmentManager, ClearViewsDialogFragment.TAG)
        }
    }

    override fun onClearConfirmed() {
        disposables.add(
            GarlaVelRestRequestRx.Feeds.deleteReads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // view is null when the result arrives while the fragment has no view; the
                    // message is then dropped.
                    view?.let { NoteController.snacks().showNotification(it, R.string.profile_settings_privacy_views_cleared) }
                }, {
                    view?.let { NoteController.snacks().showNotification(it, R.string.error_connection_general) }
                })
        )
    }
}
