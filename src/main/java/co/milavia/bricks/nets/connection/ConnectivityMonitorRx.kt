package co.`milavia`.bricks.nets.connection

import io.reactivex.Observable

/** Emits whether the connection is active now, then every change, until disposed. */
fun ConnectivityMonitor.isActiveToObservable(): Observable<Boolean> =
    Observable.create { emitter ->
        val listener = ConnectivityMonitor.Listener { emitter.onNext(it) }
        addListener(listener)
        emitter.setCancellable { removeListener(listener) }
        emitter.onNext(isActive)
    }
