package mobi.garlavel.orm

import android.database.sqlite.SQLiteException
import co.`milavia`.bricks.SoftAssert

/**
 * Runs a delete keyed by the list; a statement SQLite rejects (e.g. more keys than it binds) is
 * reported and deletes nothing. Returns the number of rows deleted.
 */
fun <T> safeDelete(keys: List<T>, delete: (List<T>) -> Int): Int =
    try {
        delete(keys)
    } catch (e: SQLiteException) {
        SoftAssert.fail(e)
        0
    }
