/*
 * The states a Resource can report for its loading.
 */
package mobi.garlavel.messenger.repository.livedata;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY,
    CANCEL
}
