/*
 * Declares only an empty final class, with no fields, constructors or methods.
 */
package com.miteza.native_ad;

public final class EmptyNativeHolder {
}
