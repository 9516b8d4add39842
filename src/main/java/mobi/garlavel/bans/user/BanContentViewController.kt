package mobi.garlavel.bans.user

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.ViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.DefaultColorsArrayProvider

/**
 * Shows the content a ban or strike is about: the reason text and the content's thumbnail, drawn
 * over one of the default placeholder colours while it loads.
 */
class BanContentViewController @Inject constructor(
    private val activity: Activity,
    private val defaultColorsArrayProvider: DefaultColorsArrayProvider
) : ViewController<BanContentViewModel, Bundle>() {

    private var viewModel: BanContentViewModel? = null
    private var thumbView: ImageView? = null

    override fun attach(container: ViewModelContainer<BanContentViewModel>, data: Bundle?) {
        val view = container.getView()!!
        viewModel = container.viewModel
        val banInfo = data?.getParcelable<BanInfo>(BanPopupController.ARG_BAN)
        val content = banInfo?.popupPreviewInfo as? GarlaVel
        viewModel!!.content = content
        view.findViewById<TextView>(R.id.ban_reason_text).text = data?.getString(BanPopupController.BAN_REASON_COMMENT)
        thumbView = view.findViewById(R.id.ban_content_thumb)
        val colors = defaultColorsArrayProvider.colors
        val placeholder = ColorDrawable(colors[Math.floorMod(content?.id.hashCode(), colors.size)])
        thumbView?.let {
            Glide.with(activity)
                .load(content?.getVideoThumbUrl())
                .placeholder(placeholder)
                .into(it)
        }
    }

    override fun detach() {
        // The popup's preview goes with the screen too: a destroyed screen clears its own loads.
        thumbView?.takeUnless { activity.isDestroyed }?.let { Glide.with(activity).clear(it) }
        thumbView = null
        viewModel = null
    }
}
