package co.milavia.bricks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keep rule for the minifier: the annotated class keeps its name and its members (DTOs read and
 * written by reflection, e.g. Gson).
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface DontObfuscate {
}
