package com.fenterix.broadband.cft.provider.dirparser;

import com.fenterix.broadband.cft.unit.IMutableUnit;

/**
 * Parse a file and generate a tree of IUnit describing the files on a device
 */
public interface IDirParser {
	/**
	 * Parse a file
	 * @param fileName The name of the file to parse
	 * @param root The root of the IUnit tree
	 * @throws DirParseException
	 */
	void parseDir(String fileName, IMutableUnit root) throws DirParseException;
}
