package com.fenterix.tgcl.model;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing a set of links grouped into a bundle.
 * 
 */
public class Bundle extends Link {

	/**
	 * Constructor
	 */
	public Bundle() {
		super();
	}

	/**
	 * Adds a link to a bundle thereby to become an element link and then to
	 * draw with it.
	 * 
	 * @param theLink
	 *            to be added to the bundle
	 */
	public void addLink(Link theLink) {
		// A link belongs to at most one bundle; adding a link already in this bundle also throws,
		// since its bundle is set.
		if (theLink.getBundle() != null) {
			throw new IllegalArgumentException("Link " + theLink.getLabel() + " already belongs to a bundle!");
		}

		// The event fires only when the list actually changes.
		if (!links.contains(theLink)) {
			links.add(theLink);
			theLink.setBundle(this);
			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_LINK_BUNDLE_ADD_ROMOVE);
		}
	}

	/**
	 * Removes a link from the bundle.
	 * 
	 * @param aLinkToRemove
	 *            to be removed from the bundle
	 */
	public void removeLink(Link aLinkToRemove) {
		// Only a link whose bundle is this one may be removed; any other throws.
		if (aLinkToRemove.getBundle() != this)
			throw new IllegalArgumentException("Link " + aLinkToRemove.getLabel() + " doesn't belong to this bundle");

		if (links.contains(aLinkToRemove)) {
			// The event fires only if the link was in the list.
			aLinkToRemove.setBundle(null);
			links.remove(aLinkToRemove);

			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_LINK_BUNDLE_ADD_ROMOVE);
		}
	}

	/**
	 * Whether this link is expanded into children.
	 * 
	 * @return the expanded
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Sets whether this link is expanded.
	 * 
	 * @param expanded
	 *            the expanded to set
	 */
	public void setExpanded(boolean expanded) {
		// The event fires only on an actual change.
		if (this.expanded != expanded) {
			this.expanded = expanded;
			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_LINK_BUNDLE_EXPANDED);
		}
	}

	/**
	 * Gets a list of links associated to this bundle.
	 * 
	 * @return the links
	 */
	public List<Link> getLinks() {
		// Live list: changing it directly skips the link's bundle field and the change event.
		return links;
	}

	private List<Link> links = new ArrayList<Link>();

	private boolean expanded = false;
}
