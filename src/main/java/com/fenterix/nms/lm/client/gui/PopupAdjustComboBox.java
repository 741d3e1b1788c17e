/*
 * A JComboBox whose drop-down popup can be sized apart from the box. updateUI installs a subclass
 * of the Metal, Motif or Windows combo UI, using Metal for any other look and feel. Each subclass
 * differs only in creating an ExtraComboPopup, whose show reads the box's _width and _height every
 * time the list opens. A zero width falls back to the box's width, and a zero height falls back to
 * the height of getMaximumRowCount rows. The setters clamp both values to 0 to 10000.
 */
package com.fenterix.nms.lm.client.gui;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class PopupAdjustComboBox extends JComboBox {

    /**
     * Both fields start at 0, so the popup matches a plain combo box until a setter is called.
     */
    protected int _height;
    protected int _width;


    public PopupAdjustComboBox() {
        super();
    }

    public PopupAdjustComboBox(final Object[] items) {
        super(items);
    }

    public PopupAdjustComboBox(Vector items) {
        super(items);
    }

    public PopupAdjustComboBox(ComboBoxModel aModel) {
       super(aModel);
    }

    public int getPopupWidth() {
        return _width;
    }

    public int getPopupHeight() {
        return _height;
    }

    /**
     * A negative width becomes 0, which show treats as using the box's own width; for example, -5
     * becomes 0.
     */
    public void setPopupWidth(int width) {
        _width = width;

        if (_width < 0) {
            _width = 0;
        }

        // Some safety precaution. Otherwise, you may have a very large
        // maximum size of the scroller in the pop up window which may
        // cause problems.
        if (_width > 10000) {
            _width = 10000;
        }
    }

    /**
     * As with width, a value of 0 here makes show use the height of the maximum row count.
     */
    public void setPopupHeight(int height) {
        _height = height;
        if (_height < 0) {
            _height = 0;
        }
        // Some safety precaution. Otherwise, you may have a very large
        // maximum size of the scroller in the pop up window which may
        // cause problems.
        if (_height > 10000) {
            _height = 10000;
        }
    }

    @Override
    public void updateUI() {
        // The default delegate is looked up only to choose which subclass to install and is then
        // discarded.
        ComboBoxUI cui = (ComboBoxUI) UIManager.getUI(this);
        ComboBoxUI extraUi = null;

        if (cui instanceof MetalComboBoxUI) {
            extraUi = new ExtraMetalComboBoxUI();
        } else if (cui instanceof MotifComboBoxUI) {
            extraUi = new ExtraMotifComboBoxUI();
        } else if (cui instanceof WindowsComboBoxUI) {
            extraUi = new ExtraWindowsComboBoxUI();
        } else {
            // Any other look and feel gets the Metal-based UI, so the resizable popup is still
            // used.
            extraUi = new ExtraMetalComboBoxUI();
        }
        this.setUI(extraUi);
    }

    class ExtraMetalComboBoxUI extends MetalComboBoxUI {

        @Override
        protected ComboPopup createPopup() {
            // comboBox is the protected field that the basic UI sets when it is installed on this
            // box.
            return new ExtraComboPopup(comboBox);
        }
    }

    class ExtraWindowsComboBoxUI extends WindowsComboBoxUI {

        protected ComboPopup createPopup() {
            return new ExtraComboPopup(comboBox);
        }
    }

    class ExtraMotifComboBoxUI extends MotifComboBoxUI {

        protected ComboPopup createPopup() {
            return new ExtraComboPopup(comboBox);
        }
    }

    /**
     * An inner class, so show reads the enclosing box's current _width and _height on each
     * opening.
     */
    class ExtraComboPopup extends BasicComboPopup {

        public ExtraComboPopup(JComboBox comboBox) {
            super(comboBox);
        }

        @Override
        public void show() {
            // Starts from the box's current size and replaces each dimension that was given a
            // nonzero value.
            Dimension popupSize = comboBox.getSize();
            int w = _width;
            int h = _height;

            if (w == 0) {
                w = popupSize.width;
            }
            if (h == 0) {
                h = getPopupHeightForRowCount(comboBox.getMaximumRowCount());
            }
            popupSize.setSize(w, h);

            // Asks for bounds just below the box, at a y equal to its height, with the chosen
            // width and height.
            Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, popupSize.width, popupSize.height);
            // Setting the minimum, preferred and maximum sizes to one value makes the scroller lay
            // out at exactly the computed size.
            scroller.setMaximumSize(popupBounds.getSize());
            scroller.setPreferredSize(popupBounds.getSize());
            scroller.setMinimumSize(popupBounds.getSize());

            list.invalidate();

            int selectedIndex = comboBox.getSelectedIndex();
            // Mirrors the box's selection in the list; -1 means nothing is selected, so the list
            // selection is cleared.
            if (selectedIndex == -1) {
                list.clearSelection();
            } else {
                list.setSelectedIndex(selectedIndex);
            }
            list.ensureIndexIsVisible(list.getSelectedIndex());
            // Follows the box's lightweight-popup setting before the popup is shown at the
            // computed position.
            setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());

            show(comboBox, popupBounds.x, popupBounds.y);
        }
    }
}
