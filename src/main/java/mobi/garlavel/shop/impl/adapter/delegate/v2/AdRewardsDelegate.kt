/*
 * Renders one AdItems entry as a nested RecyclerView of ad reward cards, each drawn by the private
 * claimAdDelegate. The outer delegate builds one inner adapter and decoration per view holder when
 * the holder is created. Each bind pushes the entry's list into that adapter and scrolls toward
 * the first claimable card. The child delegate maps each AdItem's state onto a ClaimRewardView and
 * attaches the claim callback only while that card is claimable.
 */
package mobi.garlavel.shop.impl.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.AsyncListDifferDelegationAdapter
import mobi.garlavel.common.adapterdelegates.DefaultDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.AdItems
import mobi.garlavel.shop.impl.adapter.model.EarnWayItemV2
import mobi.garlavel.shop.impl.main.ui.view.ClaimRewardView

fun AdRewardsDelegate(onClaimClick: (EarnWayItemV2.AdItem) -> Unit): AdapterDelegate<AdItems> =
    DslListAdapterDelegate<AdItems>(
        R.layout.shop_rewards_item,
        { item: ListItem, _: Int -> item is AdItems },
        {
            // Created once per holder and reused across binds, so setItems diffs each new list
            // against the previous one with DefaultDiffCallback.
            val adapter = AsyncListDifferDelegationAdapter(
                setOf(claimAdDelegate(onClaimClick)),
                DefaultDiffCallback()
            )

            // The inflated root of shop_rewards_item must be a RecyclerView, or this cast throws.
            val rewardsList = itemView as RecyclerView
            // Added at creation rather than in bind, so rebinding never stacks extra decorations.
            rewardsList.addItemDecoration(EarnItemsV2Decorator(rewardsList.context))
            itemView.contentDescription = "AdRewards"
            rewardsList.adapter = adapter

            bind {
                adapter.setItems(item.items)
                val index = item.items.indexOfFirst { it.state == EarnWayItemV2.AdItem.State.CLAIM }
                // With 5 items and the first CLAIM at index 2, the list scrolls to 3 so the card
                // after it shows too; a CLAIM at index 4 scrolls to 4; with no CLAIM, index is -1
                // and nothing scrolls.
                if (index >= 0) {
                    (itemView as RecyclerView).smoothScrollToPosition(
                        if (index >= item.items.lastIndex) index else index + 1
                    )
                }
            }
        },
        { parent: ViewGroup, layout: Int ->
            LayoutInflater.from(parent.context).inflate(
                layout,
                parent,
                false
            )
        }
    )

private fun claimAdDelegate(onClaimClick: (EarnWayItemV2.AdItem) -> Unit): AdapterDelegate<EarnWayItemV2.AdItem> =
    DslListAdapterDelegate<EarnWayItemV2.AdItem>(
        R.layout.shop_claim_ad_item,
        { item: ListItem, _: Int -> item is EarnWayItemV2.AdItem },
        {
            bind {
                val view = itemView as ClaimRewardView
                // The enum is looked up through the item state's state value, so both enums must
                // share those values.
                val state = ClaimRewardView.ClaimRewardViewState.Companion.valueOf(item.state.state)
                view.setState(state, item.multiplier)
                view.isClaimLoading = item.isLoading
                // Holders are recycled, so the listener is set or cleared on every bind; otherwise
                // a non-claimable card could keep an earlier item's click.
                if (state == ClaimRewardView.ClaimRewardViewState.CLAIM) {
                    itemView.setOnClickListener {
                        onClaimClick(item)
                    }
                } else {
                    itemView.setOnClickListener(null)
                }
            }
        },
        { parent: ViewGroup, layout: Int ->
            LayoutInflater.from(parent.context).inflate(
                layout,
                parent,
                false
            )
        }
    )
