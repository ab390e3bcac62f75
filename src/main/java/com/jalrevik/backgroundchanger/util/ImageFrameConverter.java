/*
 * Builds a zzft request describing one processed image frame for a SegmentationEngine. The
 * constructor stores the engine, timestamp, source info and frame in Object fields, and zza casts
 * them back, so those fields must hold these types when zza runs. The request gets a common block
 * (timestamp, source info, the engine's enabled flag), an image block with format and byte size,
 * and the engine's commonFields.
 */
package com.jalrevik.backgroundchanger.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzft;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfu;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfv;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfy;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfz;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzga;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzgb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjk;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjl;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzlu;

import java.util.Objects;

public final class ImageFrameConverter implements zzlu {
  public Object frame;
  public Object sourceInfo;
  public long timestamp;
  public Object detector;

  public ImageFrameConverter(SegmentationEngine converter, long timestamp, zzfb sourceInfo, ImageFrame frame) {
    this.detector = converter;
    this.timestamp = timestamp;
    this.sourceInfo = sourceInfo;
    this.frame = frame;
  }

  @Override
  public zzft zza() {
    SegmentationEngine converter = (SegmentationEngine) detector;
    long ts = timestamp;
    zzfb info = (zzfb) sourceInfo;
    ImageFrame frame = (ImageFrame) this.frame;

    zzft request = zzfu.zzc();
    request.zzd(true);

    zzjk fields = zzjl.zza();
    zzga common = zzgb.zza();
    common.zza(ts);
    common.zzb(info);
    // Read from the engine when zza runs, not when the converter is built, so a later change to
    // enabled is reflected.
    common.zzc(converter.enabled);
    common.zzd(true);
    common.zze(true);
    fields.zza(common);

    int format;
    int byteSize = 0;
    format = frame.format;
    // Only bitmap frames (-1) are measured, by allocation size, and a null bitmap throws. The frame
    // holds no buffer for the YUV formats, so they report 0, as do 16 and unlisted codes.
    if (format == -1) {
      Bitmap bmp = frame.bitmap;
      Objects.requireNonNull(bmp, "null reference");
      byteSize = bmp.getAllocationByteCount();
    } else if (format == ImageFormat.NV21 || format == ImageFormat.YV12) {
      byteSize = 0;
    } else if (format == ImageFormat.YUV_420_888) {
      byteSize = 0;
    }

    zzfv image = zzfz.zza();
    // Maps the frame format to an enum entry: -1 gives BITMAP, the four listed ImageFormat codes
    // give their own names, anything else UNKNOWN_FORMAT. For example a YV12 frame is reported as
    // YV12 with byte size 0, and a bitmap frame as BITMAP with its allocation size.
    image.zza(
            (format == -1 ? zzfy.BITMAP :
                    (format == ImageFormat.YUV_420_888 ? zzfy.YUV_420_888 :
                            (format == ImageFormat.YV12 ? zzfy.YV12 :
                                    (format == ImageFormat.NV16 ? zzfy.NV16 :
                                            (format == ImageFormat.NV21 ? zzfy.NV21 : zzfy.UNKNOWN_FORMAT))))));
    image.zzb(byteSize);
    fields.zzb((zzfz) image.zzs());
    fields.zzc(converter.commonFields);
    request.zzf(fields);

    return request;
  }
}
