/*
 * Drives a UTBaseWizard subclass in which every page builds a fresh next page. It clicks the
 * wizard's private Next, Back and Finish buttons, which it reaches through reflection, all inside
 * one invokeAndWait on the Swing thread. After page 2's data changes, it fetches the page
 * registered as "page3" before and after a Back and Next, and expects the same object both times.
 * A Page reports a change through isPageUpdate only when the model it is given differs from its
 * current data.
 */
package com.fenterix.util.wizard;

import static org.junit.Assert.assertSame;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Back and Next through the wizard: a page whose data is the same as at its last Next gets the
 * page that Next built then, not a new one.
 */
public class UTBaseWizardTest {

    /** Page i builds page i + 1; its data is what the user entered on it. */
    private static class Page implements WizardPage {
        /**
         * The index fixes the page's topic, its key and its roadmap step.
         */
        final int index;
        /**
         * Starts empty; getPageDataModel hands out this string itself, and because strings cannot
         * change, a later reassignment leaves an earlier model as it was.
         */
        String data = "";

        Page(int index) {
            this.index = index;
        }

        public void setWizard(UTBaseWizard wizard) {
        }

        public WizardRoadmap getContents() {
            WizardRoadmap map = new WizardRoadmap();
            map.setContents(new ArrayList(Arrays.asList("step " + index)));
            return map;
        }

        public String getPageTopic() {
            return "page " + index;
        }

        public JPanel getDisplayer() {
            return new JPanel();
        }

        public WizardPage next() {
            // Every call builds a new Page, so the same instance coming back later can only mean
            // that the wizard reused it.
            return new Page(index + 1);
        }

        public void back() {
        }

        public boolean buttonClicked(int butid) {
            return true;
        }

        public String getHelpID() {
            return null;
        }

        public String getPageKey() {
            // The key "page" + index is the name that getWizardPage looks pages up by.
            return "page" + index;
        }

        public Object getPageDataModel() {
            return data;
        }

        public boolean isPageUpdate(Object dataModel) {
            // Returns true when the given model differs, so a model of "" compared with data of
            // "changed" counts as an update.
            return !data.equals(dataModel);
        }
    }

    private static class Wizard extends UTBaseWizard {
        Wizard() {
            super((Frame) null, "wizard", false);
        }

        protected WizardPage getFirstPage() {
            return new Page(0);
        }

        protected Dimension get4MainPanePreferredSize4MainPane() {
            return null;
        }

        JButton button(String name) throws Exception {
            // Reads a private field of UTBaseWizard by name; renaming one of those fields makes
            // this throw NoSuchFieldException.
            java.lang.reflect.Field field = UTBaseWizard.class.getDeclaredField(name);
            field.setAccessible(true);
            return (JButton) field.get(this);
        }
    }

    @Test
    public void nextReusesThePageBuiltForUnchangedData() throws Exception {
        final WizardPage[] pages = new WizardPage[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    Wizard wizard = new Wizard();
                    JButton next = wizard.button("butnext");
                    JButton back = wizard.button("butback");
                    // Next, Next, Back, Next moves through pages 0, 1, 2, 1 and then back to 2.
                    next.doClick();
                    next.doClick();
                    back.doClick();
                    next.doClick();
                    // the user changes page 2, goes on to page 3 and back again
                    ((Page) wizard.getWizardPage("page2")).data = "changed";
                    // Next from page 2 with its new data builds page 3, which is stored as the
                    // first page 3 seen.
                    next.doClick();
                    pages[0] = wizard.getWizardPage("page3");
                    back.doClick();
                    // Page 2's data is still "changed", the same as at its last Next, so the page
                    // 3 that Next built then is expected back.
                    next.doClick();
                    pages[1] = wizard.getWizardPage("page3");
                    wizard.button("butfin").doClick();
                } catch (Exception e) {
                    // Wraps checked exceptions so the Runnable can throw them; invokeAndWait then
                    // rethrows them wrapped and the test fails.
                    throw new RuntimeException(e);
                }
            }
        });
        // Compares by identity, because an equal but newly built page would not prove that the
        // page was reused.
        assertSame(pages[0], pages[1]);
    }
}
