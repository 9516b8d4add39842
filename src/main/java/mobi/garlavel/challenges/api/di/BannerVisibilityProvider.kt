/*
 * Lets the feature show or hide a banner owned by its host.
 */
package mobi.garlavel.challenges.api.di

interface BannerVisibilityProvider {
    fun setVisible(isVisible: Boolean)
}
