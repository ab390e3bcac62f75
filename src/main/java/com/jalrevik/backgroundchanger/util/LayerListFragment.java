package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.k;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class LayerListFragment extends k {

    public DragListView dragListView;
    public static RelativeLayout textLayout;
    public static View hintView;

    public ArrayList<View> views = new ArrayList<>();
    public ArrayList<LongViewPair<Long, View>> layers = new ArrayList<>();
    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        m0(true);
    }
    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdg_list_layout, container, false);
        LinearLayout swipeLayout = view.findViewById(R.id.swipe_refresh_layout);
        this.dragListView = (DragListView) view.findViewById(R.id.drag_list_view);
        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.dragListView.setDragListListener(new DragListView.c() {
            @Override
            public void a(int fromPosition, int toPosition) {
                // A drop onto the same position changes nothing, so the stacking order is left
                // alone.
                if (fromPosition != toPosition) {
                    int index=layers.size();

                    // Walks from the last layer to the first, bringing each to the front in turn,
                    // so layers.get(0) ends up topmost in its parent.
                    while(--index>=0){
                        layers.get(index).view.bringToFront();
                    }
                    // The layout request and the redraw make the new child order show on screen.
                    BN_SetBGActivity.stickerLayer.requestLayout();
                    BN_SetBGActivity.stickerLayer.postInvalidate();

                }
            }

            @Override
            public void b(int position) {
            }
        });
        TextView txt_Nolayers = view.findViewById(R.id.txt_Nolayers);
        txt_Nolayers.setTypeface(ActivityHelper.getTypeface(k()));
        // Static fields, so they refer to the views of the most recently created layout.
        textLayout = view.findViewById(R.id.lay_text);
        hintView = view.findViewById(R.id.HintView);
        RelativeLayout rl_layout=view.findViewById(R.id.lay_frame);
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 0 is View.VISIBLE. Clicks while the container is hidden do nothing.
                if (BN_SetBGActivity.fragmentContainer.getVisibility()==0){
                    // Shifting left by its right edge puts the container's right edge at x 0, out
                    // of view.
                    BN_SetBGActivity.fragmentContainer.animate().translationX(-BN_SetBGActivity.fragmentContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    // The 200 ms delay matches the slide duration, so the container is hidden and
                    // the controls button shown only once the slide has finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BN_SetBGActivity.fragmentContainer.setVisibility(View.GONE);
                            BN_SetBGActivity.layControlsButton.setVisibility(View.VISIBLE);


                        }
                    },200);

                }

            }
        });
        return view;
    }
}
