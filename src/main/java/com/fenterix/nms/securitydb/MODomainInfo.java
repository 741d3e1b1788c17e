/*
 * Serializable bundle of one MODomain with two raw lists, moes and groups, exchanged whole by
 * MODomainMgr's MODomainInfo methods; every field starts null and each setter stores the given
 * reference without copying.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.List;

public class MODomainInfo implements Serializable
{
    MODomain mod = null;
    List moes = null;
    List groups = null;

    public MODomainInfo()
    {
    }

    public MODomain getMod()
    {
        return mod;
    }

    public void setMod(MODomain aMod)
    {
        this.mod = aMod;
    }

    public List getMoes()
    {
        return moes;
    }

    public void setMoes(List aMoes)
    {
        this.moes = aMoes;
    }

    public List getGroups()
    {
        return groups;
    }

    public void setGroups(List grs)
    {
        this.groups = grs;
    }
}
