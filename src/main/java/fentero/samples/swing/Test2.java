/*
 * Builds a component that lays out, in a FlowLayout, a GridBag strip of five coloured tiles, a
 * six-column grid of 36 numbered tiles, and an AWT text field. Each tile is a Canvas that listens
 * to its own mouse events. A click calls the outer squareClicked with the tile's counter and
 * writes a timestamped message into the shared text field. The tiles are inner classes, so they
 * reach text and tileList of the enclosing instance. text is created only after both panes, so it
 * is in place by the time a click arrives after the frame is shown.
 */
package fentero.samples.swing;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.MouseInputListener;

public class Test2 extends JComponent {

    private static final long serialVersionUID = 1L;

    protected JPanel topPanel = null;
    protected JPanel bottomPanel = null;
    protected Container rootContainer = null;
    /**
     * The tiles read this field only when clicked, through the enclosing instance.
     */
    protected TextField text = null;
    
    /**
     * A 50x50 coloured canvas that carries an integer counter, which every message uses to
     * identify the tile. It registers itself for mouse and mouse-motion events in each
     * constructor.
     */
    public class tile extends Canvas implements ActionListener,
	FocusListener, MouseInputListener {

	private static final long serialVersionUID = 1L;

	protected int counter;
	/**
	 * Nine colours, indexed by counter % 9 in the int constructor.
	 */
	protected Color[] colorList = new Color[] {Color.gray, Color.blue,
	    Color.red, Color.magenta, Color.cyan, Color.green, Color.orange,
	    Color.pink, Color.YELLOW};

	public void setCounter(int in) {counter = in; return; }

	public int getCounter() { return counter;
	}

	public tile(Color bg) {
	    setSize(new Dimension(50, 50));
	    setBackground(bg);
	    counter = 0;
	    addMouseListener(this);
	    addMouseMotionListener(this);
	    return;
	}

	/**
	 * value must be non-negative, because % keeps the sign and a negative index throws. For
	 * example, 1 gives blue, 9 gives gray and 10 gives blue again.
	 */
	public tile(int value) {
	    counter = value;
	    setSize(new Dimension(50, 50));
	    setBackground(colorList[counter % 9]);
	    addMouseMotionListener(this);
	    addMouseListener(this);
	    return;
	}

	public tile(Color bg, int value) {
	    counter = value;
	    setSize(new Dimension(50, 50));
	    setBackground(bg);
	    addMouseMotionListener(this);
	    addMouseListener(this);
	    return;
	}

	public void actionPerformed(ActionEvent e) {
	    // The counter is read from the event source, not from this tile, so it names whichever
	    // tile raised the event.
	    System.out.println("Action performed on tile " + 
		    Integer.toString(((tile) e.getSource()).getCounter()) +
		    " - " + new Date().toString());
	    return;
	}

	public void focusGained(FocusEvent e) {
	    System.out.println("Focus gained on tile " + Integer.toString(counter));
	    return;
	}

	public void focusLost(FocusEvent e) {
	    System.out.println("Focus lost on tile " + Integer.toString(counter));
	    return;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	    // Notifies the outer component first, then overwrites the text field with the same tile
	    // number and the current time.
	    squareClicked(counter);
	    text.setText("Tile " + Integer.toString(counter) + " was clicked - " +
		    new Date().toString());
	}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	/**
	 * Method required by MouseListener but is not used.
	 * 
	 */
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	/**
	 * Method required by MouseListener but is not used.
	 * 
	 */
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void mouseDragged(MouseEvent e) {}

	@Override
	public void mouseMoved(MouseEvent e) {}

	
    }

    /**
     * This method is triggered by clicking on a tile and can be used to perform
     * some action.
     * @param value counter of the tile that was clicked
     */
    protected void squareClicked(int value) {
	System.out.println("Tile " + Integer.toString(value) +
		" was clicked");
	return;
    }
    
    /**
     * topPane fills only slots 0 to 35, so the remaining slots stay null.
     */
    protected tile[] tileList = new tile[256];


    /**
     * A strip of five tiles with counters 100 to 104. Its action handler matches any source whose
     * name starts with "canvas" in any letter case.
     */
    public class bottomPane extends JComponent implements ActionListener {

	private static final long serialVersionUID = 1L;

	@Override
	public void actionPerformed(ActionEvent e) {
	    String item = ((Container) e.getSource()).getName();
	    if (item.toUpperCase().startsWith("CANVAS")) {
		try {
		    System.out.println(item);
		} catch (Exception ex) {
		    System.out.println("Exception encountered in selecting file");
		    System.out.println(ex.getClass().getName() + " " +
			    ex.getMessage());
		}
	    }
	    System.out.println(item + " actionPerformed");
	    return;
	}
	
	public bottomPane() {
	    GridBagLayout gridBag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    setFont(new Font("SansSerif", Font.PLAIN, 14));
	    setLayout(gridBag);
	    c.fill = GridBagConstraints.BOTH;
	    c.weightx = 1.0;
	    c.gridwidth = 1;
	    c.gridheight = 1;
	    // canvas1 and canvas2 take one cell each, and canvas3 with REMAINDER ends the first row.
	    Canvas canvas1 = new tile(Color.black, 100);
	    gridBag.setConstraints(canvas1, c);
	    canvas1.setName("canvas1");
	    add(canvas1);
	    Canvas canvas2 = new tile(Color.blue, 101);
	    gridBag.setConstraints(canvas2, c);
	    canvas2.setName("canvas2");
	    add(canvas2);
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    Canvas canvas3 = new tile(Color.gray,102);
	    gridBag.setConstraints(canvas3, c);
	    add(canvas3);
	    // gridwidth is still REMAINDER, so canvas4 and canvas5 each fill a row of their own.
	    Canvas canvas4 = new tile(Color.red, 103);
	    gridBag.setConstraints(canvas4, c);
	    add(canvas4);
	    Canvas canvas5 = new tile(Color.green, 104);
	    gridBag.setConstraints(canvas5, c);
	    setSize(new Dimension(400, 400));
	    add(canvas5);
	    setVisible(true);
	}
    }

    public class topPane extends JComponent {

	private static final long serialVersionUID = 1L;

	public topPane() {
	    setFont(new Font("SansSerif", Font.PLAIN, 14));
	    // Zero rows lets GridLayout derive the row count, so 36 tiles form 6 rows of 6.
	    setLayout(new GridLayout(0,  6));
	    for (int i = 0; i < 36; i++) {
		// Counters run from 1 to 36, so the first tile is blue and tile 9 is gray under the % 9
		// rule.
		tile temp = new tile(i + 1);
		tileList[i] = temp;
		add(temp);
	    }
	    setSize(new Dimension(400, 400));
	    setVisible(true);
	}
    }
    public Test2() {
	System.out.println("Starting constructor for Test2");
	// FlowLayout centres the children in the order they are added, bottomPane, topPane and then
	// the text field, and wraps them when the width runs out.
	setLayout(new FlowLayout(FlowLayout.CENTER));
	this.add(new bottomPane());
	this.add(new topPane());
	// The field is sized to about 40 columns of text.
	this.text = new TextField(40);
	this.add(text);
	setSize(new Dimension(400, 700));
	this.setVisible(true);
    }

    public static void main(String[] args) {
	System.out.println("Starting main method now");
	final JFrame frame = new JFrame();
	// The constructor builds the whole component tree, so no separate setup call is needed before
	// adding it to the frame.
	Test2 module = new Test2();
	frame.getContentPane().add(module);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(400, 700);
        frame.setVisible(true);
    } 

}
