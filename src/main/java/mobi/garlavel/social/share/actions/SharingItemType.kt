package mobi.garlavel.social.share.actions

/**
 * How an action stands in the share sheet: a cell of the grid (ITEM), a row of the list
 * (LINEAR_ITEM) or a wide button that takes a whole row (BUTTON).
 */
enum class SharingItemType {
    ITEM,
    LINEAR_ITEM,
    BUTTON
}
