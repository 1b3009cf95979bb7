package fentero.samples.swing;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Memory matching game. Seventeen images each appear on two tiles in a grid tilesWidth columns
 * wide. Clicks open tiles two at a time, and matched pairs turn gray.
 */
public class Game1 extends Applet {
	private static final long serialVersionUID = 1L;
	/**
	 * Indicator for which counter value
	 * should be used for creating next
	 * tile object.  Is incremented prior
	 * to use in constructor which is why
	 * counter is 1001 when first used.
	 */
	private static int latestCounter = 1000;
	/**
	 * Debug level: 0 minimal output,
	 * above 0 show state after each click,
	 * above 2 also report creation of tiles.
	 */
	protected int debugLevel = 0;
	/**
	 * Set debugging level
	 * @param value: new debugging level
	 */
	public void setDebugLevel(int value) {
		debugLevel = value;
	}
	/**
	 * Get debugging level
	 * @return debugging level
	 */
	public int getDebugLevel() {
		return debugLevel;
	}
	/* Main panel for pictures */
	protected Container mainPanel = null;
	/* Panel for game picture area */
	protected gamePanel game = null;
	/* List of images */
	Vector <ImageInstance> imageList = new Vector<ImageInstance>();
	/* List of tiles */
	Tile [] tileList = new Tile[64];
	/* Width of tile area */
	protected int tilesWidth = 6;
	/* Height of tile area */
	protected int tilesHeight = 6;
	/**
	 * Tile to be displayed.
	 * This is one tile for a pair
	 * with two tiles for each image.
	 */
	protected class Tile extends Canvas {
		/* Status value indicating initial status with red, blue, magenta, cyan target */
		protected static final int INITIAL = 0;
		/* Status value indicating image is showing but not paired */
		protected static final int IMAGE = 1;
		/* Status indicating that this tile has already been used */
		protected static final int REVEALED = 2;
		/* Value for status */
		protected int status = INITIAL;
		/* Counter value, this is unique to tile */
		protected int counter;
		/* Counter for associated image */
		protected int imageNumber;
		private static final long serialVersionUID = 1L;
		/**
		 * Constructor
		 * @param id: unique counter
		 */
		public Tile(int id) {
			super();
			// The counter must equal this tile's index in tileList, because mouseClicked uses it
			// as that index.
			counter = id;
			if (debugLevel > 2) {
				System.out.println("Creating Tile object");
			}
			// A 110-pixel cell holds the 100-pixel picture with a 5-pixel border on every side.
			setPreferredSize(new Dimension(110, 110));
			setMinimumSize(new Dimension(110, 110));
			setSize(new Dimension(110, 110));
			// A component that is not yet displayed has no graphics context, so painting normally
			// waits for the first paint call from AWT.
			if (getGraphics() != null) {
				paint(getGraphics());
			}
			// game must be assigned before tiles are built. starter does this before game.build.
			addMouseListener(game);
		}
		/**
		 * Default constructor.  Uses
		 * latest counter to get
		 * identifier.
		 */
		public Tile() {
			super();
			latestCounter++;
			counter = latestCounter;
			if (debugLevel > 2) {
				System.out.println("Creating Tile object");
			}
			setPreferredSize(new Dimension(110, 110));
			if (getGraphics() != null) {
				paint(getGraphics());
			}
			addMouseListener(game);
		}
		/**
		 * Get counter value for target
		 * @return counter value for target
		 */
		public int getCounter() {
			return counter;
		}
		/**
		 * Get counter value for associated
		 * image.
		 * @return Counter value for image
		 */
		public int getImageNumber() {
			return imageNumber;
		}
		/**
		 * Set counter value for associated
		 * image.
		 * @param value Image counter value
		 */
		public void setImageNumber(int value) {
			imageNumber = value;
		}
		/**
		 * Set status of this tile
		 * @param newStatus new value for status
		 */
		public void setStatus(int newStatus) {
			status = newStatus;
		}
		/**
		 * Get status for this tile
		 * @return Status of this tile
		 */
		public int getStatus() {
			return status;
		}
		/**
		 * Repaint tile depending on status
		 */
	    @Override
		public void paint(Graphics g) {
			super.paint(g);
			// Nested squares inset 5 pixels each: 100, 90, 80 and 70 pixels wide, all centred in
			// the 110-pixel cell.
			if (status == INITIAL) {
				g.setColor(Color.red);
				g.fillRect(5, 5, 100, 100);
				g.setColor(Color.blue);
				g.fillRect(10, 10, 90, 90);
				g.setColor(Color.magenta);
				g.fillRect(15, 15, 80, 80);
				g.setColor(Color.cyan);
				g.fillRect(20, 20, 70, 70);
			}
			else if (status == IMAGE) {
				// imageNumber indexes imageList, so it must be below the number of images loaded
				// (17).
				g.drawImage(imageList.elementAt(imageNumber).getImage(), 5, 5, 100, 100, this);
			}
			else if (status == REVEALED) {
				// A matched tile becomes a plain gray square and no longer shows its image.
				g.setColor(Color.gray);
				g.fillRect(5, 5, 100, 100);
			}
		}
	}
	/**
	 * Wrapper for image together with the
	 * locations of its two tiles.
	 */
	protected class ImageInstance {
		/* BufferedImage representing high resolution image */
		protected BufferedImage instance = null;
		/**
		 * Get image file in BufferedImage format
		 * @return image
		 */
		public BufferedImage getImage() {
			return instance;
		}
		/**
		 * Set BufferedImage value
		 * @param value: new value for high resolution image
		 */
		public void setImage(BufferedImage value) {
			instance = value;
		}
		/* Location of first instance */
		protected int firstLocation = -1;
		/**
		 * Get location of first copy
		 * @return location of first copy
		 */
		public int getFirstLocation() {
			return firstLocation;
		}
		/**
		 * Set location for first copy
		 * @param value: location of first copy
		 */
		public void setFirstLocation(int value) {
			firstLocation = value;
		}
		/* Location of second copy */
		protected int secondLocation = -1;
		/**
		 * Get location of second copy
		 * @return Location of second copy
		 */
		public int getSecondLocation() {
			return secondLocation;
		}
		/**
		 * Set location of second copy
		 * @param value Location of second copy
		 */
		public void setSecondLocation(int value) {
			secondLocation = value;
		}
		/**
		 * Instantiate file instance
		 * @param source: file from which the high resolution image is read
		 */
		public ImageInstance(File source) {
			try (FileInputStream stream = new FileInputStream(source)) {
				// On failure the error is printed and instance stays null. ImageIO.read also
				// returns null for a format it cannot decode.
				instance = ImageIO.read(stream);
			} catch (FileNotFoundException e) {
				System.out.println("Unable to find file while "
						+ " instantiating ImageInstance");
				System.out.println(e.getClass().getName()  + " : " + e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println(e.getClass().getName()  + " : " + e.getMessage());
				e.printStackTrace();
			}
		}
		/**
		 * Instantiate file instance
		 * @param width: width of image (not used)
		 * @param height: height of image (not used)
		 * @param source
		 */
		public ImageInstance(int width, int height, File source) {
			// width and height are ignored, so this behaves like the one-argument constructor.
			try (FileInputStream stream = new FileInputStream(source)) {
				instance = ImageIO.read(stream);
			} catch (FileNotFoundException e) {
				System.out.println(e.getClass().getName()  + " : " + e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				System.out.println(e.getClass().getName()  + " : " + e.getMessage());
				e.printStackTrace();
			}
		}
	}
	/**
	 * Panel with array of Tile objects
	 */
	protected class gamePanel extends JPanel implements MouseListener {
		private static final long serialVersionUID = 1L;
		/* Layout */
		GridLayout layout = null;
		/* Number of cells open */
		protected int numberShowing = 0;
		/* Identity of first cell showing */
		protected int firstShowing = -1;
		/* Identity of second cell showing */
		protected int secondShowing = -1;
		/**
		 * Constructor
		 */
		public gamePanel() {
			super();
			// Zero rows lets GridLayout add rows as needed. With 6 columns, the 34 tiles fill 5
			// full rows and 4 cells of a sixth.
			layout = new GridLayout(0, tilesWidth, 0, 0);
			// With 6 by 6 tiles this gives 112 * 6 + 10 = 682 pixels each way.
			setPreferredSize(new Dimension(112 * tilesHeight + 10, 112 * tilesWidth + 10));
			setLayout(layout);
		}
		/**
		 * Method for adding Tile objects, two for each image
		 */
		public void build() {
			// imageList must already hold at least 17 images. Tiles 0-16 get images 0-16 and tiles
			// 17-33 repeat them, so each tile's counter equals its tileList index.
			for (int i = 0; i < 17; i++) {
				tileList[i] = new Tile(i);
				tileList[i].setImageNumber(i);
				add(tileList[i]);
				// Image i sits at tiles i and i + 17; for example, image 3 is at tiles 3 and 20.
				imageList.elementAt(i).setFirstLocation(i);
			}
			for (int i = 0; i < 17; i++) {
				tileList[i + 17] = new Tile(i+17);
				tileList[i + 17].setImageNumber(i);
				add(tileList[i+17]);
				imageList.elementAt(i).setSecondLocation(i + 17);
			}
		}
		/**
		 * Handle a click on a tile.
		 * A hidden tile is shown; when two tiles are showing,
		 *   the next click either marks them as paired if their
		 *   images match or hides them again.
		 */
		public void mouseClicked(MouseEvent e) {
			// Only Tile objects register this listener, so the cast holds. numberShowing counts
			// open, unmatched tiles (0 to 2), and firstShowing and secondShowing hold their
			// counters as tileList indexes, or -1 when unused.
			Tile source = (Tile) e.getSource();
			if (numberShowing == 0 && source.getStatus() == Tile.INITIAL ) {
				firstShowing = source.getCounter();
				source.setStatus(Tile.IMAGE);
				source.repaint();
				numberShowing = 1;
			}
			else if (numberShowing == 0 && source.getStatus() == Tile.IMAGE) {
				// An open tile while none is counted as showing means the state is inconsistent,
				// so the program exits with status 1.
				System.out.println("System error");
				System.exit(1);
			}
			else if (numberShowing == 0 && source.getStatus() == Tile.REVEALED ) {
				/* Tile already paired; nothing to do */
			}
			else if (numberShowing == 1 && source.getStatus() == Tile.INITIAL ) {
				// The clicked tile was hidden, so it cannot be the tile already open.
				secondShowing = source.getCounter();
				source.setStatus(Tile.IMAGE);
				source.repaint();
				numberShowing = 2;
			}
			else if (numberShowing == 1 && (source.getStatus() == Tile.IMAGE || source.getStatus() == Tile.REVEALED)) {
				// Clicking an open or matched tile while one tile is open hides that tile and
				// starts over.
				tileList[firstShowing].setStatus(Tile.INITIAL);
				numberShowing = 0;
				tileList[firstShowing].repaint();
				firstShowing = -1;
			}
			else if (numberShowing == 2 && (source.getStatus() == Tile.IMAGE || source.getStatus() == Tile.REVEALED)) {
				// Tiles match when they share an image number, that is, the two copies i and i +
				// 17. Matched tiles turn gray; others are hidden again.
				if (tileList[firstShowing].getImageNumber() == tileList[secondShowing].getImageNumber() ) {
					tileList[firstShowing].setStatus(Tile.REVEALED);
					tileList[secondShowing].setStatus(Tile.REVEALED);
				} else {
					tileList[firstShowing].setStatus(Tile.INITIAL);
					tileList[secondShowing].setStatus(Tile.INITIAL);
				}
				tileList[firstShowing].repaint();
				tileList[secondShowing].repaint();
				firstShowing = -1;
				secondShowing = -1;
				numberShowing = 0;
			}
			else if (numberShowing == 2 && source.getStatus() == Tile.INITIAL) {
				// A hidden tile clicked while two are open settles the pair as above, then opens
				// as the new first tile.
				if (tileList[firstShowing].getImageNumber() == tileList[secondShowing].getImageNumber() ) {
					tileList[firstShowing].setStatus(Tile.REVEALED);
					tileList[secondShowing].setStatus(Tile.REVEALED);
				} else {
					tileList[firstShowing].setStatus(Tile.INITIAL);
					tileList[secondShowing].setStatus(Tile.INITIAL);
				}
				tileList[firstShowing].repaint();
				tileList[secondShowing].repaint();
				// The clicked tile was hidden, so it is neither of the settled pair and the steps
				// above cannot undo its opening.
				source.setStatus(Tile.IMAGE);
				source.repaint();
				firstShowing = source.getCounter();
				secondShowing = -1;
				numberShowing = 1;
			}
			else {
				// Reached only if numberShowing or a tile status holds a value outside 0 to 2.
				System.out.println("Unknown case");
			}
			repaint();
			if (debugLevel > 0) {
				System.out.println(Integer.toString(source.getCounter()) + " " + Integer.toString(numberShowing)
						+ " " + Integer.toString(firstShowing) + " " + Integer.toString(secondShowing));
			}
		}
		/**
		 * Only clicks drive the game; other mouse events are ignored.
		 */
		public void mouseEntered(MouseEvent e) {

		}
		public void mouseExited(MouseEvent e) {

		}
		public void mousePressed(MouseEvent e) {

		}
		public void mouseReleased(MouseEvent e) {

		}
	}
	/**
	 * Content panel, currently without contents
	 */
	protected class contentPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		/**
		 * Constructor
		 */
		public contentPanel() {
			super();
			this.setSize(new Dimension(800, 400));
		}

		public void build() {

		}
	}
	/**
	 * Read one image and add it to the list of images
	 */
	protected void tempRead1(String item) {
		// A missing or unreadable file leaves a null image in the list instead of throwing.
		String fullName = "/Users/sampleuser/DMFA/" + item;
		imageList.add(new ImageInstance(new File(fullName)));
	}
	/**
	 * Generate list of images
	 */
	protected void tempRead2() {
		// Loads exactly 17 images, the count build expects. Changing the number of files here
		// means changing the 17 in build as well.
		tempRead1("Aaryanna_Headshot.jpg");
		tempRead1("Alexsi_Headshot.jpg");
		tempRead1("Aliyka_Headshot.jpg");
        tempRead1("Amber_Headshot.jpg");
        tempRead1("Azlan_Headshot.jpg");
        tempRead1("Biggs_Headshot.jpg");
        tempRead1("Dan_Headshot.jpg");
        tempRead1("Fluffy_Headshot.jpg");
        tempRead1("Jyrras_Headshot.jpg");
        tempRead1("Lorenda_Headshot.jpg");
        tempRead1("Mab_Headshot.jpg");
        tempRead1("Merlitz_Headshot.jpg");
        tempRead1("Pegasus_Headshot.jpg");
        tempRead1("Pip_Headshot.jpg");
        tempRead1("Pyroduck_Headshot.jpg");
        tempRead1("Rats_Headshot.jpg");
        tempRead1("Wildy_Headshot.jpg");
	}
	/**
	 * Start program
	 */
	public void starter() {
		// Images must be loaded before game.build, which reads imageList by index.
		tempRead2();
		System.out.println("tempRead2 complete");
		JFrame frame = new JFrame();
		mainPanel = frame.getContentPane();
		// A new JFrame has no menu bar, so the first branch is the usual one.
		JMenuBar menuBar = frame.getJMenuBar();
		if (menuBar == null) {
			menuBar = new JMenuBar();
			frame.setJMenuBar(menuBar);
			System.out.println("Creating JMenuBar object");
		}
		else {
			System.out.println("JMenuBar object exists");
			System.out.println("There are " + Integer.toString(menuBar.getMenuCount()) + "items");
		}
		JMenu menu1 = new JMenu("Application");
		JMenu menu2 = new JMenu("menu2");
		JMenuItem closeItem = new JMenuItem("Close");
		closeItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The listener can use frame only because it is effectively final. Disposing
				// closes the window without calling System.exit.
				frame.dispose();
				System.out.println("Closing");
			}
		});
		menuBar.add(menu1);
		menuBar.add(menu2);
		menu1.add(closeItem);
		System.out.println("Menu items complete");
		contentPanel content = new contentPanel();
		System.out.println("Content object created");
		content.build();
		// game must be assigned before build, because each Tile registers game as its mouse
		// listener in its constructor.
		game = new gamePanel();
		game.build();
		content.setVisible(true);
		mainPanel.add(game);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With 6 by 6 tiles this gives 110 * 6 + 40 = 700 pixels each way.
		frame.setSize(new Dimension(110 * tilesWidth + 40,  110 * tilesHeight + 40));
	    frame.setVisible(true);
	}
	/**
	 * Main method
	 * @param args
	 */
	public static void main(String[] args) {
	     // starter creates its own JFrame, so the game runs as a standalone window without an
	     // applet host.
	     Game1 instance = new Game1();
	     instance.starter();
	}

}
