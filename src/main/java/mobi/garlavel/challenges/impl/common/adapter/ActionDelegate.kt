/*
 * Builds a list adapter delegate that binds each ActionItem into the item_action layout: a
 * capitalized title, an optional subtitle, an optional action button and an optional icon. Every
 * bind sets each view's visibility and the button listener again, so a recycled row keeps nothing
 * from the item it showed before. Texts come from TextItem resources formatted with their non-null
 * multipliers. PastWinners items get different spacing from the other items.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.firstCapitalize
import mobi.garlavel.challenges.impl.common.model.ActionItem
import mobi.garlavel.challenges.impl.common.model.TextItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.adapterDelegate
import mobi.garlavel.common.ui.utils.setProgressOrDefaultState

/**
 * onActionClick receives the bound item when its button is tapped.
 */
fun ActionDelegate(onActionClick: (ActionItem) -> Unit): AdapterDelegate<ActionItem> =
    adapterDelegate<ActionItem, ListItem>(R.layout.item_action) {
        val title = findViewById<TextView>(R.id.earnWayTitle)
        // The lazy views are looked up on first use and then reused for later binds of the same
        // holder.
        val additionalTitle by lazy { findViewById<TextView>(R.id.earnWaySubtitle) }
        val actionButton by lazy { findViewById<MaterialButton>(R.id.action) }
        val earnWayIcon by lazy { findViewById<ImageView>(R.id.earnWayIcon) }

        bind {
            title.text = item.primaryTextItem.formatTextItem(context).firstCapitalize()
            additionalTitle.visibility = if (item.secondaryTextItem != null) View.VISIBLE else View.GONE
            additionalTitle.text = item.secondaryTextItem?.formatTextItem(context)
            // The button is shown when either a text or an icon resource is present; its loading
            // state and icon come from setProgressOrDefaultState.
            if (item.buttonTextRes != null || item.buttonIconRes != null) {
                with(actionButton) {
                    visibility = View.VISIBLE
                    text = item.buttonTextRes?.let(context::getText)
                    setProgressOrDefaultState(
                        item.isLoading,
                        item.buttonIconRes,
                    )
                    setOnClickListener { onActionClick.invoke(item) }
                }
            } else {
                actionButton.visibility = View.GONE
                // Clearing the listener keeps a hidden, recycled button from firing for an earlier
                // item.
                actionButton.setOnClickListener(null)
            }
            // The drawable is set only when a resource exists; otherwise the icon is hidden below.
            item.primaryIconRes?.let {
                earnWayIcon.setImageDrawable(context.getDrawable(it))
            }
            earnWayIcon.visibility = if (item.primaryIconRes != null) View.VISIBLE else View.GONE

            val itemMargin = context.resources.getDimensionPixelSize(R.dimen.item_margin)
            val topMargin: Int
            val iconPadding: Int
            // Past winners get a top margin and no icon padding; other items the reverse
            if (item is ActionItem.PastWinners) {
                topMargin = itemMargin
                iconPadding = 0
            } else {
                topMargin = 0
                iconPadding = context.resources.getDimensionPixelSize(R.dimen.icon_padding)
            }

            // The left and right margins are kept and the bottom margin is always itemMargin;
            // assigning layoutParams back makes the view apply the new margins.
            with(itemView.layoutParams as ViewGroup.MarginLayoutParams) {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    itemMargin
                )
                actionButton.iconPadding = iconPadding
                itemView.layoutParams = this
            }
        }
    }

private fun TextItem.formatTextItem(context: Context) =
    if (multipliers.filterNotNull().isEmpty()) {
        context.getString(resourceId)
    } else {
        context.getString(resourceId, *multipliers.filterNotNull().toTypedArray())
    }
