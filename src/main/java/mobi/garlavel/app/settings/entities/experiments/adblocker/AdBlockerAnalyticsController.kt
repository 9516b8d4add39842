package mobi.garlavel.app.settings.entities.experiments.adblocker

/**
 * Looks, once per process, for installed ad blockers and reports the ones found.
 */
interface AdBlockerAnalyticsController
