/*
 * Shows one category of backgrounds in two grids. One grid holds bundled drawables, picked by the
 * "position" extra. The other is filled from a POST request whose JSON is parsed into
 * BackgroundResponse and shuffled. loadBackground looks for a picked image in the app's files
 * directory under name_category.jpg; if it is there, the path is returned to the caller or handed
 * to BN_SetBGActivity, and otherwise the file is downloaded when online. The rl2 layer is
 * dismissed by back, which also clears the adapter's selection, before a second back finishes the
 * screen. A NetworkMonitor and a stream listener are started in onCreate and then paused or
 * resumed alongside the activity lifecycle.
 */
package com.jalrevik.backgroundchanger.more_bg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.new_flow_bg.BN_SetBGActivity;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.lib.core.ApplyClickListener;
import com.lib.core.BackgroundResponse;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.lib.core.DownloadListener;
import com.lib.core.DownloadResult;
import com.lib.core.Downloader;
import com.google.gson.Gson;
import com.jalrevik.backgroundchanger.util.MoreBgAdapter;
import com.shared.core.NetworkUtils;
import com.jalrevik.backgroundchanger.util.Observer;
import com.lib.core.Priority;
import com.app.util.NetworkRequest;
import com.app.util.NetworkQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.shared.core.NetworkMonitor;
import com.jalrevik.backgroundchanger.util.TextRequest;
import com.jalrevik.backgroundchanger.util.ThumbnailAdapter;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sakout.mehdi.StateViews.StateView;

public class BN_MoreBGActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public MoreBgAdapter adapter;
    public ProgressBar loadingBar;

    public TextView applyBtn;
    public ImageView thumbnailImage;

    public RelativeLayout rlNoNet;

    /**
     * Drawable resource IDs for the chosen category, filled once in onCreate. The same list goes
     * to both ThumbnailAdapter and every MoreBgAdapter built by fetchBackgrounds.
     */
    public ArrayList<Integer> myImageListDrawble = new ArrayList<>();

    public StateView mStateView;
    public StreamListener mStreamListener;
    public NetworkMonitor mNetworkMonitor;
    public RelativeLayout rl2;
    /**
     * Static, so the field lives on the class rather than on an instance; each onCreate points it
     * at the header view of the newly inflated layout.
     */
    public static TextView headerText;
    /**
     * Stays null, and the drawable list stays empty, when position is outside 0 to 7, because none
     * of the branches below match.
     */
    public String catagory;
    public String path = "";
    public String pathfrom = "";
    public String pathto = "";
    public String pathback = "";

    public ProgressBar progressBar, pro_download;
    /**
     * Set only by loadBackground, and only when the file already exists on disk; openSetScreen
     * does nothing while this is null.
     */
    public File userSelectedImage;

    public TextView textName;
    public RelativeLayout rlApply;

    /**
     * When true, a picked cached file is sent back as the activity result instead of opening the
     * set screen.
     */
    public boolean isFromSet =false;


    @Override
    public void onBackPressed() {
        // The first back press only hides the rl2 layer and empties the adapter's selection, and a
        // later press finishes the activity. This relies on adapter already existing, which
        // fetchBackgrounds guarantees during onCreate.
        if(rl2.getVisibility() == View.VISIBLE){
            rl2.setVisibility(View.GONE);
            adapter.selection.clear();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdg_activity_more_bg);

// NATIVE ADS
        IS_TemplateView template = findViewById(R.id.llNative);
        AdmobAdManager.showNativeAd(this, template);


        headerText=findViewById(R.id.hdg_headertext);
        // A missing extra defaults to 0, so the car category is shown.
        int position=getIntent().getIntExtra("position",0);
        Log.d("checkactivity", "positionn===" + position);


        // The blocks are independent ifs on distinct values, so at most one fills the list; for
        // example, position 5 yields the "nature" header and fifteen drawables.
        if (position == 0) {
            headerText.setText(R.string.car);
            catagory = "car";

            myImageListDrawble.add(R.drawable.car1);
            myImageListDrawble.add(R.drawable.car2);
            myImageListDrawble.add(R.drawable.car3);
            myImageListDrawble.add(R.drawable.car4);
            myImageListDrawble.add(R.drawable.car5);
            myImageListDrawble.add(R.drawable.car6);
            myImageListDrawble.add(R.drawable.car7);
            myImageListDrawble.add(R.drawable.car8);
            myImageListDrawble.add(R.drawable.car9);
            myImageListDrawble.add(R.drawable.car10);
        }



        if (position == 1) {
            headerText.setText(R.string.City);
            catagory = "city";

            myImageListDrawble.add(R.drawable.city1);
            myImageListDrawble.add(R.drawable.city2);
            myImageListDrawble.add(R.drawable.city3);
            myImageListDrawble.add(R.drawable.city4);
            myImageListDrawble.add(R.drawable.city5);
            myImageListDrawble.add(R.drawable.city6);
            myImageListDrawble.add(R.drawable.city7);
            myImageListDrawble.add(R.drawable.city8);
            myImageListDrawble.add(R.drawable.city9);
            myImageListDrawble.add(R.drawable.city10);
            myImageListDrawble.add(R.drawable.city11);
            myImageListDrawble.add(R.drawable.city12);
            myImageListDrawble.add(R.drawable.city13);
        }

        if (position == 2) {
            headerText.setText(R.string.fruit);
            catagory = "fruit";

            myImageListDrawble.add(R.drawable.bg_4);
            myImageListDrawble.add(R.drawable.bg_7);
            myImageListDrawble.add(R.drawable.bg_8);
            myImageListDrawble.add(R.drawable.bg_9);
            myImageListDrawble.add(R.drawable.bg_12);
            myImageListDrawble.add(R.drawable.bg_29);
            myImageListDrawble.add(R.drawable.bg_32);
            myImageListDrawble.add(R.drawable.bg_33);
        }

        if (position == 3) {
            headerText.setText(R.string.flower);
            catagory = "flower";

            myImageListDrawble.add(R.drawable.bg_2);
            myImageListDrawble.add(R.drawable.bg_3);
            myImageListDrawble.add(R.drawable.bg_5);
            myImageListDrawble.add(R.drawable.bg_6);
            myImageListDrawble.add(R.drawable.bg_14);
            myImageListDrawble.add(R.drawable.bg_15);
            myImageListDrawble.add(R.drawable.bg_16);
            myImageListDrawble.add(R.drawable.bg_17);
            myImageListDrawble.add(R.drawable.bg_18);
            myImageListDrawble.add(R.drawable.bg_19);
            myImageListDrawble.add(R.drawable.bg_20);
            myImageListDrawble.add(R.drawable.bg_21);
            myImageListDrawble.add(R.drawable.bg_22);
            myImageListDrawble.add(R.drawable.bg_23);
            myImageListDrawble.add(R.drawable.bg_26);
            myImageListDrawble.add(R.drawable.bg_27);
            myImageListDrawble.add(R.drawable.bg_28);
        }
        if (position == 4) {
            headerText.setText(R.string.pattern);
            catagory = "pattern";

            myImageListDrawble.add(R.drawable.bg_34);
            myImageListDrawble.add(R.drawable.pattern1);
            myImageListDrawble.add(R.drawable.pattern2);
            myImageListDrawble.add(R.drawable.pattern3);
            myImageListDrawble.add(R.drawable.bg_46);
            myImageListDrawble.add(R.drawable.bg_47);
            myImageListDrawble.add(R.drawable.bg_48);
            myImageListDrawble.add(R.drawable.pattern4);
            myImageListDrawble.add(R.drawable.pattern5);
            myImageListDrawble.add(R.drawable.pattern6);
            myImageListDrawble.add(R.drawable.bg_50);
            myImageListDrawble.add(R.drawable.pattern7);
            myImageListDrawble.add(R.drawable.pattern8);
        }
        if (position == 5) {
            headerText.setText(R.string.nature);
            catagory = "nature";

            myImageListDrawble.add(R.drawable.natur1);
            myImageListDrawble.add(R.drawable.natur2);
            myImageListDrawble.add(R.drawable.natur3);
            myImageListDrawble.add(R.drawable.natur4);
            myImageListDrawble.add(R.drawable.natur5);
            myImageListDrawble.add(R.drawable.natur6);
            myImageListDrawble.add(R.drawable.natur7);
            myImageListDrawble.add(R.drawable.natur8);
            myImageListDrawble.add(R.drawable.natur9);
            myImageListDrawble.add(R.drawable.natur10);
            myImageListDrawble.add(R.drawable.natur11);
            myImageListDrawble.add(R.drawable.natur12);
            myImageListDrawble.add(R.drawable.natur13);
            myImageListDrawble.add(R.drawable.natur14);
            myImageListDrawble.add(R.drawable.natur15);

        }
        if (position == 6) {
            headerText.setText(R.string.beatch_view);
            // The stored category string contains a space; it is passed unchanged to
            // ThumbnailAdapter and later to BN_SetBGActivity as "cat_name".
            catagory = "beatch view";

            myImageListDrawble.add(R.drawable.beatch1);
            myImageListDrawble.add(R.drawable.beatch2);
            myImageListDrawble.add(R.drawable.beatch3);
            myImageListDrawble.add(R.drawable.beatch4);
            myImageListDrawble.add(R.drawable.beatch5);
            myImageListDrawble.add(R.drawable.beatch6);
            myImageListDrawble.add(R.drawable.beatch7);
            myImageListDrawble.add(R.drawable.beatch8);
            myImageListDrawble.add(R.drawable.beatch9);

        }
        if (position == 7) {
            headerText.setText(R.string.abstractt);
            catagory = "abstract";

            myImageListDrawble.add(R.drawable.abstract1);
            myImageListDrawble.add(R.drawable.abstract2);
            myImageListDrawble.add(R.drawable.abstract3);
            myImageListDrawble.add(R.drawable.abstract4);
            myImageListDrawble.add(R.drawable.abstract5);
            myImageListDrawble.add(R.drawable.abstract6);
            myImageListDrawble.add(R.drawable.abstract7);
            myImageListDrawble.add(R.drawable.abstract8);
            myImageListDrawble.add(R.drawable.abstract9);
            myImageListDrawble.add(R.drawable.abstract10);
            myImageListDrawble.add(R.drawable.abstract11);
            myImageListDrawble.add(R.drawable.abstract12);
            myImageListDrawble.add(R.drawable.abstract13);
        }


        /*hide top statusbar*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // fetchBackgrounds drives this view: it shows child 0 first, then either hides all states
        // on success or switches to "error".
        mStateView = findViewById(R.id.status_page);
        loadingBar = findViewById(R.id.progressVbar);

        rlNoNet = findViewById(R.id.rv_net);
        rlNoNet.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.rv_more_bg);

        RelativeLayout rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);

        ImageView btnBack =  findViewById(R.id.hdg_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(rl2.getVisibility() == View.VISIBLE){
                 rl2.setVisibility(View.GONE);
                   adapter.selection.clear();
                 return;
                }
                finish();

            }
        });
        // Read before the apply listener and fetches are set up, so loadBackground sees the final
        // value.
        isFromSet = getIntent().getBooleanExtra("isFromSet", false);

        pro_download = findViewById(R.id.hdg_downloadProgress);

        thumbnailImage = findViewById(R.id.BN_thumbnail_image);
        textName = findViewById(R.id.txtName);
        applyBtn = findViewById(R.id.btnApply);
        rlApply = findViewById(R.id.rlApply);
        progressBar = findViewById(R.id.pro_download);
        // The listener receives the activity itself, so it can reach its public fields and
        // methods.
        rlApply.setOnClickListener(new ApplyClickListener(this));


        //Fetch Background From Api
        fetchBackgrounds();

        // The listener and monitor are created after the first fetch. The monitor is started
        // before enabled is set, and onPause and onResume later pause and resume both of them.
        mStreamListener = new ListenerAdapter(this, new Observer());
        mNetworkMonitor = new NetworkMonitor(this, mStreamListener);
        mNetworkMonitor.start();
        mNetworkMonitor.enabled = true;

        // Offline, the user gets a toast and the state view switches to "error". Online,
        // fetchBackgrounds runs, building a new adapter and queuing another "BG" request.
        if (NetworkUtils.isOnline(BN_MoreBGActivity.this)) {
            fetchBackgrounds();
        } else {
            Toast.makeText(BN_MoreBGActivity.this, "please net connect", Toast.LENGTH_SHORT).show();
            mStateView.displayState("error");
        }


        //Show thumbnails from drawables

        RecyclerView rvImages = findViewById(R.id.hdg_recyclerView);
        // Three columns of bundled thumbnails, independent of the two-column network grid.
        rvImages.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvImages.setAdapter(new ThumbnailAdapter(BN_MoreBGActivity.this, myImageListDrawble,catagory));

    }


    /**
     * Each call replaces adapter and gridLayoutManager with new instances and queues one POST
     * request tagged "BG". The adapter is attached to the RecyclerView only after a response has
     * been parsed successfully.
     */
    public void fetchBackgrounds() {
        mStateView.setDisplayedChild(0);
        rlNoNet.setVisibility(View.GONE);

        Log.d("checkactivity", "WL_random1.length======2");

        Log.d("checkactivity", "WL_random1.length======");

        gridLayoutManager = new GridLayoutManager(BN_MoreBGActivity.this, 2);
        // The adapter starts with no network items (null) and the current drawable list, plus an
        // int array holding bg_1 twice.
        adapter = new MoreBgAdapter(BN_MoreBGActivity.this, null,
                 myImageListDrawble,
                 new int[]{
                        R.drawable.bg_1,
                        R.drawable.bg_1

                });

        recyclerView.setLayoutManager(gridLayoutManager);
        // The separate loading bar is hidden at once; progress is shown through the state view's
        // child 0 instead.
        loadingBar.setVisibility(View.GONE);


        String url = "backgrounderaser.php";
        final int requestMethod = Request.Method.POST;

        BN_MyApp app = BN_MyApp.instance;
        Log.d("checkacitivity", "basce ====");

        // On success the JSON body is mapped to BackgroundResponse, its list becomes the adapter's
        // items and is shuffled, and only then is the adapter attached to the grid.
        NetworkRequest backgroundRequest = new TextRequest(requestMethod, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any exception from parsing or after it is printed and hideStates is skipped; the
                // state view shows the error state instead.
                try {
                    BackgroundResponse myResponse = new Gson().fromJson(response.toString(), BackgroundResponse.class);
                    adapter.items = myResponse.backgrounds;
                    // The shuffle works in place on the parsed list, so the grid order changes on
                    // every load. If the response has no backgrounds list, the shuffle throws
                    // NullPointerException, which the catch below turns into the error state.
                    Collections.shuffle(adapter.items);
                    recyclerView.setAdapter(adapter);

                    mStateView.hideStates();
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateView.displayState("error");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error state is shown before anything is cancelled, so it is set even when
                // the queue is null.
                mStateView.displayState("error");
                NetworkQueue requestQueue = BN_MyApp.getInstance().requestQueue;
                if (requestQueue != null) {
                    // cancel every queued request tagged "BG"
                    synchronized (requestQueue.currentRequests) {
                        for (NetworkRequest request : requestQueue.currentRequests) {
                            if (request.tag == "BG") {
                                request.cancel();
                            }
                        }
                    }
                }

            }
        });
        // The tag is set before enqueueing, so the error handler can match this request in the
        // queue.
        backgroundRequest.tag = "BG";
        BN_MyApp.getInstance().addToRequestQueue(backgroundRequest);

    }


    /**
     * The file name is str + "_" + category + ".jpg" under getFilesDir(); for example, str "5"
     * with category "car" looks for files/5_car.jpg. The progress bar is shown first and hidden in
     * the cached branch and in the download's onFinish.
     */
    public void loadBackground(String str, final String url, String category) {
        progressBar.setVisibility(View.VISIBLE);
        File file = new File(String.valueOf(new File(getFilesDir(), "/" + str + "_" + category + ".jpg")));
        if (file.exists()) {
            // The same path as the existing-file check, rebuilt from the absolute files directory.
            final File cachedFile = new File(getFilesDir().getAbsolutePath(), "/" + str + "_" + category + ".jpg");
            Uri.fromFile(file);
            progressBar.setVisibility(View.GONE);

            userSelectedImage = cachedFile;

            // In the picking flow, the path goes back under "result" with RESULT_OK, and the
            // method returns, so openSetScreen is not reached.
            if (isFromSet) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", cachedFile.getPath().toString());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                return;
            }
            openSetScreen();
        } else if (NetworkUtils.isOnline(BN_MoreBGActivity.this)) {
            // The button text shows download progress until onFinish restores "Apply".
            applyBtn.setText("background is downloading...");

            // The download target is the same directory and file name that the exists() check
            // above tests, so a later call with the same arguments takes the cached branch.
            Downloader.Config config = new Downloader.Config<>(url, String.valueOf(getFilesDir()), (str + "_" + category + ".jpg"));
            config.tag = "downloadTest";
            config.priority = Priority.MEDIUM;
            new Downloader<>(config).enqueue(new DownloadListener() {
                @Override
                public void onSuccess(DownloadResult result) {
                }

                @Override
                public void onFinish() {
                    progressBar.setVisibility(View.GONE);
                    applyBtn.setText("Apply");
                }
            });
        } else {
            Toast.makeText(getApplicationContext(),"No Internet...", Toast.LENGTH_SHORT).show();
        }
    }


    public void openSetScreen() {
        Log.d("checkactivity", "more bg color set");

        // Without a previously found cached file, no screen is opened.
        if (userSelectedImage != null) {
            Intent intent = new Intent(BN_MoreBGActivity.this, BN_SetBGActivity.class);
            // The file path is sent under the "imageURL" key, with the category.
            intent.putExtra("imageURL", "" + userSelectedImage.getPath().toString());
            // The category sent is the field set from "position", not the category argument given
            // to loadBackground.
            intent.putExtra("cat_name", catagory);

            startActivity(intent);
        }
    }


    /**
     * Unregistering here and registering in onResume keeps the listener active only while the
     * activity is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mStreamListener.unregister(this);
        mNetworkMonitor.pause();
    }

    @Override
    public void onResume() {
        // onResume also runs after onCreate, so the listener is registered and the monitor resumed
        // the first time the screen appears.
        super.onResume();
        mStreamListener.register(this);
        mNetworkMonitor.resume();
    }
}
