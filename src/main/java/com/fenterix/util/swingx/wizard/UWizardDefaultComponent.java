/*
 * Panel base for step content that keeps the wizard and step passed to setup. Subclasses decide in
 * wizardEvent whether a transition may go ahead.
 */
package com.fenterix.util.swingx.wizard;

import javax.swing.JPanel;

public abstract class UWizardDefaultComponent extends JPanel implements UWizardComponent {
    private UWizard fWizard;
    private UWizardStep fWizardStep;

    public void setup(UWizard aWizard, UWizardStep aWizardStep) {
        fWizard = aWizard;
        fWizardStep = aWizardStep;
    }

    public UWizard getWizard() {
        return fWizard;
    }

    public UWizardStep getWizardStep() {
        return fWizardStep;
    }

    public abstract boolean wizardEvent(UWizardEvent aEvent);
}
