/*
 * Stand-in for androidx.room:room-rxjava2 (see RxRoom): thrown by a generated Single query that finds
 * no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
