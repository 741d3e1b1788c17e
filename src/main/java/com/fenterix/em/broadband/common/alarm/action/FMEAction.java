package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;

/**
 * Adds the sync data of the given type for the alarm's node.
 */
public class FMEAction implements ICommand {

    private ParseEntity entity = null;

    private int syncType;

    /**
     * The sync type is passed to addSyncData unchanged, with no parameters. The node is named by
     * the entity's moName.
     */
    public FMEAction(ParseEntity anEntity, int aSyncType) {
        this.entity = anEntity;
        this.syncType = aSyncType;
    }

    public void execute() {
        BBFMUtil.addSyncData(entity.getMoName(), syncType, null);
    }

}
