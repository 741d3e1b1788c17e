package com.fenterix.util.swingx;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Frame that a UNonModalDialog can make inactive without blocking the event thread: while
 * inactive, a transparent glass pane swallows mouse and key input, so the frame still repaints
 * but cannot be used.
 */
public class UNonBlockFrame extends JFrame {
	private boolean frameActive = true;

	public UNonBlockFrame() {
		JPanel glass = new JPanel();
		glass.setOpaque(false);
		// An empty mouse listener is enough for the visible glass pane to take mouse events from
		// the components below.
		glass.addMouseListener(new MouseAdapter() {
		});
		glass.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				e.consume();
			}
		});
		setGlassPane(glass);
	}

	public void deActiveFrame() {
		frameActive = false;
		getGlassPane().setVisible(true);
		// Focus moves to the glass pane so key presses reach its consuming listener.
		getGlassPane().requestFocusInWindow();
	}

	public void activeFrame() {
		frameActive = true;
		getGlassPane().setVisible(false);
	}

	public boolean isFrameActive() {
		return frameActive;
	}
}
