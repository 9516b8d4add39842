@file:JvmName("ViewHolderExtensionsKt")

package mobi.garlavel.util.viewholder

import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * Unbinds the holder if there is one.
 */
fun safeUnbind(viewHolder: ViewHolder?) {
    viewHolder?.unbind()
}

@JvmName("safeUnbindReceiver")
fun ViewHolder?.safeUnbind() = safeUnbind(this)
