/*
 * Holds a rectangular int matrix of counts and an optional ACInfo. The constructor and copyFrom
 * take a fresh copy of a given matrix, and sumFrom adds another matrix into it cell by cell.
 * getDefaultACP builds a zeroed matrix sized from ACServerMgrImpl's category list.
 */
package com.fenterix.inms.countserver;

/**
 * Holds a two-dimensional count array together with its {@link ACInfo}.
 */
public class AC {

    private int[][] acpData;

    private ACInfo acInfo;

    public AC(int[][] acp) {
        copyFrom(acp);
    }

    /**
     * There is one row per entry of ACServerMgrImpl.theCategoryList, each row with 4 zeroed
     * columns.
     */
    public static AC getDefaultACP() {
        return new AC(new int[ACServerMgrImpl.theCategoryList.length][4]);
    }

    /**
     * This returns the internal array, not a copy, so a caller's writes change this object's
     * counts.
     */
    public int[][] getACP() {
        return acpData;
    }

    public ACInfo getAcInfo() {
        return acInfo;
    }

    public void setAcInfo(ACInfo acInfo) {
        this.acInfo = acInfo;
    }

    /**
     * The first row sets the width, so a shorter later row raises IllegalArgumentException and a
     * longer one is truncated. acpData is replaced by a new array, so later changes to the source
     * do not reach it.
     */
    public final boolean copyFrom(final int[][] ACP) throws IllegalArgumentException {
        if (null == ACP || null == ACP[0]) {
            throw new IllegalArgumentException("copyFrom cannot be execute with null.");
        }
        /* Initialize all containers */
        this.acpData = new int[ACP.length][ACP[0].length];
        int row = ACP.length, column = ACP[0].length;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                try {
                    this.acpData[i][j] = ACP[i][j];
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException(
                            "copyFrom cannot be execute with non-matched array.");
                }
            }
        }
        return true;
    }

    /**
     * Values are added over the argument's dimensions: for example, stored [[1,2]] plus [[3,4]]
     * gives [[4,6]], and int sums wrap on overflow. If the argument is larger than the stored
     * array, the exception comes after earlier cells were already added, and those additions
     * remain.
     */
    public final boolean sumFrom(final int[][] ACP) throws IllegalArgumentException {
        // With no stored data yet, the argument is copied instead of added.
        if (this.acpData == null) {
            return this.copyFrom(ACP);
        }
        if (null == ACP || null == ACP[0]) {
            throw new IllegalArgumentException("sumFrom cannot be execute with null.");
        }
        int row = ACP.length, column = ACP[0].length;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                try {
                    this.acpData[i][j] += ACP[i][j];
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalArgumentException(
                            "sumFrom cannot be execute with non-matched array.");
                }
            }
        }
        return true;
    }
}
