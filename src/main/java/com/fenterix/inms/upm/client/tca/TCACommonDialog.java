/*
 * Builds a two-tab dialog for a TCA job group and leaves its content and behaviour to a subclass
 * through a fixed constructor order: initFirst takes the object before any layout exists, createUI
 * lays out the widgets held in the protected fields, initCommonAction wires OK, Apply, Cancel and
 * the threshold add and delete buttons, and then the subclass's initAction and initOther run.
 * Because these abstract methods run inside this constructor, subclass fields set by their own
 * initializers are still unset when they are called. The dialog registers itself as the tab pane's
 * ChangeListener, so the subclass's stateChanged sees tab switches.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.tca.forms.TCAMOSettingPanel;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeListener;

/**
 * The dialog shared by the creation and the modification of a TCA job group. It builds the two
 * tabs (the group's information with its threshold table, and the pre-condition with the monitored
 * objects) and the OK / Apply / Cancel buttons; the subclass fills them (initFirst, initOther),
 * wires its own actions (initAction) and does the work (ok, apply). The subclass is told of tab
 * changes through stateChanged.
 */
public abstract class TCACommonDialog extends JDialog implements ChangeListener
{
    /**
     * Put on the two tab panels with setName, so stateChanged can tell the selected tab by
     * component name instead of by index.
     */
    protected static final String TAB_NAME_INFORMATION = "information";

    protected static final String TAB_NAME_PRECONF_AND_MO = "preconf_and_mo";

    /**
     * Neither this nor customizeInfo is read in this class; both are left for the subclass to fill
     * and use.
     */
    protected TCAJobGroup tcaJobGroup;

    protected CustomizeInfo customizeInfo;

    protected JTabbedPane parentPane;

    protected JTextField name = new JTextField();

    protected JComboBox neTypeComboBox = new JComboBox();

    protected JComboBox neVersionComboBox = new JComboBox();

    protected JComboBox mesTypeSetComboBox = new JComboBox();

    protected JComboBox mesTypeComboBox = new JComboBox();

    protected JComboBox mesItemComboBox = new JComboBox();

    protected JComboBox intervalComboBox = new JComboBox();

    /**
     * Each pair below goes into its own ButtonGroup in createUI, so one button of each pair is
     * selected at a time; rising, absolute and alarm start selected.
     */
    protected JRadioButton rising = new JRadioButton(TCAClientResource.RISING, true);

    protected JRadioButton falling = new JRadioButton(TCAClientResource.FALLING);

    protected JRadioButton absolute = new JRadioButton(TCAClientResource.ABSOLUTE, true);

    protected JRadioButton delta = new JRadioButton(TCAClientResource.DELTA);

    protected JRadioButton alarm = new JRadioButton(TCAClientResource.ALARM, true);

    protected JRadioButton event = new JRadioButton(TCAClientResource.EVENT);

    /** the selection the alarm / event buttons had before the last click */
    protected boolean oldAlarmSelectStatus = true;

    /**
     * Starts false, matching event being unselected at first.
     */
    protected boolean oldEventSelectStatus = false;

    /**
     * The threshold table is built over this same model, so rows appended or deleted through it
     * show in the table at once.
     */
    protected TCAThresholdTableModelBase thresholdTableModel = new TCAThresholdTableModel(new ArrayList());

    protected JTable thresholdTable = new TCAThresholdTable(thresholdTableModel);

    protected JButton addThresholdBtn = new UPMButton(TCAClientResource.ADD);

    protected JButton deleteThresholdBtn = new UPMButton(TCAClientResource.DELETE);

    protected JPanel preConditionPanel = new JPanel(new BorderLayout());

    protected JLabel preConditionFormulaLabel = new JLabel();

    protected JPanel monitorInstancePanel = new JPanel(new BorderLayout());

    /**
     * Not created here; it stays null until the subclass sets it.
     */
    protected TCAMOSettingPanel moCheckTreePanel;

    protected JButton okBtn = new UPMButton(TCAClientResource.OK);

    protected JButton applyBtn = new UPMButton(TCAClientResource.APPLY);

    protected JButton cancelBtn = new UPMButton(TCAClientResource.CANCEL);

    /**
     * Filled by addOKListener; this class only stores the listeners and never calls them itself.
     */
    protected List okListenerList = new ArrayList();

    public TCACommonDialog(JFrame owner, Object obj, boolean modal)
    {
        super(owner, modal);
        // Runs before createUI, so initFirst sees every widget field already created here but not
        // yet laid out.
        initFirst(obj);
        createUI();
        initCommonAction();
        initAction();
        initOther();
        // Closing the window disposes it, the same as the Cancel button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /** Takes the object the dialog works on (the job group to modify, or null to create one). */
    abstract void initFirst(Object obj);

    /**
     * Runs after createUI and the common listeners, so every widget is in place to wire.
     */
    abstract void initAction();

    /** Fills the widgets from the object given to initFirst. */
    abstract void initOther();

    /** The OK button: checks, sends to the server, tells the OK listeners and closes. */
    abstract void ok();

    public abstract void apply();

    /** How many thresholds the group may have. */
    public abstract int getThresholdCount();

    public void addOKListener(OKListener listener)
    {
        okListenerList.add(listener);
    }

    /**
     * 1 for an alarm, 2 for an event.
     */
    protected int getNotificationType()
    {
        // Any state other than event selected, including alarm, reports 1; only event gives 2.
        return event.isSelected() ? 2 : 1;
    }

    /**
     * The item of the interval combo box for a number of minutes.
     */
    protected NamePair getIntervalInfo(String minutes)
    {
        // The minute text is both constructor arguments, and the shown text adds the minute word,
        // so "15" shows as "15" followed by a space and that word.
        NamePair interval = new NamePair(minutes, minutes);
        interval.showDisplayName = minutes + " " + TCAClientResource.MINUTE;
        return interval;
    }

    /**
     * Commits a threshold cell being edited; false when the value can't be taken.
     */
    protected boolean stopTableEditing()
    {
        if (thresholdTable.isEditing())
        {
            // stopCellEditing returns false when the editor rejects the value, and the cell then
            // stays in edit mode.
            return thresholdTable.getCellEditor().stopCellEditing();
        }
        return true;
    }

    /**
     * The display names of the job's object and its parents up to the NE, joined by "--".
     */
    String getTCAMeasurementObjWholeDisplayName(TCAMeasurementJob tcaJob)
    {
        if (tcaJob == null || tcaJob.getTcaMeasurementObject() == null)
            return "";
        MeasurementObject currentMo = tcaJob.getTcaMeasurementObject();
        String ret = currentMo.getDisplayName();
        // Walks upward, prefixing each parent's name: an object P under B under NE N gives
        // "N--B--P". An NE start returns just its own name, and an object with no NE above stops
        // at its top-most parent.
        while (currentMo != null && !currentMo.getMeasurementObjectType().equalsIgnoreCase("NE"))
        {
            currentMo = currentMo.getParentMeasurementObject();
            // A missing parent ends the walk without adding to the text.
            if (currentMo == null)
                break;
            ret = currentMo.getDisplayName() + "--" + ret;
        }
        return ret;
    }

    private void initCommonAction()
    {
        okBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ok();
            }
        });
        applyBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                apply();
            }
        });
        cancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        addThresholdBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Commits a cell being edited so the row count is current; whatever it returns,
                // the add goes on.
                stopTableEditing();
                // The limit is the smaller of the subclass's count and the severity number, so
                // counts 5 and 4 allow 4 rows; at the limit an info dialog replaces the append.
                if (thresholdTableModel.getRowCount() >= Math.min(getThresholdCount(), TCAClientResource.SEVERITYNUM))
                {
                    DialogTool.showInfoDialog(TCACommonDialog.this, TCAClientResource.SEVERITYNUMFULL);
                    return;
                }
                thresholdTableModel.appendRow();
            }
        });
        deleteThresholdBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                stopTableEditing();
                int[] rows = thresholdTable.getSelectedRows();
                // With no row selected the user is told and nothing is deleted.
                if (rows == null || rows.length == 0)
                {
                    DialogTool.showInfoDialog(TCACommonDialog.this, TCAClientResource.NOTHRESHOLDSELECTED);
                    return;
                }
                thresholdTableModel.delete(rows);
            }
        });
    }

    private void createUI()
    {
        // Grouping makes each pair mutually exclusive, which getNotificationType and the subclass
        // rely on.
        ButtonGroup direction = new ButtonGroup();
        direction.add(rising);
        direction.add(falling);
        ButtonGroup sample = new ButtonGroup();
        sample.add(absolute);
        sample.add(delta);
        ButtonGroup generate = new ButtonGroup();
        generate.add(alarm);
        generate.add(event);

        JPanel fields = new JPanel(new GridBagLayout());
        // row++ gives each field the next grid row, 0 to 9, in this order.
        int row = 0;
        addRow(fields, row++, TCAClientResource.NAME, name);
        addRow(fields, row++, TCAClientResource.NETYPE, neTypeComboBox);
        addRow(fields, row++, TCAClientResource.NEVERSION, neVersionComboBox);
        addRow(fields, row++, TCAClientResource.MESTYPESET, mesTypeSetComboBox);
        addRow(fields, row++, TCAClientResource.MESTYPE, mesTypeComboBox);
        addRow(fields, row++, TCAClientResource.MESITEM, mesItemComboBox);
        addRow(fields, row++, TCAClientResource.INTERVAL, intervalComboBox);
        addRow(fields, row++, TCAClientResource.DIRECTION, radioPanel(rising, falling));
        addRow(fields, row++, TCAClientResource.SAMPLETYPE, radioPanel(absolute, delta));
        addRow(fields, row++, TCAClientResource.GENERATE, radioPanel(alarm, event));
        fields.setBorder(BorderFactory.createTitledBorder(TCAClientResource.MONITORITEM));

        JPanel thresholdPanel = new JPanel(new BorderLayout());
        thresholdPanel.setBorder(BorderFactory.createTitledBorder(TCAClientResource.THRESHOLDPOLICY));
        thresholdPanel.add(new JScrollPane(thresholdTable), BorderLayout.CENTER);
        JPanel thresholdButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        thresholdButtons.add(addThresholdBtn);
        thresholdButtons.add(deleteThresholdBtn);
        thresholdPanel.add(thresholdButtons, BorderLayout.SOUTH);

        JPanel information = new JPanel(new BorderLayout());
        information.setName(TAB_NAME_INFORMATION);
        information.add(fields, BorderLayout.NORTH);
        information.add(thresholdPanel, BorderLayout.CENTER);

        preConditionPanel.setBorder(BorderFactory.createTitledBorder(TCAClientResource.PRECONDITION));
        preConditionPanel.add(new JLabel(TCAClientResource.PRECONDITIONPROMPT), BorderLayout.NORTH);
        preConditionPanel.add(preConditionFormulaLabel, BorderLayout.CENTER);
        // Hidden at first; only the subclass can show it.
        preConditionPanel.setVisible(false);
        monitorInstancePanel.setBorder(BorderFactory.createTitledBorder(TCAClientResource.MONITORINSTANCE));

        JPanel preconfAndMo = new JPanel(new BorderLayout());
        preconfAndMo.setName(TAB_NAME_PRECONF_AND_MO);
        preconfAndMo.add(preConditionPanel, BorderLayout.NORTH);
        preconfAndMo.add(monitorInstancePanel, BorderLayout.CENTER);

        parentPane = new JTabbedPane();
        parentPane.addTab(TCAClientResource.TCA_INFORMATION_TAB, information);
        parentPane.addTab(TCAClientResource.TCA_PRECONDITION_AND_MONITOR_INSTANCE_TAB, preconfAndMo);
        // Registered after both tabs are added, so the selection change made by the first addTab
        // never reaches stateChanged.
        parentPane.addChangeListener(this);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okBtn);
        buttons.add(applyBtn);
        buttons.add(cancelBtn);

        JPanel main = new JPanel(new BorderLayout());
        main.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        main.add(parentPane, BorderLayout.CENTER);
        main.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(main);
    }

    private static JPanel radioPanel(JRadioButton first, JRadioButton second)
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        panel.add(first);
        panel.add(second);
        return panel;
    }

    /**
     * The label takes the first free cell of its row, column 0 here; the field goes in column 1.
     */
    private static void addRow(JPanel panel, int row, String label, JComponent field)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 5, 2, 5);
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(label), c);
        c.gridx = 1;
        // Only the field has weight and horizontal fill, so labels keep their preferred width and
        // fields take the extra width.
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(field, c);
    }
}
