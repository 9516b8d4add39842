package mobi.garlavel.profile

import javax.inject.Inject
import mobi.garlavel.analytics.ab.SmileButtonType
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The tabs of the own profile, in order. The smiled posts are titled "Likes" where the smile button
 * is drawn as a heart.
 */
class OwnProfileSupportedTabsProvider @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val supportedTabs: List<Tab>
        get() {
            val smilesTab = if (experimentsHelper.smileButtonDesign.smileButtonType == SmileButtonType.HEART) Tab.LIKES else Tab.SMILES
            return listOf(Tab.MEMES, Tab.ACTIVITY, Tab.GUESTS, smilesTab, Tab.VIEWED, Tab.COMMENTS)
        }
}
