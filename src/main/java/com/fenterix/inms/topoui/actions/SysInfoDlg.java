/*
 * Builds a modal about box that lists each DvM type with its version and is owned by the
 * application's main frame. The constructor must run init, jbInit and fillData in that order. init
 * copies the language, country and bundle name from the AboutDlgInfo and creates the table, and
 * both getString and the layout need these. jbInit builds the window, and fillData then appends
 * one row per entry. The window actually shown is the inner sysdlg, which show() opens, and every
 * label comes from getString, which falls back to the key itself.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class SysInfoDlg extends JDialog {

    private AboutDlgInfo dlgInfo = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel SysInfoPanel = new JPanel();
    JPanel SysTitlePanel = new JPanel();
    JPanel DvMPanel = new JPanel();
    JPanel BtnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    DvMInfoTable DvMTable = null;

    public SysInfoDlg(AboutDlgInfo dvmInfo) {
        super();
        dlgInfo = dvmInfo;
        init();
        jbInit();
        fillData();
    }

    void init() {
        sLanguage = dlgInfo.getLanguage();
        sCountry = dlgInfo.getCountry();
        sRes = dlgInfo.getsResource();
        DvMTable = new DvMInfoTable();
    }

    void jbInit() {
        // Every component is added to this inner dialog, owned by the main frame, rather than to
        // this SysInfoDlg object.
        sysdlg = new JDialog(Main.getInstance().getMainFrame());

        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 380x400 window; on a 1920x1080 screen wx = (1920-380)/2 = 770 and wy =
        // (1080-400)/2 = 340.
        int wx = (scrSize.width - 380) / 2;
        int wy = (scrSize.height - 400) / 2;

        sysdlg.setBounds(wx, wy, 380, 400);
        sysdlg.getContentPane().setLayout(new BorderLayout());
        // Modal, so show() blocks its caller until OK disposes the dialog.
        sysdlg.setModal(true);
        sysdlg.setTitle(getString("sysinfo_title"));

        SysInfoPanel.setLayout(borderLayout1);
        sysdlg.getContentPane().add(SysInfoPanel, java.awt.BorderLayout.CENTER);

        SysTitlePanel.setLayout(new BorderLayout());
        SysTitlePanel.setBorder(new EtchedBorder());
        SysTitlePanel.setPreferredSize(new Dimension(380, 45));
        JLabel sysLbl = new JLabel(dlgInfo.getSysVersion());
        JLabel dvmlbl = new JLabel(getString("dvm"));
        SysTitlePanel.add(sysLbl, BorderLayout.NORTH);
        SysTitlePanel.add(dvmlbl, BorderLayout.SOUTH);

        SysInfoPanel.add(SysTitlePanel, java.awt.BorderLayout.NORTH);

        DvMPanel.setLayout(new BorderLayout());
        DvMPanel.add(DvMTable.getDisplayer(), BorderLayout.CENTER);

        DvMTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        DvMTable.setRowHeight(20);
        DvMTable.setBackground(DvMPanel.getBackground());
        // Disabled so the rows only display data and cannot be selected or edited.
        DvMTable.setEnabled(false);
        SysInfoPanel.add(DvMPanel, java.awt.BorderLayout.CENTER);
        //set the bottom of the dlg
        SysInfoPanel.add(BtnPanel, java.awt.BorderLayout.SOUTH);

        JButton btnOK = new JButton(getString("btn_OK"));
        btnOK.setPreferredSize(new Dimension(80, 24));
        btnOK.setMnemonic('O');
        BtnPanel.add(btnOK);
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sysdlg.dispose();
            }
        });
        // The button is already inside the dialog's content pane by now, so a root pane is found
        // and Enter triggers OK.
        JRootPane rootpane = SwingUtilities.getRootPane(btnOK);
        if (rootpane != null) {
            rootpane.setDefaultButton(btnOK);
        }
    }

    public void fillData() {
        List list = dlgInfo.getDvmlist();
        String type = null;
        Vector vec = null;
        String typeLabel = null;
        // Each entry is a Vector whose element 0 is an MO type code, which is replaced in place by
        // its display label before the row is appended. For example, [type, version] becomes
        // [label, version]. An empty list leaves the table empty.
        for (int i = 0; i < list.size(); i++) {
            vec = (Vector) list.get(i);
            type = (String) vec.get(0);
            typeLabel = UTopoUIContext.getInstance().getMOTypeLabel(type);
            vec.set(0, typeLabel);
            DvMTable.appendRow(vec);
        }
    }

    public void show() {
        sysdlg.show();
    }

    public String getString(String key) {
        try {
            // res is static, so the bundle loaded by the first call is reused by every later call
            // and every later dialog.
            if (res == null)
                res = ResourceBundle.getBundle(sRes, new Locale(sLanguage, sCountry));

            if (res == null)
                return (key);
            String cnMsg = res.getString(key);
            if (cnMsg == null) {
                return key;
            }
            if (!sLanguage.equalsIgnoreCase("en"))
                return cnMsg;
            else
                return cnMsg;
        } catch (Exception e) {
            // A missing key (MissingResourceException) or a null bundle name (NullPointerException
            // from getBundle) ends here, and the key itself is shown.
            return (key);
        }
    }

    private JDialog sysdlg;
    static ResourceBundle res;
    String sLanguage;
    String sCountry;
    String sRes;

    /**
     * Two-column table, type and version, sized in a 5:3 ratio. Each row target is a Vector
     * appended by fillData and is displayed as is; any other target yields null.
     */
    private class DvMInfoTable extends UBaseTable {
        public Vector getAllColumnNames() {
            Vector v = new Vector(3);
            v.addElement(SysInfoDlg.this.getString("dvm_type"));
            v.addElement(SysInfoDlg.this.getString("dvm_version"));
            return v;
        }

        public Vector getValueByTarget(Object obj) {
            if (!(obj instanceof Vector))
                return null;
            return (Vector) obj;
        }

        public int[] getColumnWidthRatio() {
            return (new int[]{5, 3});
        }
    }

}
