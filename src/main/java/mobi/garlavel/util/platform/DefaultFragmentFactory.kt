package mobi.garlavel.util.platform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject

/**
 * Builds a fragment with the builder bound for its class; other classes are built the default way.
 */
class DefaultFragmentFactory @Inject constructor(
    builders: Set<@JvmSuppressWildcards FragmentBuilder<*>>
) : FragmentFactory() {

    private val buildersByClassName: Map<String, FragmentBuilder<*>> =
        builders.associateBy { it.fragmentClass.java.name }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        buildersByClassName[className]?.build() ?: super.instantiate(classLoader, className)
}
