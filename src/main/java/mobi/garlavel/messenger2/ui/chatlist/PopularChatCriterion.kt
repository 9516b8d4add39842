/*
 * Exposes the popular-chats experiment flag, reading it from the app experiments helper on each
 * access rather than caching it.
 */
package mobi.garlavel.messenger2.ui.chatlist

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class PopularChatCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    val isPopularChatsEnabled: Boolean
        get() = appExperimentsHelper.popularChats.isPopularChatsEnabled
}
