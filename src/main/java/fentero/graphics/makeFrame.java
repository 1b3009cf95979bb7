package fentero.graphics;

import java.io.File;

import javax.imageio.ImageIO;

public class makeFrame {
    /** image field is the buffer for the graphic image
     */
    protected static java.awt.image.BufferedImage image = null;

    /** outputFile field is the object corresponding to
     * the output file
     */
    protected static java.io.File outputFile = null;

    /** The g field is the Graphics object to which lines and
     * strings are written.
     */
    protected static java.awt.Graphics g = null;

    /**
     * With these limits botLine is 40 and topLine is 150: 48/10 floors to 4 and 150/10 ceils to
     * 15. The 0.01 keeps the int cast from truncating a product just below a whole number.
     */
    protected static double minTemp = 48.0;
    protected static double maxTemp = 150.0;
    /** The temperature of the top horizontal grid line, rounded up from maxTemp
     */
    protected static int topLine;
    /** The temperature of the bottom horizontal grid line, rounded down from minTemp
     */
    protected static int botLine;
    /** The foreground color for drawing most lines.
     */
    protected static java.awt.Color fgColor;
    protected static java.awt.Color bgColor;
    protected static java.awt.Color warnColor;
    /** The horizontalSpacing field contains the number of
     * pixels between the vertical grid lines.
     */
    protected static int horizontalSpacing;

    public static void main(String[] args) {
        try {
            /* 41.234 gives a value of 40.0 */
            botLine = (int) (Math.floor(minTemp / 10.0) * 10.0 + 0.01);
            /* 34.234 gives a value of 40.0 */
            topLine = (int) (Math.ceil(maxTemp / 10.0) * 10.0 + 0.01);
            image = new java.awt.image.BufferedImage(320, 200,
                    java.awt.image.BufferedImage.TYPE_3BYTE_BGR);
            bgColor = new java.awt.Color(1.0f, 1.0f, 1.0f);
            fgColor = new java.awt.Color(0.0f, 0.0f, 0.0f);
            warnColor = new java.awt.Color(1.0f, 0.0f, 0.0f);
            g = image.getGraphics();
            g.setColor(bgColor);
            g.fillRect(0, 0, 320, 200);
            drawHorizontals();
            drawVerticals(7);
            outputFile = new File("/Users/exampleuser/makeFrame.png");
            System.out.println("Generating file /Users/exampleuser/makeFrame.png");
            ImageIO.write(image, "png", outputFile);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getClass().getName() + " : " +
                    e.getMessage());
            e.printStackTrace(System.out);
        }
    }

    public static void drawHorizontals() {
        try {
            int Ix1;
            /* Draw bottom, left and right boundary lines */
            g.setColor(fgColor);
            g.drawLine(30, 180, 310, 180);
            g.drawLine(30, 20, 30, 180);
            g.drawLine(310, 20, 310, 180);
            // The scale is fixed at 16 pixels per 10 degrees whatever the range. With 40 and 150
            // the loop runs 110/10 - 1 = 10 times. It draws 50 at y 164 up to 140 at y 20, the top
            // of the side boundaries, while the bottom boundary at y 180 stands for botLine.
            for (Ix1 = 0; Ix1 < (topLine - botLine) / 10 - 1; Ix1++) {
                /* Add offset to convert to pixel number. */
                int theLine = 200 - 16 * Ix1 - 36;
                int theTemp = botLine + 10 * Ix1 + 10;
                /* Select alternate color for warning temperature
                 * values, in this case 130 and 140 degrees.
                 */
                if (theTemp == 130 || theTemp == 140) {
                    g.setColor(warnColor);
                } else {
                    g.setColor(fgColor);
                }
                g.drawLine(30, theLine, 310, theLine);
                // y is the text baseline, so adding 5 sets the label roughly level with its line.
                g.drawString(Integer.toString(theTemp), 0, theLine + 5);
            }
        } catch (Exception e) {
            System.out.println("Exception: " + e.getClass().getName() + " : " +
                    e.getMessage());
            e.printStackTrace(System.out);
        }
    }

    public static void drawVerticals(int theColumns) {
        try {
            int Ix1;
            /* theSpacing is the number of pixels between the internal
             * vertical lines.
             */
            int theSpacing = (320 - 40) / theColumns;
            // With 7 columns the spacing is 280/7 = 40, giving internal lines at x 70 through 270.
            // Integer division drops any remainder, and 0 columns throws ArithmeticException,
            // which the catch prints.
            horizontalSpacing = theSpacing;
            for (Ix1 = 1; Ix1 < theColumns; Ix1++) {
                g.setColor(fgColor);
                g.drawLine(30 + Ix1 * theSpacing, 20, 30 + Ix1 * theSpacing, 180);
            }
        } catch (Exception e) {
            System.out.println("Exception: " + e.getClass().getName() + " : " +
                    e.getMessage());
            e.printStackTrace(System.out);
        }
    }
}
