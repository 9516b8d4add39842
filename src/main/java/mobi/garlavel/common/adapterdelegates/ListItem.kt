package mobi.garlavel.common.adapterdelegates

/**
 * An item of a list shown through adapter delegates.
 */
interface ListItem
