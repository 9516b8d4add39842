/*
 * Wraps a named, private SharedPreferences file with typed getters and setters and stores
 * arbitrary objects as Gson JSON strings. The Completable from init must be subscribed before any
 * other call, because it creates the lazy preferences and the single shared Editor; until then
 * both lazy fields are null. Every write goes through that one Editor and ends with apply, which
 * writes to disk asynchronously, or with commit in the Immediately variants, which blocks until
 * written. Reading an object whose stored JSON no longer parses removes the key.
 */
package co.milavia.bricks.extras.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PrefsEditor {

    @NonNull
    private final Lazy<Gson> gsonLazy;
    /**
     * Assigned by init on whatever thread subscribes, hence volatile.
     */
    private volatile Lazy<SharedPreferences> prefsLazy;
    @NonNull
    private final String prefsFileName;
    /**
     * One Editor is reused for every write, so edits from different callers are gathered in the
     * same pending batch.
     */
    private volatile Lazy<SharedPreferences.Editor> editorLazy;

    public PrefsEditor(@NonNull Lazy<Gson> gsonLazy, @NonNull String prefsFileName) {
        this.gsonLazy = gsonLazy;
        this.prefsFileName = prefsFileName;
    }

    public void clear() {
        getEditor().clear();
        getEditor().apply();
    }

    public <E> E getObject(String prefsKey, Class<E> objectClass) {
        return readObject(prefsKey, objectClass);
    }

    /**
     * Returns null when the key is absent.
     */
    public Set<String> getStringSet(String prefsKey) {
        return getPreferences().getStringSet(prefsKey, null);
    }

    public void putBoolean(String prefsKey, boolean value) {
        getEditor().putBoolean(prefsKey, value);
        getEditor().apply();
    }

    public void putBooleanImmediately(String prefsKey, boolean value) {
        getEditor().putBoolean(prefsKey, value);
        // commit writes synchronously, unlike the apply used by putBoolean.
        getEditor().commit();
    }

    public void putFloat(String prefsKey, float value) {
        getEditor().putFloat(prefsKey, value);
        getEditor().apply();
    }

    public void putInt(String prefsKey, int value) {
        getEditor().putInt(prefsKey, value);
        getEditor().apply();
    }

    public void putIntImmediately(String prefsKey, int value) {
        getEditor().putInt(prefsKey, value);
        getEditor().commit();
    }

    public void putLong(String prefsKey, long value) {
        getEditor().putLong(prefsKey, value);
        getEditor().apply();
    }

    public void putLongImmediately(String prefsKey, long value) {
        getEditor().putLong(prefsKey, value);
        getEditor().commit();
    }

    public void putObject(String prefsKey, @Nullable Object obj) {
        if (obj == null) {
            // A null string in an Editor acts as a removal, so a later getObject returns null.
            getEditor().putString(prefsKey, null);
        } else {
            String json = gsonLazy.getValue().toJson(obj);
            getEditor().putString(prefsKey, json);
        }
        getEditor().apply();
    }

    public void putObjectImmediately(String prefsKey, @Nullable Object obj) {
        if (obj == null) {
            getEditor().putString(prefsKey, null);
        } else {
            String json = gsonLazy.getValue().toJson(obj);
            getEditor().putString(prefsKey, json);
        }
        getEditor().commit();
    }

    public void putString(String prefsKey, String value) {
        getEditor().putString(prefsKey, value);
        getEditor().apply();
    }

    public void putStringImmediately(String prefsKey, String value) {
        getEditor().putString(prefsKey, value);
        getEditor().commit();
    }

    public void putStringSet(String prefsKey, Set<String> value) {
        getEditor().putStringSet(prefsKey, value);
        getEditor().apply();
    }

    /**
     * All removals are batched into a single apply.
     */
    public void remove(List<String> prefsKeys) {
        for (String key : prefsKeys) {
            getEditor().remove(key);
        }
        getEditor().apply();
    }

    public void removeImmediately(List<String> prefsKeys) {
        for (String key : prefsKeys) {
            getEditor().remove(key);
        }
        getEditor().commit();
    }

    public void removeObjectImmediately(String prefsKey) {
        getEditor().remove(prefsKey);
        getEditor().commit();
    }

    /**
     * Needed for generic types, for example a TypeToken of List of some class, whose element type
     * a plain Class cannot carry.
     */
    public <E> E getObject(String prefsKey, TypeToken<E> typeToken) {
        return readObject(prefsKey, typeToken.getType());
    }

    public Set<String> getStringSet(String prefsKey, Set<String> defaultValue) {
        return getPreferences().getStringSet(prefsKey, defaultValue);
    }

    private void initLazyFields(Context context) {
        // Lazy, so the file is opened only on first access rather than when init runs.
        prefsLazy = LazyKt.lazy(() -> openPreferences(context));

        // The Editor is created from the same lazy preferences on the first write.
        editorLazy = LazyKt.lazy(this::newEditor);
    }

    // Stored JSON that cannot be parsed is removed and treated as absent.
    private <E> E readObject(String key, Type type) {
        String json = getPreferences().getString(key, null);

        // An empty string is treated like a missing key.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Catches any Throwable, so a parse failure of any kind ends in removal and a null
                // result.
                return gsonLazy.getValue().fromJson(json, type);
            } catch (Throwable e) {
                remove(key);
            }
        }

        return null;
    }

    public void remove(String key) {
        getEditor().remove(key);
        getEditor().apply();
    }

    private SharedPreferences getPreferences() {
        return prefsLazy.getValue();
    }

    private SharedPreferences openPreferences(Context context) {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor newEditor() {
        // Runs once through editorLazy; every later write reuses the returned Editor.
        return prefsLazy.getValue().edit();
    }

    protected SharedPreferences.Editor getEditor() {
        return editorLazy.getValue();
    }

    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    public boolean getBoolean(String prefsKey, boolean defaultValue) {
        return getPreferences().getBoolean(prefsKey, defaultValue);
    }

    public float getFloat(String prefsKey, float defaultValue) {
        return getPreferences().getFloat(prefsKey, defaultValue);
    }

    public int getInt(String prefsKey, int defaultValue) {
        return getPreferences().getInt(prefsKey, defaultValue);
    }

    public long getLong(String prefsKey, long defaultValue) {
        return getPreferences().getLong(prefsKey, defaultValue);
    }

    public String getPrefFileName() {
        return prefsFileName;
    }

    public String getString(String prefsKey, String defaultValue) {
        return getPreferences().getString(prefsKey, defaultValue);
    }

    public boolean has(String prefsKey) {
        return getPreferences().contains(prefsKey);
    }

    @SuppressLint("CommitPrefEdits")
    public Completable init(@NonNull Context context) {
        return Completable.fromRunnable(() -> initLazyFields(context));
    }
}
