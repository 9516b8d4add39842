package mobi.garlavel.rest.gson

/**
 * Keeps a field out of the app's JSON, both ways (see GarlaVelExcludeStrategy).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
