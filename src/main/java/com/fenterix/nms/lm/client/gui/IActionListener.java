/*
 * Callback that receives an action event along with a Long key.
 */
package com.fenterix.nms.lm.client.gui;

import java.awt.event.ActionEvent;

public interface IActionListener {
    public void actionPerformed(Long key, ActionEvent e);
}
