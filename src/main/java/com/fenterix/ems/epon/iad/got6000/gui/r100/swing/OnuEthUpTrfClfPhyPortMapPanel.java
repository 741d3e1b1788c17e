/*
 * Edits a 128-bit port bitmap through a read-only text field and a "..." button that opens a modal
 * chooser dialog, which is built once and then reused. setPhyPortMap stores the bytes, shows them
 * through OnuEthUpTrfClfPhyPortMapFormatter and decodes the set bits into portVector, which backs
 * the dialog's list. The add and delete buttons edit that vector directly. Pressing OK runs
 * handleOkEvent, which builds a fresh 16-byte map from the Select All box or the vector;
 * getPhyPortMap then returns that map. Port 128 appears as "cpu" in the list and is turned back
 * into 128 when encoding.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.formatter.r100.OnuEthUpTrfClfPhyPortMapFormatter;
import com.fenterix.ems.epon.iad.got6000.util.RangeUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class OnuEthUpTrfClfPhyPortMapPanel extends JPanel implements ActionListener {
    private IApplication fApplication = null;
    private DvmStringMap fStringMap = null;
    private JTextField portTextField = null;
    private JButton browseButton = new JButton("...");
    /**
     * Holds the map last given to setPhyPortMap or built by OK; it is null until one of them runs,
     * and getPhyPortMap returns it as is.
     */
    private byte[] value;
    
    /**
     * Created on first use by getChooserDialog and kept, so later clicks on the browse button
     * reuse the same dialog and its list.
     */
    private JDialog fDialog = null;
    
    private JCheckBox selectAllBox = new JCheckBox();
    /**
     * Backs portList directly; changing it fires no list events, which is why each edit is
     * followed by portList.updateUI().
     */
    private Vector<String> portVector = new Vector<String>(128);
    private JList portList = new JList(portVector);
    private JButton addButton = new JButton();
    private JButton removeButton = new JButton();
    
    public OnuEthUpTrfClfPhyPortMapPanel(IApplication app) {
        fApplication = app;      
        fStringMap = new DvmStringMap(fApplication.getActiveDeviceManager()
                .getGuiComposer());        
        initialize();
    }   

    private void initialize() {
        NTLayout layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.CENTER, 0, 0);        
        this.setLayout(layout);
        
        portTextField = new JTextField();
        portTextField.setEditable(false);
        portTextField.setPreferredSize(new Dimension(200, 24));
        this.add(portTextField);
        
        browseButton.setPreferredSize(new Dimension(20, 24));
        browseButton.setActionCommand("choose");
        browseButton.setFocusPainted(false);
        browseButton.addActionListener(this);
        this.add(browseButton);
    }
    
    /**
     * Decodes the map bit by bit: bit j of byte i means port i*8 + j + 1. So byte 1 equal to 0x02
     * gives port 10, and the top bit of byte 15 gives port 128, listed as "cpu". When the
     * formatter reports all ports, the list is left empty and only the Select All box is checked.
     */
    public void setPhyPortMap(byte[] value) {
        portTextField.setText(OnuEthUpTrfClfPhyPortMapFormatter.format(value));   
        this.value = value;
        
        // Cleared first, so entries from a previous map never survive into the new one.
        portVector.clear();
        if(OnuEthUpTrfClfPhyPortMapFormatter.isAllPort(value)) {
            selectAllBox.setSelected(true);           
        } else {
            selectAllBox.setSelected(false);
            // A null map skips decoding and leaves the list empty.
            if(value != null) {
                for (int i = 0; i < value.length; i++) {
                    int mask = 0x01;
                    for (int j = 0; j < 8; j++) {
                        if ((value[i] & (mask << j)) != 0) {
                            int port = i*8 + j + 1;
                            if (port == 128) portVector.add("cpu");
                            else portVector.add("" + port);
                        }
                    }
                }
            }
        }
        portList.updateUI();
    }   
    
    public byte[] getPhyPortMap() {
        return value;
    }
    
    /**
     * Brings the add and remove buttons in line with the checkbox state that setPhyPortMap may
     * have changed, then shows the dialog centred on the application's top-most frame.
     */
    private void showChooserDialog() {
        fDialog = getChooserDialog();
        
        processSelectionAction();
        
        selectAllBox.setSelected(selectAllBox.isSelected());
        fDialog.setLocationRelativeTo(fApplication.getTopMostFrame());
        fDialog.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Dispatches on the action command strings set on the browse button and on the dialog's
        // controls.
        String cmd = e.getActionCommand();
        if ("choose".equals(cmd)) {
            showChooserDialog();
        }
        else if ("selectall".equals(cmd)) {
            processSelectionAction();
        }
        else if ("ok".equals(cmd)) {
            // The dialog is hidden before encoding; the resulting map goes to value and to the
            // text field.
            fDialog.setVisible(false);
         
            handleOkEvent();
        }
        else if ("cancel".equals(cmd)) {
            // Cancel only hides the dialog; portVector keeps any additions or deletions made while
            // the dialog was open.
            fDialog.setVisible(false);
        }
        else if ("add".equals(cmd)) {
            String input = JOptionPane.showInputDialog(this, fStringMap.getString("Msg_Input_Port_Id"), "1");
            // A null input means the input dialog was cancelled, so nothing is added.
            if(input == null) return; 
            insertVlanId(input.trim());
        }
        else if ("delete".equals(cmd)) {
            removeSelectedVlanId();
        }
    }
    
    private void processSelectionAction() {
        // With Select All checked, handleOkEvent ignores the explicit list, so the list's edit
        // buttons are disabled.
        if (selectAllBox.isSelected()) {
            addButton.setEnabled(false);
            removeButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
            removeButton.setEnabled(true);
        }
    }
    
    void handleOkEvent() {
        // Always builds a new 16-byte (128-bit) array rather than editing the old one. With Select
        // All every byte is 0xFF; otherwise each listed port sets one bit, the reverse of the
        // decoding in setPhyPortMap.
        value = new byte[16];
        if(selectAllBox.isSelected()) {
            for(int i = 0; i < value.length; i++) {
                value[i] = (byte) 0xFF;
            }
        } 
        else {
            try {
                Iterator portIterator = portVector.iterator();
                while(portIterator.hasNext()) {
                    String portName = (String)portIterator.next();
                    int port;
                    if("cpu".equals(portName)) {
                        port = 128;
                    } else {
                        port = Integer.parseInt(portName);
                    }  
                    // Port 10 gives offset (10-1)/8 = 1 and mask 1 << (9 % 8) = 0x02. "cpu" (128)
                    // gives offset 15 and mask 0x80.
                    int offset = (port - 1)/ 8;
                    int mask = 0x01 << (port - 1) % 8;
                    // Masking with 0xFF widens the signed byte without sign extension before the
                    // bit is OR-ed in.
                    value[offset] = (byte) ((value[offset] & 0xFF) | (mask));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }  
        }
        portTextField.setText(OnuEthUpTrfClfPhyPortMapFormatter.format(value));
    }
    private String cpuTo128(String rangeString) {
        // Case-insensitive, so "CPU", "Cpu" and "cpu" all become "128" before range parsing.
        return rangeString.replaceAll("(?i)cpu", "128");
    }

    private JDialog getChooserDialog(){
        // The dialog is built once. Its owner is this panel's window ancestor, and DOCUMENT_MODAL
        // blocks input to that window's document while the dialog is shown. addButton,
        // removeButton, selectAllBox and portList are fields, so processSelectionAction and
        // setPhyPortMap act on the very components placed here.
        if (fDialog == null) {
            Window win = SwingUtilities.getWindowAncestor(this);
            fDialog = new JDialog(win, Dialog.ModalityType.DOCUMENT_MODAL);
            Container contentPane = fDialog.getContentPane();
            contentPane.setLayout(new BorderLayout());           
    
            JPanel controlPane = new JPanel();
            JButton btn = new JButton(fStringMap.getString("OK"));
            btn.setActionCommand("ok");
            btn.addActionListener(this);
            controlPane.add(btn);
            
            btn = new JButton(fStringMap.getString("Cancel"));
            btn.setActionCommand("cancel");
            btn.addActionListener(this);
            controlPane.add(btn);
            contentPane.add(controlPane, BorderLayout.SOUTH);
            
            JPanel buttonPanel = new JPanel();
            NTLayout layout = new NTLayout(6, 1, NTLayout.FILL, NTLayout.CENTER,5, 5);
            layout.setMargins(6, 10, 6, 10);
            buttonPanel.setLayout(layout);               
            
            buttonPanel.add(new HSpacer());
            buttonPanel.add(new HSpacer());
            
            URL url = this.getClass().getResource("/com/fenterix/ems/epon/iad/bbs4000/gui/swing/images/icon_add.gif");
            // When the icon resource is absent, the button falls back to a "+" text label; the
            // delete button below does the same with "-".
            if (url != null) {
                addButton.setIcon(new ImageIcon(url));
            } else {
                addButton.setText("+");
            }
            addButton.setPreferredSize(new Dimension(20, 20));
            addButton.setActionCommand("add");
            addButton.addActionListener(this);            
            buttonPanel.add(addButton);
            
            url = this.getClass().getResource("/com/fenterix/ems/epon/iad/bbs4000/gui/swing/images/icon_delete.gif");
            if (url != null) {
                removeButton.setIcon(new ImageIcon(url));
            } else {
                removeButton.setText("-");
            }
            removeButton.setActionCommand("delete");
            removeButton.setPreferredSize(new Dimension(20, 20));
            removeButton.addActionListener(this);            
            buttonPanel.add(removeButton);
           
            buttonPanel.add(new HSpacer());
            buttonPanel.add(new HSpacer());
       
            JPanel mVlanListPanel = new JPanel();
            BorderLayout layout3 = new BorderLayout();
            layout3.setHgap(10);
            mVlanListPanel.setLayout(layout3);
            selectAllBox.setText("Select All");
            selectAllBox.setActionCommand("selectall");
            selectAllBox.addActionListener(this);
            mVlanListPanel.add(selectAllBox, BorderLayout.NORTH);
            JScrollPane mutilcastVlanListPane = new JScrollPane(portList);
            mutilcastVlanListPane.setPreferredSize(new Dimension(180, 200));
            mutilcastVlanListPane.setBorder(BorderFactory.createEtchedBorder());
            mVlanListPanel.add(mutilcastVlanListPane, BorderLayout.CENTER);
                
            mVlanListPanel.add(buttonPanel, BorderLayout.EAST);           
            contentPane.add(mVlanListPanel,BorderLayout.CENTER);
            
            fDialog.setPreferredSize(new Dimension(300, 300));
            fDialog.setTitle(fStringMap.getString("Choose Port"));
            fDialog.pack();
            fDialog.setResizable(false);
        }
        return fDialog;
    }
    /**
     * To insert one or more port ids.
     * 
     */
    protected void insertVlanId(String portStringList) {
        try {
            // Tokens are split on commas and hyphens only for validation, so "1-8,cpu" is checked
            // as 1, 8 and cpu. cpu tokens are skipped, and every other token must parse to 1..128.
            // A space inside the list, as in "1, 2", makes parseInt throw, which reaches the catch
            // below and shows the same warning.
            String[] stringArray = portStringList.split(",|-");
            int tmp;
            for (String port: stringArray){
                if ("cpu".equalsIgnoreCase(port)) continue;
                tmp = Integer.parseInt(port);
               
                if (tmp <= 0 || tmp > 128) {
                    JOptionPane.showMessageDialog(this, fStringMap
                            .getString("Err_Input_Port_Id_Is_Invalid"), fStringMap
                            .getString("Error"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }
            // Only after validation does the whole string, with cpu turned into 128, go to
            // RangeUtil.string2SortedList. Each resulting number is appended, with 128 shown as
            // "cpu"; nothing checks it against entries already in the list.
            portStringList = cpuTo128(portStringList);
            List<Integer> intList = RangeUtil.string2SortedList(portStringList);
            for (Integer integer : intList) {
                if (128 != integer) {
                    portVector.add(integer.toString());
                } else {
                    portVector.add("cpu");
                }
            }
            
            portList.updateUI();
            // Selects the entry equal to the converted text, so typing "5" selects "5". A range,
            // or a cpu input that is now "128", matches no entry and so selects nothing.
            portList.setSelectedValue(portStringList, true);
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, fStringMap
                    .getString("Err_Input_Port_Id_Is_Invalid"), fStringMap
                    .getString("Error"), JOptionPane.WARNING_MESSAGE);            
        }
    }    
    private String _128ToCPU(String rangeString) {
        // Replaces every "128" substring with "CPU"; for example, "1-128" becomes "1-CPU".
        return rangeString.replaceAll("(?i)128", "CPU");
    }
    
    /**
     * To delete selected port ids.
     * 
     */
    protected void removeSelectedVlanId() {
        // Each selected value is removed by equality; Vector.remove drops the first matching
        // entry.
        Object[] port = portList.getSelectedValues();
        for(Object aPort:port) {
            portVector.remove(aPort);
        }

        // Selecting the last remaining entry lets repeated deletes go on without reselecting; an
        // empty list is left with no selection.
        if(portVector.size() > 0) {
            portList.setSelectedIndex(portVector.size() - 1);
        }
        portList.updateUI();
    }
}
