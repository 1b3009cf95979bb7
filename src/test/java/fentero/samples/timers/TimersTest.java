/*
 * Checks the timer samples: Demo1's trigger button cancels its alarm timer and its close button
 * closes the frame, without a trigger the alarm prints after no less than 20 seconds, and Demo3's
 * buttons print their names. Demo1 exposes its timer and frame as static fields that the tests
 * read.
 */
package fentero.samples.timers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;

import java.util.TimerTask;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TimersTest {

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    @Test
    void demo1TriggerCancelsTheAlarmAndCloseButtonCloses() throws Exception {
        try (Output out = new Output()) {
            Gui.edt(new Demo1()::run);
            Gui.edt(Gui.button("trigger")::doClick);
            assertTrue(out.toString().contains("Button clicked: trigger\nCanceling alarm\n"), out.toString());
            // schedule on a cancelled java.util.Timer throws IllegalStateException, which is how
            // the test shows the cancel happened.
            assertThrows(IllegalStateException.class, () -> Demo1.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1), "the timer is cancelled");
            Gui.edt(Gui.button("closeButton")::doClick);
            assertFalse(Demo1.frame.isDisplayable());
        }
    }

    @Test
    void demo1AlarmComesAfterTwentySeconds() throws Exception {
        try (Output out = new Output()) {
            long start = System.currentTimeMillis();
            Gui.edt(new Demo1()::run);
            // waitFor gives up after 30 seconds, which leaves room for the 20 second alarm.
            assertTrue(out.waitFor("alarm").contains("alarm\n"), out.toString());
            // Time is measured from before the program started, so this proves the alarm did not
            // fire early.
            assertTrue(System.currentTimeMillis() - start >= 20000);
        }
    }

    @Test
    void demo3ButtonsPrintTheirNames() throws Exception {
        try (Output out = new Output()) {
            // Constructing Demo3 is enough to show its buttons, which Gui.button then finds by
            // name.
            new Demo3();
            Gui.edt(Gui.button("First_button")::doClick);
            Gui.edt(Gui.button("Third_button")::doClick);
            // Comparing the whole output also shows the constructor itself printed nothing.
            assertEquals("First_button\nThird_button\n", out.toString());
        }
    }
}
