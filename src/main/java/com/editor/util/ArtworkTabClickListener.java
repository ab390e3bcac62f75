/*
 * The click handler for the sticker maker's image tab resets the canvas state, hides the panels
 * and builds a new two-choice dialog on each tap.
 */
package com.editor.util;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.DialogDismissClickListener;

import java.io.File;

/**
 * Image tab of the sticker maker: closes the panels and offers a photo from the gallery (907) or
 * the camera (905) as a new sticker; both go through the crop screen.
 */
public class ArtworkTabClickListener implements View.OnClickListener {
    public final BN_ThumbnailActivity activity;

    public ArtworkTabClickListener(BN_ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These are the same three resets that open the text and effects tab handlers.
        activity.resetScrollView();
        activity.clearSelection();
        activity.hideLayerPanel();
        activity.effectsPanel.setVisibility(View.GONE);
        activity.stickerMainPanel.setVisibility(View.GONE);
        activity.backgroundPanel.setVisibility(View.GONE);
        activity.textMainPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        // A new dialog is created on every tap, and setCancelable(true) lets back or an outside
        // touch close it without a choice.
        final Dialog dialog = new Dialog(activity, R.style.ThemeWithCornersWhite);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The window background is made transparent so that only the content layout's own drawing
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.hdg_image_pic_dialog);
        // The gallery choice is handled by DialogDismissClickListener, which gets the activity and
        // this dialog.
        dialog.findViewById(R.id.iv_gallery).setOnClickListener(new DialogDismissClickListener(activity, dialog));
        dialog.findViewById(R.id.iv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 905 result reads the photo back from photoFile.
                activity.photoFile = new File(activity.getFilesDir(), ".sticker_photo");
                // The camera writes the full photo to the EXTRA_OUTPUT URI. FileProvider builds a
                // content URI for the file in the private files dir, and its authority, package
                // name plus ".provider", must match the provider declared in the manifest. The
                // same file name is reused, so each new photo replaces the last one. The dialog is
                // dismissed only after the camera intent has started.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.photoFile)), 905);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The tab highlight is updated after show(), while the dialog is already up, and only the
        // image tab gets background_select.
        activity.resetBottomIcons();
        activity.selectEffectLayout.setBackgroundResource(R.drawable.img_background);
        activity.addTextButton.setBackgroundResource(R.drawable.img_background);
        activity.selectArtworkLayout.setBackgroundResource(R.drawable.background_select);
        activity.selectBackgroundLayout.setBackgroundResource(R.drawable.img_background);
    }
}
