/*
 * Captures standard output into this byte buffer: construction redirects System.out here and
 * close() puts back the stream that was current at construction, so nested instances must close in
 * reverse order.
 */
package fentero;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: collects what is printed to standard output until it is closed.
 */
public class Output extends ByteArrayOutputStream {
    /**
     * Field initializers run before the constructor body, so this holds the stream in place before
     * the redirect.
     */
    private final PrintStream original = System.out;

    public Output() {
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(this, true));
    }

    /** Waits up to 30 seconds for the output to hold the expected text, then returns it. */
    public String waitFor(String expected) throws InterruptedException {
        for (int i = 0; i < 300 && !toString().contains(expected); i++) {
            Thread.sleep(100);
        }
        return toString();
    }

    @Override
    public void close() {
        System.setOut(original);
    }
}
