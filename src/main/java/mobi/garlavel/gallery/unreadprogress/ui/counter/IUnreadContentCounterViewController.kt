package mobi.garlavel.gallery.unreadprogress.ui.counter

/**
 * Shows the number of unread content items of a feed; it works on its own once injected.
 */
interface IUnreadContentCounterViewController
