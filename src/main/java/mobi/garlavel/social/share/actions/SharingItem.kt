package mobi.garlavel.social.share.actions

/**
 * An entry of the share sheet.
 */
sealed class SharingItem {

    abstract val type: SharingItemType

    /** An action the user can pick. */
    data class ActionSharingItem(
        val action: ContentAction,
        override val type: SharingItemType = SharingItemType.ITEM
    ) : SharingItem()
}
