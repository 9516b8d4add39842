/*
 * Enumerates the native ad mediation kinds, including a NONE value.
 */
package mobi.garlavel.comments.nativeads

enum class NativeMediationType {
    FUN_PUB,
    ADMOB,
    NONE,
}
