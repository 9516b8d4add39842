/*
 * Installs LeakCanary; LeakCanaryManager only logs that it is absent.
 */
package mobi.garlavel.app.leakcanary

interface ILeakCanaryManager {
    fun installLeakCanary()
}
