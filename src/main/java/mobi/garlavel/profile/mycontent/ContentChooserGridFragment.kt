/*
 * Shows the signed-in user's approved, non-abused content in a grid so that one item can be picked
 * and returned to the screen that opened this one. onViewCreated sets the title and empty text,
 * shows progress and asks for a refresh. startFeedRequest receives paging cursors and a callback
 * and requests the user's timeline with a filter. Clicking an item that is not abused exits
 * through RootNavigationController and sends the item back with RESULT_SUCCESS_CODE.
 */
package mobi.garlavel.profile.mycontent

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.network.profile.FilterBuilder
import mobi.garlavel.fragment.GridFeedFragment
import mobi.garlavel.gallery.AbstractContentFragment
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.fragments.ProfileAdapter
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.auth.AuthSessionManager

class ContentChooserGridFragment : GridFeedFragment() {

    companion object {
        /**
         * The receiver of the result has to match this code to get the chosen content.
         */
        const val RESULT_SUCCESS_CODE = 20003
        const val TAG = "ContentChooserGridFragment"
    }

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    @Inject
    lateinit var recommendedFeedCriterion: RecommendedFeedCriterion

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    /**
     * The adapter gets a user provider that always yields null, and the final flag is the inverse
     * of whether the recommended feed is enabled.
     */
    override fun onCreateAdapter(): ProfileAdapter =
            ProfileAdapter(this,
                    R.layout.content_staggeredgrid_item,
                    this,
                    ExploreItemFeedHolderResourceHelper(context),
                    { provideNoUser() },
                    !recommendedFeedCriterion.isRecommendedFeedEnabled
            )

    override fun onItemClicked(position: Int) {
        // The !! throws if the adapter has no item at the clicked position; abused content is
        // ignored, so the click does nothing.
        getFeedAdapter().getFeedItem(position)!!.item.let { content ->
            if (!content.isAbused) {
                // The screen is exited first, and only then is the result sent with the content.
                rootNavigationController.exit()
                rootNavigationController.sendResult(RESULT_SUCCESS_CODE, content)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbarActionBar has to exist by this point, or the !! throws.
        toolbarActionBar!!.setTitle(getString(R.string.feed_my_memes_title))
        setReportText(getString(R.string.profile_no_memes))
        showProgress()
        requestRefresh()
    }

    override fun <K : AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>?> startFeedRequest(prev: String?,
                                                                                                next: String?,
                                                                                                tag: String,
                                                                                                httpHandler: GarlaVelRestCallback<GarlaVelFeed, K>): Boolean {
        // Returns false without making a request when no signed-in uid is available; true means a
        // request was started.
        val uid = authSessionManager.authSession.userInfo.uid

        if (TextUtils.isEmpty(uid)) {
            return false
        }

        GarlaVelRestRequest.Timelines.getUser(
                this as K,
                tag,
                uid,
                pageSize,
                prev,
                next,
                FilterBuilder().apply {
                    set("shot_status", "approved")
                    set("is_abused", false)
                }.map,
                httpHandler
        )

        return true
    }

    override fun getRequestTaskName(): String = "users.get.content.chooser"

    override fun getGalleryType(): Gallery.NonMenuType = Gallery.NonMenuType.TYPE_USER

    override fun onViewReady() {
        onFeedError2()
    }

    private fun provideNoUser(): User? = null
}
