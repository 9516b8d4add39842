/*
 * Declares an empty final class with no fields or methods, holding no state.
 */
package mobi.garlavel.lifecycle;

public final class LifecycleTagB {}
