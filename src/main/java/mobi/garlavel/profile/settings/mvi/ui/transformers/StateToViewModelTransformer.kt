/*
 * Builds the flat row list the settings screen renders from the store state, and chooses rows by
 * whether State.profile is set. Rows are appended in display order to one list. Both setting
 * helpers and socialNetwork use the same ResourcesProvider and the three lazy colors. For example,
 * a guest gets four rows, while a signed-in user with two networks gets fifteen: six account rows,
 * four social rows and five general rows.
 */
package mobi.garlavel.profile.settings.mvi.ui.transformers

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.profile.settings.mvi.domain.entity.SocialNetwork
import mobi.garlavel.profile.settings.mvi.domain.providers.SocialNetworksProvider
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.DividerAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.HeaderAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.SettingAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * The settings list: the account and the social networks for a signed-in user, then the general
 * settings everyone has.
 */
class StateToViewModelTransformer @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) : (SettingsStore.State) -> ProfileSettingsView.Model {

    /**
     * Each color is resolved on first access and then reused for every row; the dimmed
     * emptyValueColor marks values that are not set and networks that are not connected.
     */
    private val titleColor by lazy { resourcesProvider.getColor(R.color.white) }
    private val valueColor by lazy { resourcesProvider.getColor(R.color.white_75) }
    private val emptyValueColor by lazy { resourcesProvider.getColor(R.color.white_30) }

    override fun invoke(state: SettingsStore.State): ProfileSettingsView.Model {
        val items = ArrayList<ListItem>()
        val profile = state.profile
        if (profile != null) {
            // The account section appears only with a profile: the email and phone rows show their
            // values, while reset password and privacy are plain rows with no value text.
            items += HeaderAdapterItem(resourcesProvider.getString(R.string.profile_settings_header_account))
            items += setting(SettingType.Email, R.string.profile_settings_email, profile.email)
            items += setting(SettingType.Phone, R.string.profile_settings_phone, profile.phone)
            items += setting(SettingType.ResetPassword, R.string.profile_settings_reset_password_btn)
            items += setting(SettingType.Privacy, R.string.profile_settings_privacy)
            items += DividerAdapterItem(DIVIDER_ACCOUNT)

            // The social header and its closing divider appear only when there is at least one
            // network, so an empty list leaves no bare header.
            if (state.socialNetworks.isNotEmpty()) {
                items += HeaderAdapterItem(resourcesProvider.getString(R.string.profile_settings_header_social))
                state.socialNetworks.forEach { items += socialNetwork(it) }
                items += DividerAdapterItem(DIVIDER_SOCIAL)
            }
        }
        // The general section is always present; the activity filter inside it needs a profile,
        // and the other three rows do not.
        items += HeaderAdapterItem(resourcesProvider.getString(R.string.profile_settings_header_general))
        items += setting(SettingType.NotificationsFilter, R.string.profile_settings_notifications_title)
        if (profile != null) {
            items += setting(SettingType.ActivityFilter, R.string.profile_settings_activity_filter)
        }
        items += setting(SettingType.Country, R.string.profile_settings_country)
        items += setting(SettingType.PrivacyNotice, R.string.profile_settings_privacy_notice)
        return ProfileSettingsView.Model(items)
    }

    /**
     * Rows that carry no value get null value text, and valueColor is still passed as their value
     * color.
     */
    private fun setting(type: SettingType, titleRes: Int): SettingAdapterItem =
        SettingAdapterItem(type, resourcesProvider.getString(titleRes), null, titleColor, valueColor)

    /**
     * A value the account has not set shows as "not set", dimmed.
     */
    private fun setting(type: SettingType, titleRes: Int, value: String?): SettingAdapterItem =
        SettingAdapterItem(
            type,
            resourcesProvider.getString(titleRes),
            value?.takeIf { it.isNotEmpty() } ?: resourcesProvider.getString(R.string.profile_settings_not_set),
            titleColor,
            if (value.isNullOrEmpty()) emptyValueColor else valueColor
        )

    /**
     * The row type carries the network id in SettingType.Social, so a click says which network it
     * was for; both the value text and its color follow isConnected.
     */
    private fun socialNetwork(network: SocialNetwork): SettingAdapterItem =
        SettingAdapterItem(
            SettingType.Social(network.id),
            resourcesProvider.getString(networkTitleRes(network.id)),
            resourcesProvider.getString(
                if (network.isConnected) R.string.messenger_connection_toast_finish else R.string.profile_edit_network_not_connected
            ),
            titleColor,
            if (network.isConnected) valueColor else emptyValueColor
        )

    /**
     * Maps a network id to its title string; any id that none of the five branches matches gets
     * the last title.
     */
    private fun networkTitleRes(id: String): Int = when (id) {
        SocialNetworksProvider.FACEBOOK -> R.string.profile_settings_network_facebook
        SocialNetworksProvider.GOOGLE -> R.string.profile_settings_network_google
        SocialNetworksProvider.VK -> R.string.profile_settings_network_vk
        SocialNetworksProvider.ODNOKLASSNIKI -> R.string.profile_settings_network_odnoklassniki
        SocialNetworksProvider.TWITTER -> R.string.profile_settings_network_twitter
        else -> R.string.profile_settings_network_apple
    }

    /**
     * Each divider gets its own id string, so the account and social dividers are distinct items.
     */
    private companion object {
        const val DIVIDER_ACCOUNT = "account"
        const val DIVIDER_SOCIAL = "social"
    }
}
