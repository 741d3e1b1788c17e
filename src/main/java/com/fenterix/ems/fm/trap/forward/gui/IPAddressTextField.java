/*
 * Subclass of CommonIPAddressTextField that adds no members, so it behaves exactly like its
 * parent.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.util.swingx.CommonIPAddressTextField;

public class IPAddressTextField extends CommonIPAddressTextField {

}
