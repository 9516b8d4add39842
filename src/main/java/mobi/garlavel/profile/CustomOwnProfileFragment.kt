package mobi.garlavel.profile

/**
 * The signed-in user's own profile screen (OwnProfileFragment). Analytics and the comments panel
 * it hosts tell it apart from other screens by this type.
 */
interface CustomOwnProfileFragment
