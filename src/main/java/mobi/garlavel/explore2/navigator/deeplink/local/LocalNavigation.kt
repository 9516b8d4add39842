package mobi.garlavel.explore2.navigator.deeplink.local

/**
 * A move inside the explore screen that an explore element's link asks for (a "local://" link).
 */
interface LocalNavigation
