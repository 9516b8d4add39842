/*
 * Contract for adding, removing and notifying observers whose handle takes no arguments.
 */
package mobi.garlavel.rest.changeDomain

interface DomainObservable {

    fun notifyObservers()

    fun addObserver(observer: ChangeDomainObservable.DomainObserver)

    fun removeObserver(observer: ChangeDomainObservable.DomainObserver)
}
