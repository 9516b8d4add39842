/*
 * A singleton header list item that is equal only to itself.
 */
package mobi.garlavel.challenges.impl.common.model

import mobi.garlavel.common.adapterdelegates.ListItem

object LeaderBoardHeader : ListItem {

    override fun equals(other: Any?): Boolean {
        return other is LeaderBoardHeader
    }
}
