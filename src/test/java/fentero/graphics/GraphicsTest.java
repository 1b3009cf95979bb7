/*
 * Runs two image-writing graphics programs and checks the PNG files they leave, reading back their
 * sizes and single pixel colours at fixed points. Each file is deleted first so that an image left
 * from an earlier run cannot pass. test1 must also leave its component showing and print the MIME
 * types and format names it knows.
 */
package fentero.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class GraphicsTest {

    @Test
    void makeFrameWritesTheTemperatureGrid() throws Exception {
        File file = new File("/Users/exampleuser/makeFrame.png");
        file.delete();
        makeFrame.main(new String[0]);
        // If the program wrote no readable image, reading it or the size checks fail here.
        BufferedImage image = ImageIO.read(file);
        assertEquals(320, image.getWidth());
        assertEquals(200, image.getHeight());
        // Masking with 0xFFFFFF drops the alpha byte so only red, green and blue are compared; the
        // sampled rows step 16 pixels for every 10 units: 140 at 20, 130 at 36, 120 at 52.
        assertEquals(0xFF0000, image.getRGB(200, 36) & 0xFFFFFF, "130 is a warning line");
        assertEquals(0xFF0000, image.getRGB(200, 20) & 0xFFFFFF, "140 is a warning line");
        assertEquals(0x000000, image.getRGB(200, 52) & 0xFFFFFF, "120 is a black grid line");
        assertEquals(0x000000, image.getRGB(200, 180) & 0xFFFFFF, "bottom boundary");
        assertEquals(0x000000, image.getRGB(70, 100) & 0xFFFFFF, "first vertical line");
        assertEquals(0xFFFFFF, image.getRGB(100, 105) & 0xFFFFFF, "background");
    }

    @Test
    void test1ShowsTheImageAndWritesBothFiles() throws Exception {
        File first = new File("/Users/exampleuser/test.png");
        File second = new File("/Users/exampleuser/test2.png");
        first.delete();
        second.delete();
        try (Output out = new Output()) {
            test1.main(new String[0]);
            assertTrue(out.toString().contains("MIME types\n") && out.toString().contains("image/png\n"), out.toString());
            assertTrue(out.toString().contains("Format names\n") && out.toString().contains("png\n"), out.toString());
        }
        // component is a static field of test1, read after main returns to confirm the window
        // stayed open.
        assertTrue(test1.component.isShowing());
        assertEquals(0xFF6464, ImageIO.read(first).getRGB(10, 25) & 0xFFFFFF);
        assertEquals(0xFF6464, ImageIO.read(second).getRGB(60, 150) & 0xFFFFFF);
        // This class has no @AfterEach cleanup, so the window is disposed here.
        Gui.disposeAll();
    }
}
