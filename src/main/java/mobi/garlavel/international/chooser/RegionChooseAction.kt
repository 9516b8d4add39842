package mobi.garlavel.international.chooser

/**
 * What to do with the region the geo-IP lookup found.
 */
enum class RegionChooseAction {
    /** Use the region found. */
    CHOOSE_GIVEN,

    /** Use the chooser's default region. */
    CHOOSE_DEFAULT,

    /** Let the user choose. */
    CHOOSE_BY_USER
}
