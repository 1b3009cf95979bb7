/*
 * Draws three lines of one colour into a 100x100 image and three shifted lines into a 300x300
 * image, and shows the first image in a window through the nested component. It then prints the
 * image writer MIME types and format names and writes both images as PNG files. The static fields
 * are shared between main and myContent: paintChildren reads image and component, so main sets
 * both before the frame is shown. Any exception in main is printed as one line with its class and
 * message, without a stack trace.
 */
package fentero.graphics;

import java.awt.FlowLayout;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class test1 {
    /** The image field contains the buffered image which is displayed on screen
     * and passed to the writer
     */
    protected static java.awt.image.BufferedImage image = null;
    /** The image2 field contains the buffered image which is passed to the writer
     */
    protected static java.awt.image.BufferedImage image2 = null;
    /**
     * Holds the first image's ColorModel, which main uses to pack a colour into one pixel value.
     */
    protected static java.awt.image.ColorModel model = null;

    /* The myContent class extends JComponent
     * so it can be passed to JFrame#getContentPane().add(JComponent)
     */
    protected static class myContent extends javax.swing.JComponent {
        private static final long serialVersionUID = 1L;
        /**
         * Prints every argument, and returning false tells the image source that no further
         * updates are wanted for this image.
         */
        public boolean imageUpdate(java.awt.Image image, int infoflags, int x, int y, int width, int height) {
            System.out.println("Problem with image -- infoflags: " + Integer.toString(infoflags) +
                    " x: " + Integer.toString(x) + " y: " + Integer.toString(y) +
                    " width: " + Integer.toString(width) + "height: " + Integer.toString(height));
            return false;
        }
        String theMessage = null;
        public myContent(String value) {
             theMessage = value;
             this.setLayout(new FlowLayout());
        }
        /**
         * Paints the message at (100,100), then the image scaled into a 100x100 box at (50,120),
         * with component as the image observer.
         */
        public void paintChildren(java.awt.Graphics g) {
            g.drawString(theMessage, 100, 100);
            g.drawImage(image, 50, 120, 100, 100, component);
        }
    }

    /* This field contains the JComponent for which the image is buffered
     */
    protected static javax.swing.JComponent component = null;

    /** This field contains the Graphics object to which drawing operations are
     * directed.
     */
    protected static java.awt.Graphics test2 = null;

    public static void main(String[] args) {
        image = new java.awt.image.BufferedImage(100, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image2 = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        model = image.getColorModel();
        try {
            int[] theColor = {255, 100, 100};
            // Packs the three components {255, 100, 100} into a single pixel value for this model.
            // Both images use TYPE_INT_RGB, so the same value is passed to setRGB on each.
            int settingColor = model.getDataElement(theColor, 0);
            int Ix1;
            // Ix1 runs from 10 to 89, so each line is 80 pixels long. In image2 the lines are
            // shifted right by 50, covering x from 60 to 139 on rows 50, 100 and 150.
            for (Ix1 = 10; Ix1 < 90; Ix1++) {
                image.setRGB(Ix1, 25, settingColor);
                image.setRGB(Ix1, 50, settingColor);
                image.setRGB(Ix1, 75, settingColor);
                image2.setRGB(Ix1 + 50, 50, settingColor);
                image2.setRGB(Ix1 + 50, 100, settingColor);
                image2.setRGB(Ix1 + 50, 150, settingColor);
            }
            JFrame theFrame = new JFrame("Graphics Example");
            component = new myContent("xxxxx");
            theFrame.getContentPane().add(component);
            theFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            theFrame.setSize(300, 300);
            theFrame.setVisible(true);
            System.out.println("MIME types");
            String[] theTypes = ImageIO.getWriterMIMETypes();
            for (Ix1 = 0; Ix1 < theTypes.length; Ix1++) {
                System.out.println(theTypes[Ix1]);
            }
            System.out.println("*****");
            System.out.println("Format names");
            theTypes = ImageIO.getWriterFormatNames();
            for (Ix1 = 0; Ix1 < theTypes.length; Ix1++) {
                System.out.println(theTypes[Ix1]);
            }
            System.out.println("*****");
            File outputFile = new File("/Users/exampleuser/test.png");
            ImageIO.write(image, "png", outputFile);
            // The text is drawn before the second write, so it appears in that file but not in the
            // first image.
            test2 = image2.getGraphics();
            test2.drawString("test", 150, 150);
            File outputFile2 = new File("/Users/exampleuser/test2.png");
            ImageIO.write(image2, "png", outputFile2);
        } catch (Exception e) {
            System.out.println("Error exception " +
                    e.getClass().getName() + " : " + e.getMessage());
        }
    }
}
