/*
 * Enables the feature only for variant B, not for every variant other than A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class BlockingUserFromFeed : GarlaVelExperiment(
    name = "2022_10_26_block_user_from_feed"
) {

    fun isBlockingEnabled() = isVariantB()
}
