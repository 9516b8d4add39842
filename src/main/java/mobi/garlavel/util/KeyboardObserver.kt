package mobi.garlavel.util

import io.reactivex.Observable
import mobi.garlavel.KeyboardController

/**
 * Emits whether the keyboard is open on each change of its height, while subscribed.
 */
fun KeyboardController.observeKeyboard(): Observable<Boolean> = Observable.create { emitter ->
    val listener = KeyboardController.IKeyboardListener { isOpened, _, _, _ -> emitter.onNext(isOpened) }
    addListener(listener)
    emitter.setCancellable { removeListener(listener) }
}

@JvmName("observeKeyboardOf")
fun observeKeyboard(keyboardController: KeyboardController): Observable<Boolean> = keyboardController.observeKeyboard()
