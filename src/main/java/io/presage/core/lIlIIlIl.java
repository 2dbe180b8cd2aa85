/*
 * Static holders only. Values set by one caller are seen by every later writer until someone
 * changes them.
 */
package io.presage.core;

/**
 * Configuration read by the writers.
 */
public class lIlIIlIl {
    /** The seven lines of the block, in order. The caller sets them before making a writer. */
    public static class IIlIIIIl {
        public static String IIIIIIII;
        public static String IIIIIlII;
        public static String IIIIIllI;
        public static String IIIIlIII;
        public static String IIIIlIIl;
        public static String IIIIlIlI;
        public static String IIIIlIll;
    }
}
