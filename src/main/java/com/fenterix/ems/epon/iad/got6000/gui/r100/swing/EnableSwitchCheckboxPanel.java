/*
 * Puts a component and a check box side by side in one row and ties the component's enabled state
 * to the box. With enable true the component is enabled while the box is checked; with enable
 * false it is enabled while the box is clear. refresh runs on each action of the box. Setting the
 * box with setSelected fires no ActionEvent, so callers must call refresh themselves after
 * changing it in code.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.standard.util.gui.layout.NTLayout;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class EnableSwitchCheckboxPanel extends JPanel implements ActionListener {
    private final Component component;
    private final JCheckBox checkBox;
    private final boolean enable;

    public EnableSwitchCheckboxPanel(Component component, JCheckBox checkBox, boolean enable) {
        this.component = component;
        this.checkBox = checkBox;
        this.enable = enable;
        init();
    }

    private void init() {
        NTLayout layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.LEFT, 5,5);
        this.setLayout(layout);
        this.add(component);
        this.add(checkBox);
        checkBox.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        refresh();        
    }
    
    public void refresh(){
        if (this.enable) {
            component.setEnabled(checkBox.isSelected());
        }else {
            component.setEnabled(!checkBox.isSelected());
        }
    }
}
