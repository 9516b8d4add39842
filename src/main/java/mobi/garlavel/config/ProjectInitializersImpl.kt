/*
 * Uses every ProjectInitializers default as it stands, overriding none of them.
 */
package mobi.garlavel.config

object ProjectInitializersImpl : ProjectInitializers {
}
