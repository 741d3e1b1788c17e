/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsComboBoxUI, the Windows look-and-feel
 * combo box UI, which the Linux JDK does not have. A plain BasicComboBoxUI: the callers subclass
 * it to override createPopup().
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI {
}
