package com.fenterix.ems.common.util;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.conn.FMLogInfImpl;
import com.fenterix.ems.fm.inf.FMLogInf;
import com.fenterix.ems.fm.inf.Fault2TopoInf;

/**
 * The interfaces the common utilities call: the ones FMUtil loaded from its settings, and the
 * fault management file log (fm.conn.FMLogInfImpl) as long as no other log interface is set
 * there. It does not load the settings itself, so logging during FMUtil.init() does not recurse.
 */
public class FMInterfaceInitial {

    private static FMLogInf defaultLogInf = new FMLogInfImpl();

    /**
     * Reads FMUtil.fmInfs directly without initialising FMUtil, so a log call during FMUtil.init()
     * cannot recurse. Without a set interface it falls back to the file log.
     */
    public static FMLogInf getLogInf() {
        FMLogInf inf = (FMLogInf) FMUtil.fmInfs.get("FMLogInf");
        return inf == null ? defaultLogInf : inf;
    }

    public static Fault2TopoInf getFault2TopoInf() {
        return FMUtil.getFault2TopoInf();
    }
}
