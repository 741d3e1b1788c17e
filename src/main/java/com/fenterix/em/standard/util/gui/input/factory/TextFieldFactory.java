/*
 * Abstract factory that builds one FormattedField per cell index. The int constants pick the
 * concrete IP factory through IPTextFieldFactory.getInstance.
 */
package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

public abstract class TextFieldFactory {
	public static final int IPUNICAST_INCLUDING_UNKNOWN = 0;
	public static final int IPUNICAST = 1;
	public static final int IPMULTICAST = 2;
	public static final int IPMASK = 3;
	public static final int IPAll = 4;

	public abstract FormattedField create(int cellIndex);
}
