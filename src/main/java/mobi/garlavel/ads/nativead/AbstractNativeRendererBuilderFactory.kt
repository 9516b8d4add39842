/*
 * Defines the common contract for factories that produce native ad renderer builders or media view
 * binder builders. `create` takes a context and project resources, and an optional hint overlay
 * flag that defaults to true. The companion `get` maps a reified factory type to a new instance of
 * that exact class. Callers therefore obtain factories through `get<SomeFactory>()`, and each call
 * returns a fresh instance rather than a shared one.
 */
package mobi.garlavel.ads.nativead

import android.content.Context
import mobi.garlavel.config.ProjectR

abstract class AbstractNativeRendererBuilderFactory<T> {

    /**
     * Creates instance of native renderer builder inner class
     * @param context Context
     * @param resources resources
     *
     * @return instance of NativeRendererBuilder
     */
    abstract fun create(context: Context, resources: ProjectR, isHintOverlayEnabled: Boolean = true): T

    companion object {

        /**
         * Creates necessary NativeRendererBuilderFactory object
         * @return descendant of [AbstractNativeRendererBuilderFactory]
         */
        inline fun <reified F : AbstractNativeRendererBuilderFactory<*>> get(): F {
            // Matching compares exact `KClass` equality, not subtyping. A subclass that is not
            // listed here throws, even when its parent class is listed.
            val builder = when (F::class) {
                FreeScrollNativeRendererBuilderFactoryMiteZa::class -> FreeScrollNativeRendererBuilderFactoryMiteZa()
                RecyclerNativeRendererBuilderFactoryMiteZa::class -> RecyclerNativeRendererBuilderFactoryMiteZa()
                NativeRendererBuilderFactoryMiteZa::class -> NativeRendererBuilderFactoryMiteZa()
                MediaViewBinderFactoryMiteZa::class -> MediaViewBinderFactoryMiteZa()
                BarrelScrollMediaViewBinderFactoryMiteZa::class -> BarrelScrollMediaViewBinderFactoryMiteZa()
                BarrelScrollNativeRendererBuilderFactoryMiteZa::class -> BarrelScrollNativeRendererBuilderFactoryMiteZa()
                FreeScrollMediaViewBinderFactoryMiteZa::class -> FreeScrollMediaViewBinderFactoryMiteZa()
                RichMediaViewBinderFactoryMiteZa::class -> RichMediaViewBinderFactoryMiteZa()
                FreeScrollRichMediaViewBinderFactoryMiteZa::class -> FreeScrollRichMediaViewBinderFactoryMiteZa()
                BarrelScrollRichMediaViewBinderFactoryMiteZa::class -> BarrelScrollRichMediaViewBinderFactoryMiteZa()
                FreeScrollNativeRendererBuilderFactoryMiteZaWhite::class -> FreeScrollNativeRendererBuilderFactoryMiteZaWhite()
                BarrelScrollNativeRendererBuilderFactoryMiteZaWhite::class -> BarrelScrollNativeRendererBuilderFactoryMiteZaWhite()
                DoubleRendererBuilderFactory::class -> DoubleRendererBuilderFactory()
                DoubleMediaViewBinderFactory::class -> DoubleMediaViewBinderFactory()
                SingleNativeRendererForDoubleNativeBuilderFactory::class -> SingleNativeRendererForDoubleNativeBuilderFactory()
                DoubleRichMediaViewBinderFactoryMiteZa::class -> DoubleRichMediaViewBinderFactoryMiteZa()
                DoubleMediaViewBinderFactoryVertical::class -> DoubleMediaViewBinderFactoryVertical()

                CommentsMediaViewBinderFactoryMiteZa::class -> CommentsMediaViewBinderFactoryMiteZa()
                RichMediaCommentsViewBinderFactoryMiteZa::class -> RichMediaCommentsViewBinderFactoryMiteZa()

                else -> throw IllegalArgumentException("unsupported param = ${F::class.simpleName}")
            }
            // Each branch builds an instance of exactly the class it matched, so this cast to F
            // holds for every listed branch.
            return builder as F
        }
    }
}
