/*
 * Click handler for one category thumbnail: it starts BN_SetBGActivity from the given
 * BN_MoreBGActivity, passing the image id, the list position and the adapter's folder name as the
 * extras "imageURL", "position" and "cat_name".
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final BN_MoreBGActivity activity;
    public final Integer imageId;
    public final int position;
    public final ThumbnailAdapter adapter;

    public CategoryClickListener(ThumbnailAdapter adapter, BN_MoreBGActivity activity,
                                 Integer imageId, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.imageId = imageId;
        this.position = position;
    }

    public void onClick(View view) {
        Log.d("checkpath", "cat name click:--" + this.adapter.folderName);

        Intent intent = new Intent(this.activity, BN_SetBGActivity.class);
        intent.putExtra("imageURL", this.imageId);
        intent.putExtra("position", this.position);
        // folderName is read when the click happens, not when the listener is built, so a later
        // change on the adapter shows up in the extra.
        intent.putExtra("cat_name", this.adapter.folderName);
        this.activity.startActivity(intent);
        Log.d("sksksksks", "sjsjsj");
    }
}
