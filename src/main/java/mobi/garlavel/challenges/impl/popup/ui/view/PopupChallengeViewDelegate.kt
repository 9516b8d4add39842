/*
 * Implements the popup view on an Android layout. It looks up the banner, close, join and progress
 * views once at construction. Each rendered model is shown by loading its URL into the banner with
 * Glide. Button clicks become events dispatched through BaseMviView, but only after bindClicks has
 * attached the listeners; before that, clicks emit nothing.
 */
package mobi.garlavel.challenges.impl.popup.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import mobi.garlavel.challenges.impl.R

class PopupChallengeViewDelegate(root: View): BaseMviView<PopupChallengeView.Model, PopupChallengeView.Event>(), PopupChallengeView {

    private val rootView = root
    /**
     * findViewById yields a platform type, so assigning it to a non-null property fails at
     * construction if the id is absent from the layout.
     */
    private val bannerView: ImageView = root.findViewById(R.id.iv_banner)
    private val closeButton: View = root.findViewById(R.id.btn_close)
    private val joinButton: View = root.findViewById(R.id.btn_join)
    private val progressView: View = root.findViewById(R.id.progress)

    override fun bindClicks(): PopupChallengeView {
        closeButton.setOnClickListener(::onCloseClicked)
        joinButton.setOnClickListener(::onJoinClicked)
        return this
    }

    /**
     * Every render starts a new Glide load for the model's URL, even when the URL is unchanged.
     */
    override fun render(model: PopupChallengeView.Model) {
        loadPopupImage(model.popupUrl)
    }

    /**
     * Both callbacks hide the progress view, so the spinner clears on success and on failure
     * alike. Returning false lets Glide still set the image, or its error handling, on the banner.
     */
    private fun loadPopupImage(popupUrl: String) {
        Glide.with(rootView).load(popupUrl).listener(object: RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                progressView.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressView.visibility = View.GONE
                return false
            }
        }).into(bannerView)
    }

    private fun onCloseClicked(view: View) {
        dispatch(PopupChallengeView.Event.Close)
    }

    private fun onJoinClicked(view: View) {
        dispatch(PopupChallengeView.Event.OpenChallenge)
    }
}
