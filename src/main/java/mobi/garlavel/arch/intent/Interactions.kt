package mobi.garlavel.arch.intent

/**
 * Marks a class that turns the user's actions into requests.
 */
interface Interactions
