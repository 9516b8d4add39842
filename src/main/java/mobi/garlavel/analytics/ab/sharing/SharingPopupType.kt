/*
 * The sharing prompt variants: the default behaviour or a popup.
 */
package mobi.garlavel.analytics.ab.sharing

enum class SharingPopupType {
    DEFAULT,
    POPUP
}
