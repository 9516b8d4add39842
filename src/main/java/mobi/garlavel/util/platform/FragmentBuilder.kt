package mobi.garlavel.util.platform

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Creates fragments of one class, for fragments whose constructor takes arguments (their
 * dependencies): the FragmentManager recreates them through [DefaultFragmentFactory].
 */
abstract class FragmentBuilder<F : Fragment>(val fragmentClass: KClass<F>) {
    abstract fun build(): Fragment
}

inline fun <reified F : Fragment> FragmentBuilder(crossinline create: () -> F): FragmentBuilder<F> =
    object : FragmentBuilder<F>(F::class) {
        override fun build(): Fragment = create()
    }
