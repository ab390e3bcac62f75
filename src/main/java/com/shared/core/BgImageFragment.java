package com.shared.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * "My pictures" tab of the images with a background: the app's saves in DCIM/Auto Background
 * Changer whose pixels are all opaque, newest first, as a grid. A tap opens the share screen with
 * the file's "path". CutoutImageFragment lists the other saves, the cut-outs that keep
 * transparent pixels.
 */
public class BgImageFragment extends Fragment {
    public boolean cutouts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.hdg_fragment_saved, container, false);
        final ArrayList<File> files = new ArrayList<>();
        final ArrayList<Bitmap> thumbnails = new ArrayList<>();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer").listFiles();
        if (saved != null) {
            Arrays.sort(saved, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : saved) {
                Bitmap thumbnail = decodeThumbnail(file);
                if (thumbnail != null && hasTransparency(thumbnail) == cutouts) {
                    files.add(file);
                    thumbnails.add(thumbnail);
                }
            }
        }
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hdg_item_saved, parent, false);
                }
                ((ImageView) view).setImageBitmap(thumbnails.get(position));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BN_NewShareActivity.class);
                intent.putExtra("path", files.get(position).getPath());
                startActivity(intent);
            }
        });
        return grid;
    }

    /**
     * The file decoded at about 256 px on its longer side, or null when it is no image.
     */
    public static Bitmap decodeThumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * A cut-out is saved as a PNG that keeps the erased pixels transparent; an image with its
     * background is opaque all over.
     */
    public static boolean hasTransparency(Bitmap bitmap) {
        if (!bitmap.hasAlpha()) {
            return false;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0xff) {
                return true;
            }
        }
        return false;
    }
}
