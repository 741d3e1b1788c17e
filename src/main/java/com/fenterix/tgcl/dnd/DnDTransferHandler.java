/*
 * Moves the selected elements between UView components by drag and drop. createTransferable wraps
 * the source view's selection in an ElementSelection and tells the view a drag started. importData
 * hands the dragged list to the target view together with its single selected element and keeps
 * what the view returns. exportDone then ends the drag on the source view and passes it the
 * dragged list and that kept result.
 */
package com.fenterix.tgcl.dnd;

import com.fenterix.tgcl.UView;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Drag & Drop handler class
 * 
 */
public class DnDTransferHandler extends TransferHandler {
	public DnDTransferHandler(int supportedActions) {
		this.supportedActions = supportedActions;
	}

	public int getSourceActions(JComponent c) {
		return supportedActions;
	}

	protected Transferable createTransferable(JComponent c) {
		if (c instanceof UView) {
			UView uView = (UView) c;			
			// The same list object is passed to startDnD and to the transferable, so the view and
			// the drop side see one list.
			List<Element> tcElementList = uView.getSelectedElements();
			uView.startDnD(tcElementList);	// notify the uView start dnd
			return new ElementSelection(tcElementList);
		}
		return null;
	}

	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
		// Flavors are compared by identity with the shared static instance, so only that exact
		// object is accepted.
		for (DataFlavor transferFlavor : transferFlavors)
			if (transferFlavor == ElementSelection.elementFlavor)
				return true;
		return false;
	}

	public boolean importData(JComponent comp, Transferable t) {
		boolean importResult = false;

		if (comp instanceof UView) {
			UView uView = (UView) comp;
			List<Element> validSelectElems = uView.getSelectedElements();
			// A drop is taken only when exactly one element is selected in the target view. Zero
			// or several selected elements make the import fail and clear the stored result.
			if (Utils.getListSize(validSelectElems) == 1) {
				try {
					Element selectElem = validSelectElems.get(0);
					List dragElements = (List) t.getTransferData(ElementSelection.elementFlavor);
					successfulElements = uView.importElements(comp, selectElem, dragElements);
					importResult = true;
				} catch (Exception ufe) {
					ufe.printStackTrace();
					return false;
				}
			}
		}
		if (!importResult)
			successfulElements = null;
		return importResult;
	}

	protected void exportDone(JComponent source, Transferable data, int action) {
		if (source instanceof UView) {
			UView uView = (UView) source;
			uView.stopDnD();
			try {
				// NONE means the drag was cancelled, so no completion callback is made, though
				// stopDnD has already run.
				if (action != TransferHandler.NONE)
					uView.exportCompleted(source, (List) data
							.getTransferData(ElementSelection.elementFlavor), successfulElements, action);
			} catch (Exception ufe) {
				ufe.printStackTrace();
			}
		}
	}

	private List<Element> successfulElements;	// the elements successfully import during DnD
	private int supportedActions = TransferHandler.NONE;
}
