/*
 * Provides two header delegates: one fills the header layout with a HeaderItem's text and optional
 * icon, the other only inflates the leaderboard header layout and binds nothing.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.HeaderItem
import mobi.garlavel.challenges.impl.common.model.LeaderBoardHeader
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.dsl.adapterDelegate

fun HeaderDelegate(): AdapterDelegate<HeaderItem> =
    adapterDelegate<HeaderItem>(R.layout.item_header) {
        val text = findViewById<TextView>(R.id.headerText)
        val icon = findViewById<ImageView>(R.id.headerIcon)
        bind {
            text.text = context.getText(item.stringRes)
            item.iconRes?.let {
                icon.setImageDrawable(context.getDrawable(it))
            }
            // The drawable is not cleared when iconRes is null, so a recycled row may still hold
            // an old icon; hiding the view here keeps it from showing.
            icon.visibility = if (item.iconRes != null) View.VISIBLE else View.GONE
        }
    }

fun LeaderBoardHeaderDelegate(): AdapterDelegate<LeaderBoardHeader> =
    adapterDelegate<LeaderBoardHeader>(R.layout.item_leaderboard_header) {
    }
