package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The named group of input handlers that is active on a network canvas. While installed, it
 * listens to the canvas and hands every mouse and key event to all its handlers, highest
 * priority first (equal priorities in the order they were added). Before a mouse press, a handler
 * that asks for it (required info 1) is given the element under the pressed point. An event that
 * some handler acted on is consumed.
 */
public class InputHandlerSet implements MouseListener, MouseMotionListener, KeyListener {
    /**
     * The network's canvas is what install and uninstall attach to and detach from.
     */
    public InputHandlerSet(UNetwork network) {
        this.network = network;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A handler equal to one already in the set (same name) is not added again.
     */
    public void add(InputHandler handler) {
        // contains uses equals, so a handler that is already present is dropped and the list is
        // not sorted again.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
            // stable sort: equal priorities keep their order
            Collections.sort(handlers, new Comparator<InputHandler>() {
                public int compare(InputHandler h1, InputHandler h2) {
                    // Higher priority sorts first: for priorities 5 and 1 this gives 1 - 5 = -4,
                    // so the 5 comes first.
                    return h2.getPriority() - h1.getPriority();
                }
            });
        }
    }

    /**
     * Call once for each uninstall: the canvas keeps one listener for every addListener call.
     */
    public void install() {
        // Set before anything else, because snapshot hands out no handlers while this is false.
        installed = true;
        network.getCanvas().addMouseListener(this);
        network.getCanvas().addMouseMotionListener(this);
        network.getCanvas().addKeyListener(this);
        // Handlers learn of the install after the listeners are attached, in priority order.
        for (InputHandler handler : handlers) {
            handler.installed();
        }
    }

    public void uninstall() {
        // Cleared first, so if a handler uninstalls this set in the middle of an event, the
        // handlers after it do not get that event.
        installed = false;
        network.getCanvas().removeMouseListener(this);
        network.getCanvas().removeMouseMotionListener(this);
        network.getCanvas().removeKeyListener(this);
        for (InputHandler handler : handlers) {
            handler.uninstalled();
        }
    }

    public void mouseClicked(MouseEvent e) {
        // |= does not short-circuit, so every handler sees the click even after one has acted on
        // it.
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.mouseClicked(e);
        if (handled)
            e.consume();
    }

    public void mousePressed(MouseEvent e) {
        // The element is looked up at most once per press, and only if some handler asks for it. A
        // null result is passed on as well.
        Object elementAtPoint = null;
        boolean elementLookedUp = false;
        boolean handled = false;
        for (InputHandler handler : snapshot()) {
            if ((handler.getRequiredInfo() & 1) != 0) {
                if (!elementLookedUp) {
                    elementAtPoint = network.getElementPhysicalAt(e.getPoint());
                    elementLookedUp = true;
                }
                // Set just before the handler's mousePressed, so it names the element under this
                // press.
                handler.setRequiredInfoValue(1, elementAtPoint);
            }
            handled |= handler.mousePressed(e);
        }
        if (handled)
            e.consume();
    }

    public void mouseReleased(MouseEvent e) {
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.mouseReleased(e);
        if (handled)
            e.consume();
    }

    /**
     * Enter, exit and move events are never consumed, and the handlers' results for them are
     * ignored.
     */
    public void mouseEntered(MouseEvent e) {
        for (InputHandler handler : snapshot())
            handler.mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        for (InputHandler handler : snapshot())
            handler.mouseExited(e);
    }

    public void mouseDragged(MouseEvent e) {
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.mouseDragged(e);
        if (handled)
            e.consume();
    }

    public void mouseMoved(MouseEvent e) {
        for (InputHandler handler : snapshot())
            handler.mouseMoved(e);
    }

    public void keyTyped(KeyEvent e) {
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.keyTyped(e);
        if (handled)
            e.consume();
    }

    public void keyPressed(KeyEvent e) {
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.keyPressed(e);
        if (handled)
            e.consume();
    }

    public void keyReleased(KeyEvent e) {
        boolean handled = false;
        for (InputHandler handler : snapshot())
            handled |= handler.keyReleased(e);
        if (handled)
            e.consume();
    }

    /**
     * A handler may switch the network to another set, or clear it, while it handles an event:
     * once this set is uninstalled, the handlers after that one get no more of the event
     * (takeWhile reads installed anew before each handler).
     */
    private Iterable<InputHandler> snapshot() {
        // The copy lets a handler add handlers to this set during an event without breaking the
        // iteration.
        return new ArrayList<InputHandler>(handlers).stream().takeWhile(handler -> installed)::iterator;
    }

    private final UNetwork network;
    private String name;
    private boolean installed;
    /**
     * Kept in descending priority order by add.
     */
    private final List<InputHandler> handlers = new ArrayList<InputHandler>();
}
