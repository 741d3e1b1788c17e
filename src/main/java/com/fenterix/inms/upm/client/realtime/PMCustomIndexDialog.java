package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
    *
    * This class provides a dialog for user to select index items' values.
    */
public class PMCustomIndexDialog extends JDialog implements ActionListener {
        // listener will be invoked when OK button is pressed
        private CustomIndexListener listener = null;

        //the object instance list returned for the selected index values
        private List objectInstanceList = null;

        //the index item list in current Measurement Type
        private List indexItemList = null;

        //mapping of index item to its selected instance values
        private Hashtable indexItemValueMapping = new Hashtable();

        //Measurement Type
        private MeasurementType measType = null;

        //The original NamePair of NE
        private NamePair ne = null;

        /**
         * Must be set before OK is pressed; its name is sent as the NE parameter and the pair
         * itself is handed back to the listener.
         */
        public void setNE(NamePair ne) {
                this.ne = ne;
        }

        /**
         * Must be called with a non-null type before initDialog and before OK, since both walk
         * indexItemList.
         */
        public void setMeasType(MeasurementType measType) {
                this.measType = measType;
                this.indexItemList = measType.getIndexItemList();
        }

        /**
         * register the listener for user changing Instance
         * @param listener, CustomIndexListener
         */
        public void setListener(CustomIndexListener listener) {
                this.listener = listener;
        }

        /**
         * @return Hashtable mapping has been stored,
         * key is index name pair, and value is a list of name pairs.
         */
        public Hashtable getIndexItemValueMapping() {
                return indexItemValueMapping;
        }

        /**
         * @param indexName name pair of index
         * @param indexValueList all selected name pairs
         */
        public void addIndexItemToMapping(NamePair indexName, List indexValueList) {
                // The key must be the same NamePair that the index item returns from getnamePair,
                // because OK looks values up by that pair. Hashtable rejects null keys and values.
                indexItemValueMapping.put(indexName, indexValueList);
        }

        //the job dialog this dialog was opened from
        JDialog jobSetOrAppendDialog = null;

        public void setJobDialog(JDialog jobSetOrAppendDialog) {
                this.jobSetOrAppendDialog = jobSetOrAppendDialog;
        }

        CmdExecutor cmd = null;
        CmdExecutor cmd2 = null;

        /**
         * @param parent this dialog's parent dialog
         * @param title dialog's title
         */
        public PMCustomIndexDialog(JDialog parent, String title) {
                // Modal, so showing the dialog blocks its caller until OK succeeds or Cancel is
                // pressed.
                super(parent, title, true);
                getContentPane().setLayout(new BorderLayout());

                cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT);
                cmd2 = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        }
        ;

        /**
         * initialize the dialog
         */
        public void initDialog() {
                // Builds one tab per index item, titled with the item's text. Call it once, after
                // setMeasType.
                JPanel frontPanel = new JPanel();
                frontPanel.setLayout(new BorderLayout());
                JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
                JButton btnOk = new UPMButton(TextResource.getText("btn_ok"));
                btnOk.setActionCommand("Ok");
                btnOk.addActionListener(this);

                JButton btnCancel = new UPMButton(TextResource.getText("btn_cancel"));
                btnCancel.setActionCommand("Close");
                btnCancel.addActionListener(this);
                buttonPanel.add(btnOk);
                buttonPanel.add(btnCancel);

                //Initialize backpanel, Tabbed style, where each table is a panel
                JTabbedPane backPanel = new JTabbedPane();

                int indexItemLength = indexItemList.size();
                IndexItem temp_indexItem = null;
                byte inputType = 0;

                for (int i = 0; i < indexItemLength; i++) {
                        temp_indexItem = (IndexItem) indexItemList.get(i);
                        inputType = temp_indexItem.getInputType();

                        // 1: input, 2 and 3: selection
                        switch (inputType) {
                        case IndexItem.InputType_Input:
                                backPanel.add(new InputPanel(temp_indexItem, this), temp_indexItem.toString());

                                break;

                        case IndexItem.InputType_Singleselect:
                                backPanel.add(new SelectionPanel(temp_indexItem, this), temp_indexItem.toString());

                                break;

                        case IndexItem.InputType_Multiselect:
                                backPanel.add(new SelectionPanel(temp_indexItem, this), temp_indexItem.toString());

                                break;

                        // An item with any other input type gets no tab, yet OK still requires a
                        // value list for it in the mapping.
                        default:
                                break;
                        }
                }

                frontPanel.add(backPanel, BorderLayout.CENTER);
                getContentPane().add(frontPanel, BorderLayout.CENTER);
                getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        }
        ;

        /**
         * ActionListener interface.
         * Two actions handled, one is ok, another is cancel.
         * @param e, ActionEvent.
         */
        public void actionPerformed(ActionEvent e) {
                String commandString = e.getActionCommand();

                // Every index item needs an entry in the mapping; the first missing one shows a
                // message and keeps the dialog open. An empty list is accepted and sent as an
                // empty vector.
                if (commandString == "Ok") {
                        //Collect all selected Instance
                        String temp_indexItemStringName = null;
                        NamePair temp_indexItemNamePair = null;
                        List temp_indexPairValueList = null;

                        Properties indexInfo = new Properties();

                        for (int i = 0; i < indexItemList.size(); i++) {
                                List temp_indexStringValueList = new Vector();

                                temp_indexItemNamePair = ((IndexItem) indexItemList.get(i)).getnamePair();
                                temp_indexItemStringName = temp_indexItemNamePair.name;

                                // Values are stored as NamePairs, but only their names are sent,
                                // as a Vector under the index name.
                                temp_indexPairValueList = (List) indexItemValueMapping.get(temp_indexItemNamePair);

                                if (temp_indexPairValueList == null) {
                                        DialogTool.showInfoDialog(this, TextResource.getText("job_set_lack_instancevalue"));

                                        return;
                                }

                                for (int j = 0; j < temp_indexPairValueList.size(); j++) {
                                        temp_indexStringValueList.add(((NamePair) temp_indexPairValueList.get(j)).name);
                                }

                                indexInfo.put(temp_indexItemStringName, temp_indexStringValueList);
                        }

                        // For easy to get, use a object array to store the parameters  for omcAgent
                        Object[] paras = new Object[6];
                        paras[0] = measType.getOMCType();
                        paras[1] = measType.getNeTypeName();
                        paras[2] = measType.getMTS().getNamePair().name;
                        paras[3] = measType.getNamePair().name;
                        paras[4] = ne.name;
                        paras[5] = indexInfo;

                        Object returnObj = null;

                        // get the object instance list for the selected index values
                        returnObj = cmd.doSmartCommand(12294, paras);

                        // Null or NONE means no instance list came back. The dialog stays open so
                        // the selection can be changed.
                        if ((returnObj == null) || (returnObj instanceof NONE)) {
                                DialogTool.showInfoDialog(this, TextResource.getText("job_instance_cannot_get"));

                                return;
                        } else {
                                objectInstanceList = (List) returnObj;

                                if (listener != null) {
                                        listener.customInstance(ne, objectInstanceList);
                                }
                        }

                        // Closed only after the listener has received the instance list.
                        setVisible(false);
                        dispose();
                }

                // Cancel closes without notifying the listener; mapping entries already added stay
                // in this object.
                if (commandString == "Close") {
                        setVisible(false);
                        dispose();
                }
        }
}
