package co.milavia.bricks.extras.func;

/** A test on one value. */
public interface Predicate<T> {

    boolean test(T t);
}
