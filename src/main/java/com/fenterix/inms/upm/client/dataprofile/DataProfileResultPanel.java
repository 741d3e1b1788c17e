/*
 * Shows the outcome of creating a data profile as the wizard's final page: a success or failure
 * title over the server's message, read-only and wrapped. The result given to the constructor is
 * kept as the page's data model. Both next and back are vetoed, so Finish is the only way out.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.util.misc.OperationResult;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Last page of the data profile wizard: whether the server created the profile, with its message.
 * Finish closes the wizard; the main dialog then shows the profiles again.
 */
public class DataProfileResultPanel extends JPanel implements WizardPage
{
    private UTBaseWizard wizard;

    private OperationResult result;

    public DataProfileResultPanel(OperationResult result)
    {
        super(new BorderLayout());
        this.result = result;
        // A null result counts as failure and shows an empty message.
        boolean success = result != null && result.isSuccess();
        JLabel title = new JLabel(TextResource.getText(success ? "dp_create_success" : "dp_create_failure"));
        JTextArea message = new JTextArea(result == null || result.getMessage() == null ? "" : result.getMessage());
        message.setEditable(false);
        message.setLineWrap(true);
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(message), BorderLayout.CENTER);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    public void setWizard(UTBaseWizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardRoadmap getContents()
    {
        // No road steps of its own to add.
        return null;
    }

    public String getPageTopic()
    {
        return TextResource.getText("dp_panel_result");
    }

    /**
     * Called when the page is shown; setWizard must have run first, since wizard is used here
     * without a null check.
     */
    public JPanel getDisplayer()
    {
        wizard.setButtonVisible(WizardConstants.BUT_FIN_VISIBLE);
        wizard.setButtonEnabled(WizardConstants.BUT_FIN_ENABLE);
        return this;
    }

    public WizardPage next() throws SwitchVetoException
    {
        // Moving on is refused: once the profile is created, there is nothing left to change.
        throw new SwitchVetoException();
    }

    public void back() throws SwitchVetoException
    {
        // Going back is refused too, so the finished result can't be altered.
        throw new SwitchVetoException();
    }

    public boolean buttonClicked(int buttonIndex)
    {
        return true;
    }

    public String getHelpID()
    {
        return null;
    }

    public String getPageKey()
    {
        return "DataProfileResultPanel";
    }

    public Object getPageDataModel()
    {
        // The same result object the constructor received.
        return result;
    }

    public boolean isPageUpdate(Object oldObject)
    {
        // Never reports a change, since the result is fixed at construction.
        return false;
    }
}
