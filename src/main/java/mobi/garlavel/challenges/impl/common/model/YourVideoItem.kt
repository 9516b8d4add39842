/*
 * Pairs a video id with its thumbnail URL as a list item.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class YourVideoItem(val id: String, val thumbUrl: String) : ListItem
