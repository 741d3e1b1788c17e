/*
 * Merges XML node trees: mergeXMLFile reads a mother file and each child file through
 * ULXMLDataReader, with every path formed by prefixing rootPath to the given name. When a child
 * root matches the mother root by isSameNode, mergerNode walks both trees level by level,
 * recursing into matching children and moving unmatched child nodes under the mother node, at the
 * front when insertEMS is true and at the end otherwise. Child roots that do not match are not
 * merged but are returned after the mother root. The mother tree is changed in place, and rootPath
 * is the only shared state.
 */
package com.fenterix.nms.lite.util.xml;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
* This class reads the node trees of several XML files and merges them
* into the node tree of a mother file. <P>
*
* <P>
*/

public class XMLFileMerger
{
        /**
         * Joined to file names by plain concatenation, so it needs a trailing separator: "conf/"
         * with "a.xml" gives "conf/a.xml", while "conf" would give "confa.xml".
         */
        public String rootPath;
        /*
        * no param constructor
        */
        public XMLFileMerger()
        {
                rootPath = "";
        }
        /**
        * param: rootPath is file location that the file set to be
        */
        public XMLFileMerger(String rootPath)
        {
                // A null argument keeps the empty prefix, so later concatenation never produces a
                // path starting with "null".
                this.rootPath = "";
                if (rootPath != null)
                        this.rootPath  = rootPath;
        }
        /**
        * Merges the children files into the mother file. Returns the mother
        * root node followed by the root nodes that could not be merged, or
        * null if the mother file can not be read.
        */
        public Vector mergeXMLFile(String motherFile, Vector childrenFiles, boolean insertEMS)
        {
                // Element 0 will be the mother root; any later elements are child roots that
                // differ from it.
                Vector rtnNodes = new Vector();


                String encoding = null;
                ULXMLNode motherRootNode = null;
                ULXMLDataReader motherXMLReader = null;
                try
                {
                        motherXMLReader = new ULXMLDataReader("file:" + rootPath+motherFile);
                } catch (Exception e) {
                

                e.printStackTrace();
                        return null;
                }

                encoding = motherXMLReader.getEncoding();
                if (encoding == null)
                encoding = "GB2312";

                // A missing root means there is nothing to merge into, so the whole call fails
                // with null rather than returning only the unmerged children.
                motherRootNode = motherXMLReader.getRootNode();
                if (motherRootNode == null)
                {
                        System.out.println(rootPath+motherFile+" doesn't exist. Can not merger EMS file to it");
                        return null;
                }
                rtnNodes.add(motherRootNode);

                // Files are visited from last to first. With insertEMS each merged node goes to
                // index 0, so for files [a, b] the nodes from a, processed last, end up in front
                // of those from b.
                for (int i = childrenFiles.size()-1; i >= 0; i--)
                {
                        String childFile = (String)childrenFiles.get(i);
                        // Existence is checked on the bare path, without the "file:" prefix the
                        // reader is given.
                        File f = new File(rootPath+childFile);
                        if (!f.exists())
                        {
                                System.out.println(rootPath+childFile + " does not exist");
                                continue;
                        }

                        ULXMLDataReader childXMLReader = null;
                        try
                        {
                                childXMLReader =  new ULXMLDataReader("file:"+ rootPath+childFile);
                        }
                        catch (Exception e)
                        {
                                e.printStackTrace();
                                continue;
                        }
                        ULXMLNode childRootNode = childXMLReader.getRootNode();
                        if (childRootNode == null)
                        {
                                System.out.println(rootPath+childFile+" has no root node. continue to handle other EMS files");
                                continue;
                        }

                        // A child whose root differs in name, value or attributes is kept whole
                        // for the caller instead of being grafted in.
                        if(!isSameNode(motherRootNode, childRootNode))
                        {
                                rtnNodes.add(childRootNode);
                                continue;
                        }

                        mergerNode(motherRootNode, childRootNode, insertEMS);
                }

                return rtnNodes;
        }
        /**
        * fill the child elements of anotherNode into sourceNode, merging
        * children that are the same node recursively
        */
        private void mergerNode(ULXMLNode sourceNode, ULXMLNode anotherNode, boolean insertEMS)
        {
                if (anotherNode == null)
                        return;
                if (sourceNode == null)
                        return;
                // A child with no children adds nothing, so the mother node is left as it is.
                Vector child_nextLevelNode = anotherNode.getChildNodes();
                if (child_nextLevelNode == null || child_nextLevelNode.size() == 0)
                        return ;
                Vector mother_nextLevelNode = sourceNode.getChildNodes();

                // With no mother children there is nothing to match, so every child node is
                // attached directly. Inserting each at index 0 reverses their order: children [x,
                // y] become y, x.
                if (mother_nextLevelNode == null || mother_nextLevelNode.size() == 0)
                {
                        for(int i=0;i<child_nextLevelNode.size();i++)
                        {
                                ULXMLNode aNode = (ULXMLNode)child_nextLevelNode.get(i);
                                if (insertEMS)
                                   sourceNode.insertChildNode(aNode, 0);
                                else
                                   sourceNode.addChildNode(aNode);
                                // The node now belongs to the mother tree, so its parent link is
                                // repointed there.
                                aNode.setParentNode(sourceNode);

                        }
                        return;
                }
                for (int i=0;i<child_nextLevelNode.size();i++)
                {
                        ULXMLNode aChildNode = (ULXMLNode)child_nextLevelNode.get(i);
                        boolean isSame = false;

                        Vector haveMergeredNode = new Vector(100);
                        for (int j =0;j<mother_nextLevelNode.size();j++)
                        {
                                ULXMLNode aMotherNode = (ULXMLNode)mother_nextLevelNode.get(j);
                                if (haveMergeredNode.contains(aMotherNode))
                                        continue;
                                if (isSameNode(aMotherNode, aChildNode)==true)
                                {
                                        // Only the first matching mother child receives the merge,
                                        // because of the break below; a later mother child that
                                        // also matches is not visited for this child.
                                        mergerNode(aMotherNode, aChildNode, insertEMS);
                                        isSame = true;
                                        haveMergeredNode.add(aMotherNode);
                                        break;
                                }
                        }
                        // No mother child matched, so this child node is moved into the mother
                        // level as a new sibling.
                        if (isSame == false)
                        {
                                if (insertEMS)
                                        sourceNode.insertChildNode(aChildNode, 0);
                                else
                                        sourceNode.addChildNode(aChildNode);
                                aChildNode.setParentNode(sourceNode);
                        }
                }
        }
        /**
        if the two node are same
        */
        private boolean isSameNode(ULXMLNode firstNode, ULXMLNode secondNode)
        {
                // node type 4 is a text node
                if (firstNode.getNodeType() == 4 ||
                        secondNode.getNodeType() == 4)
                        return false;

                String firstNodeName = firstNode.getNodeName();
                String secondNodeName = secondNode.getNodeName();
                // Names must match exactly, including case.
                if (firstNodeName.compareTo(secondNodeName) != 0)
                        return false;

                String firstNodeValue = firstNode.getNodeValue();
                String secondNodeValue = secondNode.getNodeValue();
                // A value present on one node and absent on the other makes them different; absent
                // on both counts as equal.
                if ((firstNodeValue == null && secondNodeValue!=null) ||
                        firstNodeValue != null && secondNodeValue == null)
                {
                        return false;
                }

                if(firstNodeValue != null && secondNodeValue != null)
                {
                        if(firstNodeValue.compareTo(secondNodeValue) != 0)
                        {
                                return false;
                        }
                }

                Vector firstNodeKey = firstNode.getAttrKeysVector();
                Vector secondNodeKey = secondNode.getAttrKeysVector();
                // Equal key counts plus every first key present in the second means both nodes
                // carry the same key set.
                if (firstNodeKey.size() != secondNodeKey.size())
                        return false;

                Enumeration e = firstNodeKey.elements();
                while(e.hasMoreElements())
                {
                        String aFirstKey = (String)e.nextElement();
                        if (secondNodeKey.contains(aFirstKey) == false)
                                return false;
                        String aFirstValue = (String)firstNode.getAttribute(aFirstKey);
                        String aSceondValue = (String)secondNode.getAttribute(aFirstKey);
                        // Values must match exactly: {id=1, type=a} against {id=1, type=b} fails
                        // here on type.
                        if (aFirstValue.compareTo(aSceondValue) != 0)
                                return false;
                }
                return true;
        }

}
