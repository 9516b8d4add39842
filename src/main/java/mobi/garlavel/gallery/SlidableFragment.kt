package mobi.garlavel.gallery

/**
 * Marks a fragment shown in a panel that slides over the gallery.
 */
interface SlidableFragment
