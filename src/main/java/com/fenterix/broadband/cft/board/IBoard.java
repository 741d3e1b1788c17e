package com.fenterix.broadband.cft.board;

import java.io.Serializable;

/**
 * Board as returned by IBoardFinder. Implementations must stay Serializable.
 */
public interface IBoard extends Serializable {
    int getTFTPPort();

    String getDisplayName();

    String getDirFile();

    /**
     * Access point to its file system
     * @return the base path this board work directory
     */
    String getBasePath();

}
