/*
 * A Swing list model that adds nothing to DefaultListModel's behaviour.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import javax.swing.DefaultListModel;

public class IndexListModel extends DefaultListModel
{
}
