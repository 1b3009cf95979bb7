package fentero.samples.timers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;

import java.util.TimerTask;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TimersTest {

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    static JButton button(String name) throws InterruptedException {
        return Gui.find(JButton.class, b -> name.equals(b.getName()));
    }

    @Test
    void demo1TriggerCancelsTheAlarmAndCloseButtonCloses() throws Exception {
        try (Output out = new Output()) {
            Gui.edt(new Demo1()::run);
            Gui.edt(button("trigger")::doClick);
            assertTrue(out.toString().contains("Button clicked: trigger\nCanceling alarm\n"), out.toString());
            assertThrows(IllegalStateException.class, () -> Demo1.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1), "the timer is cancelled");
            Gui.edt(button("closeButton")::doClick);
            assertFalse(Demo1.frame.isDisplayable());
        }
    }

    @Test
    void demo1AlarmComesAfterTwentySeconds() throws Exception {
        try (Output out = new Output()) {
            long start = System.currentTimeMillis();
            Gui.edt(new Demo1()::run);
            assertTrue(out.waitFor("alarm").contains("alarm\n"), out.toString());
            assertTrue(System.currentTimeMillis() - start >= 20000);
        }
    }

    @Test
    void demo3ButtonsPrintTheirNames() throws Exception {
        try (Output out = new Output()) {
            new Demo3();
            Gui.edt(button("First_button")::doClick);
            Gui.edt(button("Third_button")::doClick);
            assertEquals("First_button\nThird_button\n", out.toString());
        }
    }
}
