package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * A handler that fire an event when mouse is clicked, information representing
 * the mouse location is returned by the event.
 */
public class CreateNodeHandler extends AbstractInputHandler {

    public CreateNodeHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "CreateNode";
    }

    public void installed() {
        super.installed();
        // Use predefined crosshair cursor.
        network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));

    }

    public void uninstalled() {
        network.getCanvas().setCursor(Cursor.getDefaultCursor());
        super.uninstalled();
    }

    /**
     * Any click with any button fires the event; nothing checks what lies under the point.
     */
    public boolean mouseClicked(MouseEvent e) {
        // The listener receives a logical point, converted from the component pixel location by
        // the network.
        Point2D.Double clickedLogicalPoint = network.convertPhysicalToLogicalTZ(e.getPoint());
        fireStatusChanged(new InputHandlerEvent(this,
                "create_node_done", clickedLogicalPoint, null, null));
        return true;
    }

}
