/*
 * Parses a dash-separated ONU port text of four fields, each a number or NA, into chasis, shelf,
 * slot and port. A field given as NA reads as -1, and all four read as -1 when the text is empty
 * or does not match.
 */
package com.fenterix.nms.nbi.tl1.protocol.model;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class OnuPortModel {
	
	private static final String REGEX_ONUPORT = "\\b((NA|\\d+)\\-){3}(NA|\\d+)\\b";
	private static final Pattern PATTERN_ONUPORT = Pattern.compile(REGEX_ONUPORT);
	
	private int chasis = -1;
	private int shelf = -1;
	private int slot = -1;
	private int port = -1;
	
	public OnuPortModel(String onuPort) {
		// find accepts a match anywhere in the text, but split then runs over the whole text; for
		// example, 1-NA-3-4 yields 1, -1, 3 and 4.
		if (StringUtils.isNotEmpty(onuPort) && PATTERN_ONUPORT.matcher(onuPort).find()) {
			String[] portArr = onuPort.split("-");
			if (StringUtils.isNotEmpty(portArr[0]) && !portArr[0].equals("NA")) {
				chasis = Integer.parseInt(portArr[0]);
			}
			if (StringUtils.isNotEmpty(portArr[1]) && !portArr[1].equals("NA")) {
				shelf = Integer.parseInt(portArr[1]);
			}
			if (StringUtils.isNotEmpty(portArr[2]) && !portArr[2].equals("NA")) {
				slot = Integer.parseInt(portArr[2]);
			}
			if (StringUtils.isNotEmpty(portArr[3]) && !portArr[3].equals("NA")) {
				port = Integer.parseInt(portArr[3]);
			}
		}
	}

	public int getChasis() {
		return chasis;
	}

	public int getShelf() {
		return shelf;
	}

	public int getSlot() {
		return slot;
	}

	public int getPort() {
		return port;
	}

    @Override
    public String toString() {
    	return String.format("[chasis: %d, shelf: %d, slot: %d, port: %d]", chasis, shelf, slot, port);
    }
}
