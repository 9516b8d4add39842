/*
 * Keeps an in-memory list of observers and calls each one's handle, in the order they were added,
 * when notifyObservers runs.
 */
package mobi.garlavel.rest.changeDomain

import javax.inject.Inject

class ChangeDomainObservable @Inject constructor() : DomainObservable {

    /**
     * Duplicates are allowed: an observer added twice runs twice, and remove drops only one copy.
     */
    private val observers = mutableListOf<DomainObserver>()

    override fun notifyObservers() {
        observers.forEach { it.handle() }
    }

    override fun addObserver(observer: DomainObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: DomainObserver) {
        observers.remove(observer)
    }

    fun interface DomainObserver {
        fun handle()
    }
}
