/*
 * Walks a node list and a link list as one sequence, forwards or backwards, picking which lists to
 * include and in what order by mode.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;

import java.util.Iterator;
import java.util.List;

public class DataBoxIterator implements Iterator<Element> {
  // mode: 1 nodes only, 2 links only, 3 nodes then links, 4 links then nodes
  public DataBoxIterator(
      List<Node> nodes,
          List<Link> links,
          int mode,
          boolean inverse) {
    this.nodes = nodes;
    this.links = links;
    this.mode = mode;
    this.inverse = inverse;
    // Sizes are captured once, so elements added to or removed from the lists afterwards are not
    // seen by this iterator.
    this.nodeSize = this.nodes.size();
    this.linkSize = this.links.size();
    // Backward iteration starts at the last combined index. For example, with 2 nodes and 3 links
    // in mode 3, inverse starts at 4 and yields links 2, 1, 0, then nodes 1, 0.
    cursor = (inverse) ? size() - 1 : 0;
  }

  public boolean hasNext() {
    if (cursor < 0 || cursor >= size())
      return false;
    else
      return true;
  }

  public Element next() {
    Element next = null;
    if (mode == 1)
      next = nodes.get(cursor);
    else if (mode == 2)
      next = links.get(cursor);
    else if (mode == 3) {
      // Indexes past the first list are shifted down by its size: with 2 nodes, cursor 3 reads
      // links.get(1).
      if (cursor < nodeSize)
        next = nodes.get(cursor);
      else
        next = links.get(cursor - nodeSize);
    }
    else if (mode == 4) {
      if (cursor < linkSize)
        next = links.get(cursor);
      else
        next = nodes.get(cursor - linkSize);
    }
    // The cursor moves after the element is read, so hasNext fails once it leaves the range 0 to
    // size()-1 at either end.
    cursor = (inverse) ? cursor - 1 : cursor + 1;
    return next;
  }

  public void remove() {}

  private int size() {
    if (mode == 1)
      return nodeSize;
    else if (mode == 2)
      return linkSize;
    else
      return nodeSize + linkSize;
  }

  private List<Node> nodes;
  private List<Link> links;
  private int mode = 3;
  private int nodeSize = 0, linkSize = 0;
  private boolean inverse;
  private int cursor = 0;
}
