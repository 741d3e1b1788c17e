/*
 * Contract for step content: the wizard calls setup before each wizardEvent, and a false result
 * can block the move.
 */
package com.fenterix.util.swingx.wizard;

public interface UWizardComponent {
    public void setup(UWizard aWizard, UWizardStep aWizardStep);
    public UWizard getWizard();
    public UWizardStep getWizardStep();
    public boolean wizardEvent(UWizardEvent aEvent);
}
