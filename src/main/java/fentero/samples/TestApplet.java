/*
 * Swing applet whose init does nothing, so it starts with no content added; the constructor only
 * calls the JApplet constructor.
 */
package fentero.samples;

import java.awt.HeadlessException;

import javax.swing.JApplet;

/**
 * Test of self-running applet.
 * 
 *
 */
public class TestApplet extends JApplet {

    private static final long serialVersionUID = 1L;

    /**
     * @throws HeadlessException
     */
    public TestApplet() throws HeadlessException {
        super();
    }

   
    @Override
    public void init() {


    }

}
