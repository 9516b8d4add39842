/*
 * Binds the challenges screen to an MVIKotlin store. Models come in through render and fill a
 * RecyclerView via a delegation adapter, while clicks from list rows and the toolbar go out as
 * UiEvent dispatches. One-off Commands arrive through handleCommand and run side effects such as
 * rewarded ads, dialogs, snackbars, sharing, opening URLs and navigation. The adapter is built
 * lazily and attached on the first render, so the list has no adapter until a model arrives.
 * Toolbar listeners are set during construction, so root must already hold the toolbar and its
 * rules menu item.
 */
package mobi.garlavel.challenges.impl.challenge.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.note.controller.NoteController
import com.arkivanov.mvikotlin.core.view.BaseMviView
import kotlinx.coroutines.launch
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.adapter.ActionDelegate
import mobi.garlavel.challenges.impl.common.adapter.BannerDelegate
import mobi.garlavel.challenges.impl.common.adapter.HeaderDelegate
import mobi.garlavel.challenges.impl.common.adapter.LeaderBoardHeaderDelegate
import mobi.garlavel.challenges.impl.common.adapter.ParticipationDelegate
import mobi.garlavel.challenges.impl.common.adapter.TimerDelegate
import mobi.garlavel.challenges.impl.common.adapter.UserItemDelegate
import mobi.garlavel.challenges.impl.common.adapter.YourVideosDelegate
import mobi.garlavel.challenges.impl.common.model.ActionItem
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter
import mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.extensions.await
import mobi.garlavel.common.extensions.isIntentAvailable
import mobi.garlavel.common.ui.delegates.LoaderDelegate
import mobi.garlavel.common.ui.delegates.NoConnectionDelegate
import mobi.garlavel.util.shareText
import ru.terrakok.cicerone.android.support.SupportAppScreen

internal class ChallengesViewDelegate(
    private val rewardedResultProvider: ChallengesRewardedResultProvider,
    private val fragmentManager: FragmentManager,
    private val activity: Activity,
    private val root: View,
    private val lifecycleOwner: LifecycleOwner,
    private val rewardedControllerProvider: ChallengesRewardedControllerProvider,
    private val router: ChallengeRouter,
    private val challengesExternalNavigator: ChallengesExternalNavigator
) : BaseMviView<ChallengesView.Model, ChallengesView.UiEvent>(), ChallengesView {

    /**
     * Looked up on first access with no locking; renderItems is the first reader in this class.
     */
    val recyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { root.findViewById(R.id.challenges) }
    /**
     * Every click callback given to these delegates ends in dispatch or openUrl, so the store
     * learns of list interactions only as UiEvents; ChallengesDiffCallback lets the async differ
     * work out row changes between successive item lists.
     */
    private val adapter: AsyncListDifferDelegationAdapter<ListItem> by lazy {
        AsyncListDifferDelegationAdapter<ListItem>(
            setOf(
                BannerDelegate(),
                LoaderDelegate(),
                NoConnectionDelegate {
                    dispatch(ChallengesView.UiEvent.TryAgainConnectionClicked)
                },
                TimerDelegate(lifecycleOwner),
                ParticipationDelegate(
                    onApplyButtonClick = { dispatch(ChallengesView.UiEvent.ApplyChallengeClicked) },
                    onTosClick = { openUrl("https://challenges.example/docs/challenges") }
                ),
                HeaderDelegate(),
                LeaderBoardHeaderDelegate(),
                ActionDelegate(::handleActionItemClick),
                UserItemDelegate { dispatch(ChallengesView.UiEvent.OpenProfile(id = it)) },
                YourVideosDelegate()
            ),
            ChallengesDiffCallback()
        )
    }

    /**
     * Runs after the property declarations above, so toolbar listeners are in place before any
     * model or command is handled.
     */
    init {
        setupToolbar()
    }

    /**
     * Each Command maps to one side effect on the activity, fragment manager, router or external
     * navigator; none of them changes the rendered list.
     */
    override fun handleCommand(command: ChallengesView.Command) {
        when (command) {
            ChallengesView.Command.ShowAdRewarded -> {
                rewardedResultProvider.showRewardedAd(fragmentManager)
            }
            is ChallengesView.Command.ShowSnackBar -> showSnack(command.stringRes)
            is ChallengesView.Command.ShareLink -> shareInvite(command.link)
            is ChallengesView.Command.OpenUrl -> openUrl(command.url)
            is ChallengesView.Command.ShowChallengeApplied -> showChallengeApplied(command.score)
            ChallengesView.Command.ShowWatchAdLimitReached -> showWatchAdLimitReached()
            is ChallengesView.Command.AttachAdRewardedController -> {
                // The ad count from the command is handed straight to the controller together with
                // the hosting activity.
                rewardedControllerProvider.attach(activity, command.availableAdCount)
            }
            ChallengesView.Command.OpenStudioScreen -> challengesExternalNavigator.openStudioScreen(fragmentManager)
            is ChallengesView.Command.OpenPastWinners -> navigateToPastWinners()
        }
    }

    /**
     * Only the model's items are used here; rendering is entirely the adapter's job.
     */
    override fun render(model: ChallengesView.Model) {
        renderItems(model.items)
    }

    private fun handleActionItemClick(item: ActionItem) {
        // DaysInRow clicks produce no event, so tapping that row does nothing.
        when (item) {
            is ActionItem.InviteFriend -> dispatch(ChallengesView.UiEvent.InviteFriendClicked)
            is ActionItem.MakeVideo -> dispatch(ChallengesView.UiEvent.MakeVideoClicked)
            is ActionItem.WatchAd -> dispatch(ChallengesView.UiEvent.WatchAdClicked)
            is ActionItem.PastWinners -> dispatch(ChallengesView.UiEvent.PastWinnersClicked)
            is ActionItem.DaysInRow -> Unit
        }
    }

    /**
     * The screen key is the fragment's simple class name, and getFragment builds a fresh
     * PastWinnersFragment each time the router asks for one.
     */
    private fun navigateToPastWinners() {
        router.navigateTo(object : SupportAppScreen() {
            override fun getScreenKey(): String {
                return PastWinnersFragment::class.java.simpleName
            }

            override fun getFragment(): Fragment {
                return PastWinnersFragment.newInstance()
            }
        })
    }

    private fun openUrl(url: String) {
        // Parsing or custom-tab failures are caught here, reported through SoftAssert.fail, and
        // shown to the user as a snackbar instead of crashing the screen.
        runCatching {
            val uri = Uri.parse(url)
            UriUtils.openInCustomTab(uri, activity)
        }.onFailure {
            SoftAssert.fail(it)
            showSnack(R.string.social_nets_error_contact_fail)
        }
    }

    /**
     * Items are handed to the adapter before it is attached, and it is attached only once, so
     * later renders reuse the same adapter and are diffed against the previous list.
     */
    private fun renderItems(items: List<ListItem>) {
        adapter.setItems(items)
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
    }

    private fun setupToolbar() {
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onNavigationClick() }
        // With the safe call, a rules item that has no action view gets no listener, and tapping
        // it sends no RulesClicked event.
        toolbar.menu.findItem(R.id.rules).actionView?.setOnClickListener { onRulesClick() }
    }

    private fun onNavigationClick() {
        router.exit()
    }

    private fun onRulesClick() {
        dispatch(ChallengesView.UiEvent.RulesClicked)
    }

    private fun shareInvite(inviteLink: String) {
        // The invite link is formatted into the invite_friend string and wrapped in a chooser with
        // no title.
        val intent = Intent.createChooser(
            shareText(
                text = activity.getString(R.string.invite_friend, inviteLink)
            ),
            null
        )
        // Starting an intent with no handling activity would throw ActivityNotFoundException, so
        // the check falls back to the same error snackbar used by openUrl.
        if (activity.isIntentAvailable(intent)) {
            activity.startActivity(intent)
        } else {
            showSnack(R.string.social_nets_error_contact_fail)
        }
    }

    private fun showMessageDialog(message: String) {
        // Launched in the lifecycle scope, so the coroutine waiting on the dialog is cancelled
        // when the lifecycle owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .create()
                .await(activity.getString(R.string.general_ok))
        }
    }

    private fun showChallengeApplied(score: Int) {
        // The score fills the string's format argument; for example, a score of 50 is inserted
        // into the challenge_applied text.
        showMessageDialog(message = activity.getString(R.string.challenge_applied, score))
    }

    private fun showWatchAdLimitReached() {
        showMessageDialog(message = activity.getString(R.string.challenge_watch_limit_reached))
    }

    private fun showSnack(@StringRes stringRes: Int) {
        // The snackbar is anchored to root, the view this delegate was built around.
        NoteController.snacks().showNotification(root, stringRes)
    }
}
