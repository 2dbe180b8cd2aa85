/*
 * Writes a fixed block of text to the inherited stream, then signals completion. The constructor
 * hands context, source and stream to lIIIlIll. The overriding IIIIIIII puts seven strings from
 * lIlIIlIl.IIlIIIIl on separate CRLF-ended lines, with a space after the first, adds a bare CRLF,
 * and prints it all through a PrintStream on IIIIlIll.
 */
package io.presage.core;

import android.content.Context;

import java.io.OutputStream;
import java.io.PrintStream;

public final class lIIIlllI extends lIIIlIll {
  public final String IIIIIIII = lIlIIlIl.IIlIIIIl.IIIIIIII;
  public final String IIIIIIIl = lIlIIlIl.IIlIIIIl.IIIIIlII;
  public final String IIIIIIlI = lIlIIlIl.IIlIIIIl.IIIIIllI;
  public final String IIIIIIll = lIlIIlIl.IIlIIIIl.IIIIlIII;
  public final String IIIIIlII = lIlIIlIl.IIlIIIIl.IIIIlIIl;
  public final String IIIIIlIl = lIlIIlIl.IIlIIIIl.IIIIlIlI;
  public final String IIIIIllI = lIlIIlIl.IIlIIIIl.IIIIlIll;

  public lIIIlllI(final Context context, final IlllIlIl source,
                  final OutputStream stream) {
    super(context, source, stream);
  }

  @Override
  public final void IIIIIIII(final IIllIIIl entry, final boolean flag,
                             final lIIIlIll.IIIIIIII callback) {
    final PrintStream ps = new PrintStream(IIIIlIll);
    final StringBuilder sb = new StringBuilder();
    sb.append(IIIIIIII).append(" ").append("\r\n");
    sb.append(IIIIIIIl).append("\r\n");
    sb.append(IIIIIIlI).append("\r\n");
    sb.append(IIIIIIll).append("\r\n");
    sb.append(IIIIIlII).append("\r\n");
    sb.append(IIIIIlIl).append("\r\n");
    sb.append(IIIIIllI).append("\r\n");
    ps.print(sb.toString());
    ps.print("\r\n");
    // Closing the PrintStream also closes IIIIlIll, and the callback, if given, runs only after
    // that close.
    ps.close();
    if (callback != null) {
      callback.IIIIIIII();
    }
  }
}
