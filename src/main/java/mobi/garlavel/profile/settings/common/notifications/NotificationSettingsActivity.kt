/*
 * Shows the notification switches in six groups and keeps disabledTypes, the set of switched-off
 * type strings, in step with the server. On create it loads the disabled types, through the
 * anonymous preferences request when the session isn't valid and through the users request
 * otherwise. showSettings then fills both the set and the adapter. Each switch change edits the
 * set and saves the whole set back at once, split the same way. The Rx requests are held in
 * disposables, which onDestroy clears.
 */
package mobi.garlavel.profile.settings.common.notifications

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.profile.settings.common.notifications.adapter.NotificationSettingsAdapter
import mobi.garlavel.profile.settings.common.notifications.adapter.NotificationSettingsAdapterFactory
import mobi.garlavel.profile.settings.common.notifications.adapter.SettingsItemLayoutViewBinder
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.rest.content.DisabledNewsTypes
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Which notifications the user gets: one switch per kind, in groups. A signed-in user's choice is
 * kept as his disabled news types, an anonymous user's as the app's anonymous notification
 * preferences. Each switch is saved at once.
 */
class NotificationSettingsActivity : GarlaVelActivity(), NotificationSettingsInteractions {

    /**
     * Every view binder the adapter asks the Provider for is built with this activity.
     */
    private val adapter = NotificationSettingsAdapter(
        NotificationSettingsAdapterFactory(Provider { SettingsItemLayoutViewBinder(this) })
    )
    /**
     * A LinkedHashSet keeps each type once and in insertion order, so turning the same type off
     * twice adds no duplicate. For example, loaded [a] followed by turning off b is saved as a
     * then b.
     */
    private val disabledTypes = LinkedHashSet<String>()
    private val disposables = CompositeDisposable()

    /**
     * Read on each use, so a sign-in or sign-out while the screen is open changes which request
     * the next load or save goes through.
     */
    private val isAnonymous: Boolean
        get() = !AuthSessionManager.getSession().isValid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.notificationSettingsList).apply {
            layoutManager = LinearLayoutManager(this@NotificationSettingsActivity)
            adapter = this@NotificationSettingsActivity.adapter
        }
        loadDisabledTypes()
    }

    override fun onDestroy() {
        // Clearing disposes pending anonymous requests so their callbacks no longer reach the
        // destroyed activity; the signed-in requests are not in this set.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Turning a switch on removes its type and turning it off adds it; removing an absent type or
     * adding a present one leaves the set unchanged. Either way the whole set is saved, not only
     * the change.
     */
    override fun onSettingChanged(notificationSetting: NotificationSetting, isEnabled: Boolean) {
        if (isEnabled) {
            disabledTypes.remove(notificationSetting.type)
        } else {
            disabledTypes.add(notificationSetting.type)
        }
        saveDisabledTypes()
    }

    private fun loadDisabledTypes() {
        if (isAnonymous) {
            // A null data counts as no disabled types, so every switch shows on. The error handler
            // is empty, so on failure the adapter never gets the groups.
            GarlaVelRestRequestRx.Anon.anonNotificationPreferences
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showSettings(it.data?.disabledTypes.orEmpty()) }, {})
                .addToDisposable(disposables)
        } else {
            // The callback is a nested class that gets the activity as a parameter of its success
            // method instead of holding it.
            GarlaVelRestRequest.Users.getDisabledNewsTypes(this, TAG_LOAD, DisabledNewsTypesCallback())
        }
    }

    private fun saveDisabledTypes() {
        if (isAnonymous) {
            // The anonymous preferences take the set as one comma-joined string, e.g. {a, b}
            // becomes "a,b". On failure the set is loaded again from the server, so the switches
            // go back to the stored state.
            GarlaVelRestRequestRx.Anon.putAnonNotificationPreferences(disabledTypes.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { loadDisabledTypes() })
                .addToDisposable(disposables)
        } else {
            // Signed-in users send the set as a list; the callback adds no handling of its own, so
            // the switches stay as the user set them whatever the result.
            GarlaVelRestRequest.Users.disableNewsTypes(
                this,
                TAG_SAVE,
                disabledTypes.toList(),
                object : FailoverGarlaVelRestCallback<Void, NotificationSettingsActivity>() {}
            )
        }
    }

    /**
     * Replaces the set with the server's list, then rebuilds every group; a row shows on when its
     * type isn't in the set, e.g. with [x] disabled only the x row shows off.
     */
    private fun showSettings(disabled: List<String>) {
        disabledTypes.clear()
        disabledTypes.addAll(disabled)
        adapter.setSettings(createGroups()) { it.type !in disabledTypes }
    }

    /**
     * A type the server lists that none of these groups holds stays in the set and is saved back
     * unchanged with the next switch.
     */
    private fun createGroups(): List<NotificationSettingsGroup> = listOf(
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_content),
            listOf(
                NotificationSetting.SETTING_CONTENT_SMILED,
                NotificationSetting.SETTING_CONTENT_REPPUBED,
                NotificationSetting.SETTING_CONTENT_COMMENTED,
                NotificationSetting.SETTING_CONTENT_FEATURED,
                NotificationSetting.SETTING_CONTENT_EXPLORE
            )
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_subscriptions),
            listOf(
                NotificationSetting.SETTING_NEW_SUBSCRIBER,
                NotificationSetting.SETTING_SUBSCRIBE_RECOMMENDATIONS,
                NotificationSetting.SETTING_SUBSCRIPTION_NEWS
            )
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_comments),
            listOf(NotificationSetting.SETTING_COMMENT_REPLIED, NotificationSetting.SETTING_COMMENT_SMILED)
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_chats),
            listOf(NotificationSetting.SETTING_CHAT_MESSAGE, NotificationSetting.SETTING_CHAT_FRIEND_JOINED)
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_mentions),
            listOf(NotificationSetting.SETTING_MENTION_CONTENT, NotificationSetting.SETTING_MENTION_USER)
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_other),
            listOf(NotificationSetting.SETTING_REPORTS)
        )
    )

    /**
     * Being nested and not inner, it holds no reference to the activity; the activity comes in as
     * the first parameter.
     */
    private class DisabledNewsTypesCallback : FailoverGarlaVelRestCallback<DisabledNewsTypes, NotificationSettingsActivity>() {

        override fun onSuccessResponse(
            activity: NotificationSettingsActivity,
            statusCode: Int,
            content: RestResponse<DisabledNewsTypes>
        ) {
            super.onSuccessResponse(activity, statusCode, content)
            activity.showSettings(content.data?.types.orEmpty())
        }
    }

    private companion object {
        /**
         * The two tags tell the load request apart from the save request.
         */
        const val TAG_LOAD = "NotificationSettingsActivity.load"
        const val TAG_SAVE = "NotificationSettingsActivity.save"
    }
}
