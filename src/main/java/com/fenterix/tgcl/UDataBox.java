package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Holder;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Data repository of elements
 */
public class UDataBox
    implements PropertyChangeListener
{
    /**
     * Constructor
     */
    public UDataBox(String name)
    {
        this.name = name;
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // public methods
    // /////////////////////////////////////////////////////////////////////////////

    /**
     * Get an element from this data box via its user object.
     *
     * @param userObject
     *            Object to be searched.
     *
     * @return An element whose user data equals userObject, or null if can't be found.
     */
    public Element getElementByUserObject(Object userObject)
    {
        return htUserObject2Element.get(userObject);
    }

    /**
     * Sets the parent of an element. A child can have only one parent. If parent is
     * null, this element is separated from its original parent.
     *
     * @param parent
     *            Parent.
     * @param child
     *            Child.
     */
    public void setParent(Element parent, Element child)
    {
        if (parent == PARENT_NOT_CHANGE) { // specical flag to indicate keep the original parent
            return;
        }

        if (child == null) {
            throw new IllegalArgumentException("child is null");
        }

        Element oldParent = htChild2Parent.get(child);
        // Re-setting the same parent returns here, so a child never appears twice in a children
        // list.
        if (oldParent == parent) {
            return;
        }

        // sets in several hashtables
        if (parent != null) {
            htChild2Parent.put(child, parent);
            List<Element> lstChildren = htParent2Children.get(parent);
            if (lstChildren == null) {
                lstChildren = new ArrayList<Element>();
                htParent2Children.put(parent, lstChildren);
            }
            lstChildren.add(child);
        }
        else {
            htChild2Parent.remove(child);
        }

        if (oldParent != null) {
            List<Element> children = htParent2Children.get(oldParent);
            children.remove(child);
            if (children.size() == 0) {
                // An empty list is removed so getChildren returns null for a childless element.
                htParent2Children.remove(oldParent);
            }
        }

        // notify listeners
        if (lstListeners.size() > 0 && this.contains(child)) {
            // Reparenting an element that is not in this box is still recorded in the maps, but no
            // event is sent for it.
            notifyListeners(new DataBoxEvent(this, child, oldParent, parent));
        }
    }

    /**
     * Set the link's node A and node Z
     *
     * @param link
     *            The Link object to be set.
     * @param nodeA
     *            Node A
     * @param nodeZ
     *            Node Z
     */
    public void setLink(Link link, Element nodeA, Element nodeZ)
    {
        if ((link == null) || (nodeA == null) || (nodeZ == null)) {
            throw new IllegalArgumentException("link or nodeA or nodeZ can't be null");
        }

        // Must run before getUserObject is used as a map key below.
        ensureUserObjectNotNull(link);

        Element oldNodeA = this.getAEnd(link);
        Element oldNodeZ = this.getZEnd(link);
        // Setting the same ends again sends no event.
        if (oldNodeA == nodeA && oldNodeZ == nodeZ) {
            return;
        }

        // Ends are stored by user object, not by element, so an end that is not in this box
        // resolves to null in getAEnd and getZEnd.
        htLinkUO2NodeUO_A.put(link.getUserObject(), nodeA.getUserObject());
        htLinkUO2NodeUO_Z.put(link.getUserObject(), nodeZ.getUserObject());

        // notify listeners
        if (lstListeners.size() > 0) {
            notifyListeners(new DataBoxEvent(this, link, oldNodeA, oldNodeZ, nodeA, nodeZ));
        }
    }

    /**
     * Get the parent of an element, or null if not found.
     */
    public Element getParent(Element element)
    {
        return htChild2Parent.get(element);
    }

    /**
     * Get all the children, of an element, from this data box.
     */
    public List<Element> getChildren(Element parent)
    {
        List<Element> lstChildren = htParent2Children.get(parent);
        // Null, not an empty list, when no child was ever recorded. Otherwise a fresh list holding
        // only children still in this box.
        if (lstChildren == null) {
            return null;
        }

        List<Element> lstInDataBox = new ArrayList<Element>();
        for (Element element : lstChildren) {
            if (this.contains(element)) {
                lstInDataBox.add(element);
            }
        }

        return lstInDataBox;
    }

    /**
     * Is one thing the parent of the other?
     */
    public boolean isParentOf(Element parent, Element child)
    {
        // With a null parent this is true for every element that has no parent.
        return htChild2Parent.get(child) == parent;
    }

    /**
     * Get link's node A
     *
     * @param link
     *            The link object in data box
     *
     * @return A node or null if don't exit.
     */
    public Element getAEnd(Link link)
    {
        return getElementByUserObject(htLinkUO2NodeUO_A.get(link.getUserObject()));
    }

    /**
     * Get the link's node Z.
     *
     * @param link
     *            The link object in data box
     *
     * @return Node or null if don't exit.
     */
    public Element getZEnd(Link link)
    {
        return getElementByUserObject(htLinkUO2NodeUO_Z.get(link.getUserObject()));
    }

    /**
     * Get all the links connected to a node.
     *
     * @param node
     *            The node for which links to be returned
     *
     * @return list of link objects or null if don't exit.
     */
    public List<Link> getAllLinks(Node node)
    {
        if (node == null) {
            return null;
        }

        List<Link> linksReturn = new ArrayList<>();
        Iterator<Link> iter = links.iterator();
        while (iter.hasNext()) {
            Link link = iter.next();
            // Compared by identity against the resolved ends; a null end never matches.
            if (getAEnd(link) == node || getZEnd(link) == node) {
                linksReturn.add(link);
            }
        }

        return linksReturn;
    }

    /**
     * Get all Nodes and Links from this data box.
     */
    public Vector<Element> getAllNodeLinks()
    {
        Vector<Element> allNodeLinks = new Vector<>();
        allNodeLinks.addAll(nodes);
        allNodeLinks.addAll(links);

        return allNodeLinks;
    }

    /**
     * Add an element into this data box. A holder is sent to the top.
     *
     * @param element
     *            The element to be added.
     */
    public synchronized void addElement(Element element)
    {
        // Only bundles and holders get a generated user object; any other element without one is
        // rejected below.
        this.ensureUserObjectNotNull(element);
        if (element.getUserObject() == null) {
            System.err.println("element's user object can't be null");
            return;
        }

        // Duplicates are detected by user object equality, so a different instance with an equal
        // user object is also refused.
        if (contains(element)) {
            System.err.println("element " + element.getLabel() + " is already in this data box");
            return;
        }

        if (TGCLSystem.isNode(element)) {
            nodes.add((Node)element);
        }
        else {
            // Anything that is not a node is cast to Link.
            links.add((Link)element);
        }
        htUserObject2Element.put(element.getUserObject(), element);

        UIParams.getPropertyNotifier().addPropertyChangeListener(element, this);

        // set to top
        if (TGCLSystem.isHolder(element)) {
            // Runs before the event, so listeners see the final order of nodes.
            sendToTop(element);
        }

        // notify listeners
        if (lstListeners.size() > 0) {
            notifyListeners(new DataBoxEvent(this, element, DataBoxEvent.ELEMENT_ADDED));
        }
    }

    /**
     * Remove an element from this data box, and at same time remove all the connections it
     * has with other elements.
     *
     * @param element
     *            The element to be removed.
     * @param removeChildrenAlso
     *            If true, then all its children would be removed.
     */
    public synchronized void removeElement(Element element, boolean removeChildrenAlso)
    {
        // remove all the children
        if (removeChildrenAlso) {
            // getChildren returns a fresh list, so the recursive removals below, which edit
            // htParent2Children, do not disturb this loop.
            List<Element> children = getChildren(element);
            for (int i = 0; i < Utils.getListSize(children); ++i) {
                removeElement(children.get(i), true);
            }
        }

        // disconnect it from its bundle
        if (TGCLSystem.isLink(element)) {
            Link link = (Link)element;
            if (link.getBundle() != null) {
                link.getBundle().removeLink(link);
            }
            if (TGCLSystem.isBundle(link)) {
                Bundle bundle = (Bundle)link;
                List<Link> links = bundle.getLinks();
                for (Link l : links) {
                    l.setBundle(null); 
                }
            }
        }
        
        if (TGCLSystem.isHolder(element)) {
            Holder holder = (Holder)element;
            HeldInfo hi = getHeldInfoByHeldObject(holder);
            if (hi != null) {
                // An anchor entry is kept so the anchor stays defined and only loses its holder; a
                // fixed-position entry belongs to this holder alone and is dropped.
                if (hi.getAnchorName() != null) {
                    hi.setHeld(null);
                }
                else {
                    heldInfos.remove(hi);
                }
            }
        }

        // remove from nodes or links
        if (TGCLSystem.isNode(element)) {
            nodes.remove((Node)element);
        }
        else {
            links.remove((Link)element);
        }
        htUserObject2Element.remove(element.getUserObject());

        UIParams.getPropertyNotifier().removePropertyChangeListener(element, this);

        // notify listeners
        if (lstListeners.size() > 0) {
            notifyListeners(new DataBoxEvent(this, element, DataBoxEvent.ELEMENT_REMOVED));
        }

        // This runs after the element has left htUserObject2Element, so contains() is false and
        // the parent change is recorded without a second event; the removal event has already gone
        // out.
        setParent(null, element);
    }

    /**
     * If this data box contains an element
     *
     * @param element
     *            The element to be checked.
     *
     * @return true if contains it, false if not contains.
     */
    public boolean contains(Element element)
    {
        // Looks up by user object, so an element with an equal user object counts as contained.
        return htUserObject2Element.get(element.getUserObject()) != null;
    }

    /**
     * Get a iterator of the nodes and links stored in thie data box, in specific order.
     * 
     * @param mode: must be one of the following values:
     *     NODES_ONLY: contains nodes only
     *     LINKS_ONLY: contains links only
     *     NODES_LINKS: contains node first, then links
     *     LINKS_NODES: contains links first, then node
     * 
     * @param inverse: are the data returned in inverse order?
     */
    public Iterator<Element> iterator(int mode, boolean inverse)
    {
        return new DataBoxIterator(nodes, links, mode, inverse);
    }

    /**
     * Clears it
     */
    public synchronized void clear()
    {

        // Property listeners are removed first, while nodes and links still list the elements.
        Iterator<Element> iter = iterator(UDataBox.NODES_LINKS, false);

        while (iter.hasNext()) {
            Element element = iter.next();
            UIParams.getPropertyNotifier().removePropertyChangeListener(element, this);

        }

        nodes.clear();
        links.clear();
        htUserObject2Element.clear();
        htChild2Parent.clear();
        htParent2Children.clear();
        htLinkUO2NodeUO_A.clear();
        htLinkUO2NodeUO_Z.clear();
        lstListeners.clear();
        heldInfos.clear();

        // After clear every field is null, so any later call on this box throws
        // NullPointerException.
        nodes = null;
        links = null;
        htUserObject2Element = null;
        htChild2Parent = null;
        htParent2Children = null;
        htLinkUO2NodeUO_A = null;
        htLinkUO2NodeUO_Z = null;
        lstListeners = null;
        heldInfos = null;
    }

    public void addDataBoxListener(DataBoxListener databoxlistener)
    {
        Utils.addElementToList(lstListeners, databoxlistener);
    }

    public void removeDataBoxListener(DataBoxListener databoxlistener)
    {
        Utils.removeElementFromList(lstListeners, databoxlistener);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // notify listeners
        if (evt.getSource() instanceof Element) {
            // The property id is relayed as the event type.
            Element element = (Element)evt.getSource();
            if (lstListeners.size() > 0) {
                notifyListeners(new DataBoxEvent(this, element, evt.getPropertyId()));
            }
        }
    }

    /**
     * Get the nodes which have no parents from this data box.
     */
    public List<Element> getNullParentElements()
    {
        List<Element> lstReturn = new ArrayList<Element>();
        // Only nodes are scanned; links are never returned.
        Iterator iter = nodes.iterator();
        while (iter.hasNext()) {
            Element element = (Node)iter.next();
            if (getParent(element) == null) {
                lstReturn.add(element);
            }
        }

        return lstReturn;
    }

    /**
     * Get the elements contained.
     */
    public List<Element> getAllElements()
    {
        List<Element> lstAllElements = new ArrayList<Element>(nodes);
        lstAllElements.addAll(links);
        return lstAllElements;
    }

    /**
     * Define an anchor. Holders can be connected to the anchor.
     * 
     * @param anchorName: name of anchor. If the same anchor name is used, the
     *        position of the related childen will be recomputed.
     * @param x: location in x-direction.
     * @param y: location in y-direction. 
     */
    public void defineAnchor(String anchorName, int x, int y)
    {
        HeldInfo hi = this.getHeldInfoByAnchorName(anchorName);
        if (hi == null) {
            hi = new HeldInfo(null, anchorName, x, y);
            heldInfos.add(hi);
        }
        else {
            // Redefining an anchor moves it and re-lays out the holder on it.
            hi.setPosition(x, y);
            if (hi.getHeld() != null) {
                validate(hi.getHeld());
            }
        }
    }

    /**
     * Undefine an anchor 
     * 
     * @param anchorName: anchor name to be undefined
     */
    public void undefineAnchor(String anchorName)
    {
        HeldInfo hi = this.getHeldInfoByAnchorName(anchorName);
        if (hi != null) {
            if (hi.getHeld() != null) {
                // A null or empty name throws in getHeldInfoByAnchorName; an unknown name is
                // ignored.
                throw new IllegalArgumentException("Anchor " + anchorName + " is already assinged");
            }
            else {
                heldInfos.remove(hi);
            }
        }
    }

    /**
     * Set the parent of a holder.
     * 
     * @param parent The parent
     * @param child The child
     * @param anchorName The child will be positioned on the anchor.
     */
    public void setParent(Holder parent, Holder child, String anchorName)
    {
        HeldInfo hi = getHeldInfoByHeldObject(child);
        if (hi != null) {
            // When the child leaves its entry, an anchor entry stays defined and only loses its
            // holder; a fixed-position entry is dropped.
            if ((anchorName == null) || !Utils.isStringEqual(anchorName, hi.getAnchorName())) {
                if (hi.getAnchorName() != null) {
                    hi.setHeld(null);
                }
                else {
                    heldInfos.remove(hi);
                }
            }
        }

        if (anchorName != null) {
            hi = getHeldInfoByAnchorName(anchorName);
            if (hi == null) {
                // Returns before reparenting, so the child keeps its old parent.
                System.err.println("anchorName " + anchorName + " is not found");
                return;
            }
            else {
                hi.setHeld(child);
            }
        }

        setParent(parent, child);
        validate(child);
    }

    /**
     * Set the parent of a holder.
     * 
     * @param parent The parent.
     * @param child The child
     * @param x The location in x-direction to be appeared on its parent. x and y form
     *        the coordinates of the holder display area.
     * 
     * @param y The location in y-direction to be appeared on the its parent.
     */
    public void setParent(Holder parent, Holder child, int x, int y)
    {
        HeldInfo hi = getHeldInfoByHeldObject(child);
        if (hi == null) {
            hi = new HeldInfo(child, null, x, y);
            heldInfos.add(hi);
        }
        else {
            // If the child sits on an anchor, this moves that anchor's entry, not a private one.
            hi.setPosition(x, y);
        }
        
        setParent(parent, child);
        validate(child);
    }

    /**
     * Get the relative location to its parent
     * 
     * @param child The holder to be located.
     * @return Location expressed in relative coordinator to its parent.
     */
    public Point getRelativeLocation(Holder child)
    {
        HeldInfo hi = this.getHeldInfoByHeldObject(child);
        // A holder with no entry is placed on its parent's origin.
        if (hi == null)
            return new Point(0, 0);
        else
            return hi.getPosition();
    }
    
    /**
     * Refresh the view of Holders
     * 
     * @param holder The holder whose children can move in it.
     */
    public void validate(Holder holder)
    {
        // Guards against re-entry: setLocation on a child can lead back here, and the pass already
        // running covers the whole tree.
        if (isInValidation)
            return;

        isInValidation = true;
        Holder top = getTopHolder(holder);
        computeLocation(top);
        isInValidation = false;
    }

    /**
     * Returns the top holder
     * 
     * @return top holder
     **/
    public Holder getTopHolder(Holder holder)
    {
        Holder top = holder;
        // Every ancestor must be a Holder, or this cast throws ClassCastException.
        Holder cursor = (Holder)this.getParent(top);
        while (cursor != null) {
            top = cursor;
            cursor = (Holder)this.getParent(top);
        }

        return top;
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // private methods
    // /////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the location for all holders in parent, recursively
     */
    private void computeLocation(Holder parent)
    {
        List<Element> children = getChildren(parent);
        for (int i = 0; i < Utils.getListSize(children); ++i) {
            Holder child = (Holder) children.get(i);
            Point relativeLocation = getRelativeLocation(child);
            // Child position is the parent's position plus the stored offset. For example, a
            // parent at (100, 50) with an offset of (10, 20) puts the child at (110, 70). The
            // parent is placed before its own children recurse.
            child.setLocation((int)(parent.getX() + relativeLocation.x), (int)(parent.getY() + relativeLocation.y));
            computeLocation(child);
        }
    }

    private HeldInfo getHeldInfoByAnchorName(String anchorName)
    {
        if (Utils.isStringNull(anchorName)) {
            throw new IllegalArgumentException("anchorName can't be null");
        }

        for (HeldInfo hi : heldInfos) {
            if (Utils.isStringEqual(anchorName, hi.getAnchorName())) {
                return hi;
            }
        }

        return null;
    }

    private HeldInfo getHeldInfoByHeldObject(Holder child)
    {
        if (child == null) {
            throw new IllegalArgumentException("held can't be null");
        }

        for (HeldInfo hi : heldInfos) {
            if (child == hi.getHeld()) {
                return hi;
            }
        }

        return null;
    }

    private List<Holder> getHolderHierarchyAsList(Holder holder)
    {
        List<Holder> list = new ArrayList<>();
        list.add(holder);
        getHeldInHolder(holder, list);

        return list;
    }

    private void getHeldInHolder(Holder holder, List<Holder> list)
    {
        List<Element> children = getChildren(holder);
        for (int i = 0; i < Utils.getListSize(children); ++i) {
            Holder child = (Holder) children.get(i);
            list.add(child);
            getHeldInHolder(child, list);
        }
    }

    /**
     * Sends to the top.
     * @param element Element to be send to the top
     * @return true if done, false otherwise. 
     */
    public synchronized boolean sendToTop(Element element)
    {
        if (TGCLSystem.isHolder(element)) {
            List<Holder> listHierarchyOfHolder = this.getHolderHierarchyAsList((Holder)element);
            // Moves the holder and all its contained descendants to the end of nodes in pre-order,
            // so every parent ends up ahead of its children.
            nodes.removeAll(listHierarchyOfHolder);
            nodes.addAll(listHierarchyOfHolder);
            return true;
        }
        else {
            if (TGCLSystem.isNode(element)
                    && this.contains(element)
                    && nodes.indexOf(((Node) element)) != nodes.size() - 1) { // not to mention node is recent created, it may not contain in the nodes
                nodes.remove((Node)element);
                nodes.add((Node)element);
                return true;
            }
            else if (TGCLSystem.isLink(element)
                    && this.contains(element)
                    && links.indexOf(((Link) element)) != links.size() - 1) { // not to mention link is recent created, it may not be found in the links
                links.remove((Link)element);
                links.add((Link)element);
                return true;
            }
        }

        return false;
    }

    public String toString()
    {
        return name;
    }

    private void notifyListeners(DataBoxEvent event)
    { 
        // Listeners run synchronously on the calling thread, after the change is already in the
        // maps.
        for (DataBoxListener listener : lstListeners) {
            listener.dataChanged(event);
        }
    }

    private void ensureUserObjectNotNull(Element element)
    {
        if (element.getUserObject() == null) {
            if (TGCLSystem.isBundle(element)) {
                element.setUserObject(TGCLSystem.getIdentifier("Bundle"));
            } else if (TGCLSystem.isHolder(element)) {
                element.setUserObject(TGCLSystem.getIdentifier("Holder"));
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // inner classes
    // /////////////////////////////////////////////////////////////////////////////

    private class HeldInfo
    {
        /**
         * An entry is either an anchor, with a name and possibly no held holder, or a fixed offset
         * for one holder with no name. The position is always relative to the parent.
         */
        public HeldInfo(Holder childHolder, String anchorName, int x, int y)
        {
            this.held = childHolder;
            this.anchorName = anchorName;
            this.position = new Point(x, y);
        }

        public Holder getHeld()
        {
            return held;
        }

        public void setHeld(Holder child)
        {
            held = child;
        }

        public String getAnchorName()
        {
            return anchorName;
        }

        public void setAnchorName(String anchorName)
        {
            this.anchorName = anchorName;
        }

        public Point getPosition()
        {
            return position;
        }

        public void setPosition(int x, int y)
        {
            if (position == null) {
                position = new Point(x, y);
            }
            else {
                // Updated in place, so Points handed out earlier by getPosition see the new value.
                position.setLocation(x, y);
            }
        }

        private Holder held;
        private String anchorName;
        private Point position;
    }

    // ///////////////////////////////////////////////////////////////////////////////
    // data
    // ///////////////////////////////////////////////////////////////////////////////

    private Vector<Node> nodes = new Vector<Node>(100);
    private Vector<Link> links = new Vector<Link>(10);
    private Map<Object, Element> htUserObject2Element = new HashMap<>();
    private Map<Element, Element> htChild2Parent = new HashMap<>();
    private Map<Element, List<Element>>  htParent2Children = new HashMap<>();
    private Map<Object, Object> htLinkUO2NodeUO_A = new HashMap<>();
    private Map<Object, Object> htLinkUO2NodeUO_Z = new HashMap<>();
    private List<DataBoxListener> lstListeners = new ArrayList<DataBoxListener>();
    
    // Don't change these four values !!
    public static final int NODES_ONLY = 1;
    public static final int LINKS_ONLY = 2;
    public static final int NODES_LINKS = 3;
    public static final int LINKS_NODES = 4;
    
    private List<HeldInfo> heldInfos = new ArrayList<HeldInfo>();

    private boolean isInValidation = false;
    
    /**
     * Compared by identity only; passing this to setParent leaves the parent unchanged.
     */
    public static final Holder PARENT_NOT_CHANGE = new Holder(); // flag only
    private String name;
}
