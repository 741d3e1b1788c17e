package com.fenterix.tgcl.network.selection;

import com.fenterix.tgcl.model.Element;

import java.util.List;

/**
 * A change of the selection of a network: the whole selection after the change, and the
 * elements it added and removed (either may be null when there are none of that kind).
 */
public class NetworkSelectionEvent {
    /**
     * The lists are stored as given, not copied, so a caller that later changes them changes what
     * listeners see.
     */
    public NetworkSelectionEvent(List<Element> selectedElements, List<Element> addedSelectedElements,
            List<Element> removedSelectedElements) {
        this.selectedElements = selectedElements;
        this.addedSelectedElements = addedSelectedElements;
        this.removedSelectedElements = removedSelectedElements;
    }

    public List<Element> getCurrentSelectedElements() {
        return selectedElements;
    }

    /**
     * May be null rather than empty; check before iterating.
     */
    public List<Element> getAddedSelectedElements() {
        return addedSelectedElements;
    }

    public List<Element> getRemovedSelectedElements() {
        return removedSelectedElements;
    }

    private final List<Element> selectedElements;
    private final List<Element> addedSelectedElements;
    private final List<Element> removedSelectedElements;
}
