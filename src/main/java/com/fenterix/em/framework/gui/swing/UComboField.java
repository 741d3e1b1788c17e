package com.fenterix.em.framework.gui.swing;

import com.klg.jclass.field.validate.JCStringValidator;
import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.ListModel;

/**
 * A combo field of a device manager: its entries are the pick list of its string validator, and
 * the entry chosen becomes the value of its value model.
 */
public class UComboField extends JComboBox {
    private JCValueModel fValueModel;

    public UComboField() {
        // Every selection, by the user or by code, is copied into the value model; with no model
        // set it is only shown.
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (fValueModel != null) {
                    fValueModel.setValue(getSelectedItem());
                }
            }
        });
    }

    public void setValueModel(JCValueModel aValueModel) {
        fValueModel = aValueModel;
        if (fValueModel != null) {
            // The new model gets the current selection at once, null when the combo is empty.
            fValueModel.setValue(getSelectedItem());
        }
    }

    /**
     * The entries become those of the validator's pick list (a string validator's); the first is
     * selected.
     */
    public void setValidator(JCValidator aValidator) {
        // A fresh model each time, so an earlier validator's entries are dropped; a validator
        // without a string pick list leaves the combo empty.
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        if (aValidator instanceof JCStringValidator) {
            ListModel pickList = ((JCStringValidator) aValidator).getPickList();
            for (int i = 0; pickList != null && i < pickList.getSize(); i++) {
                model.addElement(pickList.getElementAt(i));
            }
        }
        setModel(model);
        // setModel fires no action event, so the value model is given the new first entry, or
        // null, here.
        if (fValueModel != null) {
            fValueModel.setValue(getSelectedItem());
        }
    }
}
