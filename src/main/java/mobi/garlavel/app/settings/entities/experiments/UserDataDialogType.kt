/*
 * Lists which user data a dialog asks for: none, sex and age together, or only one of them.
 */
package mobi.garlavel.app.settings.entities.experiments

enum class UserDataDialogType {
    NONE,
    SEX_AND_AGE,
    SEX,
    AGE
}
