/*
 * Handles a chosen background slot for BN_ThumbnailActivity by reading selection as an Integer,
 * storing it on the activity, and branching on its value.
 */
package com.jalrevik.backgroundchanger.util;

import com.app.common.ChoiceDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.editor.util.BackgroundColorListener;
import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;

public class ThumbnailActionHandler implements ResultCallback {
    public final BN_ThumbnailActivity activity;

    public ThumbnailActionHandler(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object source, Object selection, Object payload, Object extra, int position) {
        activity.selectedBackgroundPosition = (Integer) selection;

        int selected = activity.selectedBackgroundPosition;
        // Slot 0 opens a color chooser seeded with the activity's defaultColor, slot 1 opens the
        // image chooser, and any other value loads a saved JPG at index selection minus 2 into the
        // shared backgroundImageView; for example selection 4 loads loadSavedJpgs().get(2).
        if (selected == 0) {
            new ChoiceDialog(activity, activity.defaultColor, false, new BackgroundColorListener(activity)).dialog.show();
        } else if (selected == 1) {
            activity.openImageChooser();
        } else {
            Glide.with(activity).asDrawable().load(activity.loadSavedJpgs().get(((Integer) selection) - 2))
                    .apply(new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                    .into(BN_ThumbnailActivity.backgroundImageView);
        }
    }
}
