/*
 * Makes a JFrame act like a modal window over an owner frame without blocking the event thread.
 * While it is shown, it covers the owner with a transparent glass pane that swallows key presses.
 * It also listens to the owner, so activating the owner pulls this frame back to the front, and it
 * mirrors iconify and deiconify between the two windows. hackOwner installs these hooks once and
 * sets dirty; cleanUp removes them, raises the owner and, when the owner is itself a
 * ModalLikeFrame, tells it afterwards that this child exited. Showing installs the hooks; hiding,
 * disposing and closing remove them.
 */
package com.fenterix.util.swingx;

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
    private WindowAdapter windowListener;
    /**
     * True from hackOwner until cleanUp, so the owner never gets the listener twice and the
     * teardown steps run once per showing.
     */
    private boolean dirty = false;
    private JFrame ownerFrame = null;

    public ModalLikeFrame(JFrame owner) {
        ownerFrame = owner;
        init();
    }

    private void init() {

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onWindowClosing();
            }

            // Minimizing the child also minimizes the owner; OR-ing the ICONIFIED bit keeps other
            // state bits such as maximized.
            public void windowIconified(WindowEvent e) {
                if (ownerFrame != null) {
                    int i = ownerFrame.getExtendedState();
                    i |= Frame.ICONIFIED;
                    ownerFrame.setExtendedState(i);
                }
                super.windowIconified(e);
            }
        });
    }

    public void show() {
        hackOwner();
        super.show();
    }

    public void setVisible(boolean visible) {
        if (visible) {
            hackOwner();
        } else {
            cleanUp();
        }
        super.setVisible(visible);
    }

    public void hide() {
        cleanUp();
        super.hide();
    }

    public void dispose() {
        cleanUp();
        // After cleanUp, the owner is restored if it was minimized, so it is not left iconified
        // once the child is gone.
        ModalLikeFrame.this.DeiconifyOnwerFrame();
        super.dispose();
    }

    public void onChildModalLikeFrameExit(ModalLikeFrame frameChild) {
    }

    /**
     * Clears only the ICONIFIED bit: ICONIFIED|MAXIMIZED_BOTH becomes MAXIMIZED_BOTH, so the owner
     * comes back maximized; a state without the bit is left unchanged.
     */
    protected void DeiconifyOnwerFrame() {
        int i = ownerFrame.getExtendedState();
        if ((i & Frame.ICONIFIED) == Frame.ICONIFIED) {
            i &= (~Frame.ICONIFIED);
            ownerFrame.setExtendedState(i);
        }
    }

    protected void onWindowClosing() {
        cleanUp();
        DeiconifyOnwerFrame();
    }

    protected void hookToOwner() {

        // Created once and reused, so unhookFromOwner removes the same instance that hookToOwner
        // added.
        if (windowListener == null) {
            windowListener = new WindowAdapter() {
                // Whenever the owner becomes active, for example when it is clicked, this frame is
                // shown again and brought to the front, which keeps the owner unusable while the
                // child is up.
                public void windowActivated(WindowEvent e) {
                    ModalLikeFrame.this.show();
                    ModalLikeFrame.this.toFront();
                    ModalLikeFrame.this.requestFocus();
                }

                public void windowStateChanged(WindowEvent e) {
                    super.windowStateChanged(e);
                    int oldState = e.getOldState();
                    int newState = e.getNewState();
                    // The child is deiconified only when the owner goes from iconified to not
                    // iconified. The non-short-circuit & gives the same result as && here.
                    if ((((oldState & Frame.ICONIFIED) == Frame.ICONIFIED)
                            & !((newState & Frame.ICONIFIED) == Frame.ICONIFIED))) {
                        int i = ModalLikeFrame.this.getExtendedState();
                        i &= (~Frame.ICONIFIED);
                        ModalLikeFrame.this.setExtendedState(i);
                    }
                }

                public void windowClosing(WindowEvent e) {
                    // A close request on the owner is passed on as WINDOW_CLOSING on this frame,
                    // which reaches onWindowClosing through the listener added in init.
                    ModalLikeFrame.this.dispatchEvent(new WindowEvent(ModalLikeFrame.this, WindowEvent.WINDOW_CLOSING));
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
        // A fresh GlassPanel replaces the owner's glass pane on each showing; removeGlassForOwner
        // only hides it rather than putting the earlier pane back.
        JPanel glassPane = new GlassPanel();

        ownerFrame.setGlassPane(glassPane);
        ownerFrame.getGlassPane().setVisible(true);
    }

    protected void removeGlassForOwner() {
        ownerFrame.getGlassPane().setVisible(false);
    }

    protected void hackOwner() {
        if (dirty)
            return;

        hookToOwner();
        addGlassForOwner();

        dirty = true;
    }

    protected void cleanUp() {
        if (dirty) {
            unhookFromOwner();
            removeGlassForOwner();
            ownerFrame.toFront();

            if (ownerFrame instanceof ModalLikeFrame) {
                // invokeLater runs the parent's callback after the current event finishes, so it
                // runs after the hide or dispose that called cleanUp has completed.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ((ModalLikeFrame) ownerFrame).onChildModalLikeFrameExit(ModalLikeFrame.this);
                    }
                });
            }

            dirty = false;
        }
    }

    /**
     * A transparent pane that takes focus on a click and consumes key presses, so typing cannot
     * reach the owner's components. Returning true from isManagingFocus also delivers Tab keys to
     * it, so they are swallowed too.
     */
    private static class GlassPanel extends JPanel {
        public GlassPanel() {
            addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                    grabFocus();
                }
            });
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent keyEvent) {
                    keyEvent.consume();
                }
            });
            setOpaque(false);
        }

        public boolean isManagingFocus() {
            return true;
        }
    }
}
