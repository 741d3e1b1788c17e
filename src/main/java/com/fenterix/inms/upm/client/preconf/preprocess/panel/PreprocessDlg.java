/*
 * Dialog for editing when preprocessing runs: a time zone, a minute for the hourly run, an hour
 * for the daily run and a day for the monthly run. init builds and lays out the widgets, centers
 * the window, fills the three schedule combos and then selects the values read through
 * PreprocessMgr. OK asks for confirmation, converts the selections into the keys
 * PREPROCESS_TIMEZONE, PREPROCESS_HOURLY, PREPROCESS_DAILY and PREPROCESS_MONTHLY and saves them,
 * closing only on success; Cancel just disposes. The daily hour is stored shifted by the zone
 * offset and shifted back on load.
 */
package com.fenterix.inms.upm.client.preconf.preprocess.panel;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.preconf.preprocess.mgr.PreprocessMgr;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.nms.timezone.TimeException;
import com.fenterix.nms.timezone.TimeZonePopup;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PreprocessDlg
        extends JDialog
        implements ActionListener {

    private JLabel labTimezone = null; //the timezone name
    private TimeZonePopup cboxTimezone = null; // combobox list for timezone
    private JPanel panTimezone = null; //area for timezone selection
    private JLabel labHourly = null; //hourly 
    /**
     * Holds items for minutes 0 to 59; the daily combo holds hours 0 to 23 and the monthly combo
     * days 1 to 31.
     */
    private JComboBox cboxHourly = null; //combobox list for hourly, daily

    // and monthly
    private JLabel labDaily = null; //daily
    private JComboBox cboxDaily = null;

    private JLabel labMonthly = null; //monthly
    private JComboBox cboxMonthly = null;

    private JPanel panTime = null; //area for time selection
    private JButton butOK = null;
    private JButton butCancel = null;
    private JPanel panBut = null;

    // Constructor
    public PreprocessDlg(Dialog owner, String title, boolean modal) {
        // The two constructors differ only in owner type; each runs the whole init sequence.
        super(owner, title, modal);
        init();
    }

    public PreprocessDlg(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        init();
    }

    private void init() {
        // Order matters: components must exist before layout, layout must come before the pack()
        // in setLocation, and initData must fill the combos before loadData selects from them. Any
        // exception is only printed, so the dialog can still open with the later steps skipped.
        try {
            createComponents();
            layoutUI();
            setLocation();
            initData();
            loadData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void createComponents() throws RemoteException, TimeException {
        EtchedBorder eborderTimezone = new EtchedBorder();
        TitledBorder tborderTimezone = new TitledBorder(eborderTimezone, TextResource
                .getText("Preprocess_config_Frame_tborderTimezone"));
        panTimezone = new JPanel();
        panTimezone.setBorder(tborderTimezone);

        labTimezone = new JLabel(TextResource.getText("Preprocess_config_Frame_labTimezone"));
        labTimezone.setPreferredSize(new Dimension(150, 30));

        // saveData reads both the selected zone and its ID from this popup.
        cboxTimezone = new TimeZonePopup();
        cboxTimezone.setPreferredSize(new Dimension(200, 30));

        EtchedBorder eborderTime = new EtchedBorder();
        TitledBorder tborderTime = new TitledBorder(eborderTime, TextResource
                .getText("Preprocess_config_Frame_tborderTime"));
        panTime = new JPanel();
        panTime.setBorder(tborderTime);

        labHourly = new JLabel(TextResource.getText("Preprocess_config_Frame_labHourly"));
        labHourly.setPreferredSize(new Dimension(150, 30));
        cboxHourly = new JComboBox();
        cboxHourly.setPreferredSize(new Dimension(200, 30));

        labDaily = new JLabel(TextResource.getText("Preprocess_config_Frame_labDaily"));
        labDaily.setPreferredSize(new Dimension(150, 30));
        cboxDaily = new JComboBox();
        cboxDaily.setPreferredSize(new Dimension(200, 30));

        labMonthly = new JLabel(TextResource.getText("Preprocess_config_Frame_labMonthly"));
        labMonthly.setPreferredSize(new Dimension(150, 30));
        cboxMonthly = new JComboBox();
        cboxMonthly.setPreferredSize(new Dimension(200, 30));

        butOK = new UPMButton(TextResource.getText("Preprocess_config_Frame_butOK"));
        butOK.addActionListener(this);

        butCancel = new UPMButton(TextResource.getText("Preprocess_config_Frame_butCancel"));
        butCancel.addActionListener(this);

        panBut = new JPanel();
    }

    private void layoutUI() {
        if (cboxTimezone != null) {
            panTimezone.add(labTimezone);
            panTimezone.add(cboxTimezone);
        }

        JPanel pan1 = new JPanel();
        pan1.add(labHourly);
        pan1.add(cboxHourly);
        panTime.add(pan1);

        JPanel pan2 = new JPanel();
        pan2.add(labDaily);
        pan2.add(cboxDaily);
        panTime.add(pan2);

        JPanel pan3 = new JPanel();
        pan3.add(labMonthly);
        pan3.add(cboxMonthly);
        panTime.add(pan3);

        JPanel panTemp = new JPanel();
        panTemp.add(butOK);
        panTemp.add(butCancel);
        panBut.setLayout(new BorderLayout());
        panBut.add(panTemp, "East");

        // Fixed preferred sizes keep the three sections 400 wide inside the 470 by 350 main panel,
        // whose default FlowLayout cannot fit two side by side and so stacks them.
        panTimezone.setPreferredSize(new Dimension(400, 70));
        panTime.setPreferredSize(new Dimension(400, 180));
        panBut.setPreferredSize(new Dimension(400, 50));

        JPanel panMain = new JPanel();
        panMain.setPreferredSize(new Dimension(470, 350));
        panMain.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        panMain.add(panTimezone);
        panMain.add(Box.createRigidArea(new Dimension(0, 10)));
        panMain.add(panTime);
        panMain.add(Box.createRigidArea(new Dimension(0, 10)));
        panMain.add(panBut);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panMain, "Center");

    }

    private void initData() {
        // Every item has the form prefix, space, number with ordinal suffix, space, unit; loadData
        // rebuilds and saveData parses this exact shape, so any change here must be mirrored
        // there.
        for (int i = 0; i < 60; i++) {
            cboxHourly.addItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                    + Integer.toString(i) + getNumPostfix(i) + " "
                    + TextResource.getText("Preprocess_config_Frame_Minute"));
        }

        for (int i = 0; i < 24; i++) {
            cboxDaily.addItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                    + Integer.toString(i) + getNumPostfix(i) + " "
                    + TextResource.getText("Preprocess_config_Frame_Hour"));
        }

        for (int i = 1; i <= 31; i++) {
            cboxMonthly.addItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                    + Integer.toString(i) + getNumPostfix(i) + " "
                    + TextResource.getText("Preprocess_config_Frame_Day"));
        }
    }

    /*
     * Shifts the stored daily hour by the zone's offset, parsed in hours
     * from the zone's toString() "offset=" field.
     */
    private String loadProcess(String strTimezone, String daily) {
        // Example: a zone whose toString() contains offset=28800000 gives t2 "28800000"
        // (substring(7) skips "offset="), which is 8.0 hours; a stored daily of "-6.0" then
        // becomes 2.0 and is returned as "2". The int cast drops any fraction.
        int i1 = strTimezone.indexOf("offset");
        String t1 = strTimezone.substring(i1);
        int i2 = t1.indexOf(",");
        String t2 = t1.substring(7, i2);
        float fTimezone = (float) Integer.parseInt(t2) / 3600000;
        float fdaily = Float.parseFloat(daily) + fTimezone;
        int idaily = (int) fdaily;
        return Integer.toString(idaily);
    }

    private void loadData() {
        HashMap ht = null;
        ht = PreprocessMgr.getInstance().getCongifValues();
        // With nothing stored, the JVM default zone and the first item of each schedule combo are
        // shown.
        if (ht == null) {
            cboxTimezone.setSelectedTimeZone(TimeZone.getDefault().getID());
            cboxHourly.setSelectedIndex(0);
            cboxDaily.setSelectedIndex(0);
            cboxMonthly.setSelectedIndex(0);
            return;
        }

        String strTimezoneID = (String) ht.get("PREPROCESS_TIMEZONE");
        String strTimezone = TimeZone.getTimeZone(strTimezoneID).toString();
        String daily = (String) ht.get("PREPROCESS_DAILY");
        // The stored daily hour is shifted back into the chosen zone before it is matched against
        // the combo items.
        String strdaily = loadProcess(strTimezone, daily);

        cboxTimezone.setSelectedTimeZone(strTimezoneID);
        // setSelectedItem picks only an item equal to the rebuilt string; an unmatched string
        // leaves the selection as it was. A non-numeric stored value throws in getNumPostfix and
        // ends loadData.
        cboxHourly.setSelectedItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                + (String) ht.get("PREPROCESS_HOURLY")
                + getNumPostfix((String) ht.get("PREPROCESS_HOURLY")) + " "
                + TextResource.getText("Preprocess_config_Frame_Minute"));
        cboxDaily.setSelectedItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                + strdaily + getNumPostfix(strdaily) + " "
                + TextResource.getText("Preprocess_config_Frame_Hour"));
        cboxMonthly.setSelectedItem(TextResource.getText("Preprocess_config_Frame_Prefix") + " "
                + (String) ht.get("PREPROCESS_MONTHLY")
                + getNumPostfix((String) ht.get("PREPROCESS_MONTHLY")) + " "
                + TextResource.getText("Preprocess_config_Frame_Day"));
    }

    // centers the dialog on the screen
    private void setLocation() {
        pack();
        Dimension dialogSize = getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        // Half the screen minus half the dialog on each axis; for example, a 1920-wide screen and
        // a 480-wide dialog give x = 960 - 240 = 720.
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        setLocation(x, y);
    }

    // offset of the selected zone in hours, parsed from its toString()
    private float saveProcess(TimeZonePopup cboxTimezone) {
        // Uses the same offset parsing as loadProcess, on the current selection; for example,
        // offset=-18000000 yields -5.0.
        String timezone = cboxTimezone.getSelectedTimeZone().toString();
        int i1 = timezone.indexOf("offset");
        String t1 = timezone.substring(i1);
        int i2 = t1.indexOf(",");
        String t2 = t1.substring(7, i2);
        return (float) Integer.parseInt(t2) / 3600000;
    }

    // index where the number in a combo item ends
    private int getPosition(String str) {
        // Chinese items carry no suffix, so the number ends at the last space, just before the
        // unit.
        if (ClientResource.localeLanguage == Locale.CHINESE) {
            return str.lastIndexOf(" ");
        } else {
            int i1 = str.indexOf(TextResource.getText("Preprocess_config_Frame_ST"));
            int i2 = str.indexOf(TextResource.getText("Preprocess_config_Frame_ND"));
            int i3 = str.indexOf(TextResource.getText("Preprocess_config_Frame_RD"));
            int i4 = str.indexOf(TextResource.getText("Preprocess_config_Frame_TH"));

            // The suffix texts are tried in the order ST, ND, RD, TH, and the first one found
            // after index 0 wins; if none is found, -1 is returned.
            if (i1 > 0) {
                System.out.println("i1uu" + i1);
                return i1;
            }

            if (i2 > 0) {
                System.out.println("i2uu" + i2);
                return i2;
            }

            if (i3 > 0) {
                System.out.println("i3uu" + i3);
                return i3;
            }

            System.out.println("i4uu" + i4);
            return i4;
        }
    }

    private String getNumPostfix(String str) {
        // Values arrive as strings from the config map; a null or non-numeric value makes
        // Integer.parseInt throw.
        if (ClientResource.localeLanguage == Locale.CHINESE) {
            return "";
        } else {
            int i = Integer.parseInt(str);
            return getNumPostfix(i);
        }
    }

    private String getNumPostfix(int i) {
        if (ClientResource.localeLanguage == Locale.CHINESE) {
            return "";
        }

        else {
            // Only 1, 2 and 3 get st, nd and rd; every other number, such as 0, 11, 21 or 31, gets
            // th. The combo items follow the same rule, so load and save strings match them.
            if (i == 1) {
                return "st";
            }

            else if (i == 2) {
                return "nd";
            }

            else if (i == 3) {
                return "rd";
            }

            else {
                return "th";
            }
        }
    }

    private boolean saveData() {
        new JOptionPane();

        // A selected index of -1 in any combo means nothing is chosen, so the save is refused with
        // an error message.
        if ((cboxTimezone.getSelectedIndex() == -1) || (cboxHourly.getSelectedIndex() == -1)
                || (cboxDaily.getSelectedIndex() == -1) || (cboxMonthly.getSelectedIndex() == -1)) {
            JOptionPane
                    .showMessageDialog(getContentPane(), TextResource
                            .getText("Preprocess_config_confirm_dlg_message_save_fail"),
                            TextResource.getText("Preprocess_config_confirm_dlg_title"),
                            JOptionPane.ERROR_MESSAGE);
            return false;
        }

        String timezoneID = cboxTimezone.getSelectedTimeZoneID();
        String hourly = cboxHourly.getSelectedItem().toString();
        // The number runs from just after the first space, which ends the prefix, up to where
        // getPosition says it ends; for example, "P 7th M" with getPosition finding th at index 3
        // gives substring(2, 3), which is "7".
        String strhourly = hourly.substring(hourly.indexOf(" ") + 1, getPosition(hourly));
        System.out.println(strhourly);
        String daily = cboxDaily.getSelectedItem().toString();
        float fTimezone = saveProcess(cboxTimezone);
        // The daily hour is stored as a float string shifted by minus the zone offset; for
        // example, hour 2 in a zone with offset 8.0 gives -6.0, stored as "-6.0", which
        // loadProcess turns back into 2.
        float fdaily = Integer.parseInt(daily.substring(daily.indexOf(" ") + 1, getPosition(daily)))
                - fTimezone;
        String strdaily = Float.toString(fdaily);
        System.out.println(strdaily);
        String monthly = cboxMonthly.getSelectedItem().toString();
        String strmonthly = monthly.substring(monthly.indexOf(" ") + 1, getPosition(monthly));
        System.out.println(strmonthly);

        HashMap ht = new HashMap();
        ht.put("PREPROCESS_TIMEZONE", timezoneID);
        ht.put("PREPROCESS_HOURLY", strhourly);
        ht.put("PREPROCESS_DAILY", strdaily);
        ht.put("PREPROCESS_MONTHLY", strmonthly);

        // These four string values are the whole configuration sent to the remote service.
        boolean result = PreprocessMgr.getInstance().saveConfigValues(ht);

        if (!result) {
            JOptionPane
                    .showMessageDialog(getContentPane(), TextResource
                            .getText("Preprocess_config_confirm_dlg_message_save_fail"),
                            TextResource.getText("Preprocess_config_confirm_dlg_title"),
                            JOptionPane.ERROR_MESSAGE);
        }

        return result;
    }

    private void closeDlg() {
        // dispose releases the window; each menu action builds a new dialog.
        dispose();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == butOK) {
            new JOptionPane();
            int i = JOptionPane
                    .showConfirmDialog(getContentPane(), TextResource
                            .getText("Preprocess_config_confirm_dlg_message"),
                            TextResource.getText("Preprocess_config_confirm_dlg_title"),
                            JOptionPane.YES_NO_OPTION);
            // JOptionPane.YES_OPTION is 0, so any other answer, including closing the prompt,
            // cancels the save.
            if (i != 0) {
                return;
            }
            // The dialog closes only after a successful save; a refused one leaves it open for
            // another try.
            if (saveData()) {
                closeDlg();
            }

        }

        if (source == butCancel) {
            closeDlg();
        }

    }

}
