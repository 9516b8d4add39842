/*
 * Maps variants B, C and D to three treasure icon checks. Variant A makes all three return false.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class ChallengeIconExperiment : GarlaVelExperiment("2022_01_09_challenges_icon") {
    open fun isTreasureIconLeft() = isVariantB()

    open fun isTreasureIconRight() = isVariantC()

    open fun isTreasureIconWithCoins() = isVariantD()
}
