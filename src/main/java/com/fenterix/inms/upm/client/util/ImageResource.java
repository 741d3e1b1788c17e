package com.fenterix.inms.upm.client.util;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 *
 * Loads image icons from the class path.
 */
public class ImageResource{

    /*shared instance*/
    static ImageResource inst = null;
    String imagePath = null;

    /**
     * <p>
     * @return an instance of the ImageResource
     */
    public static ImageResource getInstance(){
        // Created on first use; clear() lets the next call create a fresh one.
        if(inst == null){
            inst = new ImageResource();
        }
        return inst;
    }

    /**
     * <p> set the image location. If you use it , it must ends with "/"
     *
     *
     * @param    path   Directory where the image is located
     */
    public void setImagePath(String path){
        imagePath = path;
    }


    /**
     * <p>
     * @param fileName File name
     * @return return icon in the format of image according to the name of the file
     */
    public ImageIcon getImageIcon(String fileName){
        ClassLoader cl = this.getClass().getClassLoader();
        String iconFile;
        if(imagePath!=null){
            // The path is joined without a separator, so it must end with "/", e.g. "images/" +
            // "a.gif".
            iconFile = imagePath + fileName;
        }
        else{
            iconFile = fileName;
        }
        // A class-loader lookup resolves names from the class-path root, not from this package.
        return new ImageIcon(cl.getResource(iconFile));
    }

    /**
     * <p>
     * @param fileName File name
     * @return return icon in the format of icon according to the name of the file
     */
    public Icon getIcon(String fileName){
        return getImageIcon(fileName);
    }

    /**
     * <p>
     * @return Return the default icon
     */
    public Icon getDefaultIcon(){
        return getIcon("defaultIcon");
    }

    /**
     * <p> Drops the shared instance.
     */
    public void clear(){
        // The next getInstance() returns a new instance with no image path.
        inst = null;
    }
}
