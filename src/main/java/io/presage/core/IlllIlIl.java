package io.presage.core;

/**
 * The source a writer is made for. Nothing is read from it here.
 */
public class IlllIlIl {
}
