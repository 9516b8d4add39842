/*
 * Maps a three-variant A/B/C experiment to a notification layout.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.notifications.NotificationViewType

class CustomNotification : GarlaVelExperiment(
        name = "2021_07_20_push_custom_widget",
        allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    /**
     * B is checked first and picks a background image, then C picks a background color. A, or any
     * other variant, falls back to DEFAULT.
     */
    fun getNotificationType(): NotificationViewType = when {
        isVariantB() -> NotificationViewType.WITH_BACKGROUND_IMAGE
        isVariantC() -> NotificationViewType.WITH_BACKGROUND_COLOR
        else -> NotificationViewType.DEFAULT
        }
}
