package mobi.garlavel.jobs.coworkers

/**
 * Does the actual job of a work, apart from WorkManager. The result maps onto the work's result.
 */
interface Coworker
