/*
 * Scope annotation for bindings that exist once per PerformancePermissionsComponent instance.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class PerformancePermissionsFeatureScope
