package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;

import java.util.List;

import javax.swing.JComponent;

/**
 * A view implements this so that selection and drag-and-drop can query it and let it accept,
 * import, and finish moving elements.
 */
public interface UView {

    /* -- For Element Selection In Mouse Gesture  -- */
    public List<Element> getSelectedElements();

    /* -- Callback Methods To Fully Control Drag And Drop -- */
    public boolean canImport(JComponent comp, Element parentNode, List<Element> elements, int actionType);

    public List<Element> importElements(JComponent comp, Element parentNode, List<Element> elements);

    public void exportCompleted(JComponent comp, List<Element> exportedElements,
                                List<Element> clonedElements, int actionType);

    public void startDnD(List<Element> elements);

    public void stopDnD();
}
