/*
 * Single-method callback that ends the application; lambdas can implement it.
 */
package mobi.garlavel.main.menu.regular

fun interface ExitApplicationAction {

    fun exit()
}
