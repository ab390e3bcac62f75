/*
 * Identifies a decoded resource by its source key, signature, width, height, optional
 * transformation, target class and decode options. equals and hashCode use all of these but not
 * arrayPool. updateDiskCacheKey feeds the same parts into a MessageDigest. A static LRU cache,
 * shared by every instance, keeps each class's name bytes so they are not re-encoded on each call.
 */
package com.jalrevik.backgroundchanger.util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements CacheKey {

  public static final LruMemoryCache<Class<?>, byte[]> resourceClassBytesCache = new LruMemoryCache<>(50L);
  public final ByteArrayPool arrayPool;
  public final int width;
  public final int height;
  public final Class<?> decodedResourceClass;
  public final CacheKey signature;
  public final DecodeOptions options;
  public final ResourceTransformation<?> transformation;
  public final CacheKey sourceKey;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ResourceCacheKey)) {
      return false;
    }
    ResourceCacheKey resourceCacheKey = (ResourceCacheKey) obj;
    // Only transformation may be null here; every other compared field is dereferenced directly
    // and must be non-null.
    if (this.height == resourceCacheKey.height && this.width == resourceCacheKey.width && ObjectUtils.bothNullOrEqual(transformation, resourceCacheKey.transformation) && this.decodedResourceClass.equals(resourceCacheKey.decodedResourceClass) && this.sourceKey.equals(resourceCacheKey.sourceKey) && this.signature.equals(resourceCacheKey.signature) && this.options.equals(resourceCacheKey.options)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: sourceKey hash 1 and signature hash 2 give (31+2)*31 = 1023. A width of 10 is then
    // added without a multiply, giving 1033. A height of 20 gives 1033*31+20 = 32043.
    int i = ((this.sourceKey.hashCode() * 31) + this.signature.hashCode()) * 31;
        i += this.width;
    i = (i * 31) + this.height;
    ResourceTransformation<?> transformation1 = this.transformation;
    // A null transformation skips this step entirely instead of contributing a zero.
    if (transformation1 != null) {
      i = (i * 31) + transformation1.hashCode();
    }
    return (((i * 31) + this.decodedResourceClass.hashCode()) * 31) + this.options.hashCode();
  }

  @Override // java.lang.Object
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ResourceCacheKey{sourceKey=");
    sb.append(this.sourceKey);
    sb.append(", signature=");
    sb.append(this.signature);
    sb.append(", width=");
    sb.append(this.width);
    sb.append(", height=");
    sb.append(this.height);
    sb.append(", decodedResourceClass=");
    sb.append(this.decodedResourceClass);
    sb.append(", transformation='");
    sb.append(this.transformation);
    sb.append('\'');
    sb.append(", options=");
    sb.append(this.options);
    sb.append('}');
    return sb.toString();
  }

  public ResourceCacheKey(
      ByteArrayPool arrayPool,
      CacheKey sourceKey,
      CacheKey signature,
      int width,
      int height,
      ResourceTransformation<?> transformation,
      Class<?> resourceClass,
      DecodeOptions options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = transformation;
    this.decodedResourceClass = resourceClass;
    this.options = options;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Eight bytes hold width then height as two big-endian ints. The array is borrowed from the
    // pool and handed back as the final step.
    byte[] dimensions = this.arrayPool.get(8, byte[].class);
    ByteBuffer.wrap(dimensions).putInt(this.width).putInt(this.height).array();
    // The digest is fed in a fixed order: signature, source, dimensions, transformation, options,
    // class name. Reordering these changes every resulting disk key.
    this.signature.updateDiskCacheKey(messageDigest);
    this.sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(dimensions);
    ResourceTransformation<?> transformation2 = this.transformation;
    if (transformation2 != null) {
      transformation2.updateDiskCacheKey(messageDigest);
    }
    this.options.updateDiskCacheKey(messageDigest);
    LruMemoryCache<Class<?>, byte[]> cache = resourceClassBytesCache;
    byte[] bArr = cache.get(this.decodedResourceClass);
    // On a miss, the class name is encoded with CacheKey.CHARSET and stored, so later keys for the
    // same class reuse the bytes.
    if (bArr == null) {
      bArr = this.decodedResourceClass.getName().getBytes(CacheKey.CHARSET);
      cache.put(this.decodedResourceClass, bArr);
    }
    messageDigest.update(bArr);
    this.arrayPool.put(dimensions);
  }
}
