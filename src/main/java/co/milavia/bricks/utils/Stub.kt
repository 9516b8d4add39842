package co.`milavia`.bricks.utils

/** A placeholder result that carries no content. */
class Stub
