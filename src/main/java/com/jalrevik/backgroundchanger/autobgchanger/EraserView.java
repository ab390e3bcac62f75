package com.jalrevik.backgroundchanger.autobgchanger;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrevik.backgroundchanger.util.ShaderView;
import com.jalrevik.backgroundchanger.util.BitmapUtils;

import java.util.ArrayList;

/**
 * The eraser's image. It shows editedBitmap, a copy of the image it is given, at its own pixel
 * size (so touch points are bitmap points) and edits it by the current mode: erase or restore
 * along the finger path, auto erase of the touched colour, a lasso cut, or zoom and pan of the
 * screen's image container. The brush point sits the offset above the finger. Every edit is kept
 * as a path and a state, so undo and redo replay entries 0..currentIndex from originalBitmap.
 */
public class EraserView extends View {
    public static final int MODE_ZOOM = 0, MODE_ERASE = 1, MODE_AUTO = 2, MODE_RESTORE = 3, MODE_LASSO = 4;

    public final BN_EditEraserActivity activity;
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public Canvas editCanvas;
    public boolean isCircleBrush = true;
    /** Set by the screen when the brush shape changes; unread, as brushPaint takes isCircleBrush. */
    public boolean brushShapeChanged;
    public boolean isDrawing;
    public boolean touchEnabled;
    public int mode;
    /** Brush offset above the finger and brush radius, in dp on screen; auto erase tolerance. */
    public int offset, radius = 18, threshold = 20;
    /** Scale of the screen's image container, so the brush keeps its size on screen. */
    public float scale = 1f;
    public int currentIndex = -1;
    public final ArrayList<Path> historyPaths = new ArrayList<>();
    public final ArrayList<HistoryState> historyStates = new ArrayList<>();
    public UndoRedoStateHandler undoRedoListener;
    public EraserOverlayCallback actionListener;
    public ShaderView shaderView;
    /** Dismissed by the screen's onDestroy if showing; every edit here runs at once, so none is. */
    public ProgressDialog progressDialog;
    public Path currentPath, lassoPath;
    public Paint currentPaint;
    public final Paint lassoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastRawX, lastRawY, startSpan, startScale;

    public interface EraserOverlayCallback {
        void onOverlayVisibilityChanged(int visible);

        void onProgressStepChanged(int step);
    }

    /**
     * One history entry: the paint its path is drawn with, or (paint null) an auto erase at x, y
     * with the threshold.
     */
    public static class HistoryState {
        public final Paint paint;
        public final int x, y, threshold;

        public HistoryState(Paint paint, int x, int y, int threshold) {
            this.paint = paint;
            this.x = x;
            this.y = y;
            this.threshold = threshold;
        }
    }

    public EraserView(BN_EditEraserActivity activity) {
        super(activity);
        this.activity = activity;
        lassoPaint.setStyle(Paint.Style.STROKE);
        lassoPaint.setStrokeWidth(3);
        lassoPaint.setColor(Color.RED);
    }

    /**
     * Shows a copy of bitmap, unedited; the history is kept. Given originalBitmap itself (undo and
     * redo do this before applyHistory), it only resets editedBitmap.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != originalBitmap) {
            originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(editedBitmap);
        requestLayout();
        invalidate();
    }

    /** Replays history entries 0..currentIndex onto editedBitmap. */
    public void applyHistory() {
        for (int i = 0; i <= currentIndex && i < historyPaths.size(); i++) {
            apply(historyPaths.get(i), historyStates.get(i));
        }
        invalidate();
    }

    public void apply(Path path, HistoryState state) {
        if (state.paint != null) {
            editCanvas.drawPath(path, state.paint);
        } else {
            autoErase(state.x, state.y, state.threshold);
        }
    }

    /**
     * Clears the pixels joined to (x, y) whose channels each differ from that pixel's by at most
     * threshold; transparent pixels stop the spread.
     */
    public void autoErase(int x, int y, int threshold) {
        int width = editedBitmap.getWidth(), height = editedBitmap.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) return;
        int[] pixels = new int[width * height];
        editedBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        if (Color.alpha(seed) == 0) return;
        boolean[] seen = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        int head = 0, tail = 0;
        queue[tail++] = y * width + x;
        seen[y * width + x] = true;
        while (head < tail) {
            int i = queue[head++];
            int c = pixels[i];
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) > threshold
                    || Math.abs(Color.green(c) - Color.green(seed)) > threshold || Math.abs(Color.blue(c) - Color.blue(seed)) > threshold) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            int px = i % width;
            for (int k = 0; k < 4; k++) {
                int n = k == 0 ? (px > 0 ? i - 1 : -1) : k == 1 ? (px < width - 1 ? i + 1 : -1) : k == 2 ? i - width : i + width;
                if (n >= 0 && n < pixels.length && !seen[n]) {
                    seen[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        editedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Erases inside (true) or outside (false) the closed lasso path, as one history entry. */
    public void lassoCut(boolean inside) {
        if (lassoPath == null) return;
        Path path = new Path(lassoPath);
        path.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        lassoPath = null;
        addHistory(path, new HistoryState(paint, 0, 0, 0));
    }

    /** Applies a new edit and keeps it as the last history entry, dropping any redo entries. */
    public void addHistory(Path path, HistoryState state) {
        while (historyPaths.size() > currentIndex + 1) {
            historyPaths.remove(historyPaths.size() - 1);
            historyStates.remove(historyStates.size() - 1);
        }
        apply(path, state);
        historyPaths.add(path);
        historyStates.add(state);
        currentIndex = historyPaths.size() - 1;
        if (undoRedoListener != null) {
            undoRedoListener.onUndoStateChanged(true, currentIndex + 1);
            undoRedoListener.onRedoStateChanged(false, 0);
        }
        invalidate();
    }

    /** The brush of the erase (restore false) or restore tool: a stroke as wide as the brush. */
    public Paint brushPaint(boolean restore) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * BitmapUtils.dpToPx(getContext(), radius) / scale);
        paint.setStrokeCap(isCircleBrush ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        paint.setStrokeJoin(isCircleBrush ? Paint.Join.ROUND : Paint.Join.MITER);
        if (restore) {
            paint.setShader(BN_EditEraserActivity.bitmapShader);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || editedBitmap == null) return false;
        if (mode == MODE_ZOOM) return zoom(event);
        float offsetPx = BitmapUtils.dpToPx(getContext(), offset);
        float x = event.getX(), y = event.getY() - offsetPx / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrawing = true;
                if (actionListener != null) actionListener.onOverlayVisibilityChanged(0);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPaint = mode == MODE_ERASE || mode == MODE_RESTORE ? brushPaint(mode == MODE_RESTORE) : null;
                if (mode == MODE_LASSO) lassoPath = currentPath;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) return true;
                currentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath == null) return true;
                currentPath.lineTo(x, y);
                isDrawing = false;
                if (actionListener != null) actionListener.onOverlayVisibilityChanged(1);
                if (currentPaint != null) {
                    addHistory(currentPath, new HistoryState(currentPaint, 0, 0, 0));
                } else if (mode == MODE_AUTO) {
                    addHistory(currentPath, new HistoryState(null, Math.round(x), Math.round(y), threshold));
                } else if (mode == MODE_LASSO) {
                    currentPath.close();
                    // The cut waits for inside or outside; its buttons pulse until one is chosen.
                    if (actionListener != null) actionListener.onProgressStepChanged(5);
                    activity.insideCutLayout.startAnimation(activity.scaleAnim);
                    activity.outsideCutLayout.startAnimation(activity.scaleAnim);
                }
                currentPath = null;
                break;
        }
        if (isDrawing && currentPaint != null) {
            editCanvas.drawPath(currentPath, currentPaint);
        }
        if (shaderView != null) {
            int[] location = new int[2];
            shaderView.getLocationOnScreen(location);
            float brushRadius = currentPaint != null ? BitmapUtils.dpToPx(getContext(), radius) : BitmapUtils.dpToPx(getContext(), 4);
            shaderView.update(isDrawing, event.getRawX() - location[0], event.getRawY() - location[1], offsetPx, brushRadius,
                    isCircleBrush || currentPaint == null, editedBitmap, x, y, 2 * scale);
        }
        invalidate();
        return true;
    }

    /** One finger pans the image container; two fingers scale it between 1x and 8x. */
    public boolean zoom(MotionEvent event) {
        RelativeLayout layout = activity.mainLayout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The local span times the container's scale is the span on screen.
                startSpan = span(event) * layout.getScaleX();
                startScale = layout.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastRawX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && startSpan > 0) {
                    float s = Math.max(1f, Math.min(8f, startScale * span(event) * layout.getScaleX() / startSpan));
                    layout.setScaleX(s);
                    layout.setScaleY(s);
                } else if (event.getPointerCount() == 1) {
                    if (!Float.isNaN(lastRawX)) {
                        layout.setTranslationX(layout.getTranslationX() + event.getRawX() - lastRawX);
                        layout.setTranslationY(layout.getTranslationY() + event.getRawY() - lastRawY);
                    }
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
        }
        return true;
    }

    public static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (editedBitmap == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(editedBitmap.getWidth(), editedBitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (editedBitmap == null) return;
        canvas.drawBitmap(editedBitmap, 0, 0, null);
        if (lassoPath != null) {
            lassoPaint.setStrokeWidth(3 / scale);
            canvas.drawPath(lassoPath, lassoPaint);
        }
    }

    public int getBN_offset() {
        return offset;
    }

    public void setBN_offset(int offset) {
        this.offset = offset;
    }

    public void setBN_radius(int radius) {
        this.radius = radius;
    }

    public void setBN_threshold(int threshold) {
        this.threshold = threshold;
    }

    public void updateScale(float scale) {
        this.scale = scale;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
        lassoPath = null;
        invalidate();
    }

    public void setBN_shaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setBN_undoRedoListener(UndoRedoStateHandler undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    public void setBN_actionListener(EraserOverlayCallback actionListener) {
        this.actionListener = actionListener;
    }
}
