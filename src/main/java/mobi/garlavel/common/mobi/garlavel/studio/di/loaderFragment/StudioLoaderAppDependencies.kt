/*
 * App-level dependency for the loading-dialog component: the shared Retrofit wrapper.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment

import mobi.garlavel.rest.retrofit.Retrofit

interface StudioLoaderAppDependencies {

    val retrofit: Retrofit
}
