/*
 * Supplies byte arrays of a requested size. It takes them from the BytePool when one was given and
 * allocates them otherwise.
 */
package com.jalrevik.backgroundchanger.util;

public final class ByteArrayAllocator implements Allocators.Allocator {
   public final Source source;
   public final BytePool pool;

   public ByteArrayAllocator(Source source, BytePool pool) {
      this.source = source;
      this.pool = pool;
   }

   public byte[] allocate(int size) {
      BytePool pool = this.pool;
      byte[] result;
      // With no pool, each call returns a new zero-filled array of exactly size bytes. A negative
      // size throws NegativeArraySizeException.
      if (pool == null) {
         result = new byte[size];
      } else {
         result = pool.acquire(size, byte[].class);
      }

      return result;
   }
}
