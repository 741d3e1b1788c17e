package com.fenterix.em.standard.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.gui.action.BaseAction;
import com.fenterix.em.framework.gui.action.BaseChecker;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.swing.tree.FunctionTreeNode;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.action.ExportAction;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.em.standard.snmp.command.RefreshAllCommand;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableButton;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.gui.SnmpTablePane;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.em.standard.snmp.task.AddTask;
import com.fenterix.em.standard.snmp.task.DeleteTask;
import com.fenterix.em.standard.snmp.task.ModifyTask;
import com.fenterix.em.standard.snmp.task.SnmpTask;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The GUI composer of a device manager: its strings come from the bundle "Res" in the resource
 * folder of the product version (a key without an entry is its own text); the main view and the
 * function tree from the description gui/VERSION/FunctionTree.xml in that folder; a table pane
 * "NAME_Panel" shows the rows of the MIB bean NAME of the version (package mib.VERSION of the
 * folder), one column per property of the bean, in the order the bean declares them, shown
 * through the formatter its node names for it (a Format child); a pane whose function tree node
 * names an editor panel also adds, modifies and deletes rows, as far as the bean does these
 * commands (or those its commands attribute lists, where the editor adds through another bean),
 * after the node's checker lets them (its checker attribute); every table pane exports its rows,
 * and offers the actions its node names (Action children).
 */
public class GuiComposer implements IGuiComposer {
    private static final String PANE_SUFFIX = "_Panel";

    private IApplication fApplication;
    private String fResourcePath;
    private String fVersion;
    private ResourceBundle fStrings;
    private Element fDescription;

    public GuiComposer(IApplication anApplication, String aResourcePath, String aVersion) {
        fApplication = anApplication;
        fResourcePath = aResourcePath;
        fVersion = aVersion;
        if (aResourcePath != null) {
            try {
                fStrings = ResourceBundle.getBundle(aResourcePath.replace('/', '.') + ".Res");
            } catch (MissingResourceException e) {
                // no strings of its own: every key is its own text
            }
        }
    }

    public String getString(String aKey) {
        if (fStrings != null && aKey != null && fStrings.containsKey(aKey)) {
            return fStrings.getString(aKey);
        }
        return aKey;
    }

    /**
     * The table pane of the MIB bean the id names ("GponIfCfgTable_Panel": the bean
     * GponIfCfgTable): its rows with a column per simple property (and per byte[] property
     * that a formatter shows), and refresh and export buttons.
     */
    public UPanel composeSnmpTablePane(String anId) {
        String beanName = anId.endsWith(PANE_SUFFIX) ? anId.substring(0, anId.length() - PANE_SUFFIX.length()) : anId;
        SnmpMibBean bean = createBean(beanName);
        if (bean == null) {
            throw new IllegalArgumentException("no MIB bean " + beanName + " for table pane " + anId);
        }
        String className = bean.getClass().getName();
        Element node = getNode(anId);
        // the formatter class of each property the node's Format children name
        Map formats = new HashMap();
        for (Object format : node.getChildren("Format")) {
            formats.put(((Element) format).getAttributeValue("property"), ((Element) format).getAttributeValue("formatter"));
        }
        List names = new ArrayList();
        try {
            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(bean.getClass(), SnmpMibBean.class).getPropertyDescriptors();
            for (int i = 0; i < descriptors.length; i++) {
                Class type = descriptors[i].getPropertyType();
                if (descriptors[i].getReadMethod() != null && type != null
                        && (type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
                                || type == byte[].class && formats.containsKey(descriptors[i].getReadMethod().getName().substring(3)))) {
                    String name = descriptors[i].getReadMethod().getName().substring(3);
                    names.add(name);
                }
            }
        } catch (java.beans.IntrospectionException e) {
            throw new IllegalArgumentException("no properties of " + className, e);
        }
        // the columns in the order the bean declares its properties (its index first), the
        // others after them
        List ordered = new ArrayList();
        for (Iterator it = bean.getPropertyNames().iterator(); it.hasNext();) {
            Object name = it.next();
            if (names.remove(name)) {
                ordered.add(name);
            }
        }
        ordered.addAll(names);
        names = ordered;
        String[] properties = (String[]) names.toArray(new String[names.size()]);
        String[] columns = new String[properties.length];
        SnmpFieldFormatter[] formatters = new SnmpFieldFormatter[properties.length];
        for (int i = 0; i < properties.length; i++) {
            columns[i] = getString(properties[i]);
            if (formats.containsKey(properties[i])) {
                formatters[i] = (SnmpFieldFormatter) create((String) formats.get(properties[i]));
                // a formatter is given the property as the bean names it (lower-case first letter)
                properties[i] = Character.toLowerCase(properties[i].charAt(0)) + properties[i].substring(1);
            }
        }
        final SnmpTable table = new SnmpTable(new SnmpTableModel(bean, properties, columns, formatters));
        BaseAction refresh = new BaseAction(fApplication) {
            public void executeAction(ActionEvent e) {
                new RefreshAllCommand(fApplication, table).execute();
            }
        };
        refresh.putValue(Action.NAME, fApplication.getGlobalStringMap().getString("Refresh"));
        Vector buttons = new Vector();
        String editor = node.getAttributeValue("editor");
        BaseChecker checker = node.getAttributeValue("checker") == null ? null : (BaseChecker) create(node.getAttributeValue("checker"));
        if (editor != null) {
            if (carriesOut(node, bean, "add")) {
                buttons.add(new SnmpTableButton("Add", createEditAction(table, editor, "Add", checker)));
            }
            if (carriesOut(node, bean, "modify")) {
                buttons.add(new SnmpTableButton("Modify", createEditAction(table, editor, "Modify", checker)));
            }
            if (carriesOut(node, bean, "delete")) {
                buttons.add(new SnmpTableButton("Delete", createDeleteAction(table, checker)));
            }
        }
        for (Object action : node.getChildren("Action")) {
            String name = ((Element) action).getAttributeValue("name");
            buttons.add(new SnmpTableButton(name, createPaneAction(table, ((Element) action).getAttributeValue("class"), getString(name))));
        }
        ExportAction export = new ExportAction(fApplication);
        export.setTable(table);
        export.putValue(Action.NAME, fApplication.getGlobalStringMap().getString("Export"));
        buttons.add(new SnmpTableButton("Export", export));
        buttons.add(new SnmpTableButton("Refresh", refresh));
        SnmpTablePane pane = new SnmpTablePane(fApplication, table, buttons);
        pane.setName(anId);
        return pane;
    }

    /**
     * The function tree node that shows a table pane (an empty one when there is none). Its editor
     * panel class edits the rows (none: the table is read only).
     */
    private Element getNode(String aPaneId) {
        Element description = getDescription();
        Element node = description == null ? null : findNode(description, aPaneId);
        return node == null ? new Element("Node") : node;
    }

    private Element findNode(Element anElement, String aPaneId) {
        for (Iterator it = anElement.getChildren("Node").iterator(); it.hasNext();) {
            Element child = (Element) it.next();
            if (aPaneId.equals(child.getAttributeValue("pane"))) {
                return child;
            }
            Element node = findNode(child, aPaneId);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /**
     * Whether the bean's class does the command ("add", "modify", "delete") itself: SnmpMibBean's
     * own refuses it. A node's commands attribute ("Add Modify") names them instead.
     */
    private static boolean carriesOut(Element aNode, SnmpMibBean aBean, String aCommand) {
        if (aNode.getAttributeValue("commands") != null) {
            return aNode.getAttributeValue("commands").toLowerCase().contains(aCommand);
        }
        try {
            return aBean.getClass().getMethod(aCommand).getDeclaringClass() != SnmpMibBean.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Whether the node's checker lets the command go on with the selected row (without a checker
     * it does).
     */
    private static boolean check(BaseChecker aChecker, SnmpTable aTable, int aRow) {
        if (aChecker == null) {
            return true;
        }
        SnmpTableModel model = (SnmpTableModel) aTable.getModel();
        return aChecker.doCheck((SnmpMibBean[]) model.getDataVector().toArray(new SnmpMibBean[0]),
                new SnmpMibBean[] {model.getRow(aTable.convertRowIndexToModel(aRow))});
    }

    /**
     * An action a node names for its pane: an SnmpAction on the table, or a dialog on the
     * selected row (built with the application, its title and the table).
     */
    private BaseAction createPaneAction(final SnmpTable aTable, final String aClassName, final String aName) {
        BaseAction action;
        try {
            if (SnmpAction.class.isAssignableFrom(Class.forName(aClassName))) {
                action = (SnmpAction) create(aClassName);
                ((SnmpAction) action).setTable(aTable);
            } else {
                action = new BaseAction(fApplication) {
                    public void executeAction(ActionEvent e) throws Exception {
                        if (aTable.getSelectedRow() < 0) {
                            MessageDialog.showSelectRowDialog(fApplication);
                            return;
                        }
                        Window dialog = (Window) Class.forName(aClassName).getConstructor(IApplication.class, String.class,
                                SnmpTable.class).newInstance(fApplication, aName, aTable);
                        dialog.pack();
                        dialog.setLocationRelativeTo(fApplication.getTopMostFrame());
                        dialog.setVisible(true);
                    }
                };
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("cannot build " + aClassName, e);
        }
        action.putValue(Action.NAME, aName);
        return action;
    }

    /**
     * Add (a new row) or Modify (the selected row) through the editor panel: the panel shows the
     * row for the command, checks and writes its form into its model when OK is pressed, and the
     * model's add or modify goes to the device; the table is read again after.
     */
    private BaseAction createEditAction(final SnmpTable aTable, final String anEditor, final String aCommand,
            final BaseChecker aChecker) {
        BaseAction action = new BaseAction(fApplication) {
            public void executeAction(ActionEvent e) throws Exception {
                boolean add = "Add".equals(aCommand);
                int row = aTable.getSelectedRow();
                if (!add && row < 0) {
                    MessageDialog.showSelectRowDialog(fApplication);
                    return;
                }
                if (!add && !check(aChecker, aTable, row)) {
                    return;
                }
                UPanel panel = createPanel(anEditor);
                panel.setTable(aTable);
                panel.setCommand(aCommand);
                if (!add) {
                    panel.setModel(((SnmpTableModel) aTable.getModel()).getRow(aTable.convertRowIndexToModel(row)));
                }
                panel.refresh();
                do {
                    if (JOptionPane.showConfirmDialog(fApplication.getTopMostFrame(), panel, getString(aCommand),
                            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
                        return;
                    }
                } while (!panel.validateFrom());
                panel.beforeUpdateModel();
                panel.updateModel();
                SnmpMibBean bean = (SnmpMibBean) panel.getModel();
                SnmpTask task = add ? (SnmpTask) new AddTask(bean) : new ModifyTask(bean);
                task.setWaitPrompt(fApplication.getGlobalStringMap().getString("Please wait while configuring NE"));
                if (!((Boolean) fApplication.getTaskManager().executeTask(task)).booleanValue()) {
                    MessageDialog.showOperationFailedDialog(fApplication);
                    return;
                }
                panel.afterUpdateModel();
                new RefreshAllCommand(fApplication, aTable).execute();
            }
        };
        action.putValue(Action.NAME, fApplication.getGlobalStringMap().getString(aCommand));
        return action;
    }

    /**
     * Delete: the selected row is destroyed on the device once the user confirms, and the table is
     * read again.
     */
    private BaseAction createDeleteAction(final SnmpTable aTable, final BaseChecker aChecker) {
        BaseAction action = new BaseAction(fApplication) {
            public void executeAction(ActionEvent e) throws Exception {
                int row = aTable.getSelectedRow();
                if (row < 0) {
                    MessageDialog.showSelectRowDialog(fApplication);
                    return;
                }
                if (!check(aChecker, aTable, row)) {
                    return;
                }
                if (MessageDialog.showConfirmDialog(fApplication, fApplication.getGlobalStringMap().getString(
                        "Are you sure to delete the selected row?")) != JOptionPane.OK_OPTION) {
                    return;
                }
                SnmpTask task = new DeleteTask(((SnmpTableModel) aTable.getModel()).getRow(aTable.convertRowIndexToModel(row)));
                task.setWaitPrompt(fApplication.getGlobalStringMap().getString("Please wait while configuring NE"));
                if (!((Boolean) fApplication.getTaskManager().executeTask(task)).booleanValue()) {
                    MessageDialog.showOperationFailedDialog(fApplication);
                    return;
                }
                new RefreshAllCommand(fApplication, aTable).execute();
            }
        };
        action.putValue(Action.NAME, fApplication.getGlobalStringMap().getString("Delete"));
        return action;
    }

    /**
     * The bean of the version the pane names: NAME, else NAME with the suffix its class carries
     * ("MB", "Bean", "Table", "TableBean", "TableMB"); null when there is none.
     */
    private SnmpMibBean createBean(String aName) {
        String prefix = fResourcePath.replace('/', '.') + ".mib." + fVersion + "." + aName;
        String[] suffixes = {"", "MB", "Bean", "Table", "TableBean", "TableMB"};
        for (int i = 0; i < suffixes.length; i++) {
            Class beanClass;
            try {
                beanClass = Class.forName(prefix + suffixes[i]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (SnmpMibBean) beanClass.getConstructor(ISnmpProxy.class).newInstance(fApplication.getSnmpProxy());
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot build " + beanClass.getName(), e);
            }
        }
        return null;
    }

    /**
     * The main view of the device manager (the description's mainView, a panel built with the
     * application), null when there is none.
     */
    public UPanel composeMainView() {
        Element description = getDescription();
        return description == null ? null : createPanel(description.getAttributeValue("mainView"));
    }

    /**
     * The function tree of the description: a node per Node element, named by its text key.
     */
    public FunctionTreeNode composeFunctionTree() {
        FunctionTreeNode root = new FunctionTreeNode(getString("Device"), null, null);
        Element description = getDescription();
        if (description != null) {
            addNodes(root, description);
        }
        return root;
    }

    private void addNodes(FunctionTreeNode aParent, Element anElement) {
        for (Iterator it = anElement.getChildren("Node").iterator(); it.hasNext();) {
            Element child = (Element) it.next();
            FunctionTreeNode node = new FunctionTreeNode(getString(child.getAttributeValue("name")),
                    child.getAttributeValue("panel"), child.getAttributeValue("pane"));
            aParent.add(node);
            addNodes(node, child);
        }
    }

    /**
     * The panel of a function tree node: its panel class (named by the node's pane id, which such
     * panels show their table by), else its table pane.
     */
    public UPanel composePanel(FunctionTreeNode aNode) {
        if (aNode.getPanelClass() == null) {
            return composeSnmpTablePane(aNode.getPaneId());
        }
        UPanel panel = createPanel(aNode.getPanelClass());
        if (aNode.getPaneId() != null) {
            panel.setName(aNode.getPaneId());
        }
        return panel;
    }

    private UPanel createPanel(String aClassName) {
        return aClassName == null ? null : (UPanel) create(aClassName);
    }

    /**
     * An object of the class (a panel, formatter, checker or action), built with the application.
     */
    private Object create(String aClassName) {
        try {
            return Class.forName(aClassName).getConstructor(IApplication.class).newInstance(fApplication);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException("cannot build " + aClassName, e.getTargetException());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot build " + aClassName, e);
        }
    }

    private synchronized Element getDescription() {
        if (fDescription == null && fResourcePath != null) {
            String file = fResourcePath + "/gui/" + fVersion + "/FunctionTree.xml";
            try {
                InputStream in = getClass().getClassLoader().getResourceAsStream(file);
                if (in != null) {
                    try {
                        Document doc = new SAXBuilder().build(in);
                        fDescription = doc.getRootElement();
                    } finally {
                        in.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fDescription;
    }
}
