package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.util.List;

/**
 * Prepares the data of combined measurement objects and object groups for a report. This tree
 * has no combination rules for them, so the report reads the data table itself:
 * constructView4CombineMO gives back the table name unchanged.
 */
public class CombineObjectProcessor {
    private final String tableName;
    private List extraInfoList;

    public CombineObjectProcessor(DataSource dataSource, TagMgr tagMgr, String tableName,
                                  boolean existsGroupObject) {
        // Only the table name is kept. The data source, tag manager and group flag play no part,
        // since the report reads the table as it is.
        this.tableName = tableName;
    }

    /** The extra columns (INCOMPLETE, CREDIBILITY) to carry along. */
    public void setExtraInfoList(List extraInfoList) {
        this.extraInfoList = extraInfoList;
    }

    /** The table the report reads the data from. */
    public String constructView4CombineMO() {
        // This is always the name given to the constructor, null included.
        return tableName;
    }
}
