/*
 * Pairs a loaded value with its Status, an optional Throwable and a map of extra values. The
 * static factories fix the status and leave the error and extras empty unless a parameter supplies
 * them. The null-tolerant checks let observers test a LiveData's latest resource, which is null
 * before the first value arrives, without a null check of their own.
 */
package mobi.garlavel.messenger.repository.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A value with the state of its loading, for LiveData: the data (possibly the previous data while
 * loading or after an error), the error and extra values for the observers.
 */
public class Resource<T> {

    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final Throwable error;
    @NonNull
    public final Map<String, Object> extra;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable Throwable error, @Nullable Map<String, ?> extra) {
        this.status = status;
        this.data = data;
        this.error = error;
        // Copies the given extras, so later changes to the caller's map do not reach the resource;
        // null becomes an immutable empty map, so extra is never null and keys can be looked up
        // without a check.
        this.extra = extra == null ? Collections.<String, Object>emptyMap() : new HashMap<String, Object>(extra);
    }

    public static <T> Resource<T> create(@NonNull Status status, @Nullable T data) {
        return new Resource<>(status, data, null, null);
    }

    public static <T> Resource<T> create(@NonNull Status status, @Nullable T data, @Nullable Map<String, ?> extra) {
        return new Resource<>(status, data, null, extra);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    public static <T> Resource<T> error(@Nullable T data) {
        return new Resource<>(Status.ERROR, data, null, null);
    }

    /**
     * Besides the constructor, this is the only way to keep a Throwable; every other factory
     * leaves error null.
     */
    public static <T> Resource<T> error(@Nullable T data, @Nullable Throwable error) {
        return new Resource<>(Status.ERROR, data, error, null);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null, null);
    }

    public static <T> Resource<T> empty(@Nullable T data) {
        return new Resource<>(Status.EMPTY, data, null, null);
    }

    public static <T> Resource<T> cancel(@Nullable T data) {
        return new Resource<>(Status.CANCEL, data, null, null);
    }

    /**
     * The data of the LiveData's current resource, or null when it has none.
     */
    @Nullable
    public static <T> T getValue(@NonNull LiveData<Resource<T>> liveData) {
        Resource<T> resource = liveData.getValue();
        return resource == null ? null : resource.data;
    }

    public static boolean isLoading(@Nullable Resource<?> resource) {
        return resource != null && resource.status == Status.LOADING;
    }

    public static boolean isSuccess(@Nullable Resource<?> resource) {
        return resource != null && resource.status == Status.SUCCESS;
    }

    public static boolean isError(@Nullable Resource<?> resource) {
        return resource != null && resource.status == Status.ERROR;
    }

    public static boolean isEmpty(@Nullable Resource<?> resource) {
        return resource != null && resource.status == Status.EMPTY;
    }

    public static boolean isDataNotNull(@Nullable Resource<?> resource) {
        // True for any status, including ERROR or LOADING, as long as data is set.
        return resource != null && resource.data != null;
    }

    public static boolean isSuccessWithData(@Nullable Resource<?> resource) {
        // isSuccess already rules out a null resource, so reading data here cannot throw; a
        // success whose data is null gives false.
        return isSuccess(resource) && resource.data != null;
    }
}
