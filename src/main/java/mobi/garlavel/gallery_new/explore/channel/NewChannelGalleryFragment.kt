/*
 * Channel gallery screen. Its feed requester loads a channel by id, or by tag name when no id is
 * set, and it reports tracking values taken from the channel params. When refer is 2, 4 or 8, the
 * from-param and the tracking category are channel-specific; otherwise the parent's values are
 * used. The title is the channel name, or empty when there is none.
 */
package mobi.garlavel.gallery_new.explore.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.explore.channel.ChannelParams
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class NewChannelGalleryFragment : NewExploreItemGalleryFragment<ChannelParams>() {

    companion object {
        const val TAG = "ChannelGalleryFragment"
        /**
         * The bundle should carry the channel params under the key the parent class reads; null
         * args leave arguments null.
         */
        fun newInstance(args: Bundle?): NewChannelGalleryFragment {
            val fragment = NewChannelGalleryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val refer: Int
        get() = exploreItemParams.refer

    @SuppressLint("SwitchIntDef")
    override fun getFromParam(): String {
        return when (refer) {
            // For example, refer 4 with name "memes" gives "channel:memes".
            2, 4, 8 -> "channel:" + exploreItemParams.name
            else -> super.getFromParam()
        }
    }

    override fun getTrackingCategory(): String {
        return when (refer) {
            2, 4, 8 -> "channel"
            else -> super.getTrackingCategory()
        }
    }

    override fun getTrackingValue(): String? {
        return exploreItemParams.name
    }

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> {
        return object : NewGarlaVelFeedGalleryRequester(this) {
            /**
             * The id takes precedence over the name. If both are empty, no request is sent and
             * this method does not call the handler.
             */
            override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                if (!TextUtils.isEmpty(exploreItemParams.id)) {
                    GarlaVelRestRequest.Channels.getChannelById(this@NewChannelGalleryFragment,
                            feedTaskTag, exploreItemParams.id, limit, prev, next, handler)
                } else if (!TextUtils.isEmpty(exploreItemParams.name)) {
                    GarlaVelRestRequest.Channels.getChannelByTag(this@NewChannelGalleryFragment,
                            feedTaskTag, exploreItemParams.name, limit, prev, next, handler)
                }
            }
        }
    }

    override val exploreTitle: String
        get() = exploreItemParams.name.orEmpty()
}
