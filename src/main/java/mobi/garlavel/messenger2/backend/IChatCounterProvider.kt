package mobi.garlavel.messenger2.backend

/**
 * Supplies the chat counters of the app.
 */
interface IChatCounterProvider
