/*
 * Hosts a draggable list of layers in a retained fragment and keeps the stacking of layer views on
 * screen in step with it. When a drag ends at a new position, each view in layerItems is brought
 * to the front from last to first, then txt_stkr_rel is laid out again and redrawn. Tapping
 * lay_frame slides lay_container out to the left. Once the 200 ms slide is over, it hides the
 * container and shows btn_layControls.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrevik.backgroundchanger.autocut.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class LayerListFragment extends Fragment {

    public DragListView dragListView;
    /**
     * Static, so these views can be reached without an instance. Each new inflation overwrites
     * them.
     */
    public static RelativeLayout emptyView;
    public static View hintView;

    public ArrayList<View> layerViews = new ArrayList<>();
    /**
     * Each pair's second is a layer view, and the drag handler stacks these views in list order.
     */
    public ArrayList<LongViewPair<Long, View>> layerItems = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with both lists, across configuration changes, while onCreateView
        // still inflates a fresh view.
        setRetainInstance(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdg_list_layout, container, false);
        this.dragListView = (DragListView) view.findViewById(R.id.drag_list_view);
        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop where the drag started changes no order, so restacking is skipped.
                if (fromPosition != toPosition) {
                    int index=layerItems.size();

                    // Walks from the last layer to the first, bringing each to the front in turn,
                    // so layerItems.get(0) ends up topmost in its parent.
                    while(--index>=0){
                        layerItems.get(index).second.bringToFront();
                    }
                    // The parent is laid out again and redrawn so the new stacking shows;
                    // postInvalidate only queues the redraw.
                    getActivity().findViewById(R.id.txt_stkr_rel).requestLayout();
                    getActivity().findViewById(R.id.txt_stkr_rel).postInvalidate();

                }
            }

            @Override
            public void onItemDragStarted(int position) {
            }
        });
        TextView txt_Nolayers = view.findViewById(R.id.txt_Nolayers);
        txt_Nolayers.setTypeface(ActivityHelper.getTypeface(getActivity()));
        emptyView = view.findViewById(R.id.lay_text);
        hintView = view.findViewById(R.id.HintView);
        RelativeLayout rl_layout=view.findViewById(R.id.lay_frame);
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View fragmentContainer = getActivity().findViewById(R.id.lay_container);

                // Clicks while the container is hidden do nothing.
                if (fragmentContainer.getVisibility()==View.VISIBLE){
                    // Shifting left by the container's right edge puts that edge at the parent's
                    // left. For example, right 480 gives translationX -480.
                    fragmentContainer.animate().translationX(-fragmentContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    // The delay matches the animation's 200 ms, so the container is hidden only
                    // after it has slid out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragmentContainer.setVisibility(View.GONE);
                            getActivity().findViewById(R.id.btn_layControls).setVisibility(View.VISIBLE);


                        }
                    },200);

                }

            }
        });
        return view;
    }
}
