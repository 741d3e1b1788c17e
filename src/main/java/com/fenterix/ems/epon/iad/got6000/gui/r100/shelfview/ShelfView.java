/*
 * Shows the device's boards in an equipment view and gives each board and port a popup that opens
 * its information in a dialog. ShelfViewGenerator fills dataBox, which equipment draws; refresh
 * empties the box of its top-level elements and has a new generator fill it again.
 * createContextualPopup builds the menu from the CardObject or PortObject an element carries,
 * working out the fid the information panel is given, and show puts that panel in a dialog over
 * the application's top-most frame.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.FanAbsentProtectionEnableAction;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.action.CardInforDisplay;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.action.PortInforDisplay;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator.CardObject;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator.PortObject;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator.ShelfViewGenerator;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.background.ColorBackground;
import com.fenterix.tgcl.equipment.UEquipment;
import com.fenterix.tgcl.model.Element;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The shelf view of the GOT6000: the boards the device reports (gponModuleHoldStatTable, drawn by
 * ShelfViewGenerator) in an equipment view; a board's or a port's popup shows its information.
 */
public class ShelfView extends UPanel {

    /**
     * Holds the drawn elements; the equipment view reads it and refresh rebuilds it, so it lives
     * as long as the panel.
     */
    protected UDataBox dataBox = new UDataBox("GOT6000 shelf");

    protected UEquipment equipment;

    /**
     * refresh runs after init, so the shelf is read from the device as soon as the view is made.
     */
    public ShelfView(IApplication anApplication) {
        super(anApplication);
        init();
        refresh();
    }

    protected void initGui() {
        equipment = new UEquipment(dataBox, new ColorBackground());
        // The factory is given this view; the popups for boards and ports are built in
        // createContextualPopup.
        equipment.getInteractor().setPopupMenuFactory(new DefaultPopupMenuFactory(this));
        setLayout(new BorderLayout());
        add(equipment, BorderLayout.CENTER);
    }

    /** Reads the boards from the device again and redraws the shelf. */
    public void refresh() {
        // UDataBox.clear disposes the box, so the drawn elements are removed one by one.
        List<Element> shown = dataBox.getNullParentElements();
        // Only top-level elements are removed; the `true` argument is passed through unchanged to
        // UDataBox.removeElement.
        for (int i = 0; i < shown.size(); i++) {
            dataBox.removeElement(shown.get(i), true);
        }
        // A fresh generator each time, so the boards come from a new read of the device rather
        // than earlier state.
        new ShelfViewGenerator(fApplication).assemble(dataBox);
    }

    /**
     * The popup of a board (its information; the fan's, in slot 25, also enables the fan absent
     * protection) or of a port (its information); none elsewhere.
     */
    JPopupMenu createContextualPopup(JComponent target, Element element, Point2D point) {
        // A click on empty space, with no element under it, gets no menu.
        if (element == null) {
            return null;
        }
        if (element.getUserObject() instanceof CardObject) {
            // final so the listener can use it when the item is chosen, after this method has
            // returned.
            final int fid = ((CardObject) element.getUserObject()).getEntry().getGponModuleEntityFid();
            JPopupMenu menu = popup("Card", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    CardInforDisplay display = new CardInforDisplay(fApplication);
                    display.setFid(fid);
                    display.refresh();
                    show(display);
                }
            });
            // The slot comes from the board's fid; only the board in slot 25 gets the extra item.
            if (GponModuleIndexUtil.getSlotID888(fid) == 25) {
                Action protection = new FanAbsentProtectionEnableAction(fApplication);
                protection.putValue(Action.NAME, fStringMap.getString("Enable_FanAbsentProtection"));
                menu.add(protection);
            }
            return menu;
        }
        if (element.getUserObject() instanceof PortObject) {
            // A port element is a child of its board's element, and the cast needs that parent to
            // carry a CardObject.
            Element card = dataBox.getParent(element);
            int cardFid = ((CardObject) card.getUserObject()).getEntry().getGponModuleEntityFid();
            // Keeps bits 8 to 15 of the board's fid and puts the port id in the low byte: board
            // fid 0x0A00 with port 3 gives 0x0A03; any bits of the board fid above 16 are dropped.
            final int fid = (cardFid & 0xFF00) | ((PortObject) element.getUserObject()).getPortid();
            return popup("Port", new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PortInforDisplay display = new PortInforDisplay(fApplication);
                    display.setFid(fid);
                    display.refresh();
                    show(display);
                }
            });
        }
        return null;
    }

    /**
     * aKind is a string-map key, so the one item's label is localized.
     */
    private JPopupMenu popup(String aKind, ActionListener aListener) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem(fStringMap.getString(aKind));
        item.addActionListener(aListener);
        menu.add(item);
        return menu;
    }

    private void show(UPanel aPanel) {
        // A JDialog made with only an owner frame is modeless, so the shelf stays usable while the
        // panel is open.
        JDialog dialog = new JDialog(fApplication.getTopMostFrame());
        dialog.getContentPane().add(aPanel);
        dialog.pack();
        // pack sizes the dialog to the panel, and it is placed over the shelf view.
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }
}
