/*
 * Loads the disabled news types in onViewCreated and then fills the switch list. Every switch
 * change edits a local set and sends the whole set back. disabledTypes is the only state:
 * showSettings replaces it with the server list, and onSettingChanged edits it one type at a time.
 * Saving has no handling beyond the default callback.
 */
package mobi.garlavel.profile.settings.vanilla

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.subscribe.FragmentSubscriber
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsInteractions
import mobi.garlavel.profile.settings.common.notifications.adapter.NotificationSettingsAdapter
import mobi.garlavel.profile.settings.common.notifications.adapter.NotificationSettingsAdapterFactory
import mobi.garlavel.profile.settings.common.notifications.adapter.SettingsItemLayoutViewBinder
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSetting
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.rest.content.DisabledNewsTypes
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Which kinds of news the signed-in user's activity shows: one switch per kind. The choice is kept
 * on the server as the disabled news types, and each switch is saved at once.
 */
class MyNewsSettingsFragment : FragmentSubscriber(), NotificationSettingsInteractions {

    /**
     * Each row's binder gets this fragment as NotificationSettingsInteractions, which is how
     * switch changes reach onSettingChanged.
     */
    private val adapter = NotificationSettingsAdapter(
        NotificationSettingsAdapterFactory(Provider { SettingsItemLayoutViewBinder(this) })
    )
    /**
     * Being a set, it never lists a type twice; the linked variant keeps insertion order, so the
     * list sent to the server follows the order of the changes.
     */
    private val disabledTypes = LinkedHashSet<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_news_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.myNewsSettingsList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyNewsSettingsFragment.adapter
        }
        // The request is tagged TAG_LOAD, and its response lands in DisabledNewsTypesCallback,
        // which calls showSettings.
        GarlaVelRestRequest.Users.getDisabledNewsTypes(this, TAG_LOAD, DisabledNewsTypesCallback())
    }

    /**
     * Example: with {A} disabled, turning A on sends an empty list, and then turning B off sends
     * [B]. Every request carries the full set, not just the change.
     */
    override fun onSettingChanged(notificationSetting: NotificationSetting, isEnabled: Boolean) {
        if (isEnabled) {
            disabledTypes.remove(notificationSetting.type)
        } else {
            disabledTypes.add(notificationSetting.type)
        }
        // Tagged TAG_SAVE, separate from the load tag; the anonymous callback adds nothing to the
        // base callback.
        GarlaVelRestRequest.Users.disableNewsTypes(
            this,
            TAG_SAVE,
            disabledTypes.toList(),
            object : FailoverGarlaVelRestCallback<Void, MyNewsSettingsFragment>() {}
        )
    }

    private fun showSettings(disabled: List<String>) {
        // Replaces the local set rather than merging into it, so after each load it matches the
        // server.
        disabledTypes.clear()
        disabledTypes.addAll(disabled)
        // A switch is on exactly when its type is absent from disabledTypes, so an empty server
        // list turns every switch on.
        adapter.setSettings(createGroups()) { it.type !in disabledTypes }
    }

    /**
     * The fixed groups and their order on screen; a type left out here has no switch.
     */
    private fun createGroups(): List<NotificationSettingsGroup> = listOf(
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_content),
            listOf(
                NotificationSetting.SETTING_CONTENT_SMILED,
                NotificationSetting.SETTING_CONTENT_REPPUBED,
                NotificationSetting.SETTING_CONTENT_COMMENTED,
                NotificationSetting.SETTING_CONTENT_FEATURED
            )
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_subscriptions),
            listOf(NotificationSetting.SETTING_NEW_SUBSCRIBER)
        ),
        NotificationSettingsGroup(
            getString(R.string.profile_settings_notifications_group_comments),
            listOf(NotificationSetting.SETTING_COMMENT_REPLIED, NotificationSetting.SETTING_COMMENT_SMILED)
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
     * Nested without inner, so it holds no reference to the fragment; the fragment arrives as a
     * parameter.
     */
    private class DisabledNewsTypesCallback : FailoverGarlaVelRestCallback<DisabledNewsTypes, MyNewsSettingsFragment>() {

        override fun onSuccessResponse(
            fragment: MyNewsSettingsFragment,
            statusCode: Int,
            content: RestResponse<DisabledNewsTypes>
        ) {
            super.onSuccessResponse(fragment, statusCode, content)
            // Missing data or missing types become an empty list.
            fragment.showSettings(content.data?.types.orEmpty())
        }
    }

    private companion object {
        const val TAG_LOAD = "MyNewsSettingsFragment.load"
        const val TAG_SAVE = "MyNewsSettingsFragment.save"
    }
}
