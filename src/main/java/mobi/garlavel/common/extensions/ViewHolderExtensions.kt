/*
 * Shortcuts that resolve strings, dimensions and the Context through the holder's view, so holder
 * code does not reach into view.context itself.
 */
package mobi.garlavel.common.extensions

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import mobi.garlavel.common.holder.DisposableViewHolder

public fun DisposableViewHolder.getString(@StringRes resId: Int): String = context.getString(resId)

public fun DisposableViewHolder.getString(@StringRes resId: Int, vararg args: String): String =
    context.getString(resId, *args)

public val DisposableViewHolder.context: Context
    get() = view.context

public fun DisposableViewHolder.getDimensionPixelSize(@DimenRes resId: Int): Int =
    context.resources.getDimensionPixelSize(resId)

/**
 * The context property's getter already compiles to getContext on the JVM, so this function needs
 * a different JVM name to avoid a clash.
 */
@JvmName("contextOf")
public fun DisposableViewHolder.getContext(): Context = view.context
