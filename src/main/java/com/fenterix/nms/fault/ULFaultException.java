package com.fenterix.nms.fault;

/**
 * thrown by first-level fault management services
 */

public class ULFaultException extends java.lang.Exception
{
}
