/*
 * Supplies a publishing restriction from a suspending call, or null.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

interface StudioRestrictionProvider {
    suspend fun getPublishingRestriction(): PublishingRestriction?
}
