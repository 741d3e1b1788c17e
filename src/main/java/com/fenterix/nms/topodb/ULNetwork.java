/*
 * Network topology object marked as a container, adding only a discovery flag set by setDiscover.
 */
package com.fenterix.nms.topodb;

import com.fenterix.nms.topodb.corba._ULNetwork_CIOperations;

public class ULNetwork 
    extends ULTopoObject 
    implements ULContainerInterface, _ULNetwork_CIOperations
{
    boolean disCover;
    
    public void setDiscover(boolean discover) 
    {
        this.disCover = discover;
    }

}
