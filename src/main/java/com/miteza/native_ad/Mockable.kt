package com.miteza.native_ad

/**
 * Marks a class the tests mock.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Mockable
