package com.fenterix.common.topo.model;

import java.io.Serializable;

/**
 * A picture sent to the server to be kept in one of its picture folders (map backgrounds, NE
 * icons): its file name and its bytes.
 */
public class PictureInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName = null;
    private byte[] imageData = null;

    public PictureInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * This returns the held array, not a copy, so changes to it show in this object.
     */
    public byte[] getImageData() {
        return imageData;
    }
}
