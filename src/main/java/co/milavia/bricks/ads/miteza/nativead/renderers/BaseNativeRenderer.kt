package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.ads.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.StaticNativeAd
import com.miteza.native_ad.ViewBinder

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Inflates the binder's layout and fills the common views (header, title, subtitle, text, call to
 * action, icon, background) from a StaticNativeAd. One holder is kept per ad view, created by
 * createViewHolder the first time the view is rendered; subclasses bind their network's views
 * after calling super.bind.
 */
abstract class BaseNativeRenderer<T : StaticNativeAd, VH : BaseNativeViewHolder>(
    @JvmField protected val mViewBinder: ViewBinder
) : NativeAdRenderer<T> {

    private val viewHolders = WeakHashMap<View, WeakReference<VH>>()

    override fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(mViewBinder.layoutId, parent, false)

    override fun renderAdView(view: View, ad: T) {
        bind(getViewHolder(view), ad)
    }

    protected abstract fun createViewHolder(view: View, binder: ViewBinder): VH

    /** The holder of an ad view, made from the binder on first use. */
    protected fun getViewHolder(view: View): VH =
        viewHolders[view]?.get()
            ?: createViewHolder(view, mViewBinder).also {
                viewHolders[view] = WeakReference(it)
                // The view keeps its holder alive, so the holder and its state last as long as the view.
                view.setTag(R.id.nativeAdViewHolder, it)
            }

    /** A title, text or call to action the ad lacks hides its view; the title falls back to the binder's default text. */
    protected open fun bind(viewHolder: VH, nativeAd: T) {
        viewHolder.headerView?.let { setText(it, mViewBinder.headerText) }
        mViewBinder.headerIconDrawable.takeIf { it != 0 }?.let { viewHolder.headerIconView?.setImageResource(it) }
        mViewBinder.reportIconDrawableRes.takeIf { it != 0 }?.let { viewHolder.reportIconView?.setImageResource(it) }
        viewHolder.titleView?.let { setText(it, nativeAd.title ?: mViewBinder.titleDefaultText) }
        viewHolder.subtitleView?.let { setText(it, mViewBinder.subtitleText) }
        viewHolder.textView?.let { setText(it, nativeAd.text) }
        viewHolder.callToActionView?.let { setText(it, nativeAd.callToAction) }
        viewHolder.iconImageView?.let {
            val iconImageUrl = nativeAd.iconImageUrl
            if (iconImageUrl.isNullOrEmpty() && mViewBinder.defaultIconImageDrawableId == 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                bindIcon(it, iconImageUrl)
            }
        }
        mViewBinder.topControlBackgroundColor.takeIf { it != 0 }?.let { viewHolder.topControlView?.setBackgroundColor(it) }
        bindBackground(viewHolder.nativeRootView)
    }

    /** Loads the icon, showing the binder's default drawable while it loads and when it fails. */
    protected open fun bindIcon(iconImageView: ImageView, iconImageUrl: String?) {
        val defaultIcon = mViewBinder.defaultIconImageDrawableId
        Glide.with(iconImageView.context)
            .load(iconImageUrl)
            .apply(RequestOptions().placeholder(defaultIcon).error(defaultIcon))
            .into(iconImageView)
    }

    /** Paints the root with the binder's background colour, when one is set. */
    protected open fun bindBackground(nativeRootView: View?) {
        val color = mViewBinder.backgroundColor
        if (color != 0) {
            nativeRootView?.setBackgroundColor(color)
        }
    }

    override fun onPrepare(view: View, nativeAd: IBaseNativeAd) {
    }

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
    }

    private fun setText(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }
}
