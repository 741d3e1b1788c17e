/*
 * An archive policy together with the value that says when it next runs, with field-by-field
 * comparison.
 */
package com.fenterix.ems.fm.arch;

public class PolicyMessage extends ArchivePolicy {
    public long nextRunCondition;

    public PolicyMessage(String _dataSource, String _policyCategory,
            String _policyDesc, String _filenamePrefix, long _nextRunCondition) {
        super(_dataSource, _policyCategory, _policyDesc, _filenamePrefix);
        this.nextRunCondition = _nextRunCondition;
    }

    /**
     * The void return type makes this an ordinary method, not a constructor: it overwrites this
     * object's fields from the given message.
     */
    public void PolicyMessage(PolicyMessage _policyMessage) {
        this.dataSource = _policyMessage.dataSource;
        this.policyCategory = _policyMessage.policyCategory;
        this.policyDesc = _policyMessage.policyDesc;
        this.filenamePrefix = _policyMessage.filenamePrefix;

        this.nextRunCondition = _policyMessage.nextRunCondition;
    }

    public boolean Compare(String _dataSource, String _policyCategory,
            String _policyDesc, String _filenamePrefix, long _nextRunCondition) {
        // Data source, category and description are compared ignoring case, the filename prefix
        // case-sensitively, and nextRunCondition exactly. A null field here throws
        // NullPointerException.
        if ((this.dataSource.equalsIgnoreCase(_dataSource))
                && (this.policyCategory.equalsIgnoreCase(_policyCategory))
                && (this.policyDesc.equalsIgnoreCase(_policyDesc))
                && (this.filenamePrefix.equals(_filenamePrefix))
                && (this.nextRunCondition == _nextRunCondition)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only when all five fields agree, nextRunCondition included.
     */
    @Override
    public boolean Compare(PolicyMessage policyMsg) {
        return Compare(policyMsg.dataSource, policyMsg.policyCategory,
                policyMsg.policyDesc, policyMsg.filenamePrefix,
                policyMsg.nextRunCondition);
    }
}
