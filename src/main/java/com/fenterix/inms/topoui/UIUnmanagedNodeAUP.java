/*
 * Builds the panel of the dialog for a map node that is not under management, in one of three
 * modes: create, modify or property. Each constructor sets the mode and its source objects before
 * initialize, because the overridden hooks read them to build the fields, lay them out, set which
 * ones are editable and fill them. ok() needs a non-blank label in every mode. In modify mode it
 * sends the changed leaf and its object through modifyNE. Otherwise it checks the address, builds
 * a new unmanaged object and leaf under groupParent, sends them through createNE, and announces
 * each symbol the server returns.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog of an unmanaged node (a node of the map the system does not manage, such as another
 * vendor's device): creates one in a group of the physical view, or shows one, whose label may
 * then be changed when the user may edit it.
 */
public class UIUnmanagedNodeAUP extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the create constructor; the create path of ok() reads its symbol id and view
     * name.
     */
    private USubMap groupParent = null;
    /**
     * The map leaf being shown or modified; it stays null when the dialog starts from an object
     * alone.
     */
    private UMapLeaf une = null;
    /**
     * Found from the leaf, or given directly; it fills the type and address, and in modify mode it
     * carries the new label to the server.
     */
    private ManagedElement me = null;

    private JTextField tfLabel = null;
    private JTextField tfType = null;
    private JTextField tfIpAddress = null;
    /** The unmanaged NE types the group may hold, offered when creating. */
    private Vector vTypes = null;
    /**
     * Shown in place of tfType only in create mode, so the type is picked from vTypes rather than
     * typed.
     */
    private JComboBox cbType = null;

    /** Creating an unmanaged node of one of the types in the group. */
    public UIUnmanagedNodeAUP(USubMap group, Vector types) {
        // The mode comes first because getDialogTitle, layoutUI and initUIStatus all branch on
        // getMode().
        setMode(MODE_CREATE);
        groupParent = group;
        vTypes = types;
        // vTypes must be assigned before this call, since createComponents builds the combo box
        // from it.
        initialize();
    }

    /** The node's properties; with canEdit its label may be changed. */
    public UIUnmanagedNodeAUP(UMapLeaf _une, boolean canEdit) {
        // Without canEdit the label stays read-only, and ok() never takes the modify branch.
        setMode(canEdit ? MODE_MODIFY : MODE_PROPERTY);
        une = _une;
        // The object found here supplies the type and IP address in initValue, over the leaf's own
        // object type.
        me = TServerAgent.getInstance().getMONodeByMapLeaf(une, true);
        initialize();
    }

    /** The properties of the node's object. */
    public UIUnmanagedNodeAUP(ManagedElement _me) {
        setMode(MODE_PROPERTY);
        me = _me;
        initialize();
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString(getMode() == MODE_CREATE ? "title_create_unmanagedne" : "title_unmanagedne_properties");
    }

    protected void createComponents() {
        tfLabel = new JTextField(20);
        tfType = new JTextField(20);
        // A null type list gives an empty combo box rather than passing null to its constructor.
        cbType = new JComboBox(vTypes != null ? vTypes : new Vector());
        tfIpAddress = new JTextField(20);
    }

    protected void layoutUI() {
        JPanel fields = new JPanel(new GridBagLayout());
        addRow(fields, 0, TextResourceAPI.getString("label_mo_label"), tfLabel);
        addRow(fields, 1, TextResourceAPI.getString("label_mo_type"), getMode() == MODE_CREATE ? cbType : tfType);
        addRow(fields, 2, TextResourceAPI.getString("label_mo_ipaddress"), tfIpAddress);
        setLayout(new BorderLayout());
        add(fields, BorderLayout.CENTER);
    }

    /**
     * Puts the label, with a colon appended, in the first column and the field in column 1,
     * stretched horizontally. With weightx 1, the field column takes all the extra width. For
     * example, row 2 gives the label at (0,2) and the field at (1,2).
     */
    private static void addRow(JPanel panel, int row, String label, Component field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(4, 8, 4, 8);
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(label + ":"), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        panel.add(field, c);
    }

    /**
     * The IP address can be typed only when creating; the label can also be changed in modify
     * mode.
     */
    protected void initUIStatus() {
        boolean create = getMode() == MODE_CREATE;
        tfType.setEditable(create);
        tfIpAddress.setEditable(create);
        tfLabel.setEditable(create || getMode() == MODE_MODIFY);
    }

    /**
     * When both sources exist, the leaf's label wins, while the object's type replaces the leaf's
     * object type.
     */
    protected void initValue() {
        if (une != null) {
            tfLabel.setText(une.getLabel());
            tfType.setText(une.getObjType());
        }
        if (me != null) {
            if (une == null) {
                tfLabel.setText(me.getUserLabel());
            }
            tfType.setText(me.getType());
            tfIpAddress.setText(me.getIpAddress());
        }
    }

    /**
     * Returns false, after a message, to refuse; the label is trimmed first, so a label of only
     * spaces is refused.
     */
    protected boolean ok() {
        String label = tfLabel.getText().trim();
        if (label.length() == 0) {
            SwingCommon.showErrorMessage(getParentDialog(), TextResourceAPI.getString("MapEdit_Label_IsNull"));
            return false;
        }
        if (getMode() == MODE_MODIFY) {
            UMapLeaf changed;
            try {
                // The edit goes to a copy, so une keeps its old label until the server accepts it;
                // if cloning is not supported, une itself is changed.
                changed = (UMapLeaf) une.clone();
            } catch (CloneNotSupportedException ex) {
                changed = une;
            }
            changed.setLabel(label);
            // the symbol's place on the open map (a move not saved yet), as UINEAUP.ok takes it
            TPMapDesktopItem deskTop = (TPMapDesktopItem) TDesktopManager.getInstance().getDesktopItemBySymbol(une);
            if (deskTop != null) {
                Element element = deskTop.getDataBox().getElementByUserObject(une);
                // The element's coordinates are cast to int, which drops any fraction.
                changed.setX((int) element.getX());
                changed.setY((int) element.getY());
            }
            // with the node's object, the server updates it and logs Modify NE, not just the symbol
            me.setUserLabel(label);
            // A null reply means success; any other reply is the message shown to the user.
            String message = TServerAgent.getInstance().modifyNE(me, changed, false);
            if (message != null) {
                SwingCommon.showErrorMessage(getParentDialog(), message);
                return false;
            }
            // Listeners get code 1 for this change, while the create path below uses 0.
            TViewsManager.getInstance().notifyListeners(changed, 1);
            return true;
        }
        // the address is checked as Create NE (UINEAUP) checks it
        String ip = SwingCommon.getValidIPAddress(tfIpAddress.getText());
        if (ip == null) {
            tfIpAddress.requestFocus();
            tfIpAddress.selectAll();
            SwingCommon.showInfoMessage(this, TextResourceAPI.getString("ip_address_invalid"));
            return false;
        }
        ManagedElement newMe = new ManagedElement();
        newMe.setUserLabel(label);
        // The combo box items come from vTypes, and the selected one is cast to String.
        newMe.setType((String) cbType.getSelectedItem());
        newMe.setIpAddress(ip);
        newMe.setOperationState(ManagedElement.OPSTATE_UNMANAGED);
        newMe.setManaged(false);
        UMapLeaf ne = new UMapLeaf();
        ne.setLabel(label);
        ne.setObjType(newMe.getType());
        ne.setIpAddress(newMe.getIpAddress());
        ne.setManaged(false);
        // groupParent is set only by the create constructor; the new leaf is placed under that
        // group's symbol in that group's view.
        ne.setParentSymbolId(groupParent.getSymbolId());
        ne.setViewname(groupParent.getViewname());
        // The reply is a String message on failure, or else a Vector of the symbols that were
        // created.
        Object result = TServerAgent.getInstance().createNE(newMe, ne, false);
        if (result instanceof String) {
            SwingCommon.showErrorMessage(getParentDialog(), result);
            return false;
        }
        Vector created = (Vector) result;
        // Each created symbol is announced with code 0.
        for (int i = 0; i < created.size(); i++) {
            TViewsManager.getInstance().notifyListeners((UMapSymbol) created.elementAt(i), 0);
        }
        return true;
    }
}
