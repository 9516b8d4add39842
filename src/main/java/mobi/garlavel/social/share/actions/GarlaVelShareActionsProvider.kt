/*
 * Builds the content actions for one piece of content in a sharing menu. getActions first decides,
 * from the popup-with-buttons criterion and the ignore flag, whether to build anything and with
 * which item type; buildActions then picks exactly one branch by content state (abused, delayed,
 * or ordinary) and appends actions, so the order of the appends is the order of the list. Criteria
 * are queried on every call, and each call returns a new list.
 */
package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.NativeSharingCriterion
import mobi.garlavel.social.share.SaveVideoSharingCriterion
import mobi.garlavel.social.share.actions.ab.BlockingUserCriterion
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.studio.AddMemeFromSharingCriterion
import mobi.garlavel.social.share.video.model.SaveContentCriterion
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class GarlaVelShareActionsProvider @Inject constructor(
        private val authSessionManager: AuthSessionManager,
        private val saveContentCriterion: SaveContentCriterion,
        private val sharingPopupCriterion: SharingPopupCriterion,
        private val inAppCriterion: InAppCriterion,
        private val newChatCriterion: NewChatCriterion,
        private val chatEnabledCriterion: ChatEnabledCriterion,
        private val addMemeFromSharingCriterion: AddMemeFromSharingCriterion,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val nativeSharingCriterion: NativeSharingCriterion,
        private val saveVideoSharingCriterion: SaveVideoSharingCriterion,
        private val blockingUserCriterion: BlockingUserCriterion) {

    /**
     * If the popup with buttons is on and ignoreCriterion is false, nothing is built and an empty
     * list is returned.
     */
    fun getActions(content: GarlaVel, canDeleteOwnContent: Boolean, ignoreCriterion: Boolean = false, isUserFeed: Boolean): List<SharingItem> {
        return if (ignoreCriterion || !isPopupWithButtons()) {
            // Reaching here with the popup on is only possible via ignoreCriterion, so LINEAR_ITEM
            // appears only then; otherwise items are ITEM.
            val type = if (sharingPopupCriterion.isSharingPopupWithButtons()) {
                SharingItemType.LINEAR_ITEM
            } else {
                SharingItemType.ITEM
            }
            buildActions(content, canDeleteOwnContent, type, isUserFeed)
        } else {
            emptyList()
        }
    }

    private fun buildActions(content: GarlaVel, canDeleteContent: Boolean, type: SharingItemType, isUserFeed: Boolean): List<SharingItem> {
        val actions = ArrayList<SharingItem>()
        when {
            // Abused is checked before delayed, so abused content that is also delayed takes this
            // branch. With a source, only REPUBLISHED can appear and DELETE is never offered; the
            // list may be empty.
            content.isAbused -> {
                if (content.hasSource()) {
                    if (content.isRepublished) {
                        actions.add(SharingItem.ActionSharingItem(ContentAction.REPUBLISHED, type))
                    }
                } else if (canDeleteContent) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.DELETE, type))
                }
            }
            GarlaVelUtils.isContentDelayed(content) -> {
                if (canDeleteContent) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.DELETE, type))
                }

                // Either check suffices to have something to save, but SAVE is added only when
                // saving video in sharing is off.
                val hasVideoToSave = content.canBeSaved() || saveContentCriterion.canSaveVideo(content)
                if (hasVideoToSave && !saveVideoSharingCriterion.isSaveVideoInSharingEnabled()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.SAVE, type))
                }
            }
            else -> {
                // COPY is skipped whenever the popup with buttons is on, which here means the
                // items are LINEAR_ITEM.
                if (!isPopupWithButtons()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.COPY, type))
                }

                val video = saveContentCriterion.canSaveVideo(content)
                // && binds tighter than ||, so canBeSaved alone adds SAVE; a saveable video adds
                // it only when saving video in sharing is off. E.g. canBeSaved false, video true,
                // criterion on: no SAVE.
                if (content.canBeSaved() || video && !saveVideoSharingCriterion.isSaveVideoInSharingEnabled()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.SAVE, type))
                }

                // With boost shown, exactly one of BOOST, BOOST_NOT_YOUR_MEME or BOOST_DISABLED is
                // added, checked in that order.
                if (inAppCriterion.needToShowBoostMemeAction(content)) {
                    when {
                        inAppCriterion.isBoostMemeActionEnabled(content) -> actions.add(SharingItem.ActionSharingItem(ContentAction.BOOST, type))
                        inAppCriterion.isContentOfOtherUser(content) -> actions.add(SharingItem.ActionSharingItem(ContentAction.BOOST_NOT_YOUR_MEME, type))
                        else -> actions.add(SharingItem.ActionSharingItem(ContentAction.BOOST_DISABLED, type))
                    }
                }

                // Own content never gets either republish action.
                if (!content.isCreatedByMe) {
                    if (content.isRepublished) {
                        actions.add(SharingItem.ActionSharingItem(ContentAction.REPUBLISHED, type))
                    } else {
                        actions.add(SharingItem.ActionSharingItem(ContentAction.REPUBLISH, type))
                    }
                }

                // SUMMARY is the one action every ordinary item gets unconditionally.
                actions.add(SharingItem.ActionSharingItem(ContentAction.SUMMARY, type))

                if (chatEnabledCriterion.isChatEnabled() && newChatCriterion.isNewChatsEnabled) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.CHAT, type))
                }

                when {
                    !content.isInMyGallery -> actions.add(SharingItem.ActionSharingItem(ContentAction.REPORT, type))
                    canDeleteContent && content.isCreatedByMe -> actions.add(SharingItem.ActionSharingItem(ContentAction.DELETE, type))
                }

                // Blocking is left out of user feeds even when the criterion allows it.
                if (!content.isInMyGallery && !isUserFeed && blockingUserCriterion.isEnabled()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.BLOCK_USER, type))
                }

                if (content.isInMyGallery && appFeaturesHelper.pinnedMemesParams.isEnabled) {
                    // Pinned content gets UNPIN, all other gallery content gets PIN.
                    if (content.is_pinned) {
                        actions.add(SharingItem.ActionSharingItem(ContentAction.UNPIN, type))
                    } else {
                        actions.add(SharingItem.ActionSharingItem(ContentAction.PIN, type))
                    }
                }

                // Read from the current auth session on each build; moderators or team members get
                // BAN.
                val userInfo = authSessionManager.authSession.userInfo
                if (userInfo.isModerator || userInfo.isGarlaVelTeamMember) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.BAN, type))
                }

                if (addMemeFromSharingCriterion.canAddMemeFromSharing()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.MAKE_A_MEME, type))
                }

                // INTENT_SEND is offered only while native sharing is off.
                if (!nativeSharingCriterion.isNativeSharingEnabled()) {
                    actions.add(SharingItem.ActionSharingItem(ContentAction.INTENT_SEND, type))
                }
            }
        }
        return actions
    }

    private fun isPopupWithButtons(): Boolean {
        return sharingPopupCriterion.isSharingPopupWithButtons()
    }
}
