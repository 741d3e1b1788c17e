package com.fenterix.broadband.cft.loader;

/**
 * Erases a file on a node of one type; 0 for success, else an error number.
 */
public interface IEraser
{
    /**
     * Result 0 means erased; any other value is an error number.
     */
    int erase(EraseContext context);
}
