package com.fenterix.nms.lite.mco.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * this goodclass is an native tree based on hashtabel.<br>
 * It is not recommended to use this Tree directly, please use the moc to
 * manager your tree.
 */
public class Tree implements Serializable, Cloneable {

	/**
	 * the parent node;
	 */
	private Tree parent;

	/**
	 * children list
	 */
	private List children = new ArrayList();

	/**
	 * element data of Tree node
	 */
	private Object element;

	/**
	 * the map contains all tree nodes;<br> key :node id<br> elements:Tree
	 */
	private Map objects;

	/**
	 * the map contains all elements which under this tree;<br> key :node
	 * elements<br> elements:node id
	 */
	private Map keys;

	/**
	 * the id of this node
	 */
	private Object key;

	/**
	 * the id of root element
	 */
	private final static String Root = "root$object$native";

	/**
	 * Construct a Tree instence which have node's id: Root element: Root;
	 */
	public Tree() {
		this(Root, Root);
	}

	/**
	 * ConStruct function
	 * 
	 * @param key
	 *          id of the node;
	 * @param element
	 *          data element;
	 */
	public Tree(Object key, Object element) {
		this.element = element;
		this.key = key;
		parent = null;
		objects = new Hashtable();
		keys = new Hashtable();
		// Compared by reference, so only the Root constant from the no-arg constructor leaves this
		// node out of the maps; an equal but distinct string is registered.
		if (key != Root) {
			objects.put(key, this);
			keys.put(element, key);
		}
	}

	/**
	 * Internal construct function;
	 * 
	 * @param key
	 * @param element
	 * @param parent
	 */
	private Tree(Object key, Object element, Tree parent) {
		this.element = element;
		this.key = key;
		this.parent = parent;
	}

	/**
	 * <p>
	 * Get the node id
	 * </p>
	 * 
	 * @return id of current node
	 */
	public Object getKey() {
		return key;
	}

	/**
	 * <p>
	 * get the element's key(id)
	 * </p>
	 * 
	 * @param element
	 *          an element in the tree
	 * @return id of the <i>element</i>;
	 */
	public Object getKey(Object element) {
		// Hashtable throws NullPointerException on a null lookup, so a null element fails before
		// the NoSuchElementException check.
		Object emt = keys.get(element);
		if (emt == null) {
			throw new NoSuchElementException("No such element :" + element.toString());
		}
		return emt;
	}

	/**
	 * <p>
	 * return the element on this tree node
	 * </p>
	 * 
	 * @return Element on this node
	 */
	public Object getElement() {
		return element;
	}

	/**
	 * <p>
	 * decide whether there is a node in this tree, it's id is <tt>key</tt>
	 * </p>
	 * 
	 * @param key
	 *          id of the node
	 * @return true if there is such a node in this tree
	 */
	public boolean hasElement(Object key) {
		Object emt = objects.get(key);
		if (emt == null) {
			return false;
		}
		return true;
	}

	/**
	 * <p>
	 * get the element according to the key;
	 * </p>
	 * 
	 * @param key
	 *          key of the node
	 * @return the element on that node;
	 */
	public Object getElement(Object key) {
		Object emt = objects.get(key);
		if (emt == null) {
			throw new NoSuchElementException("No such key :" + key.toString());
		}
		return ((Tree) emt).getElement();
	}

	/**
	 * iterate the element;<br>
	 * 
	 * @return Iterator
	 */
	public Iterator iterator() {
		// Iterates elements, not ids, in Hashtable order rather than tree order.
		return keys.keySet().iterator();
	}

	/**
	 * <p>
	 * get the subtree begin with the node <tt>key</tt>;
	 * </p>
	 * 
	 * @param key
	 *          id of the node
	 * @return sub tree of this tree;
	 */
	public Tree getTree(Object key) {
		Object emt = objects.get(key);
		if (emt == null) {
			throw new NoSuchElementException("No such key :" + key.toString());
		}
		// Object.clone is shallow; popElementMap below gives the copy nodes of its own, and the
		// copy has no parent, so changes to the sub tree leave this tree as it is.
		Tree ret = (Tree) ((Tree) emt).clone();
		ret.parent = null;
		// Asking for this node's own id returns this tree itself, not a copy.
		if (this.key.equals(key)) {
			return this;
		}
		if (ret.objects != null) {
			ret.objects = null;
			ret.keys = null;
		}
		// Fresh maps for the copy, filled from its subtree only, so lookups on the result cannot
		// reach nodes outside it.
		ret.objects = new Hashtable();
		ret.keys = new Hashtable();
		popElementMap(ret, ret.objects, ret.keys);
		return ret;
	}

	/**
	 * <p>
	 * get the parent of the node <tt>key</tt>;
	 * </p>
	 * 
	 * @param key
	 *          id of the node
	 * @return element on the parent node of this node
	 */
	public Object getParent(Object key) {
		Object ret = null;
		Object emt = objects.get(key);
		if (emt == null) {
			throw new NoSuchElementException("No such key :" + key.toString());
		}
		Tree parent = ((Tree) emt).parent;
		// Nodes hanging directly under the Root-constant node, and any node without a parent, give
		// null.
		if (parent != null && parent.key != Root) {
			ret = parent.getElement();
		}
		return ret;
	}

	/**
	 * This is the internal method for get sub Tree of this. <br>
	 * Replaces the children of <tt>tree</tt> by copies, down the whole sub tree, and fills
	 * <tt>objects</tt> and <tt>keys</tt> with all nodes of <tt>tree</tt>.
	 * 
	 * @param tree
	 *          sub tree
	 * @param objects
	 * @param keys
	 */
	private void popElementMap(Tree tree, Map objects, Map keys) {
		// Pre-order walk: each node is registered before its children.
		objects.put(tree.getKey(), tree);
		keys.put(tree.getElement(), tree.getKey());
		List subs = tree.children;
		tree.children = new ArrayList();
		for (int i = 0; i < subs.size(); i++) {
			Tree sub = (Tree) ((Tree) subs.get(i)).clone();
			sub.parent = tree;
			tree.children.add(sub);
			popElementMap(sub, objects, keys);
		}
	}

	/**
	 * <p>
	 * return the element of the children of this tree;the result is a Array,the
	 * element object in this array is ordered the same as this tree;
	 * </p>
	 * 
	 * @return a Array contains all the children
	 */
	public Object[] getChildren() {
		// Order is insertion order, since children is an ArrayList appended to by insert and
		// updateParent.
		Object ret[] = new Object[children.size()];
		for (int i = 0; i < children.size(); i++) {
			Tree sub = (Tree) children.get(i);
			ret[i] = sub.getElement();
		}
		return ret;
	}

	/**
	 * <p>
	 * return the children of cub tree of <tt>key</tt>
	 * </p>
	 * 
	 * @param key
	 *          id of the node
	 * @return the element result array, the object in this array is ordered the
	 *         same as this tree;
	 */
	public Object[] getChildren(Object key) {
		Object emt = objects.get(key);
		if (emt == null) {
			throw new NoSuchElementException("No such key :" + key.toString());
		}
		Tree tree = (Tree) emt;
		return tree.getChildren();
	}

	/**
	 * this tree is the leaf
	 * 
	 * @return true if this tree has no children
	 */
	public boolean isLeaf() {
		if (this.children.size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * add a node to this tree
	 * </p>
	 * 
	 * @param childKey
	 *          id of the new node;
	 * @param child
	 *          new element;
	 */
	public void insert(Object childKey, Object child) throws DuplicateElementException {
		// Both the element and the id must be new; the element is checked first, so it names the
		// error when both clash.
		if (keys.get(child) != null) {
			throw new DuplicateElementException("Duplicate element :" + child.toString());
		}
		if (objects.get(childKey) != null) {
			throw new DuplicateElementException("Duplicate element :" + childKey.toString());
		}
		// The new node goes directly under this node.
		Tree sub = new Tree(childKey, child, this);
		children.add(sub);
		objects.put(childKey, sub);
		keys.put(child, childKey);
	}

	/**
	 * <p>
	 * add a node to the parent node, whose element is <tt>parent</tt>
	 * </p>
	 * 
	 * @param parent
	 *          element of parent node
	 * @param childKey
	 *          id of the new node
	 * @param child
	 *          new element
	 */
	public void insert(Object parent, Object childKey, Object child) {
		if (keys.get(parent) == null) {
			throw new NoSuchElementException("No such element :" + parent.toString());
		}
		if (keys.get(child) != null) { throw new DuplicateElementException("Duplicate element :"
				+ child.toString()); }
		if (objects.get(childKey) != null) { throw new DuplicateElementException("Duplicate element :"
				+ childKey.toString()); }
		// The parent is found by element: element to id through keys, then id to node through
		// objects.
		Tree prt = (Tree) objects.get(keys.get(parent));
		Tree sub = new Tree(childKey, child, prt);
		prt.children.add(sub);
		objects.put(childKey, sub);
		keys.put(child, childKey);
	}

	/**
	 * <p>
	 * update the element on the node whose id is <i>key</i>
	 * </p>
	 * 
	 * @param key
	 *          id of node that need to update
	 * @param newChild
	 *          the new element of the node
	 */
	public void update(Object key, Object newChild) {
		if (objects.get(key) == null) {
			throw new NoSuchElementException("No such element :" + key.toString());
		}
		Tree tree = (Tree) objects.get(key);
		// The old element's reverse entry goes first, so after the update a lookup by the old
		// element throws.
		keys.remove(tree.getElement());
		tree.element = newChild;
		keys.put(tree.element, key);
	}

	/**
	 * <p>
	 * set the parent of this node;
	 * </p>
	 * 
	 * @param key
	 *          node that need to set parent;
	 * @param parentKey
	 *          new parent node id
	 */
	public void updateParent(Object key, Object parentKey) {
		if (objects.get(key) == null) {
			throw new NoSuchElementException("No such element :" + key.toString());
		}
		if (objects.get(parentKey) == null) {
			throw new NoSuchElementException("No such element :" + parentKey.toString());
		}
		// Making a node its own parent is ignored rather than creating a cycle. The maps need no
		// change, since they are keyed by id and element only.
		if (key.equals(parentKey)) { return; }
		Tree tree = (Tree) objects.get(key);
		Tree prt = (Tree) objects.get(parentKey);
		if (tree.parent != null) tree.parent.children.remove(tree);
		tree.parent = prt;
		prt.children.add(tree);
	}

	/**
	 * <p>
	 * remove the node <tt>key</tt>
	 * </p>
	 * 
	 * @param key
	 *          node's id
	 */
	public void remove(Object key) {
		if (objects.get(key) == null) { throw new NoSuchElementException("No such element :"
				+ key.toString()); }
		Tree child = (Tree) objects.get(key);
		// A node without a parent is the top of the tree. The Root-constant node is never in
		// objects, so removing it fails on the first check.
		if (child.parent == null) throw new NoSuchElementException(
				"Root element couldnot be removed :" + key.toString());
		child.parent.children.remove(child);
		objects.remove(key);
		keys.remove(child.getElement());
	}

	/**
	 * <p>
	 * clone this tree
	 * </p>
	 * 
	 * @return cloned tree;
	 */
	public Object clone() {
		Object ret = null;
		try {
			// Cannot throw here because Tree implements Cloneable; the null return is never
			// reached.
			ret = super.clone();
		}
		catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Nested braces per node, e.g. "{(a, x){(b, y)}}" for node a holding x with one child b
	 * holding y.
	 */
	public String toString() {
		String ret = "{(" + key + ", " + element + ")";
		if (children != null && children.size() > 0) {
			for (int i = 0; i < children.size(); i++) {
				Tree tree = (Tree) children.get(i);
				ret += tree.toString();
			}
		}
		ret += "}";
		return ret;
	}
}
