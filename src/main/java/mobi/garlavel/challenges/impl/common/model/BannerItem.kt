/*
 * Wraps a single banner URL as a list item with value equality.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class BannerItem(val bannerUrl: String) : ListItem
