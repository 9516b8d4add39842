/*
 * Reports a fixed status of 1 without making any request. update() invokes the callback
 * synchronously on the caller's thread, and dispose() has nothing to cancel.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation

internal class FakeAppHibernationStatusManager : AppHibernationStatusManager {

    override fun update(callback: ((status: Int) -> Unit)?) {
        callback?.invoke(status())
    }

    override fun dispose() {}

    override fun status() = 1
}
