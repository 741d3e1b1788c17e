/*
 * Modal editor for one busy-hour row of a BusyHourMgtDlg: it shows the row's start and end hour in
 * digit-only fields, checks the typed values and writes them back into the parent's list. The
 * constructor builds its own JDialog owned by the parent and fills the fields from the row, so the
 * parent passed in must be the BusyHourMgtDlg itself. showDialog then centers the dialog and
 * blocks on it. OK runs modifyPeakHour; on success the row is updated and the dialog closes, on
 * failure the fields are reset to the stored values.
 */
package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PeakHourModifyPanel extends JPanel implements ActionListener
{
    private JDialog               dlg     = null;
    private JLabel                labStartHour = null;
    private JLabel                labEndHour = null;
    private ConstrainedJTextField textStartHour = null;
    private ConstrainedJTextField textEndHour = null;
    private JButton               butOK   = null;
    private JButton               butCancel = null;

    /**
     * Index into the parent's busyhourList; while it is -1, OK does nothing.
     */
    private int                   selectedRow = -1;
    /**
     * Cast both to JDialog, as the owner of dlg, and to BusyHourMgtDlg, for row access.
     */
    private Component             pwin = null;

    private String                title = null;

    public PeakHourModifyPanel(int _row, Component parent, String title)
    {
        this.selectedRow = _row;
        this.pwin = parent;
        this.title = title;
        createComponents();
        layoutUI();

    }

    /**
    * Show the dialog at the center of the screen
    */
    public void showDialog()
    {
        // Closing from the window frame disposes the dialog without changing the row.
        dlg.addWindowListener(
                new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    { dlg.dispose();
                    }
                });
        Dimension dialogSize = dlg.getSize();

        // Get size of the screen
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();

        // Determine the new location of the window
        int x = (userScreen.width / 2) - (dialogSize.width / 2);
        // For a 1920 by 1080 screen and the 350 by 170 size set in createComponents, x = 960 - 175
        // = 785 and y = 540 - 85 = 455.
        int y = (userScreen.height / 2) - (dialogSize.height / 2);

        dlg.setLocation(x, y); // Move the window
        // The dialog is modal, so this call returns only after OK succeeds, Cancel is pressed or
        // the window is closed.
        dlg.show();
    }

    private void createComponents()
    {
        // The fixed size is set here so showDialog can center the dialog before showing it.
        this.dlg = new JDialog((JDialog)this.pwin,title,true);
        dlg.setSize(350,170);
        dlg.setResizable(false);

        labStartHour = new JLabel(TextResource.getText("Busyhour_Starthour") + ":");
        labStartHour.setPreferredSize(new Dimension(100, 21));
        textStartHour = new ConstrainedJTextField();
        textStartHour.setPreferredSize(new Dimension(200, 21));
        textStartHour.setStrLength(4,1,2);
        textStartHour.setValidChars("1234567890");
    labEndHour = new JLabel(TextResource.getText("Busyhour_Endhour") + ":");
        labEndHour.setPreferredSize(new Dimension(100,21));
        textEndHour = new ConstrainedJTextField();
        textEndHour.setPreferredSize(new Dimension(200,21));
        textEndHour.setStrLength(4,1,2);
        textEndHour.setValidChars("1234567890");
        //Init old value
        initOldValue();

        butOK = new UPMButton(TemplateGUIConstants.OK);
    butOK.setMnemonic(butOK.getText().charAt(0));
        butOK.addActionListener(this);

        butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
    butCancel.setMnemonic(butCancel.getText().charAt(0));
        butCancel.addActionListener(this);
    }

    private void layoutUI()
    {
        JPanel panStartHour = new JPanel();
        panStartHour.add(labStartHour);
        panStartHour.add(textStartHour);

        JPanel panEndHour = new JPanel();
        panEndHour.add(labEndHour);
        panEndHour.add(textEndHour);

        JPanel panPeakHour = new JPanel(new BorderLayout());
        panPeakHour.add(panStartHour, BorderLayout.NORTH);
        panPeakHour.add(panEndHour, BorderLayout.CENTER);

        panPeakHour.setBorder(BorderFactory.createCompoundBorder(
                              BorderFactory.createCompoundBorder(
                              BorderFactory.createEmptyBorder(2,5,5,5),
                              BorderFactory.createTitledBorder(title)),
                              BorderFactory.createEmptyBorder(2,5,5,5)));

        JPanel panButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panButton.add(butOK);
        panButton.add(butCancel);

        this.setLayout(new BorderLayout());
        this.add(panPeakHour, BorderLayout.CENTER);
        this.add(panButton, BorderLayout.SOUTH);

        // The panel becomes the dialog's content, which needs dlg to have been built by
        // createComponents first.
        this.dlg.getContentPane().add(this);


    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == butOK)
        {
        // On a rejected edit the dialog stays open and the fields go back to the row's stored
        // hours.
        if(this.selectedRow != -1)
        {
            if(modifyPeakHour(textStartHour.getText(), textEndHour.getText()))
            {
                dlg.dispose();
            }
            else
            { //rollback to old value
                this.initOldValue();
            }
        }
            }
        if (source == butCancel)
            {
          // Closes without writing anything; the row is left as it was.
          this.removeAll();
          dlg.dispose();
        }
    }

    private boolean modifyPeakHour(String startHour, String endHour)
    {
        // A snapshot of the row is taken on entry and restored on every rejection before returning
        // false. Checks run in order: empty fields, range 0 to 23, start not after end, then
        // overlap with the other rows. Example: start 22 and end 3 pass the range check but fail
        // the order check with the incorrect-order message. Only after all checks pass are the
        // hours written and the parent table repainted.
        BusyHour busyhour = (BusyHour)((BusyHourMgtDlg)pwin).getBusyhourList().get(selectedRow);
        BusyHour oldBH    = new BusyHour();
        oldBH.copyValue(busyhour);

        int starthour = 0;
        int endhour   = 0;

        if(startHour == null || startHour.length() == 0)
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Invalid_Busy_Hour"));
            busyhour.copyValue(oldBH);
            return false;
        }
        else
        {
        starthour = Integer.parseInt(startHour);
        }
        if(endHour == null || endHour.length() == 0)
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Invalid_Busy_Hour"));
            busyhour.copyValue(oldBH);
            return false;
        }
        else
        {
            endhour   = Integer.parseInt(endHour);
        }

        if(starthour < 0 || starthour > 23 )
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Invalid_Busy_Hour"));
            busyhour.copyValue(oldBH);
            return false;
        }
        if( endhour < 0 || endhour > 23)
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Invalid_Busy_Hour"));
            busyhour.copyValue(oldBH);
            return false;
        }
        if(starthour > endhour)
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Busy_Hour_IncorrectOrder"));
            busyhour.copyValue(oldBH);
            return false;
        }

        if (!((BusyHourMgtDlg)pwin).isTimeOverlap(starthour, endhour, selectedRow))
        {
            DialogTool.showInfoDialog(this, BusyHourMgtDlg.getMapName("Busy_Time_Overlap"));
            busyhour.copyValue(oldBH);
            return false;
        }
        busyhour.setEndHour(endhour);
        busyhour.setStartHour(starthour);
        ((BusyHourMgtDlg)pwin).getTb_busylist().updateUI();
        return true;

    }

    private void initOldValue()
    {
        // Reads the row's current hours, so after a rejection the fields show the last accepted
        // values.
        BusyHour busyhour = (BusyHour)((BusyHourMgtDlg)pwin).getBusyhourList().get(selectedRow);
        textEndHour.setText(String.valueOf(busyhour.getEndHour()));
        textStartHour.setText(String.valueOf(busyhour.getStartHour()));
    }

}
