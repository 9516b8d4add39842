/*
 * Builds the ordered list of share-popup entries for a piece of content. getActions wraps
 * buildActions in an Observable. buildActions filters contentActions through actionFilter, or
 * starts from an empty list for abused content. It then appends the button actions chosen by
 * popupCriterion and saveVideoCriterion, passes every action through imageDecorator and wraps each
 * one as a SharingItem. Finally it sorts the result so that ITEM entries come first.
 */
package mobi.garlavel.social.share.actions

import io.reactivex.Observable
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.SaveVideoSharingCriterion
import mobi.garlavel.social.share.actions.ContentAction.*
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator
import javax.inject.Inject

@FragmentScope
class SocialShareActionsProvider @Inject constructor(
        private val imageDecorator: SocialActionsImageDecorator,
        private val actionFilter: SocialShareActionFilter,
        private val popupCriterion: SharingPopupCriterion,
        private val saveVideoCriterion: SaveVideoSharingCriterion
) {

    /**
     * This order becomes the display order of the regular entries, because the later sort is
     * stable and only moves ITEM entries ahead of the others.
     */
    private val contentActions = listOf(
            SMS,
            INSTAGRAM,
            INSTA_STORIES,
            FACEBOOK,
            FACEBOOK_MESSENGER,
            LINKED_IN,
            SNAPCHAT,
            TWITTER,
            EMAIL,
            WHATSAPP,
            WHATSAPP_STATUS,
            VK,
            ODNOKLASSNIKI,
            INTENT_SEND
    )

    /**
     * The callable runs on each subscription, so every subscriber gets a list rebuilt from the
     * criteria's answers at that moment.
     */
    fun getActions(
            isAbusedContent: Boolean,
            canBeSharedAsFile: Boolean,
            isLink: Boolean = true,
            canBeSharedInSnapChat: Boolean = false,
    ): Observable<List<SharingItem>> = Observable.fromCallable {
        buildActions(isAbusedContent, this, isLink, canBeSharedAsFile, canBeSharedInSnapChat)
    }

    /**
     * Appends to the same list it receives and returns it. When the buttons popup is off, the list
     * comes back unchanged. For example, with buttons on, isLink false and save-video off, at most
     * SMS is added.
     */
    private fun addButtonActions(actions: MutableList<ContentAction>, isLink: Boolean): MutableList<ContentAction> =
        actions.apply {
            if (popupCriterion.isSharingPopupWithButtons()) {
                addSmsAction(this)
                if (isLink) {
                    add(COPY)
                }
                if (saveVideoCriterion.isSaveVideoInSharingEnabled()) {
                    add(SAVE)
                }
            }
        }

    /**
     * Add SMS action to list of actions.
     * If [SharingPopupCriterion.shouldShowWhatsAppButton] returns true and actions contain WhatsApp,
     * Sms action needs to be excluded from actions.
     * Sms action is not showed because WhatsApp action need to be showed and it got included in actions.
     */
    private fun addSmsAction(actions: MutableList<ContentAction>) {
        // SMS is held back only when the WhatsApp button is to be shown and WHATSAPP survived
        // filtering. An empty list, as for abused content, therefore still receives SMS.
        val smsAction = SMS.takeIf {
            val canAddWhatsAppAction = popupCriterion.shouldShowWhatsAppButton() && actions.contains(WHATSAPP)
            canAddWhatsAppAction.not()
        }

        smsAction?.let {
            actions.add(it)
        }
    }

    /**
     * Wrap action into [SharingItem]
     * For sharing popup with buttons ([SharingPopupCriterion.isSharingPopupWithButtons] = true) wrap specific actions as button see [isButtonAction]
     */
    private fun ContentAction.toSharingItem() =
        if (popupCriterion.isSharingPopupWithButtons() && this.isButtonAction()) {
            SharingItem.ActionSharingItem(action = this, type = SharingItemType.BUTTON)
        } else {
            SharingItem.ActionSharingItem(action = this)
        }

    /**
     * Actions wrapped as buttons.
     */
    private fun ContentAction.isButtonAction() = when (this) {
        // Consulted only when the buttons popup is on. WHATSAPP becomes a button only when
        // shouldShowWhatsAppButton also returns true.
        COPY -> true
        WHATSAPP -> popupCriterion.shouldShowWhatsAppButton()
        SMS -> true
        else -> false
    }

    companion object {
        /**
         * Takes the provider explicitly and reaches its private members through that instance.
         */
        private fun buildActions(
                isAbusedContent: Boolean,
                provider: SocialShareActionsProvider,
                isLink: Boolean,
                canBeSharedAsFile: Boolean,
                canBeSharedInSnapChat: Boolean,
        ): List<SharingItem> {
            val filteredActions = if (isAbusedContent) {
                // Abused content gets none of the regular share actions
                ArrayList<ContentAction>()
            } else {
                provider.contentActions
                        .filter { provider.actionFilter.filter(it, canBeSharedAsFile, canBeSharedInSnapChat) }
                        .toMutableList()
            }
            // compareByDescending on a Boolean puts true before false, and the sort is stable, so
            // each group keeps its earlier relative order.
            return provider.addButtonActions(filteredActions, isLink)
                .map { provider.imageDecorator.decorate(it) }
                .map { action -> with(provider) { action.toSharingItem() } }
                // Items of type ITEM go first
                .sortedWith(compareByDescending { it.type == SharingItemType.ITEM })
        }
    }
}
