/*
 * Builds formula parameters from a measurement type with two items through
 * CMIDlgAddCustomization.getFormulaParametersByMT and loads the sum of the two items into
 * UIExpressionEditor. It checks that the analysis gives error code 0, then clicks the editor's "+"
 * button and expects a nonzero code. The button helper searches the editor's component tree depth
 * first for the first JButton with the given text.
 */
package com.fenterix.inms.upm.client.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.client.customized.cmi.implement.CMIDlgAddCustomization;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

/**
 * The formula of a customized indicator is built in the expression editor of the CMI dialog;
 * the dialog takes it only when the editor's analysis gives no error code.
 */
public class UIExpressionEditorTest
{
    @Test
    public void formulaOfItemsIsTakenAndADanglingOperatorRefused()
    {
        MeasurementType type = new MeasurementType();
        List items = new ArrayList();
        items.add(item("ifInOctets", "Octets in"));
        items.add(item("ifOutOctets", "Octets out"));
        type.setMeasurementItemList(items);
        FormulaParameters parameters = new CMIDlgAddCustomization().getFormulaParametersByMT(type);
        UIExpressionEditor editor = new UIExpressionEditor();

        // Items are written by name between "##" markers; the editor's functions, operators and
        // variables all come from the same parameters, so the names must match the type's items.
        assertTrue(editor.setParameters(null, "##ifInOctets##+##ifOutOctets##", parameters.getFunctions(),
                parameters.getOperators(), parameters.getVariables(), 1));
        assertEquals(0, editor.analyseExpression().getErrorCode());

        // Clicking "+" after a complete formula must turn it into one the analysis refuses.
        button(editor, "+").doClick();
        assertTrue(editor.analyseExpression().getErrorCode() != 0);
    }

    private static MeasurementItem item(String name, String displayName)
    {
        MeasurementItem item = new MeasurementItem();
        item.setNamePair(new NamePair(name, displayName));
        return item;
    }

    private static JButton button(Container container, String text)
    {
        // Depth first: a match inside an earlier nested container wins over a later sibling; with
        // no match the result is null and doClick would throw.
        for (Component c : container.getComponents())
        {
            if (c instanceof JButton && text.equals(((JButton) c).getText()))
            {
                return (JButton) c;
            }
            if (c instanceof Container)
            {
                JButton found = button((Container) c, text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
