/*
 * Keeps one email verification state: read the first row, replace it on insert, clear them all.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.data.entity.elements.EmailVerificationStateEntity

/**
 * What the feed's elements keep between sessions. Every call blocks.
 */
@Dao
interface ElementDao {

    /**
     * Null when the table is empty.
     */
    @Query("SELECT * FROM EmailVerificationStateEntity LIMIT 1")
    fun fetchEmailVerificationState(): EmailVerificationStateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEmailVerificationState(entity: EmailVerificationStateEntity)

    /**
     * Empties the table, so the next fetch returns null.
     */
    @Query("DELETE FROM EmailVerificationStateEntity")
    fun deleteAllEmailVerificationStateEntities()
}
