/*
 * Carries a list of elements through a transfer under a single custom flavor. getTransferData
 * returns the same list it was given, and any other flavor throws UnsupportedFlavorException.
 */
package com.fenterix.tgcl.dnd;

import com.fenterix.tgcl.model.Element;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

/**
 * <p>
 * Drag & Drop DataInformation class
 * 
 */
public class ElementSelection implements Transferable {
	public ElementSelection(List<Element> elements) {
		this.elements = elements;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// This is an identity check, so an equal but separately built DataFlavor is not accepted.
		return flavor == elementFlavor;
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (flavor == elementFlavor)
			return this.elements;
		else
			throw new UnsupportedFlavorException(flavor);
	}

	/**
	 * One shared static instance, so the drag handlers can match it by reference.
	 */
	public static final DataFlavor elementFlavor = new DataFlavor(List.class, "UTGO Elements");
	private static final DataFlavor[] flavors = { elementFlavor };
	private List<Element> elements = null;
}
