/*
 * Lets Swing tests locate components by type and predicate across all showing windows, polling
 * until one appears, and runs actions on the event dispatch thread through invokeAndWait so their
 * effects are complete when the call returns. find walks each window's tree through search, which
 * also enters JMenu popups; click and disposeAll both go through edt.
 */
package fentero;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds components in the showing windows and drives them on the event thread.
 */
public class Gui {

    /** Waits up to 10 seconds for a showing component of the type that passes the test. */
    public static <T extends Component> T find(Class<T> type, Predicate<T> test) throws InterruptedException {
        // 100 rounds with a 100 ms sleep give the 10 second limit; the window list is fetched
        // afresh each round, so windows opened meanwhile are seen.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                // Hidden and disposed windows are skipped, so a window left over from an earlier
                // test cannot satisfy the search.
                T found = window.isShowing() ? search(window, type, test) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No " + type.getSimpleName() + " is showing");
    }

    /** Waits for a showing button with the given component name. */
    public static JButton button(String name) throws InterruptedException {
        return find(JButton.class, b -> name.equals(b.getName()));
    }

    private static <T extends Component> T search(Component component, Class<T> type, Predicate<T> test) {
        // A component is tested before its children, so a matching container wins over any
        // matching descendant.
        if (type.isInstance(component) && test.test(type.cast(component))) {
            return type.cast(component);
        }
        // A JMenu's items live in its popup menu rather than among its own children, so
        // getMenuComponents is needed to reach them; components that are not containers have no
        // children.
        Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
                : component instanceof Container ? ((Container) component).getComponents() : new Component[0];
        for (Component child : children) {
            T found = search(child, type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void edt(Runnable action) throws Exception {
        // invokeAndWait blocks until the action has finished and wraps anything it throws; it
        // cannot be called from the event thread itself.
        SwingUtilities.invokeAndWait(action);
    }

    /** Delivers a mouse click to the component as AWT does. */
    public static void click(Component component) throws Exception {
        // The click is at (5, 5) with a click count of 1 and no modifiers; dispatchEvent hands it
        // straight to the component's listeners without moving the real mouse.
        edt(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /** Disposes every window, so that the next test starts on an empty screen. */
    public static void disposeAll() throws Exception {
        edt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
