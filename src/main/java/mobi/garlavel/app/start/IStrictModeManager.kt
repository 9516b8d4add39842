/*
 * One-method contract through which StrictMode gets set up.
 */
package mobi.garlavel.app.start

interface IStrictModeManager {
    fun init()
}
