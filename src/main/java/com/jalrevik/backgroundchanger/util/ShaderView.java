package com.jalrevik.backgroundchanger.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;

/**
 * The eraser's overlay over the whole image area; it takes no touches. While a finger is down it
 * draws the brush outline at the brush point, a line down to the finger, and a loupe in a top
 * corner (away from the finger) that shows the edited image around the brush point, magnified.
 */
public class ShaderView extends View {
    public boolean visible, circle;
    public float fingerX, fingerY, brushY, radius, imageX, imageY, zoom;
    public Bitmap image;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint loupePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backPaint = new Paint();

    public ShaderView(BN_EditEraserActivity activity) {
        super(activity);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.RED);
        backPaint.setColor(Color.LTGRAY);
    }

    /**
     * Finger position in this view, the brush offset above it and the brush radius (screen
     * pixels); image is shown around (imageX, imageY) at zoom screen pixels per image pixel.
     */
    public void update(boolean visible, float fingerX, float fingerY, float offset, float radius, boolean circle, Bitmap image, float imageX, float imageY, float zoom) {
        this.visible = visible;
        this.fingerX = fingerX;
        this.fingerY = fingerY;
        this.brushY = fingerY - offset;
        this.radius = radius;
        this.circle = circle;
        this.image = image;
        this.imageX = imageX;
        this.imageY = imageY;
        this.zoom = zoom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible) return;
        canvas.drawLine(fingerX, fingerY, fingerX, brushY, linePaint);
        drawBrush(canvas, fingerX, brushY, radius);
        if (image == null || image.isRecycled()) return;
        float size = BitmapUtils.dpToPx(getContext(), 60);
        float cx = fingerX < getWidth() / 2f && brushY < 3 * size ? getWidth() - size - 8 : size + 8;
        float cy = size + 8;
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-imageX, -imageY);
        matrix.postScale(zoom, zoom);
        matrix.postTranslate(cx, cy);
        shader.setLocalMatrix(matrix);
        loupePaint.setShader(shader);
        canvas.drawCircle(cx, cy, size, backPaint);
        canvas.drawCircle(cx, cy, size, loupePaint);
        canvas.drawCircle(cx, cy, size, linePaint);
        drawBrush(canvas, cx, cy, 2 * radius);
    }

    public void drawBrush(Canvas canvas, float x, float y, float r) {
        if (circle) {
            canvas.drawCircle(x, y, r, linePaint);
        } else {
            canvas.drawRect(x - r, y - r, x + r, y + r, linePaint);
        }
    }
}
