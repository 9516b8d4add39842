/*
 * Reads the store's current state each time it is invoked.
 */
package mobi.garlavel.challenges.impl.popup.domain

internal class StateSupplier(private val store: PopupStore) : () -> PopupStore.State {
    override fun invoke(): PopupStore.State {
        return store.state
    }
}
