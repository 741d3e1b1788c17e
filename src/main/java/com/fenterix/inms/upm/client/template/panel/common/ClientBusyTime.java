/*
 * Dialog that lets the user tick busy hours, one checkbox per entry returned by the
 * preconfiguration command. The caller builds it, calls `initDialog` with the current encoded
 * string and then `showDialog`, and afterwards reads `isExit` and `getSelectedTime`. The incoming
 * string ticks boxes by position when it contains "1;1" through "4;4". OK rebuilds the string from
 * each ticked entry's busy type.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.preconf.PreconfCmdExecutor;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ClientBusyTime {
    private JDialog dlg = null;
    private JPanel pan = null;
    private JButton butOK = null;
    private JButton butCancel = null;
    private List busyhourList = null;
    private JCheckBox[] cboxBusyTime = null;
    /**
     * Encoded selection: it holds the input from `initDialog` and is replaced only when OK is
     * pressed.
     */
    private String busyTime = "";
    /**
     * Set to true only by Cancel; closing the window leaves it false and `busyTime` unchanged.
     */
    private boolean isExit = false;

    public ClientBusyTime(Dialog owner, String title, boolean modal) {
        dlg = new JDialog(owner, title, modal);
    }

    public ClientBusyTime(Frame owner, String title, boolean modal) {
        dlg = new JDialog(owner, title, modal);
    }

    /**
     * Must run before `showDialog`, and in this order: the first step fetches the list and creates
     * the buttons, the second builds the checkbox array from the list, and the third ticks entries
     * in that array.
     */
    public void initDialog(String time) {
        busyTime = time;
        initCommonComponents();
        initComponents();
        initData1();
    }

    public void showDialog() {
        dlg.pack();
        Dimension dialogSize = dlg.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        dlg.setLocation(x, y);
        dlg.show();
    }

    public boolean isExit() {
        return isExit;
    }

    public String getSelectedTime() {
        return busyTime;
    }

    private void initCommonComponents() {
        busyhourList = getBusyHours();
        // The default title is applied here, before `initComponents`, so the titled border shows
        // it.
        if (dlg.getTitle() == null || dlg.getTitle().length() == 0) {
            dlg.setTitle(TemplateGUIConstants.SET_PEAK_HOUR);
        }
        // Closing the window disposes the dialog without changing `isExit` or `busyTime`.
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dlg.dispose();
            }
        });

        pan = new JPanel();
        butOK = new UPMButton(TemplateGUIConstants.OK);
        butOK.setMnemonic(butOK.getText().charAt(0));
        butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
        butCancel.setMnemonic(butCancel.getText().charAt(0));

        dlg.getContentPane().add(pan);
    }

    /**
     * Never returns null: a null result, a non-List result or an empty list all give a new empty
     * list. The single command parameter is object type 1.
     */
    private List getBusyHours() {
        PreconfCmdExecutor cmdExe = PreconfCmdExecutor.getInstance();
        int objtype = 1;

        Object[] paras = new Object[1];
        paras[0] = new Integer(objtype);

        // command that returns the busy hour list
        Object result = cmdExe.doSmartCommand(PreconfCmdExecutor.CMD_ACTION_getObjects, paras);
        if (result != null && result instanceof List) {
            List lst = (List) result;
            if (lst.size() > 0) {
                return lst;
            }
        }
        return new ArrayList();
    }

    private void initComponents() {
        pan.setLayout(new BorderLayout());
        // Always true, since `getBusyHours` never returns null; an empty list yields a zero-length
        // array and no checkboxes.
        if (busyhourList != null) {
            int lenth = busyhourList.size();
            cboxBusyTime = new JCheckBox[lenth];
            JPanel temp = new JPanel(new GridLayout(1, lenth));
            temp.setPreferredSize(new Dimension(400, 80));
            for (int i = 0; i < lenth; i++) {
                BusyHour ele = (BusyHour) busyhourList.get(i);
                // Each label is the BusyHour's `toString()`, and box i stays paired with list
                // entry i.
                cboxBusyTime[i] = new JCheckBox(ele.toString());
                temp.add(cboxBusyTime[i]);
            }
            pan.add(temp, BorderLayout.CENTER);
            temp.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(2, 5, 5, 5),
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createTitledBorder(dlg.getTitle()),
                            BorderFactory.createEmptyBorder(0, 5, 5, 5))));
        }

        JPanel butPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        butPan.add(butOK);
        butPan.add(butCancel);
        pan.add(butPan, BorderLayout.SOUTH);

        butOK.addActionListener(new BusyTimeButtonActionListener());
        butCancel.addActionListener(new BusyTimeButtonActionListener());
    }

    /**
     * Ticks boxes by position, not by the entries' busy types: "1;1" ticks box 0, "2;2" box 1, and
     * so on up to box 3. The length checks skip positions the list lacks. For example, "1;1,3;3,"
     * with four entries ticks boxes 0 and 2.
     */
    private void initData1() {
        if (busyTime == null || busyTime.length() == 0) {
            return;
        }
        if (busyhourList == null || busyhourList.size() == 0) {
            return;
        }
        String temp = busyTime; //1;1,

        if (temp.indexOf("1;1") >= 0) {
            // Index 0 needs no length check because the empty list has already returned.
            cboxBusyTime[0].setSelected(true);
        }

        if (temp.indexOf("2;2") >= 0 && cboxBusyTime.length > 1) {
            cboxBusyTime[1].setSelected(true);
        }
        if (temp.indexOf("3;3") >= 0 && cboxBusyTime.length > 2) {
            cboxBusyTime[2].setSelected(true);
        }
        if (temp.indexOf("4;4") >= 0 && cboxBusyTime.length > 3) {
            cboxBusyTime[3].setSelected(true);
        }
    }

    /**
     * Alternative parser for comma-terminated "start:..;end:.." pieces. Start is the text before
     * the first ':', and end lies between the first ';' and the last ':', so "8:00;9:00," gives
     * start "8" and end "9". Entries whose start and end hours match are ticked. A final piece
     * with no trailing comma is never read, and a malformed piece that throws is skipped.
     */
    private void initData() {
        if (busyTime == null || busyTime.length() == 0) {
            return;
        }
        if (busyhourList == null || busyhourList.size() == 0) {
            return;
        }
        String temp = busyTime;

        while (temp.indexOf(",") > 0) {
            int index = temp.indexOf(",");
            String top = temp.substring(0, index);
            if (top.indexOf(";") <= 0) {
                temp = temp.substring(index + 1);
                continue;
            }
            String start = null;
            String end = null;
            try {
                // start hour
                int k = top.indexOf(":");
                start = top.substring(0, k);

                //end hour
                int endhour = top.lastIndexOf(":");
                if (endhour <= k + 1) {
                    temp = temp.substring(index + 1);
                    continue;
                }
                int j = top.indexOf(";");
                end = top.substring(j + 1, endhour);
            } catch (Exception e) {
                temp = temp.substring(index + 1);
                continue;
            }
            if (start == null || start.length() == 0 ||
                end == null || end.length() == 0) {
                temp = temp.substring(index + 1);
                continue;
            }
            for (int i = 0; i < busyhourList.size(); i++) {
                BusyHour ele = (BusyHour) busyhourList.get(i);
                if (start.equalsIgnoreCase(Integer.toString(ele.getStartHour())) &&
                    end.equalsIgnoreCase(Integer.toString(ele.getEndHour()))) {
                    cboxBusyTime[i].setSelected(true);
                }
            }
            temp = temp.substring(index + 1);
        }
    }

    class BusyTimeButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == butOK) {
                saveData();
                isExit = false;
                dlg.dispose();
            }
            if (source == butCancel) {
                isExit = true;
                dlg.dispose();
            }
        }

        /**
         * Concatenates one "n;n," piece per ticked entry in list order, keyed by busy type; a type
         * outside 1 to 4 adds nothing. With types 1, 2 and 3 and boxes 0 and 2 ticked, the result
         * is "1;1,3;3,". Read back by `initData1`, the same boxes come back only where entry i has
         * busy type i+1.
         */
        private void saveData() {
            String time = "";
            int length = busyhourList.size();
            for (int i = 0; i < length; i++) {
                if (cboxBusyTime[i].isSelected()) {
                    BusyHour ele = (BusyHour) busyhourList.get(i);

                    int tempInt = ele.getBusyType();
                    String tempStr = "";
                    switch (tempInt) {
                        case 1:
                            tempStr="1;1,";
                            break;
                        case 2:
                            tempStr="2;2,";
                            break;
                        case 3:
                            tempStr="3;3,";
                            break;
                        case 4:
                            tempStr="4;4,";
                            break;
                    }
                    time += tempStr;

                }
            }
            busyTime = time;
        }
    }
}
