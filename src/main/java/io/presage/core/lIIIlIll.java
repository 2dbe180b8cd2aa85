/*
 * Base for writers that emit one block to the OutputStream given at construction. A subclass
 * implements the abstract method, which receives an entry, a flag and a callback to call when it
 * is done.
 */
package io.presage.core;

import android.content.Context;

import java.io.OutputStream;

/**
 * A writer of one block to a stream. The stream is kept in IIIIlIll for the subclass.
 */
public abstract class lIIIlIll {
    public final OutputStream IIIIlIll;

    public lIIIlIll(final Context context, final IlllIlIl source, final OutputStream stream) {
        IIIIlIll = stream;
    }

    public abstract void IIIIIIII(IIllIIIl entry, boolean flag, lIIIlIll.IIIIIIII callback);

    /** Told when the block has been written. */
    public interface IIIIIIII {
        void IIIIIIII();
    }
}
