/*
 * Reified overloads of FragmentTransaction.add take the fragment class from the type argument,
 * with or without a container id, and return the transaction for chaining.
 */
package mobi.garlavel.common.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

inline fun <reified T : Fragment> FragmentTransaction.add(
    args: Bundle?,
    tag: String?
): FragmentTransaction {
    add(T::class.java, args, tag)
    return this
}

inline fun <reified T : Fragment> FragmentTransaction.add(
    @IdRes containerViewId: Int,
    args: Bundle?,
    tag: String?
): FragmentTransaction {
    add(containerViewId, T::class.java, args, tag)
    return this
}
