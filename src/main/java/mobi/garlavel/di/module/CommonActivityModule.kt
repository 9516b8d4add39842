/*
 * Provides an activity-scoped bitmap pool and gallery factory. As an object module, its methods
 * need no module instance.
 */
package mobi.garlavel.di.module

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.GalleryFactory

/**
 * Activity bindings shared by the app's ActivityComponent and the studio's own component.
 */
@Module
object CommonActivityModule {

    /**
     * Hands out the pool the provider holds, read once per ActivityComponent.
     */
    @Provides
    @ActivityScope
    fun provideBitmapPool(bitmapPoolProvider: BitmapPoolProvider): BitmapPool = bitmapPoolProvider.bitmapPool

    /**
     * A new factory for each ActivityComponent.
     */
    @Provides
    @ActivityScope
    fun provideGalleryFactory(): GalleryFactory = GalleryFactory()
}
