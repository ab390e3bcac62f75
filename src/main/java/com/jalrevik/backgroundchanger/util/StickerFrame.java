package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Base of the editors' layers (LockableStickerView, TextStickerView): a box in the sticker layer
 * placed by setX/setY. While its border shows it has a delete handle (top left), a rotate handle
 * (top right) and a scale handle (bottom right); touching the box selects it, dragging it moves it. Every gesture is
 * reported to callback. A locked layer (unlocked false) ignores touches.
 */
public abstract class StickerFrame extends FrameLayout {
    public interface TouchCallback {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        /**
         * The layer has been deleted with its handle.
         */
        void hideEditPanels();
    }

    public TouchCallback callback;
    public boolean unlocked = true;
    /**
     * Largest size scaling may reach, 0 for no limit.
     */
    public float canvasWidth;
    public float canvasHeight;
    /**
     * Size of the layer's parent; when set, the layer's centre is kept inside it while dragged.
     */
    public float parentWidth;
    public float parentHeight;
    public final int inset;
    public final ImageView border;
    public final View[] handles = new View[3];
    public final GestureDetector gestures;
    public float startX;
    public float startY;
    public float startAngle;
    public float startRotation;
    public float startDistance;
    public int startWidth;
    public int startHeight;

    public StickerFrame(Context context) {
        super(context);
        inset = BitmapLoader.dpToPx(context, 12);
        border = new ImageView(context);
        border.setBackgroundResource(R.drawable.sticker_border);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapped();
                return true;
            }
        });
    }

    /**
     * Adds the content layers (the border a little outside the others), then the three handles.
     */
    public void addLayers(View... layers) {
        for (View layer : layers) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            int margin = layer == border ? inset / 2 : inset;
            params.setMargins(margin, margin, margin, margin);
            addView(layer, params);
        }
        int[] drawables = {R.drawable.sticker_delete, R.drawable.sticker_rotate, R.drawable.sticker_scale};
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.RIGHT};
        for (int i = 0; i < 3; i++) {
            final int kind = i;
            ImageView handle = new ImageView(getContext());
            handles[i] = handle;
            handle.setImageResource(drawables[i]);
            handle.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onHandleTouch(kind, event);
                }
            });
            addView(handle, new LayoutParams(inset * 2, inset * 2, gravities[i]));
        }
    }

    public void place(float x, float y, int width, int height, float rotation) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        setX(x);
        setY(y);
        setRotation(rotation);
    }

    /**
     * Scales position and size, as when the canvas changed size.
     */
    public void applyScale(float widthScale, float heightScale) {
        ViewGroup.LayoutParams params = getLayoutParams();
        place(getX() * widthScale, getY() * heightScale, (int) (params.width * widthScale), (int) (params.height * heightScale), getRotation());
    }

    public void setFrameVisible(boolean visible) {
        border.setVisibility(visible ? VISIBLE : GONE);
        for (View handle : handles) {
            handle.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isFrameVisible() {
        return border.getVisibility() == VISIBLE;
    }

    public void onDoubleTapped() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!unlocked) {
            return false;
        }
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = getX() - event.getRawX();
                startY = getY() - event.getRawY();
                // The touched layer becomes the selection, so the editor's bars, which act on
                // every layer whose border shows, follow it alone.
                ViewGroup parent = (ViewGroup) getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof StickerFrame) {
                        ((StickerFrame) parent.getChildAt(i)).setFrameVisible(parent.getChildAt(i) == this);
                    }
                }
                callback.onTouchDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() + startX;
                float y = event.getRawY() + startY;
                if (parentWidth > 0) {
                    x = Math.max(-getWidth() / 2f, Math.min(parentWidth - getWidth() / 2f, x));
                    y = Math.max(-getHeight() / 2f, Math.min(parentHeight - getHeight() / 2f, y));
                }
                setX(x);
                setY(y);
                callback.onTouchMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                callback.onTouchUp(this);
                break;
        }
        return true;
    }

    /**
     * kind 0 deletes the layer, 1 rotates it around its centre, 2 scales it around its centre.
     */
    public boolean onHandleTouch(int kind, MotionEvent event) {
        if (!unlocked) {
            return false;
        }
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        // The size last set, which may not be laid out yet.
        float centerX = getX() + getLayoutParams().width / 2f;
        float centerY = getY() + getLayoutParams().height / 2f;
        float dx = event.getRawX() - parent[0] - centerX;
        float dy = event.getRawY() - parent[1] - centerY;
        int action = event.getActionMasked();
        if (kind == 0) {
            if (action == MotionEvent.ACTION_UP) {
                ((ViewGroup) getParent()).removeView(this);
                callback.hideEditPanels();
            }
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float distance = (float) Math.hypot(dx, dy);
        if (action == MotionEvent.ACTION_DOWN) {
            startAngle = angle;
            startRotation = getRotation();
            startDistance = Math.max(1, distance);
            startWidth = getLayoutParams().width;
            startHeight = getLayoutParams().height;
            if (kind == 1) {
                callback.onRotateDown(this);
            } else {
                callback.onScaleDown(this);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (kind == 1) {
                setRotation(startRotation + angle - startAngle);
                callback.onRotateMove(this);
            } else {
                float scale = distance / startDistance;
                int width = Math.max(inset * 4, (int) (startWidth * scale));
                int height = Math.max(inset * 4, (int) (startHeight * scale));
                if (canvasWidth > 0 && (width > canvasWidth || height > canvasHeight)) {
                    return true;
                }
                place(centerX - width / 2f, centerY - height / 2f, width, height, getRotation());
                callback.onScaleMove(this);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (kind == 1) {
                callback.onRotateUp(this);
            } else {
                callback.onScaleUp(this);
            }
        }
        return true;
    }
}
