package com.fenterix.inms.upm.client.common;

import java.awt.Color;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Arrow button at the trailing edge of a UPMDateTimeSelectField; a press opens the popup.
 */
public class TimeSelectArrowButton extends BasicArrowButton {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes the direction and the four colours straight to BasicArrowButton; it adds no
	 * behaviour.
	 */
	public TimeSelectArrowButton(int direction, Color background, Color shadow,
			Color darkShadow, Color highlight) {
		super(direction, background, shadow, darkShadow, highlight);
	}
}
