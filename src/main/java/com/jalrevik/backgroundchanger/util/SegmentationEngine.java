/*
 * Wraps an on-device segmentation graph: loadModel builds and starts a GraphRunner, and the other
 * two methods send log records about loading and inference. The constructor derives commonFields
 * from the options and takes the zzlw logger from the component context. Both are reused in every
 * record, so all entries carry the same option fields. loadModel is synchronized and returns early
 * once model is set, so repeated or concurrent calls build at most one runner while model stays
 * set.
 */
package com.jalrevik.backgroundchanger.util;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzco;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcp;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfe;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzft;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzfu;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjk;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjl;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjq;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzlt;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzlw;

import java.util.HashMap;
import java.util.Objects;

@SuppressLint({"RestrictedApi"})
public final class SegmentationEngine extends ModelTask<InputFrame, SegmentationResult> {
    public static final ImageConverter DEFAULT_VALUE = ImageConverter.INSTANCE;
    public final ComponentContext context;
    // Passed into each aggregated inference record; it starts as true.
    public boolean enabled = true;
    public final SegmenterOptions options;
    public GraphRunner model = null;
    public final zzlw logger;
    public final zzjq commonFields;
    // Counts loads that got past the early return, not calls to loadModel.
    public int initCount = 0;

    public SegmentationEngine(ComponentContext context, SegmenterOptions options) {
        this.context = context;
        this.options = options;
        commonFields = SegmenterLogUtils.toLogOptions(options);
        logger = context.get(zzlw.class);

    }

    @Override
    public final synchronized void loadModel() {
        if (model != null) {
            return;
        }
        // The count and the load event both happen before the graph is built, so a load that later
        // throws still shows in both.
        ++initCount;
        logEvent(zzfe.ON_DEVICE_SEGMENTATION_LOAD);
        HashMap<String, GraphSidePacket> map = new HashMap<>();
        // Side packets handed to the graph by name: a float of 0.7 for combine_with_previous_ratio
        // and false for use_optimal_output_mask_size, each with a second argument of 0.
        GraphSidePacket modelParam = new FloatSidePacket(0.7F, 0L);
        map.put("combine_with_previous_ratio", modelParam);
        modelParam = new BooleanSidePacket(false, 0L);
        map.put("use_optimal_output_mask_size", modelParam);
        GraphConfig graphManager = new GraphConfig(context, "segmentation_graph.binarypb", "input_frames", "output_frames", null, map);
        model = new GraphRunner(graphManager);
        Objects.requireNonNull(model, "null reference")
                .start();
    }


    // Does no image work itself. It computes the time since startTimeMs, then writes an inference
    // entry through ImageFrameConverter and an aggregated record holding commonFields, status and
    // enabled. startTimeMs must come from SystemClock.elapsedRealtime, the same clock read here: a
    // start of 10000 read at 10250 gives 250 ms.
    public final void runInference(zzfb status, SegmentationResult resultHolder, long startTimeMs) {
        long elapsedTime = SystemClock.elapsedRealtime() - startTimeMs;

        ImageFrameConverter imageFrameConverter = new ImageFrameConverter(this, elapsedTime, status, resultHolder);

        logger.zzb(imageFrameConverter, zzfe.ON_DEVICE_SEGMENTATION_INFERENCE);
        zzco builder = zzcp.zza();
        builder.zzc(commonFields);
        builder.zza(status);
        builder.zzb(enabled);
        zzcp logData = (zzcp) builder.zzs();
        zzlt typeComparator = InferenceLogMapper.INSTANCE;
        logger.zzc(logData, elapsedTime, zzfe.AGGREGATED_ON_DEVICE_SEGMENTATION, typeComparator);
    }


    // Sends one event record with zzd(true) and the same commonFields as every other record from
    // this engine.
    public final void logEvent(zzfe event) {
        zzlw logger = this.logger;
        zzft builder = zzfu.zzc();
        builder.zzd(true);
        zzjk fieldsBuilder = zzjl.zza();
        fieldsBuilder.zzc(commonFields);


        builder.zze((zzjl) fieldsBuilder.zzs());
        logger.zza(builder, event);
    }
}
