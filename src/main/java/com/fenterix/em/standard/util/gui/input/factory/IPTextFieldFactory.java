/*
 * Maps an IP field type constant to the matching concrete factory's singleton. Any unknown type
 * gets a lazily created IPTextFieldFactory, whose create always returns null.
 */
package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

public class IPTextFieldFactory extends TextFieldFactory {
	private static Object initLock = new Object();
	private static TextFieldFactory factory = null;

	private IPTextFieldFactory() {
	}

	public static TextFieldFactory getInstance(int type) {
		// The whole selection runs under initLock, so concurrent callers with an unknown type
		// share the single default instance.
		synchronized (initLock) {
			TextFieldFactory f;
			switch (type) {
			case TextFieldFactory.IPUNICAST_INCLUDING_UNKNOWN:
				return UnicastAllIPFactory.getInstance();
			case TextFieldFactory.IPUNICAST:
				return UnicastIPFactory.getInstance();
			case TextFieldFactory.IPMULTICAST:
				return MulticastIPFactory.getInstance();
			case TextFieldFactory.IPMASK:
				return MaskIPFactory.getInstance();
			case TextFieldFactory.IPAll:
				return AllIPFactory.getInstance();
			default:
				if (factory == null)
					factory = new IPTextFieldFactory();

				f = factory;
			}

			return f;
		}
	}

	/**
	 * This is the instance handed out for unrecognised types, and it builds no fields.
	 */
	public FormattedField create(int cellIndex) {
		return null;
	}
}
