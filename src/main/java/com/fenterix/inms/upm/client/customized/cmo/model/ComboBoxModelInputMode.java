package com.fenterix.inms.upm.client.customized.cmo.model;

import javax.swing.DefaultComboBoxModel;

/**
 * The input modes of an object selection ("Tree_Select", "Table_Input"), as the panels add them.
 */
public class ComboBoxModelInputMode extends DefaultComboBoxModel
{
}
