package mobi.garlavel.messenger

/**
 * Marks the fragments of the messenger: while one of them is resumed the messenger counts as open
 * (MessengerOpenManager).
 */
interface IMessengerFragment
