package com.fenterix.em.framework.model;

/**
 * The place on the device an operation addresses: chassis, board and port.
 */
public class OperationObject {
    /**
     * All three are 0 until set, so an unset place reads as 0.
     */
    private int fChassis;
    private int fBoard;
    private int fPort;

    public int getChassis() {
        return fChassis;
    }

    public void setChassis(int aChassis) {
        fChassis = aChassis;
    }

    public int getBoard() {
        return fBoard;
    }

    public void setBoard(int aBoard) {
        fBoard = aBoard;
    }

    public int getPort() {
        return fPort;
    }

    public void setPort(int aPort) {
        fPort = aPort;
    }
}
