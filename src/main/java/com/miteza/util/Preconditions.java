package com.miteza.util;

/** Argument checks that fail fast. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws NullPointerException when [reference] is null; returns it otherwise. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
