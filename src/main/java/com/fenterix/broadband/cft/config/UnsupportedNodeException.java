/*
 * Checked exception that Repository lookups throw for a node type missing from its configuration.
 * The constructors only pass the message and cause on to Exception.
 */
package com.fenterix.broadband.cft.config;

/**
 * exception while try to use no supported node.
 *
 */

public class UnsupportedNodeException
    extends Exception {
  public UnsupportedNodeException() {
  }

  public UnsupportedNodeException(String message) {
    super(message);
  }

  public UnsupportedNodeException(Throwable cause) {
    super(cause);
  }

  public UnsupportedNodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
