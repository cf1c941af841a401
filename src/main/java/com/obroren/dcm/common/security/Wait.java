package com.obroren.dcm.common.security;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Modal dialog shown while a task runs on another thread; the task's owner calls eventFinished to
 * close it, since the window ignores the close button.
 */
public class Wait extends JDialog implements EventListener {

	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabelMessage = new JLabel();
	String m_title = null;
	String m_message = null;
	Border border1;
	private volatile boolean m_done = false;
	
	public Wait(JFrame frame, String title, String message) {
		super(frame, title, true);
		constructor(title, message);
	}

	public Wait(Dialog frame, String title, String message) {
		super(frame, title, true);
		constructor(title, message);
	}

	/**
	 * Shared by both constructors; a failure while building the UI is printed and swallowed,
	 * leaving a dialog that may lack its label.
	 */
	private void constructor(String title, String message) {
		try {
			m_title = title;
			m_message = message;
			jbInit();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(40, 40, 40, 40);
		panel1.setLayout(borderLayout1);
		panel1.setBorder(border1);
		panel1.setMaximumSize(new Dimension(200, 700));
		setTitle(m_title);
		setResizable(false);
		// The user cannot dismiss the dialog, so only eventFinished (or another dispose call) ends
		// the modal wait.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().add(panel1);
		panel1.add(jLabelMessage, BorderLayout.CENTER);
		jLabelMessage.setText(m_message);
	}

	/**
	 * Runs the given task on a new thread and shows this modal dialog
	 * until {@link #eventFinished()} disposes it.
	 */
	public void doWait(Runnable r) {
		// The thread starts before the dialog is shown because a modal show blocks this caller
		// until the dialog is disposed.
		m_done = false;
		Thread t = new Thread(r);
		t.start();
		// Centred on the screen, not on the owner, because no parent window is passed. A task that
		// has already finished (and disposed the dialog) leaves it unshown, else it would never close.
		showInCenter(null,this,false,false);
		if (!m_done)
			show();
	}

	/**
	 * Centres child over parent, or over the whole screen when parent is null, clamping to 0 so
	 * the top-left corner stays visible when child is larger.
	 */
	public static void showInCenter(Window parent, Window child, boolean pack,
			boolean show) {
		if (pack)
			child.pack();
		Rectangle r = null;
		if (parent != null)
			r = parent.getBounds();
		else {
			// A throwaway Frame is used only to reach a Toolkit for the screen size and is
			// disposed right after.
			Frame f = new Frame();
			r = new Rectangle(f.getToolkit().getScreenSize());
			f.dispose();
			f = null;
		}
		Dimension d = child.getSize();
		// Example: screen 1920 wide, dialog 400 wide gives x = (1920 - 400) / 2 = 760.
		int x = r.x + (r.width - d.width) / 2;
		int y = r.y + (r.height - d.height) /2;
		child.setLocation(x < 0 ? 0 : x, y < 0 ? 0 : y);
		if (show)
			child.show();
	}

	@Override
	public void eventFinished() {
		// May run on the worker thread; the flag is set before dispose releases the modal show.
		m_done = true;
		this.dispose();
	}
}
