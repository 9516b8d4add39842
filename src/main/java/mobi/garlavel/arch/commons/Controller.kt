package mobi.garlavel.arch.commons

/**
 * Marks a class that drives one piece of behaviour on behalf of a screen.
 */
interface Controller {
    fun attach() {}
    fun detach() {}
}
