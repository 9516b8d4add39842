/*
 * Empty marker interface that declares no members of its own.
 */
package mobi.garlavel.common.navigation

interface NonAnimatedTransaction {
}
