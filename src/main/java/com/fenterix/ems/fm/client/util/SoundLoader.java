/*
 * Loads a list of sound clips over HTTP on a low-priority thread that starts as soon as it is
 * constructed. run fills a static vector shared by all instances. The static loadFinish flag tells
 * callers when loading is done, and both getters poll it before returning the vector.
 */
package com.fenterix.ems.fm.client.util;

import java.applet.Applet;
import java.net.URL;
import java.util.Vector;

public class SoundLoader extends Thread {
    String[] soundList;
    URL completeURL;
    String baseURL;

    static Vector audioClips = new Vector();
    public static Vector allAudioClipVector = new Vector();

    /**
     * Reset by each constructor and set at the end of run; the getters wait on it.
     */
    static boolean loadFinish = false;


    public SoundLoader(String[] soundList, String baseURL) {
        loadFinish = false;
        this.soundList = soundList;
        this.baseURL = baseURL;
        this.setPriority(MIN_PRIORITY);
        start();
    }

    public void run() {
        if (audioClips != null) {
            audioClips.clear();
        }
        for (int i = 0; i < soundList.length; i++) {
            try {
                // Each clip is fetched from the client classes path on the FM host and web port.
                String urlStr = "http://" + FMClientUtil.getHost() + ":" + FMClientUtil.getWebPort() + "/classes/com/fenterix/ems/fm/client/" + soundList[i];
                completeURL = new URL(urlStr);
                System.out.println("[completeURL] " + completeURL);

                audioClips.add(i, Applet.newAudioClip(completeURL));
            } catch (Exception e) {
                System.err.println(e.getMessage());
                // A failed clip leaves a null slot so later clips keep their index: with three
                // sounds and the second failing, setSize(2) leaves index 1 null and the third
                // lands at index 2.
                audioClips.setSize(i + 1);
            }
        }
        loadFinish = true;
        if (FMClientUtil.canShowClientLog()) {
            System.out.println("Audio(.WAV) clips have been successfully loaded.");
        }
    }

    public static Vector getAudioClips1() {
        // Polls every 100 ms with no timeout, so the caller blocks until run finishes.
        while (!loadFinish) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        return audioClips;
    }

    public Vector getAudioClips() {
        while (!loadFinish) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        return audioClips;
    }
}
