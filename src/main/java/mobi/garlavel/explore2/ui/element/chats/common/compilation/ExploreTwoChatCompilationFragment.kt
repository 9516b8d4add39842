/*
 * Shows one compilation of open chats as a paged vertical list. Pages are requested through the
 * ExploreTwo REST call with the compilation id. Each response also replaces the screen parameters
 * with the title and share URL it carries, which updates the toolbar, the fragment arguments and
 * the share menu item. Row taps go through OpenChatInteraction, which may ask the user to log in
 * first. The feed is stored in the repository during pause cleanup and shown again when the view
 * is ready, and the scroll position is saved and restored through the layout manager state.
 */
package mobi.garlavel.explore2.ui.element.chats.common.compilation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import bannerads.BannerAdHostHelper
import mobi.garlavel.R
import mobi.garlavel.ads.BannerAdHost
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.extension.toExploreTwoIntent
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction
import mobi.garlavel.explore2.ui.element.chats.common.compilation.repository.ExploreTwoChatsRepository
import mobi.garlavel.explore2.ui.element.content.fragment.grid.ExploreTwoCompilationParameters
import mobi.garlavel.explore2.ui.element.content.itemdecoration.ContentTailItemDecoration
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper
import mobi.garlavel.gallery.explore.ExploreItemGridFragment
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.messenger2.search.OpenChatsList
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.social.share.link.payload.CompilationPayload
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController
import mobi.garlavel.util.kotlin.fastLazy

class ExploreTwoChatCompilationFragment : ExploreItemGridFragment<Chat, ExploreTwoCompilationParameters, OpenChatsFeed, Data<Chat, OpenChatsList>>(), BannerAdHost {

    companion object {
        const val TAG = "ExploreTwoChatCompilationFragment"

        const val KEY_SCROLL_STATE = "KEY_SCROLL_STATE"
        const val REQUEST_CODE_SHARE = 255

        /**
         * Title and share URL may be null here; updateCompilationInfo replaces them with the
         * values from each loaded page.
         */
        fun createIntent(compilationId: String, title: String? = null, shareUrl: String? = null) =
            Intent().toExploreTwoIntent(Gallery.NonMenuType.TYPE_EXPLORE_TWO_CHAT_COMPILATION, ExploreTwoCompilationParameters(compilationId, title, shareUrl))

        const val IGNORED = 0
    }

    @Inject
    lateinit var interaction: OpenChatInteraction

    @Inject
    lateinit var repository: ExploreTwoChatsRepository

    @Inject
    lateinit var shareController: ShareController

    @Inject
    lateinit var sharePopupController: NonContentSharePopupViewController

    private val emptyFeedText by fastLazy { getString(R.string.feed_empty) }

    override fun onItemClicked(position: Int) {
        // The adapter position is used directly as an index into the feed list, so rows and list
        // entries must stay aligned.
        interaction.openChat(getFeed2().getList()[position])
    }

    override fun onAppearedChanged2(appeared: Boolean) {
        super.onAppearedChanged2(appeared)
        // Closes any open share sheet when the screen goes out of view, so the sheet does not stay
        // over another screen.
        if (!appeared) sharePopupController.dismissActiveSheet()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Results are forwarded to the share controller too, so share flows started from this
        // screen receive them; the two trailing arguments are passed as null.
        shareController.onActivityResult(requestCode, resultCode, data, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.explore_two_grid_menu, menu)
    }

    override fun onDestroyView() = sharePopupController.detach().also { super.onDestroyView() }

    /**
     * Only the share item is handled here: it opens a sheet with the share URL (an empty string if
     * none), a title built from the compilation title, and a payload carrying the compilation id;
     * returning true marks the click as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.exploreTwoShareUrlMenuItem) {
        sharePopupController.showAppDataActionsSheet(
            LinkShareData(
                params.shareUrl ?: "",
                requireContext().getString(R.string.explore_two_sharing_title, params.title),
                CompilationPayload(params.compilationId)
            )
        )
        true
    } else super.onOptionsItemSelected(item)

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val shareMenuItem = menu.findItem(R.id.exploreTwoShareUrlMenuItem)
        // The share item stays hidden until a non-empty share URL is known; updateCompilationInfo
        // invalidates the menu, so this check runs again after a page loads.
        shareMenuItem.isVisible = !params.shareUrl.isNullOrEmpty()
    }

    /**
     * The layout manager's scroll state is stored after the base state under KEY_SCROLL_STATE, and
     * onViewStateRestored reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState)
        .also { outState.putParcelable(KEY_SCROLL_STATE, layoutManager?.onSaveInstanceState()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topPadding = requireContext().resources.getDimensionPixelSize(
            R.dimen.explore_two_grid_top_padding
        )
        // With clipping off, rows scroll through the top padding instead of being cut at its edge.
        contentView.clipToPadding = false
        contentView.setPadding(contentView.paddingLeft, topPadding, contentView.paddingRight, contentView.paddingBottom)
        contentView.addItemDecoration(ContentTailItemDecoration(requireContext()))
        // Paired with detach in onDestroyView, so the popup controller lives exactly as long as
        // the view.
        sharePopupController.attach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            getParcelable<Parcelable?>(KEY_SCROLL_STATE)?.run {
                // Restores only when a saved bundle and a stored scroll state both exist and the
                // layout manager is non-null; otherwise the list keeps its default position.
                layoutManager?.onRestoreInstanceState(this)
            }
        }
    }

    override fun onViewReady() {
        // When the repository holds a feed for this persistentId, that feed is shown and
        // onFeedError2 is called after it; when nothing is stored, nothing happens here.
        repository.fetchChats(persistentId)?.run {
            update(this)
            onFeedError2()
        }
    }

    override fun <K : AbstractContentFragment<Chat, OpenChatsFeed, Data<Chat, OpenChatsList>>> startFeedRequest(
        prev: String?,
        next: String?,
        tag: String?,
        callback: GarlaVelRestCallback<Data<Chat, OpenChatsList>, K>?
    ) = true.also {
        // This always returns true. The consumer is registered before the request is issued so the
        // response can update the title and share URL; with a null callback that update does not
        // happen.
        callback?.setResponseDataConsumer { data -> updateCompilationInfo(data) }
        // prev is not passed on; each request sends next together with a page size of 36 from
        // getPageSize.
        GarlaVelRestRequest.ExploreTwo.getChatsCompilationsById(this as K, tag,
            params.compilationId, getPageSize(), next, null, callback)
    }

    override fun onPauseCleanup() {
        // The feed is saved under persistentId so that onViewReady can show it again; this is
        // skipped when there is no feed.
        getFeed2()?.run { repository.saveAsync(persistentId, this) }
    }

    override fun applyDarkBackground() {
        rootLayout.setBackgroundResource(R.color.black)
    }

    /**
     * The generic item listener is null; taps reach the interaction through ChatHolder and
     * OpenChatReference instead.
     */
    override fun onCreateAdapter() = ExploreTwoChatsFeedAdapter(
        fragment = this, layout = R.layout.item_open_chat,
        listener = null,
        resHelper = ExploreItemFeedHolderResourceHelper(requireContext()),
        onChatItemClick = OpenChatReference(interaction)
    )

    override fun getScreenTitle() = params.title.orEmpty()

    override fun isBannerAdAvailable(): Boolean = BannerAdHostHelper.isAvailable(this)

    override fun setUpdateListener(listener: BannerAdHost.OnHostStateUpdateListener?) = BannerAdHostHelper.setUpdateListener(this, listener)

    /**
     * Returns the empty-feed text rather than a search query; the text is read from resources
     * once, on first use.
     */
    override fun getQuery(): String = emptyFeedText

    override fun getPageSize(): Int = 36

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    /**
     * A single span matches the one-column LinearLayoutManager.
     */
    override fun getLoadingItemSpanSize(): Int = 1

    override fun createItemAnimator(): RecyclerView.ItemAnimator = DefaultItemAnimator()

    // Applies the compilation title and share link from the loaded page to the screen and its arguments
    private fun updateCompilationInfo(data: Data<Chat, OpenChatsList>) {
        // The compilation id is kept, while the title and share URL from the response replace the
        // values passed to createIntent.
        params = ExploreTwoCompilationParameters(params.compilationId, data.value.title, data.value.shareUrl)
        toolbarActionBar?.title = params.title
        // Storing the parameters in the fragment arguments keeps the updated values wherever the
        // arguments are kept.
        requireArguments().putParcelable("ExploreItemParams", params)
        // The isAdded guard avoids requireActivity throwing when a response arrives after detach;
        // invalidating the menu makes onPrepareOptionsMenu run again.
        if (isAdded) requireActivity().invalidateOptionsMenu()
    }
}
