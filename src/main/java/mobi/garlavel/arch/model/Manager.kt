package mobi.garlavel.arch.model

/**
 * Marks a class that runs one kind of operation for the screens that need it.
 */
interface Manager
