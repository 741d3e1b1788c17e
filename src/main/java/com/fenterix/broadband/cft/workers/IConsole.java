package com.fenterix.broadband.cft.workers;

/**
 * The message console of the config file transfer window.
 */
public interface IConsole
{
    /**
     * UploadWorker prints a successful file with printInfo and a failed one with printError.
     */
    void printInfo(String msg);

    void printError(String msg);

    void println(String msg);

    void clear();
}
