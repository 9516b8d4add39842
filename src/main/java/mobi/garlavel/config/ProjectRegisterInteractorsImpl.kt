/*
 * Uses every ProjectRegisterInteractors default as it stands, overriding none of them.
 */
package mobi.garlavel.config

object ProjectRegisterInteractorsImpl : ProjectRegisterInteractors {
}
