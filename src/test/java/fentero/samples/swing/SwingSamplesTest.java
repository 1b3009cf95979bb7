/*
 * Drives Swing sample programs from the event thread: Game1's tile matching rules, SwingGridBag's
 * event logging and file chooser, SwingTest's menu items and Test2's tiles under a real mouse
 * press. Tests capture standard output with Output where the programs print, and @AfterEach
 * disposes every window between tests.
 */
package fentero.samples.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SwingSamplesTest {

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    @Test
    void game1TurnsPairsGrayAndHidesOtherTiles() throws Exception {
        Game1 game = new Game1();
        // starter builds the board on the event thread; the images are checked right after it
        // returns, so they must be loaded by then.
        Gui.edt(game::starter);
        // Indices 0 to 16 give the 17 pictures.
        for (int i = 0; i < 17; i++) {
            assertNotNull(game.imageList.elementAt(i).getImage(), "picture " + i);
        }
        // Tiles 3 and 20 show picture 3; the next click settles the pair.
        Gui.click(game.tileList[3]);
        Gui.click(game.tileList[20]);
        assertEquals(Game1.Tile.IMAGE, game.tileList[20].getStatus());
        // Clicking tile 20 again, though it is already open, is the click that settles the pair.
        Gui.click(game.tileList[20]);
        assertEquals(Game1.Tile.REVEALED, game.tileList[3].getStatus());
        assertEquals(Game1.Tile.REVEALED, game.tileList[20].getStatus());
        // Tiles 0 and 1 show different pictures and are hidden again; a paired tile stays gray.
        Gui.click(game.tileList[0]);
        Gui.click(game.tileList[1]);
        // Clicking the already paired tile 3 still counts as the next click, so it hides 0 and 1
        // while tile 3 keeps REVEALED.
        Gui.click(game.tileList[3]);
        assertEquals(Game1.Tile.INITIAL, game.tileList[0].getStatus());
        assertEquals(Game1.Tile.INITIAL, game.tileList[1].getStatus());
        assertEquals(Game1.Tile.REVEALED, game.tileList[3].getStatus());
        // A hidden tile clicked while two are open settles them and opens as the new first tile.
        Gui.click(game.tileList[5]);
        Gui.click(game.tileList[22]);
        Gui.click(game.tileList[7]);
        assertEquals(Game1.Tile.REVEALED, game.tileList[22].getStatus());
        assertEquals(Game1.Tile.IMAGE, game.tileList[7].getStatus());
        // Only tile 7 is open after the pair 5 and 22 was settled, so the count is 1.
        assertEquals(1, game.game.numberShowing);
    }

    @Test
    void swingGridBagLogsButtonListComboAndDialogEvents() throws Exception {
        try (Output out = new Output()) {
            Gui.edt(() -> SwingGridBag.main(new String[0]));
            SwingGridBag test = Gui.find(SwingGridBag.class, c -> true);
            // Gui.button matches the component name, so the button must have its name set, not
            // only its label.
            Gui.edt(Gui.button("Button2")::doClick);
            // Index 2 is logged as valueChanged 2 2, and the combo box selection fires both an
            // item event and an action event.
            Gui.edt(() -> test.box1.setSelectedIndex(2));
            Gui.edt(() -> test.combobox1.setSelectedIndex(1));
            String text = out.toString();
            assertTrue(text.contains("Button2 actionPerformed\n"), text);
            assertTrue(text.contains("box1 valueChanged 2 2\n"), text);
            assertTrue(text.contains("combobox1 itemStateChanged\n") && text.contains("combobox1 actionPerformed\n"), text);

            // The chooser is modal, so the click is queued with invokeLater while the test finds
            // and cancels the dialog from its own thread.
            SwingUtilities.invokeLater(Gui.button("Save File")::doClick);
            JFileChooser chooser = Gui.find(JFileChooser.class, c -> true);
            Gui.edt(chooser::cancelSelection);
            // Cancelling gives no file object, and the report is printed only after the modal
            // dialog closes, hence waitFor.
            assertTrue(out.waitFor("Save File actionPerformed").contains("Save File 1 No file object\n"), out.toString());
        }
    }

    @Test
    void swingTestMenuItemsPrintTheirNames() throws Exception {
        try (Output out = new Output()) {
            Gui.edt(() -> SwingTest.main(new String[0]));
            JMenuBar bar = SwingTest.frame.getJMenuBar();
            Gui.edt(() -> {
                // Menus and items are picked by index: item 1 of menu 0, then items 0 and 1 of
                // menu 1. The disabled first item of menu 1 prints nothing, so the output holds
                // only item12 and item22 after the creation line.
                bar.getMenu(0).getItem(1).doClick();
                bar.getMenu(1).getItem(0).doClick();
                bar.getMenu(1).getItem(1).doClick();
            });
            assertEquals("Creating JMenuBar object\nitem12\nitem22\n", out.toString());
            assertFalse(bar.getMenu(1).getItem(0).isEnabled(), "item21 is disabled");
        }
    }

    @Test
    void test2ShowsTilesThatAnswerAClick() throws Exception {
        try (Output out = new Output()) {
            Gui.edt(() -> Test2.main(new String[0]));
            Test2 module = Gui.find(Test2.class, c -> true);
            // The pause lets the frame appear on screen before its position is read.
            Thread.sleep(500);
            // A real click on the screen reaches the tile only if nothing covers it.
            Point at = module.tileList[7].getLocationOnScreen();
            Robot robot = new Robot();
            // The press lands 25 pixels right of and below the tile's top-left corner.
            robot.mouseMove(at.x + 25, at.y + 25);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            // The tile at index 7 reports itself as Tile 8.
            assertTrue(out.waitFor("Tile 8 was clicked").contains("Tile 8 was clicked\n"), out.toString());
            // The pause gives the event thread time to update the text field before it is read
            // from the test thread.
            Thread.sleep(200);
            assertTrue(module.text.getText().startsWith("Tile 8 was clicked - "), module.text.getText());
        }
    }
}
