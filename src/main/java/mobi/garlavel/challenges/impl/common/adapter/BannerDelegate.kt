/*
 * Builds a list-adapter delegate for BannerItem rows: it inflates the banner layout and loads each
 * item's bannerUrl into that layout's ImageView with Glide.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.BannerItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.dsl.adapterDelegate

fun BannerDelegate(): AdapterDelegate<BannerItem> =
    adapterDelegate<BannerItem>(R.layout.item_banner) {
        val view = findViewById<ImageView>(R.id.banner)
        bind {
            // The request is started from the row's itemView, so Glide ties it to whatever hosts
            // that view.
            Glide
                .with(itemView)
                .load(item.bannerUrl)
                .into(view)
        }
    }
