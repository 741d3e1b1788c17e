/*
 * Makes a JFrame behave like a modal dialog over an owner frame. While it is shown, a transparent
 * GlassPanel covers the owner and swallows its input, and a listener on the owner brings this
 * frame forward on activation and mirrors iconify and close. hackOwner installs this on show or
 * setVisible(true); cleanUp removes it on hide, setVisible(false), dispose and window closing. The
 * dirty flag makes both calls idempotent, so repeated show or hide calls neither stack listeners
 * nor unhook twice.
 */
package com.fenterix.nms.taskmgr.archvmgr.client;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ModalLikeFrame extends JFrame {

  /**
   * Transparent cover for the owner's glass pane; a click only pulls focus to the panel and every
   * key press is consumed, so the owner's components get no input.
   */
  private static class GlassPanel extends JPanel {
    public GlassPanel() {
      super();
      addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent me) {
          // grab focus and then prevent anyone else from stealing it
          grabFocus();
        }
      });
      addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent keyEvent) {
          // consume all keyboard events to prevent
          // unexpected focus traversal
          keyEvent.consume();
        }
      });
      setOpaque(false);
    }

    public boolean isManagingFocus() {
      return (true);
    }
  }

  private boolean dirty = false;
  private JFrame ownerFrame = null;
  private WindowAdapter windowListener;

  public ModalLikeFrame(JFrame owner) {
    super();
    ownerFrame = owner;
    init();
  }

  private void init() {

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        onWindowClosing();
      }

      // Iconifying this frame also iconifies the owner by OR-ing ICONIFIED into its extended
      // state, keeping other bits such as maximized.
      public void windowIconified(WindowEvent e) {
        if (ownerFrame != null) {
          int state = ownerFrame.getExtendedState();
          state |= Frame.ICONIFIED;
          ownerFrame.setExtendedState(state);
        }

        super.windowIconified(e);
      }
    });

  }

  /* 
   * @see java.awt.Window#show()
   */
  public void show() {
    hackOwner();
    super.show();
  }

  public void setVisible(boolean b) {
    if (b) {
      hackOwner();
    } else {
      cleanUp();
    }
    super.setVisible(b);
  }

  public void hide() {
    cleanUp();
    super.hide();
  }

  public void onChildModalLikeFrameExit(ModalLikeFrame frameChild) {

  }

  public void dispose() {
    cleanUp();
    DeiconifyOnwerFrame();
    super.dispose();
  }

  protected void DeiconifyOnwerFrame() {
    // Clears only the ICONIFIED bit, so an owner that was maximized before being iconified comes
    // back maximized.
    int state = ownerFrame.getExtendedState();
    if ((state & Frame.ICONIFIED) == Frame.ICONIFIED) {
      state &= (~Frame.ICONIFIED);
      ownerFrame.setExtendedState(state);
    }
  }

  protected void onWindowClosing() {
    cleanUp();
    DeiconifyOnwerFrame();
  }

  protected void hookToOwner() {
    if (windowListener == null) {
      // Created once and reused so that unhookFromOwner removes the same instance that was added.
      windowListener = new WindowAdapter() {
        public void windowActivated(WindowEvent e) {
          show();
          toFront();
          requestFocus();
        }

        public void windowStateChanged(WindowEvent e) {
          super.windowStateChanged(e);

          int oldState = e.getOldState();
          int newState = e.getNewState();

          // Fires only when the owner leaves the iconified state, e.g. old state ICONIFIED (1) to
          // NORMAL (0); this frame then drops its own ICONIFIED bit and reappears with the owner.
          if (((oldState & Frame.ICONIFIED) == Frame.ICONIFIED)
            & (!((newState & Frame.ICONIFIED) == Frame.ICONIFIED))) {

            int state = getExtendedState();
            state &= (~Frame.ICONIFIED);
            setExtendedState(state);
          }
        }

        public void windowClosing(WindowEvent e) {
          // Closing the owner is forwarded as a WINDOW_CLOSING event on this frame, which runs
          // onWindowClosing.
          dispatchEvent( new WindowEvent( ModalLikeFrame.this, WindowEvent.WINDOW_CLOSING ) );
        }
      };
    }
    ownerFrame.addWindowListener(windowListener);
    ownerFrame.addWindowStateListener(windowListener);
  }

  protected void unhookFromOwner() {
    if (windowListener == null) {
      return;
    }

    ownerFrame.removeWindowListener(windowListener);
    ownerFrame.removeWindowStateListener(windowListener);
  }

  protected void addGlassForOwner() {
    JPanel glassPane = new GlassPanel();
    ownerFrame.setGlassPane(glassPane);
    ownerFrame.getGlassPane().setVisible(true);
  }

  protected void removeGlassForOwner() {
    // Only hides the panel; addGlassForOwner installs a fresh GlassPanel on each hackOwner.
    ownerFrame.getGlassPane().setVisible(false);
  }

  protected void hackOwner()
  {
    if (dirty) {
      return;
    }

    hookToOwner();
    addGlassForOwner();
    dirty = true;
  }

  protected void cleanUp() {
    if (dirty) {
      unhookFromOwner();
      removeGlassForOwner();
      ownerFrame.toFront();
      
      // A nested owner is told of this frame's exit through invokeLater, so its callback runs on
      // the event thread after the current event rather than inside cleanUp.
      if (ownerFrame instanceof ModalLikeFrame) {
    	  
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            ((ModalLikeFrame)ownerFrame).onChildModalLikeFrameExit(ModalLikeFrame.this);
          }
        });
      }
      
      dirty = false;
    }
  }
}
