/*
 * Base Sink that forwards close, flush and timeout to a wrapped Sink and leaves the rest to
 * subclasses. The delegate must be non-null at construction and never changes after.
 */
package com.jalrevik.backgroundchanger.util;

public abstract class DelegateWrapper implements Sink {
   public final Sink delegate;

   public DelegateWrapper(Sink delegate) {
      if (delegate == null) {
         throw new IllegalArgumentException("delegate == null");
      } else {
         this.delegate = delegate;
      }
   }

   @Override
   public void close() {
      this.delegate.close();
   }

   @Override
   public void flush() {
      this.delegate.flush();
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   /**
    * Uses the subclass's simple name, so a subclass Tee wrapping a sink that prints as S gives
    * Tee(S).
    */
   public String toString() {
      return this.getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
   }
}
