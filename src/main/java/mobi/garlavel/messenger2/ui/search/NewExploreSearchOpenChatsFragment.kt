/*
 * Shows open-chat search results inside a search tab and opens the chosen chat, asking the user to
 * log in first when needed. onCreate builds the Dagger component from the parent fragment's
 * component and injects the fields before calling super.onCreate. The adapter is created on first
 * request from createAdapter, using the member limit from the feature settings and goToChat as the
 * click handler. The list's scroll state is kept in the SearchViewModel: it is saved on pause and
 * restored in initData. Subscriptions that wait for a login result are held in a
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package mobi.garlavel.messenger2.ui.search

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.FeedAdapter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.messenger2.ui.search.di.DaggerNewExploreSearchOpenChatsComponent
import mobi.garlavel.search.SearchAdapterFragment
import mobi.garlavel.search.data.SearchRepository
import mobi.garlavel.search.data.SearchViewModel
import mobi.garlavel.social.auth.AuthSessionManager

class NewExploreSearchOpenChatsFragment : SearchAdapterFragment<Chat, OpenChatsFeed>() {

    companion object {
        /**
         * Used both to launch the login screen and to pick its result out of the activity result
         * stream.
         */
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1666
    }

    @Inject
    lateinit var repo: SearchRepository<OpenChatsFeed>

    @Inject
    lateinit var searchUserViewModel: Lazy<SearchViewModel>

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var messengerNavigator: NewMessengerNavigator

    @Inject
    lateinit var chatScreenNavigator: ChatScreenNavigator

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var rxActivityResultManager: RxActivityResultManager

    /**
     * Built on first access rather than at construction, because building it calls requireContext
     * and reads injected settings.
     */
    private val adapterLazy = lazy { createChatsAdapter() }

    private val disposables = CompositeDisposable()

    internal fun goToChat(chat: Chat) {
        // A logged-in user goes straight to the chat, which replaces the current screen.
        if (authSessionManager.isUserLoggedIn) {
            chatScreenNavigator.openChatScreen(chat, replace = true)
        } else {
            // Ask the user to log in first and open the chat once auth succeeds
            rxActivityResultManager
                .observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                .take(1)
                .filter { it.resultCode == Activity.RESULT_OK }
                .doOnSubscribe {
                    // The login screen is launched only when the observer subscribes, so its
                    // result cannot arrive before it is being watched.
                    messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat")
                }
                .subscribe {
                    // Runs at most once: take(1) ends the stream after the first result, and
                    // filter drops that result unless it is RESULT_OK, so a cancelled login opens
                    // nothing.
                    chatScreenNavigator.openChatScreen(chat, replace = true)
                }
                .addToDisposable(disposables)
        }
    }

    override fun onCreate(state: Bundle?) {
        // requireParentFragment throws if this fragment is not nested in a parent fragment.
        DaggerNewExploreSearchOpenChatsComponent
            .factory()
            .create(Injector.requireFragmentComponent(requireParentFragment()), this, requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(state)
    }

    override fun onDestroyView() {
        // Drops any pending wait for a login result, so a login that finishes after the view is
        // gone does not open the chat. Because clear is used rather than dispose, the container
        // stays usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyText(requireActivity().resources.getString(R.string.messenger_open_chat_explore_no_chats))
    }

    private fun createChatsAdapter(): NewExploreSearchChatsAdapter =
        NewExploreSearchChatsAdapter(
            requireContext(),
            appFeaturesHelper.newChats.maxMembers,
            ::goToChat
        )

    private fun getChatsAdapter(): NewExploreSearchChatsAdapter = adapterLazy.value

    /**
     * Dagger's Lazy builds the view model on first use and returns the same instance afterwards.
     */
    private fun getSearchViewModel(): SearchViewModel = searchUserViewModel.get()

    override fun initData() {
        // Restores the scroll position saved in onPauseContent. If there is no layout manager,
        // nothing is restored.
        contentRecyclerView.layoutManager?.onRestoreInstanceState(getSearchViewModel().savedRecyclerState)
    }

    override fun onPauseContent() {
        // Stored in the view model so that the scroll position outlives this view until initData
        // restores it.
        getSearchViewModel().savedRecyclerState = contentRecyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun createAdapter(): FeedAdapter<Chat, OpenChatsFeed> = getChatsAdapter()

    override fun provideSearchRepository(): SearchRepository<OpenChatsFeed> = repo
}
