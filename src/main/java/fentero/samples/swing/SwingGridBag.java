/*
 * Builds a small Swing panel laid out with GridBagLayout, holding five buttons, a list and a combo
 * box, and registers this one component as the listener for all of them. Each handler prints the
 * source component's name and the kind of event to standard output. The "Choose File" and "Save
 * File" buttons also open a dialog through the shared file chooser and print its return code and
 * the canonical path. Handlers tell sources apart only by getName, so each component's name must
 * be set before it can fire. main calls init before adding the panel to a frame, because the
 * constructor adds no children.
 */
package fentero.samples.swing;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class SwingGridBag extends JComponent implements
	ActionListener, ListSelectionListener, ItemListener,
	PopupMenuListener {

    private static final long serialVersionUID = 1L;
    /**
     * One chooser serves both file buttons, so its state, such as the current directory, carries
     * from one dialog to the next.
     */
    final JFileChooser fc = new JFileChooser();
    JList box1 = null;
    JComboBox combobox1 = null;

    /**
     * The button's name is set to its label, and actionPerformed matches on that name, so changing
     * one without the other breaks dispatch. GridBagLayout copies the constraints in
     * setConstraints, so init can keep changing c between calls.
     */
    protected void makebutton(String name, GridBagLayout gridbag, 
	GridBagConstraints c) {
	JButton button = new JButton(name);
	gridbag.setConstraints(button, c);
	button.setName(name);
	button.addActionListener(this);
	add(button);
	return;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
	// Only the combo box registers for item events, and a selection change fires one event for the
	// deselected item and one for the selected item, so each change prints twice.
	System.out.println(((Container) e.getSource()).getName()
		+ " itemStateChanged");
	return;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// The combo box sends action events here too, but its name "combobox1" never matches the file
	// branch, so it reaches only the final print.
	String item = ((Container) e.getSource()).getName();
        if (item.equalsIgnoreCase("choose file") ||
                item.equalsIgnoreCase("save file")) {
            try {
        	System.out.println("Choosing file");
                // The enclosing test ensures that one of the two branches below always overwrites
                // this value with the dialog's return code.
                int returnVal = -100;
                File selectedFile = null;
                String selectedName = null;
                if (item.equalsIgnoreCase("choose file")) {
                    returnVal = fc.showOpenDialog(this);
                } else if (item.equalsIgnoreCase("save file")) {
                    returnVal = fc.showSaveDialog(this);
                }
                // The file is read whatever the return code was, so a cancelled dialog still goes
                // through the null check and the path lookup.
                selectedFile = fc.getSelectedFile();
                if (selectedFile == null) {
                    selectedName = "No file object";
                } else {
                    // getCanonicalPath can throw IOException, which the catch below reports;
                    // either way the closing "actionPerformed" line still prints.
                    selectedName = selectedFile.getCanonicalPath();
                    if (selectedName == null) {
                	selectedName = "No file name selected";
                    }
                }
                System.out.println(item + " " + Integer.toString(returnVal) +
                	" " + selectedName);
            } catch (Exception ex) {
        	System.out.println("Exception encountered in selecting file");
        	System.out.println(ex.getClass().getName() + " " +
        		ex.getMessage());
            }
        }
        System.out.println(item + " actionPerformed");
	return;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
	System.out.println("Starting list selection listener");
	// The cast holds because only box1 registers this listener. Both indices are -1 when the
	// selection is empty.
	JList source = (JList) e.getSource();
	System.out.println(source.getName() + " valueChanged " +
		source.getMinSelectionIndex() + " " + 
		source.getMaxSelectionIndex());
	return;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
	// The popup events come from combobox1, the only component that registers for them.
	JComponent source = (JComponent) e.getSource();
	System.out.println(source.getName() + " popupMenuCanceled");
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	JComponent source = (JComponent) e.getSource();
	System.out.println(source.getName() + " popupMenuWillBecomeInvisible");
    }


    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	JComponent source = (JComponent) e.getSource();
	System.out.println(source.getName() + " popupMenuWillBecomeVisible");
    }
    protected void init() {
	System.out.println("Calling init");
	GridBagLayout gridbag = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	setFont(new Font("SansSerif", Font.PLAIN, 14));
	setLayout(gridbag);
	// With BOTH fill and weightx 1.0, every cell shares extra width evenly.
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.gridwidth = 1;
	c.gridheight = 1;
	makebutton("Button1", gridbag, c);
	makebutton("Button2", gridbag, c);
	// Button1 and Button2 take one cell each, and REMAINDER makes Button3 end the first row.
	c.gridwidth = GridBagConstraints.REMAINDER;
	makebutton("Button3", gridbag, c);
	// Still REMAINDER, so "Choose File" and "Save File" each fill a whole row.
	c.gridwidth = GridBagConstraints.REMAINDER;
	makebutton("Choose File", gridbag, c);
	makebutton("Save File", gridbag, c);
	// Back to 1, so the list and the combo box sit side by side on the last row.
	c.gridwidth = 1;
	String[] list = new String[] {"aaa", "bbb", "ccc", "ddd", "eee", "fff", "ggg"};		
	box1 = new JList<>(list);
	box1.setName("box1");
	box1.addListSelectionListener(this);
	gridbag.setConstraints(box1, c);
	add(box1);
	// Both widgets are built from the same array and so show the same seven items.
	combobox1 = new JComboBox<>(list);
	combobox1.setName("combobox1");
	combobox1.addItemListener(this);
	// Action events from the combo box also arrive in actionPerformed, under the name "combobox1".
	combobox1.addActionListener(this);
	combobox1.addPopupMenuListener(this);
	gridbag.setConstraints(combobox1, c);
	add(combobox1);
	return;
    }
    
    public static void main(String args[]) {
	SwingGridBag gridBagTest = null;
	JFrame frame = null;
	Container contentPanel = null;
	frame = new JFrame("GridBag test");
	gridBagTest = new SwingGridBag();
	gridBagTest.init();
	contentPanel = frame.getContentPane();
	contentPanel.add(gridBagTest);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 300);
        frame.setVisible(true);
    }

}
