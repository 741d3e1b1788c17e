/*
 * Shows a single guide text at its top and makes only the Finish button visible and enabled. next
 * and back always veto the switch, so Finish is the only way forward from here. The guide is also
 * what the page hands out as its data model.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Last page of the template wizard: what became of the template (made or modified, or the
 * modification given up), with only Finish to close the wizard.
 */
public class TemplateFinish extends JPanel implements WizardPage
{
    private UTBaseWizard wizard;

    /**
     * Kept so getPageDataModel can return the text that was shown.
     */
    private final String guide;

    public TemplateFinish()
    {
        this(TextResource.getText("template_finish_guide"));
    }

    public TemplateFinish(String guide)
    {
        super(new BorderLayout());
        this.guide = guide;
        add(new JLabel(guide), BorderLayout.NORTH);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    public void setWizard(UTBaseWizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardRoadmap getContents()
    {
        return null;
    }

    public String getPageTopic()
    {
        return TextResource.getText("template_finish_topic");
    }

    /**
     * setWizard must be called first, since wizard is used here without a null check.
     */
    public JPanel getDisplayer()
    {
        wizard.setButtonVisible(WizardConstants.BUT_FIN_VISIBLE);
        wizard.setButtonEnabled(WizardConstants.BUT_FIN_ENABLE);
        return this;
    }

    public WizardPage next() throws SwitchVetoException
    {
        // Always vetoes, so no page follows this one.
        throw new SwitchVetoException();
    }

    public void back() throws SwitchVetoException
    {
        // Also always vetoes, so the wizard cannot step back to the pages that built the template.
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
        // A fixed key, unlike the topic, which is a localized text.
        return "TemplateFinish";
    }

    public Object getPageDataModel()
    {
        return guide;
    }

    public boolean isPageUpdate(Object oldObject)
    {
        return false;
    }
}
