/*
 * Runs console sample programs in the test's own process and checks what they print, which run()
 * captures by swapping System.out for an Output while the program runs. Some tests also look at
 * side effects, such as the database file secondTest writes or the order of environment variables.
 * Because System.out is process-wide, anything printed after run() returns goes to the original
 * stream and is not seen.
 */
package fentero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.Table;
import com.healthmarketscience.jackcess.tests.secondTest;
import fentero.library.tools.ListEnvironment;
import fentero.plots.tests.testTimeYData;
import fentero.samples.ContentTypeDemo;
import fentero.samples.SortDemo;
import fentero.samples.TestClasses;
import fentero.samples.threads.Thread1;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class ConsoleProgramsTest {

    /**
     * try-with-resources puts back the original System.out even if the program throws; the
     * captured text is read before close, so it holds everything printed during run.
     */
    static String run(Runnable program) {
        try (Output out = new Output()) {
            program.run();
            return out.toString();
        }
    }

    @Test
    void secondTestWritesThreeRowsToNewMdb() throws Exception {
        // Deleting new.mdb first means the program starts with no old file, and the finally block
        // removes it whatever the outcome.
        File file = new File("new.mdb");
        file.delete();
        try {
            String out = run(() -> secondTest.main(new String[0]));
            // The newline separators make the check match the two column names on lines of their
            // own right after the count line.
            assertTrue(out.contains("There are 2 columns\na\nb\n"), out);
            Database db = Database.open(file);
            Table table = db.getTable("NewTable");
            List<Object> values = new ArrayList<Object>();
            for (Map<String, Object> row : table) {
                values.add(row.get("a") + "=" + row.get("b"));
            }
            db.close();
            // List equality needs the three rows in exactly this order, not just present.
            assertEquals(List.of("1=foo", "2=xyzzy", "3=abcdef"), values);
        } finally {
            file.delete();
        }
    }

    @Test
    void listEnvironmentPrintsEveryVariableSorted() {
        // The leading newline lets the first printed variable also be matched as a whole line
        // framed by two newlines.
        String out = "\n" + run(() -> ListEnvironment.main(new String[0]));
        int last = -1;
        for (String key : new TreeSet<String>(System.getenv().keySet())) {
            // Keys are walked in TreeSet order, so each key's line must come after the previous
            // one's; a missing line gives -1, which fails at > last since last starts at -1.
            int at = out.indexOf("\n" + key + " " + System.getenv(key) + "\n");
            assertTrue(at > last, key);
            last = at;
        }
    }

    @Test
    void testTimeYDataPrintsDayMonthAndWeekdayOfNow() {
        Date now = new Date();
        // Three lines are expected, all formatted in the default locale from the same instant: day
        // of month, month abbreviation with day, and weekday abbreviation.
        String expected = new SimpleDateFormat("d").format(now) + "\n"
                + new SimpleDateFormat("MMM d").format(now) + "\n"
                + new SimpleDateFormat("EEE").format(now) + "\n";
        assertEquals(expected, run(() -> testTimeYData.main(new String[0])));
    }

    @Test
    void contentTypeDemoPrintsTheHeaderValue() {
        assertEquals("text/html; charset=iso-8859-1\n", run(() -> ContentTypeDemo.main(new String[0])));
    }

    @Test
    void sortDemoOrdersMembersByX() {
        // The expected rows run in ascending order of their third field: 0.1, 0.7, 1.1, 2.4.
        assertEquals("There are 4\na4 b4 0.1 6.0\na2 b2 0.7 4.0\na1 b1 1.1 2.0\na3 b3 2.4 3.0\n",
                run(() -> SortDemo.main(new String[0])));
    }

    @Test
    void testClassesReportsArraysAndBoxedValues() {
        String out = run(() -> TestClasses.main(new String[0]));
        assertTrue(out.contains("*** Array of bytes ***\nName of class: [B\nIs Array: true\nComponent type: byte\n"), out);
        assertTrue(out.contains("*** Array of Integer ***\nName of class: [Ljava.lang.Integer;\nIs Array: true\n"
                + "Component type: class java.lang.Integer\n"), out);
        assertTrue(out.contains("*** boolean value ***\nName of class: java.lang.Boolean\nIs Array: false\n"
                + "Component type: null\nIs Primitive: false\n"), out);
    }

    @Test
    void thread1JoinWaitsForTheInnerThread() {
        // With true the program is expected to wait for the inner thread, so its last count,
        // Thread A -- 6, must be printed before the Point b line.
        String out = run(() -> new Thread1().run(true));
        assertTrue(out.contains("(Point a) -- Inner thread is alive"), out);
        assertTrue(out.contains("(Point b) -- Inner thread is not alive"), out);
        assertTrue(out.indexOf("Thread A -- 6") < out.indexOf("(Point b)"), out);
    }
}
