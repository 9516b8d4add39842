package mobi.garlavel.app.features.params

import mobi.garlavel.app.features.FeatureName
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class OpenedChatsRemoveContentParams : GarlaVelTypedAppSetting(FeatureName.OPENED_CHATS_REMOVE_CONTENT) {
    /**
     * Minutes after which the media of an opened chat is removed.
     */
    val timeout by parameter(name = "timeout", defaultValue = 60L)
}
