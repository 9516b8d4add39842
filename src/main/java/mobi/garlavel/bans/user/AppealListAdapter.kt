/*
 * Displays appeals in a RecyclerView. setList diffs the new list against the held one, dispatches
 * the changes and then copies the new items into the adapter's own list. Each ViewHolder binds one
 * AppealInfo to status, date, reason and a cancel button. The cancel button is visible only for
 * pending appeals, and its click passes the bound appeal to the listener given at construction.
 */
package mobi.garlavel.bans.user

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.util.GarlaVelUtils

class AppealListAdapter(val activity: Activity, val onItemClickListener: BanAppealsViewController.OnItemClickListener) :
    RecyclerView.Adapter<AppealListAdapter.ViewHolder>() {

    /**
     * The adapter owns this list and changes it in place; setList copies the items, so later adds
     * or removes on the caller's list do not reach the adapter.
     */
    private val appealList = AppealList(arrayListOf())

    fun setList(newAppealList: AppealList) {
        DiffUtil.calculateDiff(AppealsListDiffCallback(newAppealList, this.appealList)).dispatchUpdatesTo(this)
        this.appealList.appeals.run {
            clear()
            addAll(newAppealList.appeals)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.appeal_item,
            parent,
            false
        ).let { ViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(appealList.appeals[position])
    }

    override fun getItemCount(): Int = appealList.appeals.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.status) protected lateinit var status: TextView
        @BindView(R.id.date) protected lateinit var date: TextView
        @BindView(R.id.reason) protected lateinit var reason: TextView
        @BindView(R.id.cancel) protected lateinit var cancel: Button

        @BindString(R.string.appeal_screen_appeal_date) protected lateinit var dateText: String
        @BindString(R.string.appeal_screen_ban_reason_android) protected lateinit var reasonText: String

        /**
         * Kept so that a cancel click reports the appeal most recently bound to this holder.
         */
        private lateinit var appeal: AppealInfo

        init {
            ButterKnife.bind(this, view)
        }

        fun bind(appealInfo: AppealInfo) {
            this.appeal = appealInfo
            status.text = appealInfo.appealStatus.text
            status.setTextColor(activity.getColor(appealInfo.appealStatus.color))
            // dateText and reasonText are format strings that each take one argument: the day and
            // short month of the creation time, and the localized ban reason.
            date.text =
                String.format(dateText, GarlaVelUtils.getDayAndShortMonthString(appealInfo.creationDateInMillis))
            reason.text = String.format(reasonText, activity.getString(appealInfo.banReason.resourceId))
            ViewUtils.setViewVisibility(cancel, appealInfo.appealStatus == AppealStatus.PENDING)
        }

        @OnClick(R.id.cancel)
        protected fun cancel() {
            onItemClickListener.onItemClicked(appeal)
        }
    }
}
