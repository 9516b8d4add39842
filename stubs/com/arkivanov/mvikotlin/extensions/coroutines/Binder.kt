// Stand-in for MVIKotlin 3.x (not served by the registry): written from this project's callers.
package com.arkivanov.mvikotlin.extensions.coroutines

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.view.MviView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Declares bindings: each one collects a flow into a consumer while the binder is active. */
interface BindingsBuilder {

    infix fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit)

    /** Every model is rendered by [view]. */
    infix fun <Model : Any> Flow<Model>.bindTo(view: MviView<Model, *>)

    /** Every intent is accepted by [store]. */
    infix fun <Intent : Any> Flow<Intent>.bindTo(store: Store<Intent, *, *>)
}

/**
 * Declares bindings with [builder] and keeps them active between the two [lifecycle] events that
 * [mode] names: each start collects every flow on [mainContext], each stop cancels collection.
 */
fun bind(
    lifecycle: Lifecycle,
    mode: BinderLifecycleMode,
    mainContext: CoroutineContext = Dispatchers.Main,
    builder: BindingsBuilder.() -> Unit,
) {
    val binder = Binder(mainContext)
    binder.builder()
    lifecycle.subscribe(binder.callbacksFor(mode))
}

/** Same as [bind] with this lifecycle. */
@JvmName("bindLifecycle")
fun Lifecycle.bind(
    mode: BinderLifecycleMode,
    mainContext: CoroutineContext = Dispatchers.Main,
    builder: BindingsBuilder.() -> Unit,
) {
    bind(this, mode, mainContext, builder)
}

private class Binder(private val mainContext: CoroutineContext) : BindingsBuilder {

    private val bindings = ArrayList<Binding<*>>()
    private var job: Job? = null

    override fun <T> Flow<T>.bindTo(consumer: suspend (T) -> Unit) {
        bindings += Binding(this, consumer)
    }

    override fun <Model : Any> Flow<Model>.bindTo(view: MviView<Model, *>) {
        bindTo { model: Model -> view.render(model) }
    }

    override fun <Intent : Any> Flow<Intent>.bindTo(store: Store<Intent, *, *>) {
        bindTo { intent: Intent -> store.accept(intent) }
    }

    fun start() {
        if (job != null) return
        val scope = CoroutineScope(mainContext)
        job = scope.coroutineContext[Job]
        // Undispatched: each collection subscribes right away, so events emitted by the same
        // lifecycle callback that started the binder are not lost.
        bindings.forEach { binding -> scope.launch(start = CoroutineStart.UNDISPATCHED) { binding.collect() } }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun callbacksFor(mode: BinderLifecycleMode): Lifecycle.Callbacks =
        when (mode) {
            BinderLifecycleMode.CREATE_DESTROY -> object : Lifecycle.Callbacks {
                override fun onCreate() = start()
                override fun onDestroy() = stop()
            }
            BinderLifecycleMode.START_STOP -> object : Lifecycle.Callbacks {
                override fun onStart() = start()
                override fun onStop() = stop()
            }
            BinderLifecycleMode.RESUME_PAUSE -> object : Lifecycle.Callbacks {
                override fun onResume() = start()
                override fun onPause() = stop()
            }
        }

    private class Binding<T>(private val flow: Flow<T>, private val consumer: suspend (T) -> Unit) {
        suspend fun collect() {
            flow.collect { consumer(it) }
        }
    }
}
