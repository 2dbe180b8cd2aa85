package io.presage.core;

/**
 * The entry a block is written for. Nothing is read from it here.
 */
public class IIllIIIl {
}
