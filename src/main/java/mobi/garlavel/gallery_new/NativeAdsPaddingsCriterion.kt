/*
 * Reads the native-ads padding experiment through the experiments helper. Nothing is cached here,
 * so every getter reads the helper again on each access.
 */
package mobi.garlavel.gallery_new

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.PaddingInNativeAds
import mobi.garlavel.arch.model.Criterion

public class NativeAdsPaddingsCriterion @Inject constructor(private val appExperiments: GarlaVelAppExperimentsHelper) :
    Criterion {

    private val paddingSettings: PaddingInNativeAds
        get() = appExperiments.nativeAdsPaddings

    val nativePaddings: Long
        get() = paddingSettings.horizontalPaddings

    /**
     * A zero horizontal padding disables padding even when the experiment flag is on. The vertical
     * feed barrel experiment must also be enabled.
     */
    val isNativePaddingsEnabled: Boolean
        get() = paddingSettings.isPaddingsEnabled && nativePaddings != 0L && appExperiments.verticalFeedBarrel.isEnabled
}
