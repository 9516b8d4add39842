/*
 * Implements AdBlockerAnalyticsController with an empty body, adding no behaviour of its own.
 */
package mobi.garlavel.app.settings.entities.experiments.adblocker

class FakeAdBlockerAnalyticsController : AdBlockerAnalyticsController
