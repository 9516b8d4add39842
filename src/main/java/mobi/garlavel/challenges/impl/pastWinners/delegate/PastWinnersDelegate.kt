/*
 * Drives a past-winners list inside a host fragment. onViewCreated binds the RecyclerView to a
 * lazily built delegation adapter, then either re-renders savedData or starts a load. load shows a
 * loader row and fetches from the repository in the view lifecycle scope. On success it maps the
 * response to rows and renders them; on failure it renders a no-connection row whose tap calls
 * load again. onViewDestroyed cancels the load and drops the view, the adapter binding and the
 * fragment; onDestroy cancels the load and leaves savedData in place.
 */
package mobi.garlavel.challenges.impl.pastWinners.delegate

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesDiffCallback
import mobi.garlavel.challenges.impl.common.adapter.UserDividerDelegate
import mobi.garlavel.challenges.impl.common.adapter.UserItemDelegate
import mobi.garlavel.challenges.impl.common.model.UserDividerItem
import mobi.garlavel.challenges.impl.common.toUserItem
import mobi.garlavel.challenges.impl.remote.PastWinnersDto
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.di.UiFeatureScope
import mobi.garlavel.common.ui.delegates.LoaderDelegate
import mobi.garlavel.common.ui.delegates.NoConnectionDelegate
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.common.ui.items.NoConnectionItem

/**
 * The past winners screen: the current user's own result (highlighted), a divider, then the
 * winners of the previous challenges. Loaded items are kept in savedData, so a recreated screen
 * shows them without a new request.
 */
@UiFeatureScope
internal class PastWinnersDelegate @Inject constructor(
    private val repository: ChallengeRepository,
    private val navigator: ChallengesExternalNavigator
) {
    /**
     * Rows from the last successful load, kept as Parcelable; only entries that are also ListItem
     * reach the adapter. An empty list makes onViewCreated load again.
     */
    var savedData: List<Parcelable> = emptyList()

    private var recyclerView: RecyclerView? = null
    /**
     * Kept so a retry or view teardown can cancel the request still running.
     */
    private var loadJob: Job? = null

    /**
     * Built on first use and reused, so the same adapter instance is attached to each new
     * RecyclerView.
     */
    private val adapter: AsyncListDifferDelegationAdapter<ListItem> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter<ListItem>(
            setOf(
                LoaderDelegate(),
                NoConnectionDelegate { load() },
                UserItemDelegate { navigator.openProfile(it) },
                UserDividerDelegate()
            ),
            ChallengesDiffCallback()
        )
    }

    private var fragment: Fragment? = null

    fun onViewCreated(view: View, fragment: Fragment) {
        this.fragment = fragment
        recyclerView = view.findViewById<RecyclerView>(R.id.pastWinners).also { it.adapter = adapter }
        // Empty counts as nothing loaded, so a successful response that maps to no rows is
        // requested again on the next view.
        if (savedData.isEmpty()) {
            load()
        } else {
            render(savedData.filterIsInstance<ListItem>())
        }
    }

    fun onViewDestroyed() {
        loadJob?.cancel()
        loadJob = null
        recyclerView?.adapter = null
        recyclerView = null
        fragment = null
    }

    fun onDestroy() {
        loadJob?.cancel()
        loadJob = null
    }

    private fun load() {
        // Without an attached fragment there is no view lifecycle to run in, so the call does
        // nothing.
        val owner = fragment?.viewLifecycleOwner ?: return
        // Stops a previous request so two results can't render over each other.
        loadJob?.cancel()
        render(listOf(LoaderItem()))
        // Bound to the view lifecycle scope, so the request also ends when the view is destroyed.
        loadJob = owner.lifecycleScope.launch {
            try {
                val items = repository.getPastWinners().toItems()
                savedData = items
                render(items.filterIsInstance<ListItem>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                render(listOf(NoConnectionItem()))
            }
        }
    }

    private fun render(items: List<ListItem>) {
        adapter.setItems(items)
    }

    /**
     * Example: a current user and two winners give [highlighted user, divider, winner, winner].
     * With no current user the divider is left out too, and winners that map to null are skipped.
     */
    private fun PastWinnersDto.toItems(): List<Parcelable> = buildList {
        currentUser?.toUserItem(shouldHighLight = true, isWinner = false)?.let {
            add(it)
            add(UserDividerItem())
        }
        addAll(pastWinners.mapNotNull { it.toUserItem(shouldHighLight = false, isWinner = true) })
    }
}
