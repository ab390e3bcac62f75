/*
 * Checked exception that carries a message and, optionally, the cause beneath it.
 */
package com.jalrevik.backgroundchanger.util;

public final class AppException extends Exception {
   public AppException(String message) {
      super(message);
   }

   public AppException(String message, Throwable cause) {
      super(message, cause);
   }
}
