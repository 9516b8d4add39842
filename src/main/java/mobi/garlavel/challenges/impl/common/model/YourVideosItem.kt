/*
 * Groups YourVideoItem values into one ListItem, so the whole video list is a single list entry.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class YourVideosItem(
    val videos: List<YourVideoItem>,
) : ListItem
