/*
 * Declares how a rewarded-ad controller receives its view together with the lifecycle that scopes
 * it.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView

interface StudioAdRewardedController {
    fun onViewCreated(view: StudioAdRewardedView, lifecycle: Lifecycle)
}
