// Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served by a registry). It has no UI:
// it crops the InputUri image centred to AspectRatioX:Y, scales it down to fit MaxSizeX x MaxSizeY
// (all four extras are required; every caller passes 3:4 and 512 x 512),
// writes it to OutputUri in the CompressionFormatName option's format (JPEG without it, as uCrop)
// and finishes with RESULT_OK and the OutputUri extra, or with
// UCrop.RESULT_ERROR and the Throwable under UCrop.EXTRA_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.shared.core.BitmapLoader;

import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap = BitmapLoader.load(getContentResolver(), intent.<Uri>getParcelableExtra("com.yalantis.ucrop.InputUri"));
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
            // The largest centred rectangle of the ratio, e.g. 3:4 of 800 x 800 is 600 x 800.
            if (width * ratioY > height * ratioX) width = Math.round(height * ratioX / ratioY);
            else height = Math.round(width * ratioY / ratioX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0), maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
            if (width > maxX || height > maxY) {
                bitmap = com.jalrevik.backgroundchanger.util.BitmapLoader.scaleBitmap(bitmap, maxX, maxY);
            }
            try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                String format = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
                bitmap.compress(Bitmap.CompressFormat.valueOf(format != null ? format : "JPEG"), 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
