package co.milavia.bricks.nets.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A header every request of a {@link RestDecorator} carries: its name and its value at send time. */
public abstract class RestHeaderProvider {

    @Nullable
    public abstract String getValue();

    @NonNull
    public abstract String getName();

    /** Whether the header goes with the request now; by default, when it has a value. */
    public boolean isActual() {
        return getValue() != null;
    }
}
