package mobi.garlavel.explore2.ui.fragment.search.recent.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * A text searched in explore and when (epoch millis); searching the same text again only moves it up.
 */
@Entity
@DontObfuscate
data class ExploreTwoRecentSearchTextEntity(
    @PrimaryKey val text: String,
    val time: Long
)
