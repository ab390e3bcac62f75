/*
 * Reports single taps on a RecyclerView's items to an ItemClickListener, with the tapped view and
 * its adapter position. Touches over an item are fed to a GestureDetector, which confirms only a
 * single tap-up. The touch is never intercepted, so scrolling and the children's own handling
 * carry on as usual.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {
    public ItemClickListener listener;
    // Receives taps on items of the recycler view.
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    public GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes the detector's onTouchEvent return true on the
        // up event of a tap. That is the signal onInterceptTouchEvent waits for.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        View childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector is fed only while a child is under the finger and a listener is set,
        // because && short-circuits.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            RecyclerView.ViewHolder holder = view.getChildViewHolder(childView);
            // Passes -1 when there is no holder. getAdapterPosition also gives -1 while the
            // adapter's data is waiting for layout.
            listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
        }
        // Returning false leaves the gesture with the children and the RecyclerView's own
        // scrolling.
        return false;
    }

    /**
     * Not called, since onInterceptTouchEvent never claims the gesture.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
