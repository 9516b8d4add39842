/*
 * Suspending access to an invitation link; getLink may return null.
 */
package mobi.garlavel.shop.api.di

interface ShopInvitationProvider {
    suspend fun initLink()
    suspend fun getLink(): String?
}
