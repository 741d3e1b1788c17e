package com.fenterix.ems.fm.client.inf;

import java.awt.Color;
import java.awt.Component;
import java.util.Properties;
import java.util.Vector;
import org.jdom.Element;

/**
 * What the fault management client asks of the topology client: the network elements and their
 * groups, view criteria in the form the server keeps them, locating an alarm on the map, help, the
 * menu definition and the display columns. Topo2FMClientAPIImpl implements it.
 */
public interface Topo2FMClientAPI {

    public Vector getAllNeGroupTypeNames();

    public Vector getAllNeNameByGroupName(String groupName);

    public String[] getAllNETypesName();

    public Vector getNEByType(String typeName);

    public Vector getAllNetworkElements();

    /**
     * FMClientUtil.getIpByNeId passes an NE id here and reads "ipAddress". It allows a null
     * result.
     */
    public Properties getNeProperties(String name);

    public Vector getAllNeGroups();

    public Vector getAllNeGroupNames();

    /**
     * Both criteria methods take and return criteria as Properties; the class comment gives the
     * server's form as one of them.
     */
    public Properties getViewCretiraProp(Properties prop);

    public Properties getCriteriaProp(Properties prop);

    public void locate(Properties prop);

    public String getNETypeByNEId(String NEId);

    public void showHelp(String helpID, Component parentComp);

    public Properties getAllNEInformation();

    public Properties getAllNEGroupInformation();

    public Vector getAllNETypes();

    public boolean doesNeSupportSync(String neName);

    public boolean isNeReachable(String neName);

    public Vector getAllTroubleShootTypes();

    /**
     * Root element of the JDOM document that defines the fault management menus.
     */
    public Element getTheFMMenuRootElement();

    public String getDefaultEventDisplayStr();

    public Vector getAllEventDisplayColumns();

    /**
     * The three default display strings become the default display fields of the current alarm,
     * history and event client APIs.
     */
    public String getDefaultCurAlarmDisplayStr();

    public Vector getAllAlarmDisplayColumns();

    public String getDefaultHisAlarmDisplayStr();

    public Vector getAllHisAlarmDisplayColumns();

    /**
     * clientType names the table whose display columns are saved; true when the update was taken.
     */
    public boolean updateAlarmDisplayColumns(String clientType, Vector displayColumns);

    public Properties changeFilterRuleCritProp(Properties prop);

    public Properties changeBackFilterRuleCritProp(Properties prop);

    public void locateToNE(Properties prop);

    public void setSeverityColor(Properties prop);
}
