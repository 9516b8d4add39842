/*
 * Tells Gson to skip any field annotated with Exclude, and any value whose class is one of those
 * passed to the constructor.
 */
package mobi.garlavel.rest.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class GarlaVelExcludeStrategy implements ExclusionStrategy {

    private final Class<?>[] clazzes;

    public GarlaVelExcludeStrategy(Class<?>... c) {
        this.clazzes = c;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Matching uses equals, so subclasses of a listed class are not skipped. With no classes
        // given, no type is skipped.
        for (Class<?> c : clazzes) {
            if (clazz.equals(c)) {
                return true;
            }
        }
        return false;
    }
}
