/*
 * Message console that shows info lines in blue and error lines in bold red inside a read-only
 * HTML pane wrapped in a scroll pane. Each print rebuilds the whole document by inserting the new
 * line before the closing body tag, then scrolls to the bottom. A right-click menu offers a clear
 * action that restores the starting document. Print calls from other threads are queued onto the
 * event dispatch thread, and a console callback can be stored, read and cleared.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.IMsgPrinter;
import com.fenterix.nfms.client.callback.IConsoleCallBack;
import com.fenterix.nfms.client.res.UIRes;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class ConsoleView implements IView, IMsgPrinter {

	public ConsoleView() {
		super();
		initGUI();
	}

	// call back

	private transient IConsoleCallBack currentCallBack;

	/**
	 * Holds a single callback; a later call replaces the earlier one, and clearCallBack sets it
	 * back to null.
	 */
	public void setCallBackup(IConsoleCallBack callBack) {
		currentCallBack = callBack;
	}

	public IConsoleCallBack getCallBackup() {
		return currentCallBack;
	}

	public void clearCallBack() {
		currentCallBack = null;
	}

	// GUI
	private void initGUI() {
		getConsolePane();
	}

	private JScrollPane consolePane = null;

	private JScrollPane getConsolePane() {
		if (consolePane == null) {
			consolePane = new JScrollPane(getConsoleArea());
		}

		return consolePane;
	}

	/**
	 * Starting document: clear restores it, and println depends on its closing body tag as the
	 * insertion point.
	 */
	private static final String HTML = "<html><head></head><body></body></html>";

	private JEditorPane consoleArea = null;

	private JEditorPane getConsoleArea() {
		if (consoleArea == null) {
			consoleArea = new JEditorPane("text/html", HTML);
			consoleArea.setEditable(false);

			consoleArea.addMouseListener(new MouseAdapter() {

				public void mouseReleased(MouseEvent e) {
					if (e.isPopupTrigger()) {
						showPopupMenu(e);
					}
				}

			});
		}
		return consoleArea;
	}

	// popup menu

	void showPopupMenu(MouseEvent e) {
		getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
	}

	private JPopupMenu popupMenu = null;

	private JPopupMenu getPopupMenu() {
		if (popupMenu == null) {
			popupMenu = new JPopupMenu();
			popupMenu.add(getClearAction());
		}
		return popupMenu;
	}

	// clear action

	private Action clearAction = null;

	private Action getClearAction() {
		if (clearAction == null) {
			clearAction = new AbstractAction(UIRes.getString("action.clear")) {

				public void actionPerformed(ActionEvent e) {
					clear();
				}

			};
		}
		return clearAction;
	}

	// Clear Text..

	void clear() {
		getConsoleArea().setText(HTML);
		adjustViewPort();
	}

	// Message Output

	// 蓝色..
	public void printInfo(final String msg) {
		// Off the event thread the print is queued with invokeLater. Lines printed from one thread
		// therefore appear in call order, but only after this method returns.
		if (SwingUtilities.isEventDispatchThread() == false) {
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					printlnInfo(msg);
				}

			});
		}
		else {
			printlnInfo(msg);
		}
	}

	// Red
	public void printError(final String msg) {
		if (SwingUtilities.isEventDispatchThread() == false) {
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					printlnError(msg);
				}

			});
		}
		else {
			printlnError(msg);
		}

	}

	private void printlnInfo(String msg) {
		// The message is inserted as raw HTML, so any markup in msg is rendered rather than shown
		// literally.
		msg = "<font color=blue>" + msg + "</font><br>";
		println(msg);
	}

	private void printlnError(String msg) {
		msg = "<font color=red><b>" + msg + "</b></font><br>";
		println(msg);
	}

	private void println(String msg) {
		StringBuffer buffer = new StringBuffer(getConsoleArea().getText());
		// Inserting just before the closing body tag makes the new line the last thing in the
		// body; the full text is then set again.
		int endOfBody = buffer.indexOf("</body>");
		buffer.insert(endOfBody, msg);
		getConsoleArea().setText(buffer.toString());
		adjustViewPort();
	}

	private void adjustViewPort() {
		Dimension mgsDimension = getConsoleArea().getSize();
		JViewport msgViewport = getConsolePane().getViewport();
		Point viewpoint = msgViewport.getViewPosition();
		// Puts the top of the view at content height minus viewport height. For example, 900 minus
		// 300 gives 600, so the last 300 pixels are visible.
		viewpoint.y = mgsDimension.height - msgViewport.getHeight();
		msgViewport.setViewPosition(viewpoint);
		getConsolePane().updateUI();
	}

	public Component getView() {
		return getConsolePane();
	}

}
