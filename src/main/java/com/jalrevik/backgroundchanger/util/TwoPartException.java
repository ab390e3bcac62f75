/*
 * A MessageException whose constructor passes s and s2 to the superclass.
 */
package com.jalrevik.backgroundchanger.util;

public final class TwoPartException extends MessageException {
  public TwoPartException(String s, String s2, String s3) {
    super(s, s2);
  }
}
