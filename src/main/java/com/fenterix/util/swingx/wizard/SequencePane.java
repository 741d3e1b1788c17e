/*
 * Read-only HTML view that lists a wizard's steps, numbered from 1, under a heading taken from the
 * resource bundle named after UWizard. The current step is shown in blue. Whenever the current
 * step or the step array changes, the whole HTML text is rebuilt by applySequence, so the view
 * always mirrors the last values given.
 */
package com.fenterix.util.swingx.wizard;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;

public class SequencePane extends JEditorPane {
    private UWizardStep fCurrentStep;
    private UWizardStep[] fStepArray;
    private ResourceBundle fResourceBundle;

    /**
     * The array must hold at least one step, because its first element becomes the current step. A
     * null locale falls back to the JVM default.
     */
    public SequencePane(UWizardStep[] aStepArray, Locale aLocale) {
        fStepArray = aStepArray;
        fCurrentStep = aStepArray[0];
        if (aLocale == null) {
            aLocale = Locale.getDefault();
        }
        fResourceBundle = ResourceBundle.getBundle(UWizard.class.getName(), aLocale);
        this.setContentType("text/html");
        this.setEditable(false);
        this.setEnabled(false);
        this.setSelectedTextColor(Color.black);
        this.applySequence();
    }

    private void applySequence() {
        StringBuffer sb = new StringBuffer();
        UWizardStep step;
        sb.append("<html><font face='Sansserif'>"); //$NON-NLS-1$
        sb.append(fResourceBundle.getString("steps")); //$NON-NLS-1$
        sb.append("</font>"); //$NON-NLS-1$
        sb.append("<table border=1 width=100% bgcolor=#000000></table>");
        sb.append("<font face='Sansserif'>"); //$NON-NLS-1$
        for (int i = 0; i < fStepArray.length; i++) {
            step = fStepArray[i];
            // Steps are matched by title, not by identity, so every step sharing the current title
            // is highlighted. For example, with current "Options" the list renders as "1. Intro"
            // and then a blue "2. Options".
            if (step.getTitle().equals(fCurrentStep.getTitle())) {
                sb.append("<font color='blue'>");
            }
            sb.append((i + 1));
            sb.append(". "); //$NON-NLS-1$
            sb.append(step.getTitle());
            if (step.getTitle().equals(fCurrentStep.getTitle())) {
                sb.append("</font>");
            }
            sb.append("<br>");
        }
        sb.append("</font>"); //$NON-NLS-1$
        sb.append("</html>"); //$NON-NLS-1$
        this.setText(sb.toString());
    }

    public void setCurrentStep(UWizardStep aStep) {
        fCurrentStep = aStep;
        this.applySequence();
    }

    /**
     * Replaces the listed steps and re-renders. The current step is kept as it is, so if no step
     * in the new array has its title, nothing is highlighted.
     */
    public void updategetSequences(UWizardStep[] aStepArray) {
        fStepArray = aStepArray;
        this.applySequence();
    }

    public void paint(Graphics g) {
        this.setOpaque(false);
        super.paint(g);
    }
}
