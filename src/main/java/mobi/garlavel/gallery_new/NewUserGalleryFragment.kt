/*
 * Shows one user's timeline as a gallery, keyed by the nick and uid fragment arguments. Before
 * base creation, onCreate checks the uid and compares it with the auth session to set isMyGallery.
 * Once the view exists, it gets a black background and the share popup is told it serves a user
 * feed. The requester loads timeline pages for the uid.
 */
package mobi.garlavel.gallery_new

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import co.`milavia`.bricks.Assert
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.kotlin.fragmentArgument

open class NewUserGalleryFragment : NewGalleryFragment() {
    /**
     * A missing nick gives an empty toolbar title.
     */
    private val nick by fragmentArgument(ARG_NICK, "")
    protected val uid: String? by fragmentArgument(ARG_UID, null as String?)
    var isMyGallery: Boolean = false
        private set

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return setTransparentToolbarIfNeeded(super.getDefaultToolbarDecoration()
                .showTitle(true)
                .title(nick)
                .navIconRes(R.drawable.arrow_back)
                .customLayoutRes(null)
                .state(ToolbarState.BACK))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both a null uid and an empty uid are reported through Assert.fail.
        if (uid.isNullOrEmpty()) {
            Assert.fail(IllegalArgumentException("User uid is empty"))
        }
        val authSession = authSessionManager.authSession
        // Example: a valid session with uid 42 and an argument uid of 42 gives true. An invalid
        // session gives false whatever the uids are.
        isMyGallery = authSession.isValid() && TextUtils.equals(uid, authSession.uid)
        // isMyGallery is set before super.onCreate runs, so it is already in place during
        // base-class creation.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().setBackgroundColor(Color.BLACK)
        contentSharePopupController.setUserFeed(true)
    }

    override fun getFromParam() = "prof"

    override fun getTrackingCategory() = TRACKING_CATEGORY

    override fun isFullscreenSupporting() = verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> = object : NewGarlaVelFeedGalleryRequester(this) {
        override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
            // The user timeline call gets an empty ArrayMap, so no extra entries go with the
            // request.
            GarlaVelRestRequest.Timelines.getUser(this@NewUserGalleryFragment, feedTaskTag, uid, limit, prev, next, ArrayMap(0), handler)
        }
    }


    companion object {

        const val ARG_NICK = "arg.nick"
        const val ARG_UID = "arg.uid"

        private const val TRACKING_CATEGORY = "prof"

        /**
         * Callers put ARG_NICK and ARG_UID in args. Without a uid, onCreate reports a failure.
         */
        fun newInstance(args: Bundle?): NewUserGalleryFragment {
            return NewUserGalleryFragment().apply { arguments = args }
        }

    }
}
