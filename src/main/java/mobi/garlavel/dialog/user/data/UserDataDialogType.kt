package mobi.garlavel.dialog.user.data

/**
 * Which of the user's data the fullscreen dialog asks for.
 */
enum class UserDataDialogType {
    NONE,
    SEX_AND_AGE,
    SEX,
    AGE
}
