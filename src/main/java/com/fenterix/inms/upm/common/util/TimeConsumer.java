/*
 * Measures wall-clock time between start and end and prints the elapsed milliseconds with a title.
 */
package com.fenterix.inms.upm.common.util;

public class TimeConsumer {
    protected long startTime = 0;
    protected long endTime = 0;
    protected String title = null;
    public TimeConsumer(String title) {
        this.title = title;
    }

    public void start(){
        startTime =  System.currentTimeMillis();
        endTime = startTime;
    }

    public void start(String title){
        this.title = title;
        start();
    }

    /**
     * Without an earlier start, startTime is 0, so the printed figure is the current epoch time in
     * milliseconds.
     */
    public void end(){
        endTime =  System.currentTimeMillis();
        System.out.println("Tile: "+title+" ; The consume time is :"+(endTime-startTime)+" ms");
    }
}
