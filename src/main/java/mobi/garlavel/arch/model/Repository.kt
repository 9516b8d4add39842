package mobi.garlavel.arch.model

/**
 * Marks a class that reads and stores one kind of data.
 */
interface Repository
