package com.fenterix.em.framework.gui.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.standard.snmp.gui.SnmpTable;

import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;

/**
 * A panel of a device manager that shows and edits a model (a MIB bean). Subclasses build their
 * components in initGui, set up fields in initForm (both run by init), show the model in refresh,
 * write the form back in updateModel (after beforeUpdateModel) and check it in validateFrom. fCommand names the command the
 * panel serves ("Add", "Modify").
 */
public class UPanel extends JPanel {
    protected IApplication fApplication;
    protected DvmStringMap fStringMap;
    protected String fCommand;
    protected SnmpTable fTable;
    private Object fModel;

    public UPanel(IApplication anApplication) {
        fApplication = anApplication;
        // A device manager must be active before any panel is built; its GUI composer is taken
        // once, here.
        fStringMap = new DvmStringMap(anApplication.getActiveDeviceManager().getGuiComposer());
    }

    public Object getModel() {
        return fModel;
    }

    public void setModel(Object aModel) {
        fModel = aModel;
    }

    /**
     * initGui runs first, so initForm can set up components that already exist.
     */
    protected void init() {
        initGui();
        initForm();
    }

    protected void initGui() {
    }

    protected void initForm() {
    }

    public void refresh() {
    }

    public void beforeUpdateModel() {
    }

    public void updateModel() {
    }

    public void afterUpdateModel() {
    }

    /**
     * By default every form is accepted.
     */
    public boolean validateFrom() {
        return true;
    }

    /**
     * The command the panel serves ("Add", "Modify"), set by the action that opens it.
     */
    public void setCommand(String aCommand) {
        fCommand = aCommand;
    }

    /**
     * The table the panel shows or edits a row of, null for a plain form.
     */
    public SnmpTable getTable() {
        return fTable;
    }

    public void setTable(SnmpTable aTable) {
        fTable = aTable;
    }

    /**
     * Tells the panel's property listeners (the dialog that holds it) of a change, such as
     * "Add.enabled" for the dialog's command button.
     */
    public void firePropertyChange(PropertyChangeEvent anEvent) {
        // Goes through JComponent's firePropertyChange, which tells no one when the old and new
        // values are equal and not null.
        firePropertyChange(anEvent.getPropertyName(), anEvent.getOldValue(), anEvent.getNewValue());
    }
}
