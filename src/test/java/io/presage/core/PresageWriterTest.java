/*
 * Checks the concrete writer lIIIlllI against an in-memory stream. The helper sets the seven
 * static lines to 1 through 7 and writes one block. The tests then compare the bytes, check the
 * close and check the callback.
 */
package io.presage.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 16: the writer's block, its closed stream and its callback. */
@RunWith(RobolectricTestRunner.class)
public class PresageWriterTest {

    /**
     * Overrides close to record the call without dropping the buffer, so the content can still be
     * read after the writer closes the stream.
     */
    static class Stream extends ByteArrayOutputStream {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    static Stream write(Stream stream, lIIIlIll.IIIIIIII callback) {
        lIlIIlIl.IIlIIIIl.IIIIIIII = "1";
        lIlIIlIl.IIlIIIIl.IIIIIlII = "2";
        lIlIIlIl.IIlIIIIl.IIIIIllI = "3";
        lIlIIlIl.IIlIIIIl.IIIIlIII = "4";
        lIlIIlIl.IIlIIIIl.IIIIlIIl = "5";
        lIlIIlIl.IIlIIIIl.IIIIlIlI = "6";
        lIlIIlIl.IIlIIIIl.IIIIlIll = "7";
        // The context comes from Robolectric. The source and the entry are empty objects.
        new lIIIlllI(RuntimeEnvironment.getApplication(), new IlllIlIl(), stream)
                .IIIIIIII(new IIllIIIl(), false, callback);
        return stream;
    }

    @Test
    public void writesSevenLinesThenClosesThenCallsBack() {
        Stream stream = new Stream();
        AtomicBoolean closedFirst = new AtomicBoolean();
        // The callback records whether close had already happened when it ran. This proves that
        // close comes before the callback.
        write(stream, () -> closedFirst.set(stream.closed));
        // Each line ends with CRLF, the first line has a trailing space, and an empty CRLF line
        // ends the block.
        assertEquals("1 \r\n2\r\n3\r\n4\r\n5\r\n6\r\n7\r\n\r\n", stream.toString());
        assertTrue(stream.closed);
        assertTrue(closedFirst.get());
    }

    @Test
    public void nullCallbackStillWritesAndCloses() {
        // A null callback must not stop the write or the close.
        Stream stream = write(new Stream(), null);
        assertEquals("1 \r\n2\r\n3\r\n4\r\n5\r\n6\r\n7\r\n\r\n", stream.toString());
        assertTrue(stream.closed);
    }
}
