package mobi.garlavel.extraElements

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells whoever follows the extra element items of the galleries when a manager has placed its
 * items or cleared them.
 */
object ExtraElementListeners {

    interface Listener {
        fun onItemsChanged(manager: ExtraElementItemsManagerInterface)

        fun onItemsCleared(manager: ExtraElementItemsManagerInterface)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyItemsChanged(manager: ExtraElementItemsManagerInterface) {
        listeners.forEach { it.onItemsChanged(manager) }
    }

    fun notifyItemsCleared(manager: ExtraElementItemsManagerInterface) {
        listeners.forEach { it.onItemsCleared(manager) }
    }
}
