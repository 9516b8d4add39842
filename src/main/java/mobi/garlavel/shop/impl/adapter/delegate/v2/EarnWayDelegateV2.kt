/*
 * Shows reward-earning ways as a nested list: the outer delegate turns an EarnWayItems row into a
 * RecyclerView with its own async-diffing adapter, and each bind hands that adapter the row's
 * items. A single inner delegate renders every EarnWayItemV2 with a title whose first character is
 * title-cased, a subtitle and a reward button. The onActionClick lambda is passed from the outer
 * factory to the inner one and fires on a row tap, except for DaysInRow items.
 */
package mobi.garlavel.shop.impl.adapter.delegate.v2

import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.DefaultDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.AdapterDelegateViewHolder
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.delegate.getFormattedString
import mobi.garlavel.shop.impl.adapter.model.EarnWayItemV2
import mobi.garlavel.shop.impl.adapter.model.EarnWayItems

/**
 * The inflated layout must have a RecyclerView as its root, because itemView is cast to it without
 * a check.
 */
fun EarnWaysDelegate(
    onActionClick: (EarnWayItemV2) -> Unit
): AdapterDelegate<EarnWayItems> = DslListAdapterDelegate<EarnWayItems, ListItem>(
    layout = R.layout.shop_rewards_item,
    isForViewType = { item, _ -> item is EarnWayItems },
    block = {
        val diffUtil = DefaultDiffCallback<ListItem>()
        val earnEventItemDelegate = setOf(createEarnWayItemDelegate(onActionClick))
        val adapter = AsyncListDifferDelegationAdapter<ListItem>(earnEventItemDelegate, diffUtil)
        (itemView as RecyclerView).apply {
            // Set up in the block rather than in bind, so the decoration and adapter are attached
            // once, not again on every rebind.
            addItemDecoration(EarnItemsV2Decorator(context = context))
            itemView.contentDescription = "EarnWays"
            this.adapter = adapter
        }

        bind {
            // The inner adapter diffs the new list against its current one using
            // DefaultDiffCallback.
            adapter.setItems(item.items)
        }
    },
    layoutInflater = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    })

private fun createEarnWayItemDelegate(
    onActionClick: (EarnWayItemV2) -> Unit
): AdapterDelegate<EarnWayItemV2> = DslListAdapterDelegate<EarnWayItemV2, ListItem>(
    layout = R.layout.shop_earn_way_item_v2,
    isForViewType = { item, _ -> item is EarnWayItemV2 },
    block = {

        val primaryText = itemView.findViewById<TextView>(R.id.tv_title)
        val rewardButton = itemView.findViewById<MaterialButton>(R.id.btn_get)
        val secondaryText = itemView.findViewById<TextView>(R.id.tv_subtitle)

        bind { _ ->
            primaryText.text = item.primaryTextItem.getFormattedString(context).replaceFirstChar { char ->
                char.titlecase()
            }
            // Recycled views can keep the state of an earlier item, so both branches set the
            // enabled flag, the button text and the click listener each time.
            if (item is EarnWayItemV2.DaysInRow) {
                rewardButton.apply {
                    isEnabled = false
                    text = item.multiplier
                }
                itemView.apply {
                    isEnabled = false
                    // Clearing the listener stops a tap from reporting a clickable item that this
                    // view showed before.
                    setOnClickListener(null)
                }
            } else {
                rewardButton.apply {
                    isEnabled = true
                    // Items other than DaysInRow must carry buttonTextRes, or the !! throws; the
                    // multiplier fills the string's format argument.
                    text = context.getString(item.buttonTextRes!!, item.multiplier)
                }
                itemView.apply {
                    isEnabled = true
                    setOnClickListener {
                        onActionClick(item)
                    }
                }
            }
            // A null secondaryTextItem sets the text to null, which clears the subtitle left from
            // an earlier item.
            secondaryText.text = item.secondaryTextItem?.getFormattedString(context)
        }
    },
    layoutInflater = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    })
