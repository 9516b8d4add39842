/*
 * Turns store state into at most one one-shot view command, or null when no flag asks for one.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers

import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStore.State
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView.Command

class StateToCommandTransformer @Inject constructor() : (State) -> Command? {
    /**
     * Flags are checked in order, so Exit wins over OpenStudioScreen, which wins over
     * ShowAdRewarded; with both close and show-ad set, only Exit is returned.
     */
    override fun invoke(state: State): Command? = when {
        state.isNeedCloseScreen -> Command.Exit
        state.isNeedOpenStudioScreen -> Command.OpenStudioScreen
        state.isShowAdCalled -> Command.ShowAdRewarded
        else -> null
    }
}
