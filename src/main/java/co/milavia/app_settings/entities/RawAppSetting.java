package co.milavia.app_settings.entities;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * One app setting (a feature or an experiment) as received: its name, its parameters and the
 * internal parameters the library itself reads (such as "is_enabled").
 */
public class RawAppSetting {

    @NonNull
    private final String name;
    @NonNull
    private final Map<String, Object> params;
    @NonNull
    private final Map<String, Object> internalParams;

    public RawAppSetting(@NonNull String name, Map<String, Object> params, Map<String, Object> internalParams) {
        this.name = name;
        this.params = params != null ? params : Collections.<String, Object>emptyMap();
        this.internalParams = internalParams != null ? internalParams : Collections.<String, Object>emptyMap();
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Map<String, Object> getParams() {
        return params;
    }

    @NonNull
    public Map<String, Object> getInternalParams() {
        return internalParams;
    }

    @NonNull
    @Override
    public String toString() {
        return "RawAppSetting{name=" + name + ", params=" + params + ", internalParams=" + internalParams + "}";
    }
}
