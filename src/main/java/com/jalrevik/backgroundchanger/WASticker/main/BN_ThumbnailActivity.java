/*
 * Runs an editor screen that shows a background bitmap in mainLayout and stacks image stickers
 * (LockableStickerView) and text stickers (TextStickerView) in the static sStickerLayer, then
 * writes the result to a PNG or JPG file. onCreate wires panels, seek bars, colour pickers and
 * fragments, then loads a bundled transparent background through loadBackground, cropToRatio and
 * setBackgroundImage, whose async tasks rebuild the starting stickers. Selection is carried by
 * each sticker's border flag: almost every control walks sStickerLayer and changes only bordered
 * children, and clearSelection drops all borders. Sticker touch callbacks go through
 * handleViewSelected, handleViewMove and handleViewReleased, which open the matching panel and
 * shift scrollView so the sticker stays above it.
 */
package com.jalrevik.backgroundchanger.WASticker.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.WASticker.view.BN_AutoFitEditText;
import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.jalrevik.backgroundchanger.autobgchanger.BN_BorderFeatherActivity;
import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.linecolor.BN_LineColorPicker;
import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.editor.util.AddTextTabClickListener;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.ArtworkFragment;
import com.jalrevik.backgroundchanger.util.ArtworkGridFragment;
import com.jalrevik.backgroundchanger.util.ArtworkItem;
import com.editor.util.ArtworkTabClickListener;
import com.editor.util.BackgroundColorListener;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.BitmapLoader;
import com.app.common.BackgroundBlurTask;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.app.common.CleanupRunnable;
import com.app.common.ChoiceDialog;
import com.jalrevik.backgroundchanger.util.EffectAdjuster;
import com.jalrevik.backgroundchanger.util.EffectSwapTask;
import com.editor.util.EffectTabClickListener;
import com.jalrevik.backgroundchanger.util.EmptyClickListener;
import com.editor.util.FilterRenderer;
import com.app.common.FontAdapter;
import com.jalrevik.backgroundchanger.util.FontChangeCallback;
import com.jalrevik.backgroundchanger.util.GalleryAdapter;
import com.editor.util.ImageFilter;
import com.editor.util.LayerHintRunnable;
import com.jalrevik.backgroundchanger.util.LayerListFragment;
import com.shared.core.NetworkMonitor;
import com.jalrevik.backgroundchanger.util.LockableStickerView;
import com.jalrevik.backgroundchanger.util.LongViewPair;
import com.jalrevik.backgroundchanger.util.Observer;
import com.app.common.ColorChangedListener;
import com.editor.util.OutlineColorListener;
import com.app.common.GalleryItemListener;
import com.app.common.AppPrefs;
import com.jalrevik.backgroundchanger.util.StickerPickCallback;
import com.editor.util.RecentHintRunnable;
import com.jalrevik.backgroundchanger.util.RecyclerClickListener;
import com.app.common.RepeatTouchListener;
import com.jalrevik.backgroundchanger.util.ResultListener;
import com.editor.util.SaveDialogDismissListener;
import com.editor.util.SaveImageClickListener;
import com.editor.util.ShadowColorListener;
import com.jalrevik.backgroundchanger.util.StickerAdapter2;
import com.jalrevik.backgroundchanger.util.StickerData;
import com.jalrevik.backgroundchanger.util.StickerListAdapter2;
import com.editor.util.StickerScrollRunnable;
import com.jalrevik.backgroundchanger.util.StickerStyle;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.editor.util.TextBgColorListener;
import com.jalrevik.backgroundchanger.util.TextColorHelper;
import com.editor.util.TextColorListener;
import com.editor.util.TextScrollRunnable;
import com.jalrevik.backgroundchanger.util.TextStickerView;
import com.jalrevik.backgroundchanger.util.TextureHolder;
import com.jalrevik.backgroundchanger.util.ThumbnailActionHandler;
import com.jalrevik.backgroundchanger.util.ThumbnailClickListener2;
import com.jalrevik.backgroundchanger.util.SaveTransparentClickListener;
import com.jalrevik.backgroundchanger.util.ThumbnailToggleListener;
import com.jalrevik.backgroundchanger.util.ToggleLayoutClickListener;
import com.woxthebox.draglistview.DragListView;
import com.woxthebox.draglistview.DragItemAdapter;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BN_ThumbnailActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, LockableStickerView.TouchCallback, TextStickerView.TouchCallback, StickerPickCallback, ResultListener {

    /**
     * Assigned this activity in onCreate before loadDefaultBackground runs, because that method
     * reads resources through sActivity. The 907 and 905 results also start UCropActivity through
     * it.
     */
    public static Activity sActivity;
    /**
     * Holds the bitmap most recently passed to setBackgroundImage. Releasing the tail seek bar
     * reblurs from it. onDestroy recycles it and sets it to null, so later readers of the static
     * field find no bitmap rather than a recycled one.
     */
    public static Bitmap sBackgroundBitmap;
    /**
     * Frame that hosts LayerListFragment. Its visibility is the open state of the layer list.
     * btn_layControls, hideLayerPanel and onBackPressed slide it out over 200 ms and hide it after
     * a matching 200 ms delay.
     */
    public static FrameLayout sLayerContainer;
    /**
     * Range 0 to 290, starting at 90 to match tailProgress. Dragging it hides the blur overlay and
     * records tailProgress. Releasing it reruns BackgroundBlurTask in onStopTrackingTouch.
     */
    public static SeekBar sShadowTailSeekBar;
    /**
     * Parent of every sticker view. Child index is drawing order, with the last child on top. Edit
     * controls iterate its children and act only on those whose border is visible, and
     * editSelectedText always edits its last child.
     */
    public static RelativeLayout sStickerLayer;
    /**
     * Recycled and set to null in onDestroy together with sBackgroundBitmap.
     */
    public static Bitmap sOriginalBitmap;
    /**
     * The same object as sActivity, but typed as this class. setBackgroundImage's posted runnable
     * passes it to ActivityHelper.createGuidelines.
     */
    public static BN_ThumbnailActivity sInstance;
    /**
     * Displays the current background bitmap. onResume shows it again whenever it has been set to
     * GONE.
     */
    public static ImageView backgroundImageView;
    /**
     * Hidden while the layer list is open. It is shown again when the list finishes sliding out,
     * when back closes the sticker picker, or when a sticker is picked.
     */
    public static ImageView layersButton;

    public ImageView editIcon;
    public TextView shadowControlLabel;
    public FontAdapter fontAdapter;
    public LinearLayout effectsPanel;
    /**
     * Rebuilt by each StickerListLoadTask and keyed by itemKey, with StickerStyle values for texts
     * and StickerData values for images. Its size is compared with loadedCount to decide when the
     * loading dialog may close.
     */
    public HashMap<Integer, Object> stickerMap;
    public GalleryAdapter overlayAdapter;
    public LinearLayout spacingPanel;
    public TextView stickerLabel;
    public RelativeLayout addStickerButton;
    public RelativeLayout handletailsLayout;
    public TextView textLabel;
    public RelativeLayout addTextButton;
    public RelativeLayout huePanel;
    public TextView textControlsLabel;
    public SeekBar alphaSeekBar;
    public RelativeLayout removeLayout;
    public TextView fontsSpacingLabel;
    public Animation slideDownAnim;
    public ScrollView scrollView;
    public TextView fontsStyleLabel;
    public Animation slideUpAnim;
    public LinearLayout stickerPanel;
    public TextView fontsCurveLabel;
    public AppPrefs prefs;
    public LinearLayout textEditPanel;
    public TextView outlineControlLabel;
    /**
     * Set to the new background in setBackgroundImage and handed to the load or blur task. A
     * posted runnable later replaces it with a copy scaled to centerRel.
     */
    public Bitmap currentBitmap;
    public LinearLayout effectsViewLayout;
    public RelativeLayout selectArtworkLayout;
    public StickerAdapter2 backgroundAdapter;
    public LinearLayout filterViewLayout;
    public ImageView blurImageView;
    public RelativeLayout shadowLayout1;
    public LinearLayout bgShowPanel;
    public RelativeLayout shadowLayout2;
    /**
     * Source bitmap for saveImage, read on the worker thread. It is recycled and cleared in
     * onDestroy.
     */
    public Bitmap bitmap;
    public LayerListFragment layersFragment;
    public ImageView colorBgButton;
    public FrameLayout viewAllLayout;
    public ImageView imgBackgroundButton;
    public RelativeLayout mainLayout;
    public ImageView cameraStickerButton;
    public NetworkMonitor networkMonitor;
    public ImageView shadowTabButton;
    public LinearLayout outlineShowPanel;
    public ImageView takePictureButton;
    /**
     * Screen Y of scrollView's top. It is taken after the background lays out and again at the
     * start of each scroll helper.
     */
    public float scrollStartY;
    public ImageView eraseButton;
    public BN_LineColorPicker bgColorPicker;
    public ImageButton upDownButton;
    public BN_LineColorPicker outlineColorPicker;
    public ImageButton upDownButton2;
    /**
     * Last progress of the text opacity bar. handleViewReleased pushes it back onto
     * textAlphaSeekBar when it is not 0.
     */
    public int textAlphaValue;
    public StreamListener streamListener;
    public LinearLayout shadowShowPanel;
    public RelativeLayout centerRel;
    /**
     * Starts as the display height minus 104 dp. Together with screenWidth it bounds every
     * background scaled by loadBackground and reloadBackground. A 909 result overwrites both with
     * backgroundImageView's measured size.
     */
    public float screenHeight;
    /**
     * Result of the last compress call in saveImage. It is written on the worker thread and read
     * by the progress dialog's dismiss listener, which uses it to choose between the error alert
     * and the share screen.
     */
    public boolean saveSucceeded;
    public float screenWidth;
    public LinearLayout colorsPanel;
    public SeekBar transparencySeekBar;
    /**
     * Either "white" or "colored". addSticker stores it on the new sticker and shows the colour
     * panel for white and the hue panel otherwise. It must be set before addSticker runs.
     */
    public String stickerColorType;
    public SeekBar bgAlphaSeekBar;
    public LinearLayout controlsPanel;
    public SeekBar shadowSeekBar;
    public LinearLayout controlsStickerPanel;
    public SeekBar letterSpacingSeekBar;
    public ProgressDialog progressDialog;
    public SeekBar lineSpacingSeekBar;
    /**
     * The room above scrollView, less a 70 dp margin for text or 100 dp for stickers. An overlap
     * smaller than this is handled by moving scrollView up; a larger one is handled by shrinking
     * it.
     */
    public float scrollThreshold;
    public SeekBar outlineSeekBar;
    /**
     * Overlap between the selected sticker and the edit panel, computed by the scroll helpers. In
     * the shrink case it holds the current scroll plus the excess.
     */
    public int scrollOffset;
    public SeekBar shadowBlurSeekBar;
    public File photoFile;
    public SeekBar textCurveSeekBar;
    /**
     * Full path of the file saveImage last wrote. It is sent as the "path" extra to
     * BN_NewShareActivity.
     */
    public String savedPath;
    public SeekBar blurSeekBar;
    /**
     * The sticker that received the latest touch-down. The panel hide helpers rerun the scroll
     * check against it.
     */
    public View lastTouchedView;
    public LinearLayout seekbarContainer;
    public LinearLayout fontsCurvePanel;
    public LinearLayout seekbarHandle;
    public LinearLayout fontsShowPanel;
    public RelativeLayout selectBackgroundLayout;
    public LinearLayout fontsSpacingPanel;
    public RelativeLayout selectEffectLayout;
    public ImageView guidelinesView;
    public BN_LineColorPicker shadowColorPicker;
    public BN_LineColorPicker textColorPicker;
    public ImageView transImageView;
    public BN_LineColorPicker stickerColorPicker;
    public Typeface titleTypeface;
    public SeekBar hueSeekBar;
    public Typeface headerTypeface;
    public ImageView doneButton;
    public TextView bgLabel;
    public RelativeLayout stickerMainPanel;
    public TextView bgControlLabel;
    public RelativeLayout textMainPanel;
    public TextView colorOpacityLabel;
    public LinearLayout backgroundPanel;
    public TextView colorsControlLabel;
    public ImageView cutoutButton;
    public RelativeLayout colorPanel;
    public TextView controlLabel;
    public ImageView textButton;
    public LinearLayout colorOpacityPanel;
    public TextView effectLabel;
    public ImageView imageButton;
    public RelativeLayout colorOpacityLayout;
    public TextView effectTextLabel;
    public ImageView backgroundButton;
    public RelativeLayout controlStkrLayout;
    public TextView filterTextLabel;
    public LinearLayout dupliStkrButton;
    public TextView fontsControlLabel;
    public ImageView dupliTextButton;
    public TextView imageLabel;
    /**
     * Lets showErrorDialog open at most once for this activity. It is set to false the first time
     * a missing sticker file with a long name is found.
     */
    public boolean errorDialogPending = true;
    /**
     * Alpha, 0 to 255, of transImageView. It starts at 80 to match transparencySeekBar's initial
     * progress.
     */
    public int transAlpha = 80;
    public int selectedBackgroundPosition = 0;
    /**
     * Text style defaults copied into every StickerStyle that showAddTextDialog builds. A 908
     * result and each loaded text sticker overwrite them, so the next new text inherits the last
     * loaded or returned style.
     */
    public int bgAlpha = 0;
    public int bgColor = Color.BLACK;
    /**
     * Reset to "0" by applyBgColor whenever a plain background colour is applied to a text.
     */
    public String bgDrawable = "0";
    /**
     * Cleared while a StickerLoadTask is outstanding. Once it is true again and every map entry
     * has been counted, the loading dialog is dismissed.
     */
    public boolean allLoaded = true;
    public String fontName = "";
    /**
     * Offsets that the shadow buttons change in steps of 4 and push to bordered texts.
     * handleViewSelected sets both back to 0 on each touch-down. For example, three left presses
     * give -12, but after the next sticker touch the next left press sends -4.
     */
    public int shadowLeftRight = 0;
    /**
     * inScaled is set false in onCreate, so bitmaps decoded through these options keep their pixel
     * size regardless of screen density.
     */
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * Twenty-nine hex colours, parsed once in onCreate and shared by all five pickers. Index 5 is
     * "#000000", the starting choice for shadow, outline and text background.
     */
    public String[] colorHexes = {"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
    public float rotation = 0.0F;
    public int shadowColor = Color.BLACK;
    public int shadowProgress = 0;
    /**
     * Counts the stickerMap entries that StickerListLoadTask and StickerLoadTask have handled so
     * far.
     */
    public int loadedCount = 0;
    public int stickerColor = Color.parseColor("#ffffff");
    public int textAlpha = 100;
    public int textColor = Color.WHITE;
    /**
     * When empty, BackgroundLoadTask starts StickerListLoadTask without looking at the sticker
     * directory.
     */
    public String category1Path = "";
    public int textPickerColor = Color.parseColor("#ffffff");
    public int shadowTopBottom = 0;
    public SeekBar textAlphaSeekBar = null;
    /**
     * Holds -1 until setBackgroundImage's nested post reads scrollView's screen top.
     * resetScrollView positions scrollView relative to it.
     */
    public float originTop = -1.0F;
    /**
     * Starting colour for every ChoiceDialog opened from onClick.
     */
    public int defaultColor = Color.parseColor("#4149b6");
    /**
     * True while a text edit is under way. editSelectedText sets it, and the add-text dialog and
     * the 908 result read it to restyle the last child instead of adding a new text. It is cleared
     * on add, on cancel, or when a 908 result is canceled.
     */
    public boolean editingExisting = false;
    /**
     * Copied from lastTouchedView when a panel arrow is pressed. handleViewReleased scrolls the
     * text panel only when the two still refer to the same view.
     */
    public View previousTouchedView = null;
    /**
     * Passed to applyScale on every sticker the two load tasks create. It is recomputed after each
     * background layout.
     */
    public float scaleRatioY = 1.0F;
    public float letterSpacing = 0.0F;
    public float lineSpacing = 0.0F;
    /**
     * Last nonzero progress of blurSeekBar. setBackgroundImage and the tail release show
     * blurImageView only when it is not 0.
     */
    public int blurRadius = 0;
    /**
     * Last progress of the tail seek bar, 0 to 290.
     */
    public int tailProgress = 90;
    public int shadowTabState = 0;
    public float scaleRatioX = 1.0F;

    /**
     * Reloads the background from ActivityHelper.pickedBitmap, not from the intent. The sender
     * must set that bitmap before broadcasting.
     */
    public BroadcastReceiver userActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the background picker before the image is swapped. The stickers already on
            // the canvas stay in place.
            backgroundPanel.setVisibility(View.GONE);
            reloadBackground(intent);
        }
    };

    /**
     * Weak references to each fragment this activity adds to frameContainerSticker, so the list
     * itself does not keep removed fragments alive.
     */
    public List<WeakReference<Fragment>> fragmentRefs = new ArrayList<>();

    /**
     * Lists files in the app's internal files directory whose path ends in "jpg" or "JPG", newest
     * first by last-modified time, for the background strip. Subdirectories are skipped, and an
     * empty or unreadable directory gives an empty list. Because the map is keyed by timestamp,
     * two files with the same last-modified time keep only the one listed later.
     */
    public ArrayList<Uri> loadSavedJpgs() {
        HashMap<Long, Uri> map = new HashMap<>();
        File dir = getFilesDir();

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();

            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        continue;
                    }
                    // The test covers only the final three letters. "photo.jpg" and "photo.JPG"
                    // match, but "photo.Jpg" and "photo.jpeg" do not.
                    if (f.getAbsolutePath().endsWith("jpg") || f.getAbsolutePath().endsWith("JPG")) {
                        map.put(f.lastModified(), Uri.fromFile(f));
                    }
                }
            }
        }
        if (map.size() == 0) {
            return new ArrayList<>();
        } else {
            // Sorting ascending and then walking backward puts the newest first. Timestamps 100,
            // 300 and 200 come out as the files for 300, 200 and 100.
            ArrayList<Long> keyList = new ArrayList<>(map.keySet());
            Collections.sort(keyList);
            int mapSize = keyList.size();
            ArrayList<Uri> recentArrayList = new ArrayList<>();
            for (int key = mapSize - 1; key >= 0; key--) {
                recentArrayList.add(map.get(keyList.get(key)));
            }

            return recentArrayList;
        }
    }

    /**
     * Wires the screen in a fixed order: content view and ads, network monitor, view lookups, seek
     * bar ranges and listeners, sticker fragment and adapters, layer fragment, static references,
     * screen size, progress dialog, default background, colour pickers, scroll view, arrow buttons
     * and a one-time hint. setContentView must come first because every findViewById depends on
     * it. sActivity must be set before loadDefaultBackground reads resources through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hdg_activity_poster);

        // Ads start before any view is looked up. The native ad fills the llNative template view.
        AdmobAdManager.showInterstitial(this);
        IS_TemplateView adTemplateView = findViewById(R.id.llNative);
        AdmobAdManager.showNativeAd(this, adTemplateView);

        prefs = new AppPrefs(getApplicationContext());

        // streamListener wraps a new Observer and is handed to NetworkMonitor. onPause and
        // onResume later unregister and register this same listener and pause and resume the
        // monitor.
        Observer observer = new Observer();
        streamListener = new ListenerAdapter(this, observer);
        networkMonitor = new NetworkMonitor(this, streamListener);
        networkMonitor.start();
        networkMonitor.enabled = true;
        cutoutButton = findViewById(R.id.b2);
        textButton = findViewById(R.id.b4);
        imageButton = findViewById(R.id.b0);
        backgroundButton = findViewById(R.id.b1);
        textControlsLabel = findViewById(R.id.txt_text_controls);

        fontsControlLabel = findViewById(R.id.txt_fonts_control);

        fontsStyleLabel = findViewById(R.id.txt_fonts_Style);

        spacingPanel = findViewById(R.id.lay_fonts_Spacing);
        fontsSpacingLabel = findViewById(R.id.txt_fonts_Spacing);

        fontsCurveLabel = findViewById(R.id.txt_fonts_curve);

        colorsControlLabel = findViewById(R.id.txt_colors_control);

        shadowControlLabel = findViewById(R.id.txt_shadow_control);
        outlineControlLabel = findViewById(R.id.txt_outline_control);

        bgControlLabel = findViewById(R.id.txt_bg_control);

        eraseButton = findViewById(R.id.btn_erase);
        effectTextLabel = findViewById(R.id.txtEffectText);
        filterTextLabel = findViewById(R.id.txtFilterText);

        effectsViewLayout = findViewById(R.id.layoutEffectView);
        filterViewLayout = findViewById(R.id.layoutFilterView);
        shadowTabButton = findViewById(R.id.btnShadowTabChange);

        shadowLayout1 = findViewById(R.id.layoutShadow1);
        shadowLayout2 = findViewById(R.id.layoutShadow2);


        textLabel = findViewById(R.id.bt_text);
        stickerLabel = findViewById(R.id.bt_sticker);
        imageLabel = findViewById(R.id.bt_image);
        effectLabel = findViewById(R.id.bt_effect);
        bgLabel = findViewById(R.id.bt_bg);

        eraseButton.setOnClickListener(this);
        // The shadow tab button uses a separate listener instead of this activity's onClick, so it
        // has no case in that switch.
        shadowTabButton.setOnClickListener(new ToggleLayoutClickListener(this));

        // Title font for the save and error dialogs. headerTypeface below is loaded from the same
        // asset.
        titleTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");

        sLayerContainer = findViewById(R.id.lay_container);
        centerRel = findViewById(R.id.center_rel);
        cameraStickerButton = findViewById(R.id.btnImgCameraSticker);
        imgBackgroundButton = findViewById(R.id.btnImgBackground);
        takePictureButton = findViewById(R.id.btnTakePicture);
        colorBgButton = findViewById(R.id.btnColorBackgroundPic);

        removeLayout = findViewById(R.id.lay_remove);
        textMainPanel = findViewById(R.id.lay_TextMain);
        stickerMainPanel = findViewById(R.id.lay_StkrMain);
        upDownButton = findViewById(R.id.btn_up_down);
        upDownButton2 = findViewById(R.id.btn_up_down1);
        mainLayout = findViewById(R.id.hdg_main_rel);
        backgroundImageView = findViewById(R.id.background_img);
        blurImageView = findViewById(R.id.background_blur);
        sStickerLayer = findViewById(R.id.txt_stkr_rel);
        selectArtworkLayout = findViewById(R.id.select_artwork);
        selectBackgroundLayout = findViewById(R.id.select_backgnd);
        selectEffectLayout = findViewById(R.id.select_effect);
        addStickerButton = findViewById(R.id.add_sticker);
        addTextButton = findViewById(R.id.add_text);
        effectsPanel = findViewById(R.id.lay_effects);
        stickerPanel = findViewById(R.id.lay_sticker);
        backgroundPanel = findViewById(R.id.lay_background);
        handletailsLayout = findViewById(R.id.lay_handletails);
        seekbarContainer = findViewById(R.id.seekbar_container);
        seekbarHandle = findViewById(R.id.seekbar_handle);

        // Kept static so code outside this activity can reach the tail bar.
        sShadowTailSeekBar = findViewById(R.id.seek_tailys);

        alphaSeekBar = findViewById(R.id.alpha_seekBar);
        bgAlphaSeekBar = findViewById(R.id.hdg_seekBar3);
        shadowSeekBar = findViewById(R.id.seekBar_shadow);
        textCurveSeekBar = findViewById(R.id.seekTextCurve);
        hueSeekBar = findViewById(R.id.hue_seekBar);
        shadowBlurSeekBar = findViewById(R.id.seekShadowBlur);
        outlineSeekBar = findViewById(R.id.seekOutlineSize);
        transImageView = findViewById(R.id.trans_img);
        // This activity listens to every seek bar and tells them apart by id in onProgressChanged.
        alphaSeekBar.setOnSeekBarChangeListener(this);

        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        hueSeekBar.setOnSeekBarChangeListener(this);
        sShadowTailSeekBar.setOnSeekBarChangeListener(this);
        transparencySeekBar = findViewById(R.id.seek);
        RelativeLayout filter = findViewById(R.id.lay_filter);
        dupliTextButton = findViewById(R.id.lay_dupliText);
        dupliStkrButton = findViewById(R.id.lay_dupliStkr);
        editIcon = findViewById(R.id.lay_edit);
        dupliTextButton.setOnClickListener(this);
        dupliStkrButton.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        blurSeekBar = findViewById(R.id.seek_blur);

        doneButton = findViewById(R.id.btn_done);
        layersButton = findViewById(R.id.btn_layControls);
        textEditPanel = findViewById(R.id.lay_textEdit);

        textAlphaSeekBar = findViewById(R.id.hdg_seekBar2);

        textColorPicker = findViewById(R.id.picker);
        stickerColorPicker = findViewById(R.id.picker1);
        shadowColorPicker = findViewById(R.id.pickerShadow);
        outlineColorPicker = findViewById(R.id.pickerOutline);
        bgColorPicker = findViewById(R.id.pickerBg);
        colorPanel = findViewById(R.id.lay_color);
        huePanel = findViewById(R.id.lay_hue);
        controlLabel = findViewById(R.id.txtControlText);
        colorOpacityLabel = findViewById(R.id.txtColorOpacity);
        letterSpacingSeekBar = findViewById(R.id.seekLetterSpacing);
        lineSpacingSeekBar = findViewById(R.id.seekLineSpacing);

        // The hue, shadow, text background opacity and tail bars already have listeners, so these
        // setProgress calls go through onProgressChanged whenever they change a value. The tail
        // case then hides blurImageView and sets tailProgress to 90. Transparency and blur get
        // their listeners only after their values are set, so their initial values trigger
        // nothing.
        hueSeekBar.setProgress(1);

        transparencySeekBar.setMax(255);
        transparencySeekBar.setProgress(80);
        blurSeekBar.setMax(255);
        shadowSeekBar.setProgress(5);
        bgAlphaSeekBar.setProgress(255);
        blurSeekBar.setProgress(blurRadius);
        transImageView.setImageAlpha(transAlpha);
        sShadowTailSeekBar.setMax(290);
        sShadowTailSeekBar.setProgress(90);
        transparencySeekBar.setOnSeekBarChangeListener(this);
        blurSeekBar.setOnSeekBarChangeListener(this);
        doneButton.setOnClickListener(this);
        layersButton.setOnClickListener(this);
        addStickerButton.setOnClickListener(this);
        removeLayout.setOnClickListener(this);
        centerRel.setOnClickListener(this);
        // slideUpAnim and slideDownAnim are shared by every panel that slides in or out.
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        AnimationUtils.loadAnimation(this, R.anim.left_right_slide);
        AnimationUtils.loadAnimation(this, R.anim.right_left_slide);
        textAlphaSeekBar.setOnSeekBarChangeListener(this);
        cameraStickerButton.setOnClickListener(this);
        imgBackgroundButton.setOnClickListener(this);
        colorBgButton.setOnClickListener(this);
        takePictureButton.setOnClickListener(this);
        // Removes any ArtworkFragment still tagged "sticker_main", such as one the fragment
        // manager restored, before adding a fresh one. This leaves only one main sticker fragment
        // in frameContainerSticker. commitAllowingStateLoss does not throw when state has already
        // been saved, and any other failure is logged.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        ArtworkFragment previousMain = (ArtworkFragment) supportFragmentManager.findFragmentByTag("sticker_main");
        if (previousMain != null) {
            fragmentTransaction.remove(previousMain);
        }
        ArtworkFragment mainFragment = new ArtworkFragment();
        fragmentRefs.add(new WeakReference(mainFragment));
        fragmentTransaction.add(R.id.frameContainerSticker, mainFragment, "sticker_main");
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Background strip: the bundled sample images, followed by the app's saved JPGs newest
        // first. Picks go to ThumbnailActionHandler.
        backgroundAdapter = new StickerAdapter2(this, ActivityHelper.sampleImages, loadSavedJpgs());
        RecyclerView backgroundRecycler = findViewById(R.id.background_recyclerview);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        backgroundRecycler.setHasFixedSize(true);
        backgroundRecycler.setAdapter(backgroundAdapter);
        backgroundAdapter.pickCallback = new ThumbnailActionHandler(this);

        // Repeats loadSavedJpgs' newest-first listing, but for PNG files in DCIM/Auto Background
        // Changer, the folder saveImage writes to. JPGs saved there are not listed, and a missing
        // folder gives an empty strip.
        String sbsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        HashMap<Long, Uri> map = new HashMap<>();
        File dir = new File(sbsDirPath, "/Auto Background Changer");
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        continue;
                    }

                    if (f.getAbsolutePath().endsWith("png") || f.getAbsolutePath().endsWith("PNG")) {
                        map.put(f.lastModified(), Uri.fromFile(f));
                    }
                }
            }
        }
        ArrayList<Uri> uriList;

        if (map.size() == 0) {
            uriList = new ArrayList<>();
        } else {
            ArrayList<Long> keyList = new ArrayList<>(map.keySet());
            Collections.sort(keyList);
            int mapSize = keyList.size();
            uriList = new ArrayList<>();
            for (int key = mapSize - 1; key >= 0; key--) {
                uriList.add(map.get(keyList.get(key)));
            }
        }

        overlayAdapter = new GalleryAdapter(this, uriList);
        RecyclerView overlayRecycler = findViewById(R.id.overlay_recylr);
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        overlayRecycler.setHasFixedSize(true);
        overlayRecycler.setAdapter(overlayAdapter);

        // The item listener gets the same uriList as the adapter, so a tapped position maps to the
        // matching file.
        RecyclerClickListener clickListener = new RecyclerClickListener(this, new GalleryItemListener(this, uriList));
        overlayRecycler.addOnItemTouchListener(clickListener);
        effectsPanel.setOnClickListener(new EmptyClickListener(this));
        textEditPanel.setOnClickListener(new EmptyClickListener(this));
        seekbarContainer.setOnClickListener(new EmptyClickListener(this));

        seekbarHandle.setOnClickListener(new EmptyClickListener(this));

        letterSpacingSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        lineSpacingSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        textAlphaSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        shadowSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        shadowBlurSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        outlineSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        bgAlphaSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        blurSeekBar.setOnClickListener(new ThumbnailClickListener2(this));
        transparencySeekBar.setOnClickListener(new ThumbnailClickListener2(this));

        letterSpacingSeekBar.setOnSeekBarChangeListener(this);
        lineSpacingSeekBar.setOnSeekBarChangeListener(this);
        textCurveSeekBar.setOnSeekBarChangeListener(this);
        shadowBlurSeekBar.setOnSeekBarChangeListener(this);
        outlineSeekBar.setOnSeekBarChangeListener(this);

        fontsShowPanel = findViewById(R.id.fontsShow);
        fontsSpacingPanel = findViewById(R.id.fontsSpacing);
        fontsCurvePanel = findViewById(R.id.fontsCurve);
        colorsPanel = findViewById(R.id.colorShow);
        shadowShowPanel = findViewById(R.id.sadowShow);
        outlineShowPanel = findViewById(R.id.outlineShow);
        bgShowPanel = findViewById(R.id.bgShow);
        controlsPanel = findViewById(R.id.controlsShow);

        // The font grid starts with the first entry of fonts_array selected. FontChangeCallback
        // receives later choices.
        fontAdapter = new FontAdapter(this, getResources().getStringArray(R.array.fonts_array));
        fontAdapter.selectedPosition = 0;
        fontAdapter.notifyDataSetChanged();
        GridView fontGridView = findViewById(R.id.font_gridview);
        fontGridView.setAdapter(fontAdapter);
        fontAdapter.callback = new FontChangeCallback(this);
        RecyclerView txtBgRecycler = findViewById(R.id.txtBg_recylr);
        // The text background image strip is hidden from the start.
        txtBgRecycler.setVisibility(View.GONE);

        colorOpacityLayout = findViewById(R.id.lay_colorOpacity);
        controlStkrLayout = findViewById(R.id.lay_controlStkr);
        colorOpacityPanel = findViewById(R.id.lay_colorOacity);
        controlsStickerPanel = findViewById(R.id.controlsShowStkr);

        colorOpacityLayout.setOnClickListener(this);
        controlStkrLayout.setOnClickListener(this);

        // Placed with replace and the tag "fragment" into lay_container, which is sLayerContainer.
        // btn_layControls refills its lists each time the panel opens.
        layersFragment = new LayerListFragment();

        FragmentManager supportFragmentManagers = getSupportFragmentManager();
        FragmentTransaction fragmentTransactions = supportFragmentManagers.beginTransaction();
        fragmentTransactions.replace(R.id.lay_container, layersFragment, "fragment");
        fragmentTransactions.commit();

        // These four tab buttons use their own listeners rather than the switch in onClick.
        findViewById(R.id.select_effect1).setOnClickListener(new EffectTabClickListener(this));
        findViewById(R.id.add_text1).setOnClickListener(new AddTextTabClickListener(this));
        findViewById(R.id.select_artwork1).setOnClickListener(new ArtworkTabClickListener(this));
        findViewById(R.id.select_backgnd1).setOnClickListener(new ThumbnailToggleListener(this));

        // Set here, before loadDefaultBackground, which decodes its drawable through
        // sActivity.getResources().
        sActivity = this;
        sInstance = this;

        decodeOptions.inScaled = false;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // The canvas box is the full display width by the display height less 104 dp. For
        // instance, if 104 dp converts to 312 px on a 2340 px tall display, screenHeight is 2028.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels - BitmapLoader.dpToPx(this, 104);
        headerTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        headerTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        ((TextView) findViewById(R.id.txtheader)).setTypeface(headerTypeface);
        getIntent().getIntExtra("cat_id", 0);
        getIntent().getIntExtra("cat_id", 0);
        getIntent().getIntExtra("pos_id", 0);
        // A non-cancelable wait dialog. On the "created" path it stays up until
        // StickerListLoadTask finishes, while "nonCreated" closes it here.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);

        String state;
        // "iscreated" defaults to true when the extra is missing, so a plain launch shows the
        // dialog and loads the starting stickers.
        if (getIntent().getBooleanExtra("iscreated", true)) {
            progressDialog.show();
            state = "created";
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            state = "nonCreated";
        }
        // Starts the loadBackground, cropToRatio, setBackgroundImage chain with a square crop.
        // state decides whether the starting stickers are reloaded.
        loadDefaultBackground("1:1", state);
        // Parses the hex table into colour ints for all five pickers; for example, "#ffffff"
        // becomes white.
        int colorHexCount = colorHexes.length;
        int[] colorInts = new int[colorHexCount];
        for (int i = 0; i < colorHexCount; i++) {
            colorInts[i] = Color.parseColor(colorHexes[i]);
        }
        textColorPicker.setBN_colors(colorInts);
        stickerColorPicker.setBN_colors(colorInts);
        shadowColorPicker.setBN_colors(colorInts);
        outlineColorPicker.setBN_colors(colorInts);
        bgColorPicker.setBN_colors(colorInts);
        // The text and sticker pickers start at their stored colours. The shadow, outline and
        // background pickers start at index 5.
        textColorPicker.setBN_selectedColor(textPickerColor);
        stickerColorPicker.setBN_selectedColor(stickerColor);
        shadowColorPicker.setBN_selectedColor(colorInts[5]);
        outlineColorPicker.setBN_selectedColor(colorInts[5]);
        bgColorPicker.setBN_selectedColor(colorInts[5]);

        // Each apply call changes only stickers whose border is visible, so these calls affect
        // nothing unless such a sticker already exists. applyTextColor serves for both the text
        // colour and the sticker colour.
        int selectedTextColor = textColorPicker.getColor();
        int selectedStickerColor = stickerColorPicker.getColor();
        int selectedShadowColor = shadowColorPicker.getColor();
        int selectedBgColor = bgColorPicker.getColor();
        int selectedTextOutlinrColor = outlineColorPicker.getColor();
        applyTextColor(selectedTextColor);
        applyTextColor(selectedStickerColor);
        applyShadowColor(selectedShadowColor);
        applyOutlineColor(selectedTextOutlinrColor);
        applyBgColor(selectedBgColor);
        // The sticker picker also goes through applyTextColor, which colours a bordered image
        // sticker and records stickerColor.
        stickerColorPicker.setOnColorChangedListener(new ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                applyTextColor(color);
            }
        });
        textColorPicker.setOnColorChangedListener(new ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                applyTextColor(color);
            }
        });
        shadowColorPicker.setOnColorChangedListener(new ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                applyShadowColor(color);
            }
        });
        outlineColorPicker.setOnColorChangedListener(new ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                applyOutlineColor(color);
            }
        });
        bgColorPicker.setOnColorChangedListener(new ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                applyBgColor(color);
            }
        });


        viewAllLayout = findViewById(R.id.viewall_layout);
        guidelinesView = findViewById(R.id.guidelines);
        scrollView = findViewById(R.id.lay_scroll);
        // Returning true consumes every touch before the ScrollView handles it, so the user cannot
        // scroll it. Only code moves it, through setY and layout changes.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Starts pinned to the parent's top. resetScrollView later switches it to centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        scrollView.setLayoutParams(layoutParams);
        scrollView.postInvalidate();
        scrollView.requestLayout();
        ImageView btnLeft = findViewById(R.id.btnLeft);


        // Each arrow hands a moveSelectedLayer call to RepeatTouchListener along with
        // guidelinesView and the values 200 and 100. One call moves the selected sticker 2 px. The
        // buttons with an S suffix repeat the same four directions.
        btnLeft.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("decX");
            }
        }));
        ImageView btnUp = findViewById(R.id.btnUp);
        btnUp.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("decY");
            }
        }));
        ImageView btnRight = findViewById(R.id.btnRight);
        btnRight.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("incrX");
            }
        }));
        ImageView btnDown = findViewById(R.id.btnDown);
        btnDown.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("incrY");
            }
        }));
        ImageButton btnLeftS = findViewById(R.id.btnLeftS);
        btnLeftS.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("decX");
            }
        }));
        ImageButton btnRightS = findViewById(R.id.btnRightS);
        btnRightS.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("incrX");
            }
        }));
        ImageButton btnUpS = findViewById(R.id.btnUpS);
        btnUpS.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("decY");
            }
        }));
        ImageButton btnDownS = findViewById(R.id.btnDownS);
        btnDownS.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveSelectedLayer("incrY");
            }
        }));
        // The recent-items hint runs once. The flag is written before the hint is posted one
        // second later.
        if (prefs.prefs.getInt("onTimeRecentHint", 0) == 0) {
            prefs.prefs.edit().putInt("onTimeRecentHint", 1).apply();
            new Handler().postDelayed(new RecentHintRunnable(this), 1000);
        }
    }

    /**
     * Unregisters the broadcast receiver, recycles the held bitmaps, starts a cleanup thread and
     * clears Glide's memory cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onResume.
        unregisterReceiver(userActionReceiver);

        // Recycling frees the pixel memory at once. The static bitmaps are also set to null so
        // that another instance cannot draw a recycled bitmap from them.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }

        if (sBackgroundBitmap != null) {
            sBackgroundBitmap.recycle();
            sBackgroundBitmap = null;
        }
        if (sOriginalBitmap != null){
            sOriginalBitmap.recycle();
            sOriginalBitmap = null;
        }

        // CleanupRunnable runs on its own thread and Glide's memory cache is cleared here.
        // Exceptions and OutOfMemoryError are only logged.
        try {
            new Thread(new CleanupRunnable(this)).start();
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oe) {
            oe.printStackTrace();
        }
        // Requests finalization and garbage collection. These are hints that the runtime may
        // ignore.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Crops bitmap to ratio, scales it into screenWidth by screenHeight, applies
     * ActivityHelper.applyTexture with 0 when template is "Texture", and passes the result to
     * setBackgroundImage with state. An empty ratio skips cropping. The five named ratios use
     * fixed pairs; any other "w:h" is split and parsed, so "3:2" crops to 3 by 2. Text without a
     * colon, or with non-digits, throws from the split or from parseInt.
     */
    public void loadBackground(String ratio, String template, Bitmap bitmap, String state) {
        Bitmap b = bitmap;
        if (!ratio.equals("")) {
            if (ratio.equals("1:1")) {
                b = cropToRatio(b, 1, 1);
            } else if (ratio.equals("16:9")) {
                b = cropToRatio(b, 16, 9);
            } else if (ratio.equals("9:16")) {
                b = cropToRatio(b, 9, 16);
            } else if (ratio.equals("4:3")) {
                b = cropToRatio(b, 4, 3);
            } else if (ratio.equals("3:4")) {
                b = cropToRatio(b, 3, 4);
            } else {
                String[] r = ratio.split(":");
                b = cropToRatio(b, Integer.parseInt(r[0]), Integer.parseInt(r[1]));
            }
        }


        // This is BitmapLoader.scaleBitmap, not this class's own scaleBitmap. Both states then
        // take the same steps and differ only in the state passed on.
        b = BitmapLoader.scaleBitmap(b, (int) screenWidth, (int) screenHeight);

        if (state.equals("created")) {

            if (template.equals("Texture")) {
                b = ActivityHelper.applyTexture(this, 0, b);
            }

            setBackgroundImage(b, "created");
        } else {
            if (template.equals("Texture")) {
                b = ActivityHelper.applyTexture(this, 0, b);
            }
            setBackgroundImage(b, "nonCreated");
        }
    }

    // Center-crops the bitmap to the given width:height ratio; returns it unchanged when it already fits.
    public Bitmap cropToRatio(Bitmap bitmap, int ratioWidth, int ratioHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Each target is the other side rescaled by the ratio. For a 1000 x 600 bitmap at 1:1,
        // targetHeight is 1000 and targetWidth is 600. The width crop takes x 200 to 800 at full
        // height, the height crop is skipped because 1000 is not below 600, and the 600 x 600
        // result is returned. targetWidth is below width exactly when targetHeight is above
        // height, so at most one crop applies.
        float targetHeight = ratioHeight * width / ratioWidth;
        float targetWidth = ratioWidth * height / ratioHeight;
        Bitmap widthCropped = targetWidth < width
                ? Bitmap.createBitmap(bitmap, (int) ((width - targetWidth) / 2.0F), 0, (int) targetWidth, (int) height) : null;
        Bitmap cropped = targetHeight < height
                ? Bitmap.createBitmap(bitmap, 0, (int) ((height - targetHeight) / 2.0F), (int) width, (int) targetHeight) : widthCropped;
        // Float equality decides the pass-through. 1000 x 750 at 4:3 gives targets of exactly 750
        // and 1000 and returns the same object, not a copy.
        return targetWidth != width || targetHeight != height ? cropped : bitmap;
    }


    /**
     * Handles the clicks registered with this activity, switching on view id; ids without a case
     * do nothing. Font and shadow cases affect every TextStickerView with a visible border, and
     * the image cases affect every bordered LockableStickerView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEditControlColor:
                // Each colour button opens a ChoiceDialog that starts at defaultColor. The
                // listener named for its target applies the chosen colour.
                new ChoiceDialog(this, defaultColor, false, new TextColorListener(this)).dialog.show();
                break;

            case R.id.btnEditControlOutlineColor:
                new ChoiceDialog(this, defaultColor, false, new OutlineColorListener(this)).dialog.show();
                break;

            case R.id.btnEditControlShadowColor:
                new ChoiceDialog(this, defaultColor, false, new ShadowColorListener(this)).dialog.show();
                break;

            case R.id.btnEditControlBg:
                new ChoiceDialog(this, defaultColor, false, new TextBgColorListener(this)).dialog.show();
                break;

            case R.id.btn_done:

                // Before the save dialog opens, the scroll view is reset, every panel and the
                // layer list close, and selection is cleared. No sticker is left bordered and the
                // guidelines are hidden.
                resetScrollView();

                hideLayerPanel();
                effectsPanel.setVisibility(View.GONE);
                stickerMainPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                textMainPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                clearSelection();
                if (textMainPanel.getVisibility() == View.VISIBLE) {
                    textMainPanel.startAnimation(slideDownAnim);
                    textMainPanel.setVisibility(View.GONE);
                }

                if (stickerMainPanel.getVisibility() == View.VISIBLE) {
                    stickerMainPanel.startAnimation(slideDownAnim);
                    stickerMainPanel.setVisibility(View.GONE);
                }

                guidelinesView.setVisibility(View.GONE);

                // The save dialog has two choices: btn_image goes to SaveImageClickListener and
                // btn_image_tra goes to SaveTransparentClickListener, each given the dialog.
                // SaveDialogDismissListener runs however the dialog closes.
                final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersWhite);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.hdg_save_dialog);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ((TextView) dialog.findViewById(R.id.txtapp)).setTypeface(headerTypeface);
                ((TextView) dialog.findViewById(R.id.txt)).setTypeface(titleTypeface);
                ((TextView) dialog.findViewById(R.id.txt1)).setTypeface(titleTypeface);
                // The rv_lay and frameLayouts sections of the save layout stay hidden here.
                RelativeLayout rvLay = dialog.findViewById(R.id.rv_lay);
                rvLay.setVisibility(View.GONE);
                FrameLayout frameLayouts = dialog.findViewById(R.id.frameLayouts);
                frameLayouts.setVisibility(View.GONE);
                Button imgBtn = dialog.findViewById(R.id.btn_image);
                imgBtn.setTypeface(titleTypeface, Typeface.BOLD);
                imgBtn.setOnClickListener(new SaveImageClickListener(this, dialog));

                Button transBtn = dialog.findViewById(R.id.btn_image_tra);
                transBtn.setTypeface(titleTypeface, Typeface.BOLD);
                transBtn.setOnClickListener(new SaveTransparentClickListener(this, dialog));

                dialog.setOnDismissListener(new SaveDialogDismissListener(this));
                dialog.show();
                break;

            case R.id.btnAlignMentFont:
                // The alignment cases set gravity on the inner textView of every bordered text
                // sticker. Left and right keep vertical centring, and centre uses Gravity.CENTER.
                int lefttotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < lefttotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {

                            stickerView.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        }
                    }
                }
                break;

            case R.id.btnCenterFont:
                int centertotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < centertotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {

                            stickerView.textView.setGravity(Gravity.CENTER);
                        }
                    }
                }
                break;
            case R.id.btnRightFont:
                int righttotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < righttotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {

                            stickerView.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        }
                    }
                }
                break;
            case R.id.btnBoldFont:
                // Bold, capital, underline and italic each call the sticker's own toggle method on
                // every bordered text.
                int totalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < totalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.toggleBold();
                        }
                    }
                }
                break;

            case R.id.btnCapitalFont:
                int captotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < captotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.toggleCapital();
                        }
                    }
                }
                break;

            case R.id.btnUnderlineFont:

                int underlinetotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < underlinetotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.toggleUnderline();
                        }
                    }
                }
                break;

            case R.id.btnItalicFont:

                int italictotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < italictotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.toggleItalic();
                        }
                    }
                }

                break;

            case R.id.btnShadowLeft:
                // The offset lives in the activity, not in each sticker. Each press changes
                // shadowLeftRight by 4 and sends the running total to every bordered text.
                shadowLeftRight -= 4;
                int shadowLefttotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowLefttotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setBN_leftRightShadow(shadowLeftRight);

                        }
                    }
                }
                break;
            case R.id.btnShadowRight:

                shadowLeftRight += 4;
                int shadowRighttotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowRighttotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setBN_leftRightShadow(shadowLeftRight);


                        }
                    }
                }

                break;
            case R.id.btnShadowTop:
                // Top and bottom work the same way on shadowTopBottom: the top button makes it
                // more negative and the bottom button more positive.
                shadowTopBottom -= 4;
                int shadowTottalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowTottalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {

                            stickerView.setBN_topBottomShadow(shadowTopBottom);

                        }
                    }
                }

                break;
            case R.id.btnShadowBottom:
                shadowTopBottom += 4;
                int shadowBottotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowBottotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {


                            stickerView.setBN_topBottomShadow(shadowTopBottom);

                        }
                    }
                }
                break;


            // Switches between the filter and effect views and swaps the selected label colour
            // between them.
            case R.id.btnLayoutFilter:
                effectsViewLayout.setVisibility(View.GONE);
                filterViewLayout.setVisibility(View.VISIBLE);

                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, effectTextLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.tabtextcolor_selected, filterTextLabel);

                break;
            case R.id.btnLayoutEffect:
                filterViewLayout.setVisibility(View.GONE);
                effectsViewLayout.setVisibility(View.VISIBLE);

                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.tabtextcolor_selected, effectTextLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, filterTextLabel);

                break;
            case R.id.lay_controls_control:
                // Each of these text-panel tab cases sets the visibility of the same eight panels
                // and recolours the same nine labels, marking its own with select_new. A new panel
                // or label has to be added to every case.
                fontsShowPanel.setVisibility(View.GONE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.VISIBLE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_fonts_control:
                fontsShowPanel.setVisibility(View.VISIBLE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_fonts_style:
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                fontsShowPanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_fonts_Spacing:
                fontsSpacingPanel.setVisibility(View.VISIBLE);
                fontsCurvePanel.setVisibility(View.GONE);
                fontsShowPanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_fonts_Curve:
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.VISIBLE);
                fontsShowPanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_shadow_control:
                fontsShowPanel.setVisibility(View.GONE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.VISIBLE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_outline_control:
                fontsShowPanel.setVisibility(View.GONE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.VISIBLE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, outlineControlLabel);
                break;
            case R.id.lay_backgnd_control:
                fontsShowPanel.setVisibility(View.GONE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.GONE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.VISIBLE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_colors_control:
                fontsShowPanel.setVisibility(View.GONE);
                fontsSpacingPanel.setVisibility(View.GONE);
                fontsCurvePanel.setVisibility(View.GONE);
                colorsPanel.setVisibility(View.VISIBLE);
                shadowShowPanel.setVisibility(View.GONE);
                outlineShowPanel.setVisibility(View.GONE);
                bgShowPanel.setVisibility(View.GONE);
                controlsPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, textControlsLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsStyleLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsSpacingLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, fontsCurveLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, colorsControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, shadowControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, bgControlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.white, outlineControlLabel);
                break;
            case R.id.lay_colorOpacity:
                // Sticker panel sub-tabs show either colorOpacityPanel or controlsStickerPanel,
                // and give the other tab's label titlecolorbtn.
                colorOpacityPanel.setVisibility(View.VISIBLE);
                controlsStickerPanel.setVisibility(View.GONE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.titlecolorbtn, controlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, colorOpacityLabel);
                break;
            case R.id.lay_controlStkr:
                colorOpacityPanel.setVisibility(View.GONE);
                controlsStickerPanel.setVisibility(View.VISIBLE);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, controlLabel);
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.titlecolorbtn, colorOpacityLabel);
                break;
            case R.id.lay_remove:
                // Both the remove button and a tap on the canvas area close every bottom panel,
                // the guidelines and the layer list, and clear selection through hideAllPanels.
                effectsPanel.setVisibility(View.GONE);
                stickerMainPanel.setVisibility(View.GONE);
                guidelinesView.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                hideAllPanels();
                break;

            case R.id.center_rel:
                effectsPanel.setVisibility(View.GONE);
                stickerMainPanel.setVisibility(View.GONE);
                guidelinesView.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                hideAllPanels();
                break;

            case R.id.btn_layControls:
                // The layer-scroll hint is shown once, one second after the first press.
                // showTimeHints also sets this flag.
                if (prefs.prefs.getInt("onTimeLayerScroll", 0) == 0) {
                    prefs.prefs.edit().putInt("onTimeLayerScroll", 1).apply();
                    new Handler().postDelayed(new LayerHintRunnable(this), 1000);
                }

                resetScrollView();
                clearSelection();
                if (textMainPanel.getVisibility() == View.VISIBLE) {
                    textMainPanel.startAnimation(slideDownAnim);
                    textMainPanel.setVisibility(View.GONE);
                }

                if (stickerMainPanel.getVisibility() == View.VISIBLE) {
                    stickerMainPanel.startAnimation(slideDownAnim);
                    stickerMainPanel.setVisibility(View.GONE);
                }

                // Opening rebuilds the layer lists from scratch each time. Children are walked
                // from last to first, so the top-most sticker is listed first: with three children
                // the items are (2, view 2), (1, view 1), (0, view 0). An empty layer shows
                // emptyView instead.
                if (sLayerContainer.getVisibility() == View.GONE) {
                    layersButton.setVisibility(View.GONE);
                    LayerListFragment fragment = layersFragment;
                    fragment.layerViews.clear();
                    fragment.layerItems.clear();
                    if (sStickerLayer.getChildCount() != 0) {
                        LayerListFragment.emptyView.setVisibility(View.GONE);
                        for (int i = sStickerLayer.getChildCount() - 1; i >= 0; i--) {
                            fragment.layerItems.add(new LongViewPair(Long.valueOf(i), sStickerLayer.getChildAt(i)));
                            fragment.layerViews.add(sStickerLayer.getChildAt(i));
                        }
                    } else {
                        LayerListFragment.emptyView.setVisibility(View.VISIBLE);
                    }

                    // A new adapter over layerItems is set each time. Horizontal drag is turned
                    // off so items only move up and down.
                    fragment.dragListView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

                    DragListView dlv = fragment.dragListView;
                    DragItemAdapter layerAdapter = new StickerListAdapter2(fragment.getActivity(), fragment.layerItems, R.layout.hdg_list_item, R.id.touch_rel, false);
                    dlv.setAdapter(layerAdapter, true);

                    fragment.dragListView.setCanDragHorizontally(false);
                    sLayerContainer.setVisibility(View.VISIBLE);
                    // Slides in over 200 ms. The close branch slides out by the container's right
                    // edge and hides it after the same 200 ms.
                    sLayerContainer.animate().translationX(sLayerContainer.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                } else {
                    sLayerContainer.setVisibility(View.VISIBLE);
                    sLayerContainer.animate().translationX(-sLayerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sLayerContainer.setVisibility(View.GONE);
                            layersButton.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
                break;

            case R.id.lay_dupliText:

                // The count is read before any copy is added, so copies are not revisited.
                // clearSelection leaves only the new copy bordered, so later iterations skip the
                // original and at most one text is duplicated per press.
                int childCount = sStickerLayer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            TextStickerView textSticker = new TextStickerView(this);
                            sStickerLayer.addView(textSticker);
                            clearSelection();
                            // The copy takes the original's text style, including x and y, so it
                            // lies exactly on top of the original.
                            textSticker.setTextStyle(stickerView.getTextStyle());
                            textSticker.setId(View.generateViewId());
                            textSticker.callback = this;
                            textSticker.setBorderVisibility(true);
                        }
                    }
                }
                break;

            case R.id.lay_dupliStkr:

                // Same pattern for image stickers: at most one copy per press. The copy gets the
                // original's StickerData, the parent size and a new id, and is added on top as the
                // only bordered sticker.
                int stkrTotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < stkrTotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof LockableStickerView) {
                        LockableStickerView stickerView = (LockableStickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            LockableStickerView Sticker = new LockableStickerView(this);
                            Sticker.setStickerData(stickerView.getStickerData());
                            Sticker.setId(View.generateViewId());
                            float mainBmWidth = mainLayout.getWidth();
                            float mainBmHeight = mainLayout.getHeight();
                            Sticker.parentWidth = mainBmWidth;
                            Sticker.parentHeight = mainBmHeight;
                            sStickerLayer.addView(Sticker);
                            clearSelection();
                            Sticker.callback = this;
                            Sticker.showBorder(true);
                        }
                    }
                }
                break;

            case R.id.add_sticker:

                // The picker toggles, so a second press slides it back down. The other panels
                // close and the bottom icons reset, with the sticker label highlighted.
                resetScrollView();
                clearSelection();
                hideLayerPanel();
                if (stickerPanel.getVisibility() != View.VISIBLE) {
                    stickerPanel.setVisibility(View.VISIBLE);
                    stickerPanel.startAnimation(slideUpAnim);
                } else {
                    stickerPanel.setVisibility(View.GONE);
                    stickerPanel.startAnimation(slideDownAnim);
                }
                effectsPanel.setVisibility(View.GONE);
                stickerMainPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                textMainPanel.setVisibility(View.GONE);

                resetBottomIcons();
                TextColorHelper.setTextColor(BN_ThumbnailActivity.this, R.color.select_new, stickerLabel);

                break;

            case R.id.lay_edit:

                editSelectedText();
                break;

            case R.id.btnImgBackground:
                // The background image and camera picture buttons both open the GET_CONTENT
                // chooser for request 909. The camera-sticker button opens the pick chooser for
                // 907.
                openImageChooser();

                break;

            case R.id.btnTakePicture:

                openImageChooser();
                break;
            case R.id.btnImgCameraSticker:
                openGalleryPicker();

                break;
            case R.id.btnColorBackgroundPic:

                new ChoiceDialog(this, defaultColor, false, new BackgroundColorListener(this)).dialog.show();

                break;
            case R.id.btn_erase:
                // Acts only on the first bordered image sticker and returns at once; text stickers
                // are ignored. The toast appears only when no image sticker is bordered.
                int count = sStickerLayer.getChildCount();
                for (int i = 0; i < count; i++) {

                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof LockableStickerView) {
                        LockableStickerView stickerView = (LockableStickerView) child;
                        if (stickerView.getBorderVisbilty()) {

                            if (!stickerView.getStickerData().imagePath.equals("")) {
                                stickerView.getStickerData();
                            } else if (stickerView.getStickerData().drawableName.equals("")) {
                                // Only a sticker with both imagePath and drawableName empty hands
                                // its main bitmap over here. The 1020 result later puts
                                // ActivityHelper.stickerBitmap back on the sticker whose id it
                                // returns.
                                ActivityHelper.stickerBitmap = stickerView.getMainImageBitmap();
                            } else {
                                stickerView.getStickerData();
                            }
                            return;
                        }
                    }
                }
                Toast.makeText(this, "Select sticker to perform erase operation..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_up_down:
                // previousTouchedView records which sticker was current when the arrow was
                // pressed, and handleViewReleased compares against it. The arrow opens or closes
                // the sticker seek bars and swaps the arrow drawable.
                previousTouchedView = lastTouchedView;
                resetScrollView();
                stickerMainPanel.requestLayout();
                stickerMainPanel.postInvalidate();

                if (seekbarContainer.getVisibility() == View.VISIBLE) {
                    hideStickerPanel();
                } else {
                    upDownButton.animate().setDuration(500).start();
                    upDownButton.setBackgroundResource(R.drawable.textlib_down);
                    seekbarContainer.setVisibility(View.VISIBLE);
                    stickerMainPanel.startAnimation(slideUpAnim);
                    stickerMainPanel.requestLayout();
                    stickerMainPanel.postInvalidate();
                    stickerMainPanel.post(new StickerScrollRunnable(BN_ThumbnailActivity.this));
                }
                break;
            case R.id.btn_up_down1:
                // Same toggle for the text edit panel, using upDownButton2 and TextScrollRunnable.
                previousTouchedView = lastTouchedView;
                resetScrollView();
                textMainPanel.requestLayout();
                textMainPanel.postInvalidate();

                if (textEditPanel.getVisibility() == View.VISIBLE) {
                    hideTextPanel();
                } else {
                    upDownButton2.animate().setDuration(500).start();
                    upDownButton2.setBackgroundResource(R.drawable.textlib_down);
                    textEditPanel.setVisibility(View.VISIBLE);
                    textMainPanel.startAnimation(slideUpAnim);
                    textMainPanel.requestLayout();
                    textMainPanel.postInvalidate();
                    textMainPanel.post(new TextScrollRunnable(BN_ThumbnailActivity.this));
                }

                break;
            case R.id.btn_bckprass:
                // The in-layout back button resets the scroll view and then follows
                // onBackPressed's order.
                resetScrollView();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog for entering text, prefilled from style when one is given.
     * Cancel clears editingExisting. Add rejects blank input with a toast; otherwise it builds a
     * StickerStyle from the activity's current style fields. In edit mode that style restyles the
     * last child of sStickerLayer; otherwise a new, selected TextStickerView is added. The text
     * panel then opens.
     */
    public void showAddTextDialog(StickerStyle style) {

        final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersWhite);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hdg_addtext_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final BN_AutoFitEditText edt = dialog.findViewById(R.id.hdg_auto_fit_edit_text);
        Button can = dialog.findViewById(R.id.btnCancelDialog);
        Button add = dialog.findViewById(R.id.btnAddTextSDialog);
        if (style != null)
            edt.setText(style.text);
        else
            edt.setText("");
        can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editingExisting = false;
                dialog.dismiss();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edt.getText().toString().trim().length() > 0) {

                    // Line breaks become spaces, so "Big\nSale" is stored as "Big Sale". The blank
                    // check above trims, but the stored text keeps its spaces.
                    final String Str = edt.getText().toString().replace("\n", " ");

                    StickerStyle info = new StickerStyle();
                    boolean positioned = false;
                    if (editingExisting) {
                        // With editingExisting set but style null, reading style.posX throws. The
                        // catch leaves positioned false, and the sticker falls back to the centred
                        // default box.
                        try {
                            info.posX = style.posX;
                            info.posY = style.posY;
                            info.width = style.width;
                            info.height = style.height;
                            positioned = true;
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                    if (!positioned) {
                        // Without a stored position the text gets a 200 dp square centred on
                        // sStickerLayer. For example, on a 1080 px wide layer where 100 dp
                        // converts to 300 px, posX is 540 - 300 = 240.
                        info.posX = sStickerLayer.getWidth() / 2 - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 100);
                        info.posY = sStickerLayer.getHeight() / 2 - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 100);
                        info.width = BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 200);
                        info.height = BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 200);
                    }
                    info.text = Str;

                    info.fontName = fontName;
                    info.textColor = textColor;
                    info.textAlpha = textAlpha;

                    info.shadowColor = shadowColor;
                    info.shadowProgress = shadowProgress;

                    info.bgColor = bgColor;
                    info.bgDrawable = bgDrawable;

                    info.bgAlpha = bgAlpha;

                    info.rotation = rotation;

                    info.fieldTwo = "";


                    if (editingExisting) {
                        // Edit mode restyles the last child. If that child is not a
                        // TextStickerView nothing changes, but editingExisting is still cleared.
                        View last = sStickerLayer.getChildAt(sStickerLayer.getChildCount() - 1);
                        if (last instanceof TextStickerView) {
                            TextStickerView textSticker = (TextStickerView) last;
                            textSticker.setTextStyle(info);
                            textSticker.setBorderVisibility(true);
                        }
                        editingExisting = false;
                    } else {
                        // These setProgress calls run onProgressChanged when they change a value.
                        // The values then apply to any text sticker still bordered at this moment,
                        // because the new sticker is added only afterwards.
                        textAlphaSeekBar.setProgress(100);
                        shadowSeekBar.setProgress(0);
                        bgAlphaSeekBar.setProgress(255);
                        TextStickerView textSticker = new TextStickerView(BN_ThumbnailActivity.this);
                        sStickerLayer.addView(textSticker);
                        textSticker.setTextStyle(info);
                        textSticker.setId(View.generateViewId());
                        textSticker.callback = BN_ThumbnailActivity.this;
                        textSticker.setBorderVisibility(true);
                    }
                    // The text panel slides up only if it was hidden. The dialog then closes and
                    // showTimeHints runs.
                    if (textMainPanel.getVisibility() == View.GONE) {
                        textMainPanel.setVisibility(View.VISIBLE);
                        textMainPanel.startAnimation(slideUpAnim);
                    }
                    dialog.dismiss();
                    showTimeHints();
                } else {
                    Toast.makeText(BN_ThumbnailActivity.this, "Please enter text here.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }


    public void showTimeHints() {
        prefs.prefs.edit().putInt("onTimeLayerScroll", 1).apply();
        prefs.prefs.edit().putInt("onTimeHint", 1).apply();
        prefs.prefs.edit().putInt("onTimeRecentHint", 1).apply();

        if (prefs.prefs.getInt("onTimeHint", 0) == 0) {
            prefs.prefs.edit().putInt("onTimeHint", 1).apply();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityHelper.showHint(BN_ThumbnailActivity.this.spacingPanel, BN_ThumbnailActivity.this);
                }
            }, 1000);
        }
    }


    /**
     * Shifts every bordered text or image sticker by 2 px. direction must be "incrX", "decX",
     * "incrY" or "decY"; any other string moves nothing. Screen Y grows downward, so "decY" moves
     * a sticker up.
     */
    public void moveSelectedLayer(String direction) {

        int childCount = sStickerLayer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) child;
                if (stickerView.getBorderVisibility()) {
                    if (direction.equals("incrX"))
                        stickerView.setX(stickerView.getX() + 2);
                    if (direction.equals("decX"))
                        stickerView.setX(stickerView.getX() - 2);
                    if (direction.equals("incrY"))
                        stickerView.setY(stickerView.getY() + 2);
                    if (direction.equals("decY"))
                        stickerView.setY(stickerView.getY() - 2);

                }
            }
            if (child instanceof LockableStickerView) {
                LockableStickerView stickerView = (LockableStickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    if (direction.equals("incrX"))
                        stickerView.setX(stickerView.getX() + 2);
                    if (direction.equals("decX"))
                        stickerView.setX(stickerView.getX() - 2);
                    if (direction.equals("incrY"))
                        stickerView.setY(stickerView.getY() + 2);
                    if (direction.equals("decY"))
                        stickerView.setY(stickerView.getY() - 2);

                }
            }

        }

    }


    /**
     * Adds a new ArtworkGridFragment tagged "sticker_list" to frameContainerSticker, with the list
     * as "data" in its arguments.
     */
    @Override
    public void onItemsLoaded(ArrayList<ArtworkItem> list, int plus) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Any earlier grid tagged "sticker_list" is removed in the same transaction, so only one
        // grid is attached even after repeated loads.
        ArtworkGridFragment fragmentWithArgs = (ArtworkGridFragment) supportFragmentManager.findFragmentByTag("sticker_list");
        if (fragmentWithArgs != null) {
            fragmentTransaction.remove(fragmentWithArgs);
        }

        androidx.fragment.app.Fragment fragmentInstance = new ArtworkGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        fragmentInstance.setArguments(bundle);
        fragmentRefs.add(new WeakReference(fragmentInstance));
        // Enter and exit use left_right_slide. The pop animations are 0, so back removes the grid
        // without animation.
        fragmentTransaction.setCustomAnimations(R.anim.left_right_slide, R.anim.left_right_slide, 0, 0);

        fragmentTransaction.add(R.id.frameContainerSticker, fragmentInstance, "sticker_list");
        // The back-stack entry lets onBackPressed and onStickerPicked pop the grid before anything
        // else.
        fragmentTransaction.addToBackStack("sticker_list");
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles results by request code: 908 is a text style, 1020 an erased sticker bitmap, 907 a
     * gallery image and 905 a camera photo (both sent to UCrop), 909 a new background,
     * UCrop.REQUEST_CROP a cropped sticker, and 4 a background reload. Nothing is handled unless
     * resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {

            // Any successful result first closes the sticker seek-bar panel.
            stickerMainPanel.setVisibility(View.GONE);
            // Null data is let through only for 905, 4 and 908. Any other request with null data
            // reaches the alert at the end, which asks for an image to be picked.
            if (data != null || requestCode == 905 || requestCode == 4 || requestCode == 908) {

                if (requestCode == 908) {
                    Bundle bundle = data.getExtras();
                    StickerStyle info = new StickerStyle();
                    // Missing keys fall back to defaults: position 0,0, a 200 dp square and the
                    // listed colours. The activity's own fields are updated too, so the next new
                    // text starts from this style. A missing shadowProg gives 5 for info but 0 for
                    // the field.
                    info.posX = bundle.getFloat("X", 0);
                    info.posY = bundle.getFloat("Y", 0);
                    info.width = bundle.getInt("wi", BitmapLoader.dpToPx(this, 200));
                    info.height = bundle.getInt("he", BitmapLoader.dpToPx(this, 200));

                    info.text = bundle.getString("text", "");

                    info.fontName = bundle.getString("fontName", "");
                    info.textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                    info.textAlpha = bundle.getInt("tAlpha", 100);
                    info.shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                    info.shadowProgress = bundle.getInt("shadowProg", 5);
                    info.bgColor = bundle.getInt("bgColor", 0);
                    info.bgDrawable = bundle.getString("bgDrawable", "0");
                    info.bgAlpha = bundle.getInt("bgAlpha", 255);
                    info.rotation = bundle.getFloat("rotation", 0);
                    info.fieldTwo = bundle.getString("field_two", "");
                    fontName = bundle.getString("fontName", "");
                    textColor = bundle.getInt("tColor", Color.parseColor("#4149b6"));
                    shadowColor = bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                    shadowProgress = bundle.getInt("shadowProg", 0);
                    textAlpha = bundle.getInt("tAlpha", 100);
                    bgDrawable = bundle.getString("bgDrawable", "0");
                    bgAlpha = bundle.getInt("bgAlpha", 255);
                    rotation = bundle.getFloat("rotation", 0);
                    bgColor = bundle.getInt("bgColor", 0);

                    TextStickerView textSticker;
                    // Edit mode casts the last child without a check. editSelectedText sets
                    // editingExisting only when that child is a TextStickerView.
                    if (editingExisting) {
                        textSticker = (TextStickerView) sStickerLayer.getChildAt(sStickerLayer.getChildCount() - 1);
                        textSticker.setTextStyle(info);
                        textSticker = (TextStickerView) sStickerLayer.getChildAt(sStickerLayer.getChildCount() - 1);
                        textSticker.setBorderVisibility(true);
                        editingExisting = false;
                    } else {
                        // Same order as the add-text dialog: the bars are reset while the old
                        // selection is still bordered, and then the new text is added and
                        // selected.
                        textAlphaSeekBar.setProgress(100);
                        shadowSeekBar.setProgress(0);
                        bgAlphaSeekBar.setProgress(255);

                        textSticker = new TextStickerView(this);
                        sStickerLayer.addView(textSticker);
                        textSticker.setTextStyle(info);
                        textSticker.setId(View.generateViewId());
                        textSticker.callback = this;
                        textSticker.setBorderVisibility(true);
                    }
                    if (textMainPanel.getVisibility() == View.GONE) {
                        textMainPanel.setVisibility(View.VISIBLE);
                        textMainPanel.startAnimation(slideUpAnim);
                    }
                }
                if (requestCode == 1020) {
                    int count = sStickerLayer.getChildCount();
                    // "id" must be the generated view id of the sticker that was erased. If no
                    // child has that id, stickerBitmap is applied nowhere.
                    int ids = data.getExtras().getInt("id");
                    for (int i = 0; i < count; i++) {
                        View child = sStickerLayer.getChildAt(i);
                        if (child instanceof LockableStickerView) {
                            LockableStickerView stickerView = (LockableStickerView) child;
                            if (stickerView.getId() == ids) {
                                stickerView.setMainImageBitmap(ActivityHelper.stickerBitmap);
                            }
                        }
                    }
                }

                if (requestCode == 907) {
                    try {
                        // The cropped output goes to a new cache file named with the current time.
                        // UCrop is set for PNG output, toolbar colour color_bg, free-style crop,
                        // aspect 3:4 and a 512 x 512 cap. The crop starts through sActivity and
                        // returns here as UCrop.REQUEST_CROP.
                        Uri imageUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));

                        Bundle myBundle = new Bundle();
                        myBundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                        myBundle.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
                        myBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);

                        Uri selectedImage = data.getData();

                        Intent crop = new Intent();
                        Bundle extras = new Bundle();
                        extras.putParcelable("com.yalantis.ucrop.InputUri", selectedImage);
                        extras.putParcelable("com.yalantis.ucrop.OutputUri", imageUri);
                        extras.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0F);
                        extras.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0F);
                        extras.putInt("com.yalantis.ucrop.MaxSizeX", 512);
                        extras.putInt("com.yalantis.ucrop.MaxSizeY", 512);
                        Activity activity = sActivity;
                        crop.setClass(activity, UCropActivity.class);
                        crop.putExtras(extras);
                        crop.putExtras(myBundle);
                        activity.startActivityForResult(crop, UCrop.REQUEST_CROP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (requestCode == 905) {
                    try {
                        Uri imageUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                        Bundle myBundle = new Bundle();
                        myBundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                        myBundle.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
                        myBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);

                        // The camera photo is read from photoFile through the FileProvider
                        // authority "<package>.provider". photoFile must be set before the camera
                        // is launched, and any failure is only logged.
                        Uri selectedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);

                        Intent crop = new Intent();
                        Bundle extras = new Bundle();
                        extras.putParcelable("com.yalantis.ucrop.InputUri", selectedImageUri);
                        extras.putParcelable("com.yalantis.ucrop.OutputUri", imageUri);
                        extras.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0F);
                        extras.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0F);
                        extras.putInt("com.yalantis.ucrop.MaxSizeX", 512);
                        extras.putInt("com.yalantis.ucrop.MaxSizeY", 512);
                        Activity activity = sActivity;
                        crop.setClass(activity, UCropActivity.class);
                        crop.putExtras(extras);
                        crop.putExtras(myBundle);
                        activity.startActivityForResult(crop, UCrop.REQUEST_CROP);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                if (requestCode == 909) {
                    try {
                        // Closes the background picker, then measures backgroundImageView and
                        // decodes the picked image to that size. The image is installed as
                        // "nonCreated", so the stickers stay.
                        if (backgroundPanel.getVisibility() == View.VISIBLE) {
                            backgroundPanel.startAnimation(slideDownAnim);
                            backgroundPanel.setVisibility(View.GONE);
                        }

                        this.screenWidth = backgroundImageView.getWidth();
                        this.screenHeight = backgroundImageView.getHeight();
                        ActivityHelper.pickedBitmap = BitmapLoader.resizeBitmap(ActivityHelper.decodeUri(this, data.getData(), screenWidth, screenHeight), (int) this.screenHeight, (int) this.screenWidth);
                        setBackgroundImage(ActivityHelper.pickedBitmap, "nonCreated");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                    // The crop output path becomes a colored image sticker through addSticker,
                    // with no drawable name.
                    final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    stickerColorType = "colored";
                    addSticker("", resultUri.getPath(), null);

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                }


                if (requestCode == 4) {
                    // Same path as the USER_ACTION broadcast: the image is taken from
                    // ActivityHelper.pickedBitmap.
                    reloadBackground(data);
                }
                // Returning here skips the alert below for every handled result.
                return;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
            alertDialogBuilder.setMessage(ActivityHelper.getLocalizedString(this, R.string.picUpImg)).setPositiveButton(ActivityHelper.getLocalizedString(this, R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (requestCode == 908) {
            // A canceled text editor clears edit mode, so the next add creates a new text.
            editingExisting = false;
        }
    }


    /**
     * Back closes one layer at a time, in this order: the fragment back stack, the view-all overlay, the
     * text edit panel, the sticker picker, effects, background, the layer list, the sticker seek
     * bars. Only when none applies does the activity finish. A text panel that is showing without
     * its edit panel falls through to finish().
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else if (viewAllLayout.getVisibility() == View.VISIBLE) {
            viewAllLayout.removeAllViews();
            viewAllLayout.setVisibility(View.GONE);

        } else {
            if (textMainPanel.getVisibility() == View.VISIBLE) {
                if (textEditPanel.getVisibility() == View.VISIBLE) {
                    hideTextPanel();
                    resetScrollView();
                    return;
                }
            } else {
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    stickerPanel.setVisibility(View.GONE);
                    // Hiding the sticker picker brings layersButton back, as onStickerPicked does.
                    layersButton.setVisibility(View.VISIBLE);
                    return;
                }
                // The effects, background and layer checks run only while the sticker panel is
                // hidden. While it is showing, only its seek bars are closed.
                if (stickerMainPanel.getVisibility() != View.VISIBLE) {
                    if (effectsPanel.getVisibility() == View.VISIBLE) {
                        effectsPanel.startAnimation(slideDownAnim);
                        effectsPanel.setVisibility(View.GONE);
                        return;
                    }
                    if (backgroundPanel.getVisibility() == View.VISIBLE) {
                        backgroundPanel.startAnimation(slideDownAnim);
                        backgroundPanel.setVisibility(View.GONE);
                        return;
                    }
                    if (sLayerContainer.getVisibility() == View.VISIBLE) {
                        sLayerContainer.animate().translationX(-sLayerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sLayerContainer.setVisibility(View.GONE);
                                layersButton.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                        return;
                    }
                } else if (seekbarContainer.getVisibility() == View.VISIBLE) {
                    hideStickerPanel();
                    resetScrollView();
                    return;
                }
            }
            finish();
        }
    }


    /**
     * Undoes the scroll helpers' shift. When scrollView's screen top differs from 70 dp, its Y is
     * set to originTop minus 70 dp. It then gets fresh WRAP_CONTENT params centred in the parent,
     * which also drops any height the helpers shrank. Called before panels open or close, so the
     * canvas returns to its resting place first.
     */
    public final void resetScrollView() {

        int[] location = new int[2];
        scrollView.getLocationOnScreen(location);

        if (location[1] != BitmapLoader.dpToPx(this, 70)) {
            scrollView.setY(originTop - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 70));
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scrollView.setLayoutParams(layoutParams);
        scrollView.postInvalidate();
        scrollView.requestLayout();


    }

    /**
     * Resets the scroll view, slides the text panel down if it is showing, closes the layer list
     * and clears every border. The remove button and canvas taps call it after hiding the other
     * panels.
     */
    public final void hideAllPanels() {

        resetScrollView();

        if (textMainPanel.getVisibility() == View.VISIBLE) {
            textMainPanel.startAnimation(slideDownAnim);
            textMainPanel.setVisibility(View.GONE);
        }

        hideLayerPanel();
        clearSelection();
    }

    /**
     * Writes bitmap on a worker thread to DCIM/Auto Background Changer as Photo_<millis>.png when
     * ratio is true, or .jpg otherwise. It then asks the media scanner to index the file and
     * dismisses the progress dialog after a one-second pause. The dismiss listener shows a memory
     * error alert if saveSucceeded is false, or else opens BN_NewShareActivity with the saved
     * path. Only ratio true with h equal to 2 keeps transparency.
     */
    public void saveImage(final boolean ratio, final int h) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.plzwait));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    final File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer");


                    // If the folder cannot be created, the toast is posted to the UI thread and
                    // the dialog is dismissed, which runs the listener below.
                    if (!path.exists() && !path.mkdirs()) {
                        Log.d("", "Can't create directory to save image.");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                            }
                        });
                        dialog.dismiss();
                        return;
                    }


                    String photoName = "Photo_" + System.currentTimeMillis();

                    if (ratio) {
                        photoName = photoName + ".png";
                    } else {
                        photoName = photoName + ".jpg";
                    }

                    savedPath = path.getPath() + File.separator + photoName;
                    File myfile = new File(savedPath);


                    // Write failures are logged; the scan broadcast and the dismissal still
                    // follow.
                    try {
                        if (!myfile.exists()) {
                            myfile.createNewFile();
                        }

                        FileOutputStream out = new FileOutputStream(myfile);
                        try {
                            if (ratio && h == 2) {
                                saveSucceeded = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } else {
                                // Otherwise bitmap is drawn over opaque white, so
                                // transparent areas come out white, and encoded as the name
                                // says. The temporary copy is recycled after encoding.
                                Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                                Canvas canvas = new Canvas(bmp);
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(bitmap, 0, 0, null);
                                saveSucceeded = bmp.compress(ratio ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                                if (!bmp.isRecycled())
                                    bmp.recycle();
                            }

                            out.flush();
                        } finally {
                            out.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Asks the system media scanner to add the file, then waits one second before
                    // dismissing the dialog.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myfile)));
                    Thread.sleep(1000);
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }).start();
        // Runs on the UI thread when the worker dismisses the dialog and chooses between the error
        // alert and the share screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!saveSucceeded) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BN_ThumbnailActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
                    alertDialogBuilder.setMessage(ActivityHelper.getLocalizedString(BN_ThumbnailActivity.this, R.string.memoryerror)).setPositiveButton(ActivityHelper.getLocalizedString(BN_ThumbnailActivity.this, R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return;
                }

                mainLayout.setDrawingCacheEnabled(true);
                Bitmap.createBitmap(mainLayout.getDrawingCache());
                mainLayout.setDrawingCacheEnabled(false);
                try {
                    // No export step remains here; the NullPointerException is only logged.
                    throw new NullPointerException();
                } catch (Exception e) {
                    Log.i("testing", "Exception " + e.getMessage());
                    e.printStackTrace();
                }
                // The share screen gets the saved file path and the mode "Poster".
                Intent i = new Intent(BN_ThumbnailActivity.this, BN_NewShareActivity.class);
                i.putExtra("path", savedPath);
                i.putExtra("way", "Poster");
                startActivity(i);
            }
        });
    }

    /**
     * The image comes from ActivityHelper.pickedBitmap, which must be non-null. The
     * "nonCreated" state keeps the stickers already on the canvas.
     */
    public void reloadBackground(Intent data) {
        data.getExtras();
        setBackgroundImage(BitmapLoader.scaleBitmap(ActivityHelper.pickedBitmap, (int) this.screenWidth, (int) this.screenHeight), "nonCreated");
    }

    /**
     * Opens a system chooser for any image through GET_CONTENT. The result comes back as request
     * 909 and replaces the background.
     */
    public void openImageChooser() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.select_picture)), 909);
    }

    /**
     * Opens a chooser over ACTION_PICK for images. The result comes back as request 907, goes
     * through UCrop and becomes a sticker.
     */
    public void openGalleryPicker() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);
        Intent chooser = Intent.createChooser(galleryIntent, getResources().getString(R.string.select_picture));
        startActivityForResult(chooser, 907);
    }

    /**
     * Installs back as the background. mainLayout is resized to back's pixel size, the image view
     * shows it, and sBackgroundBitmap and currentBitmap point to it. After the next layout, a
     * posted runnable rebuilds the guidelines for mainLayout's size, records scrollView's top and
     * rescales currentBitmap. The blur view is shown only when blurRadius is set.
     */
    public final void setBackgroundImage(Bitmap back, String state) {

        // The existing params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        mainLayout.getLayoutParams().width = back.getWidth();
        mainLayout.getLayoutParams().height = back.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        backgroundImageView.setImageBitmap(back);

        sBackgroundBitmap = back;
        this.currentBitmap = back;
        // Posted so that mainLayout, scrollView and centerRel have been measured at the new size
        // before their widths are read.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If guideline creation throws IllegalArgumentException, the overlay is built
                    // at a fixed 512 x 512 instead.
                    guidelinesView.setImageBitmap(ActivityHelper.createGuidelines(sInstance, mainLayout.getWidth(), mainLayout.getHeight()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    guidelinesView.setImageBitmap(ActivityHelper.createGuidelines(sInstance, 512, 512));
                }

                // A second post waits for scrollView's own layout. originTop and scrollStartY both
                // take its screen top, the baseline for resetScrollView and the scroll helpers.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        scrollView.getLocationOnScreen(location);
                        originTop = scrollStartY = location[1];
                    }
                });

                try {
                    // Failures while rescaling are only logged and leave currentBitmap and the
                    // scale ratios unchanged.
                    currentBitmap = BitmapLoader.scaleBitmap(currentBitmap, centerRel.getWidth(), centerRel.getHeight());
                    float height = currentBitmap.getHeight();
                    scaleRatioX = currentBitmap.getWidth() / currentBitmap.getWidth();
                    scaleRatioY = height / currentBitmap.getHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        blurImageView.setVisibility(blurRadius != 0 ? View.VISIBLE : View.GONE);

        // "created" runs BackgroundLoadTask, which clears sStickerLayer and reloads the stickers.
        // "nonCreated" runs only BackgroundBlurTask and keeps every sticker on the canvas. Both tasks get
        // currentBitmap as it is at this moment, which is still back. The posted runnable that
        // resizes currentBitmap has not run yet.
        if (state.equals("created")) {
            BackgroundLoadTask bgLoadTask = new BackgroundLoadTask(this, currentBitmap, blurImageView);
            bgLoadTask.execute(new String[]{""});
        } else {
            BackgroundBlurTask blurTask = new BackgroundBlurTask(this, currentBitmap, blurImageView);
            blurTask.execute(new String[]{""});
        }

    }


    /**
     * Runs on the "created" path. It filters the background off the UI thread, shows the result in
     * the blur view, then clears sStickerLayer and starts StickerListLoadTask to rebuild the
     * starting stickers.
     */
    public class BackgroundLoadTask extends AsyncTask {
        public Activity activity;
        public Bitmap bitmap;
        public ImageView imageView;

        public BackgroundLoadTask(BN_ThumbnailActivity page, Bitmap bitmap, ImageView v) {
            this.activity = page;
            this.bitmap = bitmap;
            this.imageView = v;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            Bitmap filtered;
            try {
                // Builds a renderer with a fresh ImageFilter, queues an effect swap on its texture
                // holder and sets the adjuster to 150 when one exists, then renders bitmap. A
                // NullPointerException anywhere leaves the result null.
                FilterRenderer filterRenderer = new FilterRenderer(this.activity);
                ImageFilter filter = new ImageFilter();
                filterRenderer.filter = filter;
                TextureHolder textureHolder = filterRenderer.textureHolder;
                textureHolder.queueTask(new EffectSwapTask(textureHolder, filter));
                EffectAdjuster.Adjuster adjuster = new EffectAdjuster(filter).adjuster;
                if (adjuster != null) {
                    adjuster.apply(150);
                }
                filtered = filterRenderer.applyFilter(this.bitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
                filtered = null;
            }
            this.bitmap = filtered;
            return "yes";
        }

        @Override
        public void onPostExecute(Object result) {
            // A null result keeps the image view as it was, and the sticker reload still runs.
            if (this.bitmap != null) {
                this.imageView.setImageBitmap(this.bitmap);
            }

            // Every current sticker is removed before the reload, including any the user added.
            sStickerLayer.removeAllViews();
            if (category1Path.equals("")) {
                new StickerListLoadTask(null).execute(new String[]{"0"});
            } else {
                final File path1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Thumbnail Design Stickers/category1");
                if (path1.exists()) {
                    final File[] files = path1.listFiles();
                    if (files.length >= 7) {
                        new StickerListLoadTask(null).execute(new String[]{"0"});
                    } else {
                        File file = new File(category1Path);
                        if (file.exists()) {
                            new StickerListLoadTask(null).execute(new String[]{"0"});
                        } else {
                            new StickerListLoadTask(null).execute(new String[]{"0"});
                        }
                    }
                } else {
                    File file = new File(category1Path);
                    if (file.exists()) {
                        new StickerListLoadTask(null).execute(new String[]{"0"});
                    } else {
                        new StickerListLoadTask(null).execute(new String[]{"0"});
                    }
                }
            }

        }
    }

    /**
     * Builds stickerMap on a worker thread and turns it into views on the UI thread. The build
     * adds one StickerData, a bitmap sticker holding BN_BorderFeatherActivity.editedBitmap, and no
     * text styles. Views are added in ascending key order, so lower keys are drawn underneath.
     */
    public class StickerListLoadTask extends AsyncTask {

        public StickerListLoadTask(Object unused) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            ArrayList<StickerStyle> tStyles = new ArrayList<>();
            ArrayList<StickerData> dataList = new ArrayList<>();

            // Size and position are fractions of mainLayout. A 1000 x 1000 layout gives a 730 x
            // 552 sticker at (149, 117).
            int bmWidth = (int) (mainLayout.getWidth() * 73.0f / 100.0f);
            int bmHeight = (int) (mainLayout.getHeight() * 55.2f / 100.0f);

            // The id is the current time in milliseconds cast to int, which keeps only its low 32
            // bits.
            int bitmapId = (int) System.currentTimeMillis();
            float bitmapPosX = mainLayout.getWidth() * 14.9f / 100.0f;
            float bitmapPosY = mainLayout.getHeight() * 11.7f / 100.0f;
            // Tiny sizes are raised: under 10 becomes 20, 11 to 20 becomes 35, and exactly 10 is
            // left alone. A 15 px width becomes 35.
            if (bmWidth < 10) {
                bmWidth = 20;
            } else if (bmWidth > 10 && bmWidth <= 20) {
                bmWidth = 35;
            }

            if (bmHeight < 10) {
                bmHeight = 20;
            } else if (bmHeight > 10 && bmHeight <= 20) {
                bmHeight = 35;
            }
            // The sticker takes whatever BN_BorderFeatherActivity.editedBitmap holds at this
            // moment. Its imagePath is "", so onPostExecute adds it directly without touching
            // files.
            Bitmap featheredBitmap = BN_BorderFeatherActivity.editedBitmap;
            dataList.add(new StickerData(bitmapId, bitmapPosX, bitmapPosY, bmWidth, bmHeight, 0.0F, 0.0F, "", "STICKER", 1, 0, 255, 0, 0, 0, 0, "", "colored", 1, 0, "", "", "", null, featheredBitmap));

            // A fresh map is built on each run. A later entry with the same itemKey replaces an
            // earlier one, with text styles put in first and image data second.
            stickerMap = new HashMap<>();

            for (StickerStyle styleItem : tStyles) {
                stickerMap.put(styleItem.itemKey, styleItem);
            }
            for (StickerData dataItem : dataList) {
                stickerMap.put(dataItem.itemKey, dataItem);
            }

            return Boolean.TRUE;
        }


        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The dialog is dismissed here at once. The check at the end dismisses it again when
            // every entry has been counted.
            progressDialog.dismiss();

            ArrayList<Integer> keyList = new ArrayList<>(stickerMap.keySet());
            Collections.sort(keyList);
            int mapSize = keyList.size();

            for (int key = 0; key < mapSize; key++) {

                Object styleObj = stickerMap.get(keyList.get(key));

                if (styleObj instanceof StickerData) {
                    LockableStickerView Sticker = null;

                    StickerData dataItem = (StickerData) styleObj;
                    String bmPath = dataItem.imagePath;

                    // A non-empty imagePath is resolved on disk. An existing file gives a view. A
                    // missing file whose name without ".png" is under 7 characters, such as
                    // "abc.png", is handed to StickerLoadTask and skips the counter here. A longer
                    // missing name opens the error dialog once, and that entry gets no view.
                    if (!bmPath.equals("")) {
                        File path1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Thumbnail Design Stickers/category1");
                        if (!path1.exists() && !path1.mkdirs()) {
                            Log.d("", "Can't create directory to save image.");
                            Toast.makeText(BN_ThumbnailActivity.this, getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Thumbnail Design Stickers/category1").exists()) {
                            File file = new File(bmPath);
                            if (file.exists()) {
                                Sticker = new LockableStickerView(BN_ThumbnailActivity.this);
                            } else {
                                String category = file.getName().replace(".png", "");
                                if (category.length() < 7) {
                                    allLoaded = false;
                                    new StickerLoadTask(styleObj).execute(new String[]{bmPath});
                                    continue;
                                }
                                if (errorDialogPending) {
                                    allLoaded = true;
                                    showErrorDialog();
                                    errorDialogPending = false;
                                }
                            }
                        } else {
                            File file = new File(bmPath);
                            if (file.exists()) {
                                Sticker = new LockableStickerView(BN_ThumbnailActivity.this);
                            } else {
                                String category = file.getName().replace(".png", "");
                                if (category.length() < 7) {
                                    allLoaded = false;
                                    new StickerLoadTask(styleObj).execute(new String[]{bmPath});
                                    continue;
                                }
                                if (errorDialogPending) {
                                    allLoaded = true;
                                    showErrorDialog();
                                    errorDialogPending = false;
                                }
                            }
                        }

                    } else {
                        // An empty imagePath, as for the feathered bitmap, always gives a view.
                        Sticker = new LockableStickerView(BN_ThumbnailActivity.this);
                    }
                    if (Sticker != null) {
                        // The view is added before setStickerData, with the canvas and parent
                        // sizes set first. Loaded stickers start without a border.
                        sStickerLayer.addView(Sticker);
                        Sticker.setCanvasSize(screenWidth, screenHeight);

                        float mainBmWidth = mainLayout.getWidth();
                        float mainBmHeight = mainLayout.getHeight();
                        Sticker.parentWidth = mainBmWidth;
                        Sticker.parentHeight = mainBmHeight;

                        Sticker.setStickerData(dataItem);

                        Sticker.setId(View.generateViewId());
                        Sticker.applyScale(scaleRatioX, scaleRatioY);
                        Sticker.callback = BN_ThumbnailActivity.this;
                        Sticker.showBorder(false);
                    }
                    // The entry is counted whether or not a view was made. Entries sent to
                    // StickerLoadTask are counted there instead.
                    loadedCount++;
                } else {
                    // Text entries also copy their style into the activity's defaults, so the last
                    // loaded text sets the style for the next new one.
                    TextStickerView textSticker = new TextStickerView(BN_ThumbnailActivity.this);
                    sStickerLayer.addView(textSticker);
                    StickerStyle styleItem = (StickerStyle) styleObj;
                    textSticker.setTextStyle(styleItem);
                    textSticker.setId(View.generateViewId());
                    textSticker.applyScale(scaleRatioX, scaleRatioY);
                    textSticker.callback = BN_ThumbnailActivity.this;
                    textSticker.setBorderVisibility(false);
                    fontName = styleItem.fontName;
                    textColor = styleItem.textColor;
                    shadowColor = styleItem.shadowColor;
                    shadowProgress = styleItem.shadowProgress;
                    textAlpha = styleItem.textAlpha;
                    bgDrawable = styleItem.bgDrawable;
                    bgAlpha = styleItem.bgAlpha;
                    rotation = styleItem.rotation;
                    bgColor = styleItem.bgColor;

                    shadowLeftRight = (int) styleItem.leftRightShadow;
                    shadowTopBottom = (int) styleItem.topBottomShadow;


                    loadedCount++;
                }
            }
            // The load ends only when every entry has been counted and no StickerLoadTask is still
            // outstanding.
            if (stickerMap.size() == loadedCount && allLoaded) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Recreates a sticker image from a drawable, saves it to the sticker's imagePath, and adds the
     * view when saving reports success.
     */
    public class StickerLoadTask extends AsyncTask {
        public Object stickerData;
        public String filePath;

        public StickerLoadTask(Object styleObj) {
            stickerData = styleObj;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // params[0] is used as a drawable resource name, while the output file is the
            // sticker's imagePath.
            String sticker = ((String[]) params)[0];
            this.filePath = ((StickerData) stickerData).imagePath;
            try {
                // A name with no drawable resource, or any decode or save failure, returns FALSE.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(sticker, "drawable", getPackageName()));
                if (bm != null) {
                    return ActivityHelper.saveBitmap(BN_ThumbnailActivity.this, bm, this.filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        @Override
        public void onPostExecute(Object result) {
            Boolean status = (Boolean) result;
            super.onPostExecute(status);
            // The entry is counted on success and on failure alike. allLoaded turns true once the
            // count matches stickerMap's size.
            loadedCount++;
            int mapSize = stickerMap.size();
            if (mapSize == loadedCount) {
                allLoaded = true;
            }
            // On failure no view is added and nothing is reported.
            if (status) {
                LockableStickerView tsv = new LockableStickerView(BN_ThumbnailActivity.this);
                sStickerLayer.addView(tsv);
                tsv.setCanvasSize(screenWidth, screenHeight);
                float mainBmWidth = mainLayout.getWidth();
                float mainBmHeight = mainLayout.getHeight();
                tsv.parentWidth = mainBmWidth;
                tsv.parentHeight = mainBmHeight;

                tsv.setStickerData((StickerData) stickerData);
                tsv.setId(View.generateViewId());
                tsv.applyScale(scaleRatioX, scaleRatioY);
                tsv.callback = BN_ThumbnailActivity.this;
                tsv.showBorder(false);
            }

            if (allLoaded) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Stretches bitmap to exactly newWidth x newHeight, ignoring aspect ratio, by drawing it
     * centred on a new ARGB_8888 canvas scaled about the centre. For 200 x 100 into 400 x 400,
     * scaleX is 2 and scaleY is 4. The source is drawn at (100, 150), and scaling about (200, 200)
     * maps it to (0, 0) through (400, 400). The half sizes use integer division, so an odd width
     * shifts the image by half a pixel before scaling.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float scaleX = newWidth / (float) bitmap.getWidth();
        float scaleY = newHeight / (float) bitmap.getHeight();
        float pivotX = newWidth / 2f;
        float pivotY = newHeight / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        canvas.drawBitmap(bitmap, pivotX - (bitmap.getWidth() / 2), pivotY - (bitmap.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /**
     * Offers two choices: finish the activity (btn_ok_e) or stay (btn_conti). The dialog is
     * cancelable, so back also keeps the user on this screen.
     */
    public void showErrorDialog() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.hdg_error_dialog);

        ((TextView) dialog.findViewById(R.id.txterorr)).setTypeface(headerTypeface);
        ((TextView) dialog.findViewById(R.id.txt)).setTypeface(titleTypeface);
        Button btnProceed = dialog.findViewById(R.id.btn_ok_e);
        btnProceed.setTypeface(titleTypeface);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btnStay = dialog.findViewById(R.id.btn_conti);
        btnStay.setTypeface(titleTypeface);
        btnStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Applies each bar's value by id. Text controls change every bordered TextStickerView, alpha
     * and hue change every bordered LockableStickerView, and the rest drive the transparency and
     * blur overlays. It also runs for setProgress calls made in code, so resetting a bar in code
     * reapplies its value to whatever is bordered.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

        switch (seekBar.getId()) {
            case R.id.hdg_seekBar2:
                // Recorded even when no text is selected, so handleViewReleased can restore it.
                textAlphaValue = progress;

                int totalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < totalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextAlpha(progress);

                        }
                    }
                }

                break;

            case R.id.hdg_seekBar3:
                int bgTotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < bgTotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setBN_bgAlpha(progress);
                            // bgAlpha here, and shadowProgress below, are updated only when a
                            // bordered text exists.
                            bgAlpha = progress;
                        }
                    }
                }

                break;

            case R.id.seekShadowBlur:
                int shadowBlurValue = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowBlurValue; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextShadowOpacity(progress);
                        }
                    }
                }
                break;

            case R.id.seekOutlineSize:
                int shadowValue = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowValue; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextOutlLine(progress);
                        }
                    }
                }
                break;
            case R.id.seekBar_shadow:
                int shadowTotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < shadowTotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setTextShadowProg(progress);
                            shadowProgress = progress;
                        }
                    }
                }
                break;

            case R.id.alpha_seekBar:

                int totalCounts = sStickerLayer.getChildCount();
                for (int i = 0; i < totalCounts; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof LockableStickerView) {
                        LockableStickerView stickerView = (LockableStickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setBN_alphaProg(progress);


                        }
                    }
                }
                break;

            case R.id.seek:
                // Progress 0 to 255 is used directly as transImageView's alpha.
                transAlpha = progress;
                transImageView.setImageAlpha(progress);
                break;

            case R.id.seek_tailys:
                // The blur view hides while the tail bar moves. onStopTrackingTouch rebuilds the
                // blur and restores its visibility.
                blurImageView.setVisibility(View.GONE);
                tailProgress = progress;
                break;

            case R.id.seekLetterSpacing:
                // Integer division makes the spacing move in steps: progress 7 gives 7 / 3 = 2,
                // and progress 0 to 2 all give 0. Line spacing below divides by 2, so progress 5
                // gives 2, used as extra spacing with multiplier 1.
                letterSpacing = progress / 3;
                int layoutCount = sStickerLayer.getChildCount();
                for (int i = 0; i < layoutCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setLetterSpacing(letterSpacing);
                        }
                    }
                }
                break;

            case R.id.seekLineSpacing:
                lineSpacing = progress / 2;
                int spacingCount = sStickerLayer.getChildCount();
                for (int i = 0; i < spacingCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.textView.setLineSpacing(lineSpacing, 1);
                        }
                    }
                }
                break;

            case R.id.seekTextCurve:
                // The curve bar only redraws bordered texts; its progress is not passed to them
                // here.
                int curveCount = sStickerLayer.getChildCount();
                for (int i = 0; i < curveCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView stickerView = (TextStickerView) child;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.invalidate();
                        }
                    }
                }
                break;

            case R.id.seek_blur:
                // A nonzero progress shows the blur view and serves as both blurRadius and the
                // view's 0 to 255 alpha. A progress of 0 hides the view.
                if (progress != 0) {
                    blurImageView.setVisibility(View.VISIBLE);
                    blurRadius = progress;
                    blurImageView.setImageAlpha(progress);
                } else {
                    blurImageView.setVisibility(View.GONE);
                }
                break;

            case R.id.hue_seekBar:
                // Hue goes only to bordered image stickers. addSticker and onCreate set this bar
                // to 1.
                int huetotalCount = sStickerLayer.getChildCount();
                for (int i = 0; i < huetotalCount; i++) {
                    View child = sStickerLayer.getChildAt(i);
                    if (child instanceof LockableStickerView) {
                        LockableStickerView stickerView = (LockableStickerView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setBN_hueProg(progress);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the tail bar acts on release. The blur view's visibility follows blurRadius, and
     * BackgroundBlurTask reruns on sBackgroundBitmap.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seek_tailys) {

            blurImageView.setVisibility(blurRadius != 0 ? View.VISIBLE : View.GONE);

            BackgroundBlurTask blurTask = new BackgroundBlurTask(this, sBackgroundBitmap, blurImageView);
            blurTask.execute(new String[]{""});
        }
    }

    /**
     * Hides the sticker picker and loads the bundled transparent_background drawable through
     * loadBackground with template "Background", so no texture is applied. It decodes through
     * sActivity, which must already be set.
     */
    public final void loadDefaultBackground(String ratio, String state) {

        stickerPanel.setVisibility(View.GONE);

        this.loadBackground(ratio, "Background", BitmapFactory.decodeResource(sActivity.getResources(), R.drawable.transparent_background), state);
    }


    /**
     * Collapses the text edit panel, swaps the arrow to textlib_up and slides the panel down.
     * After the next layout, BN_textScrollView checks lastTouchedView against the new panel
     * position.
     */
    public final void hideTextPanel() {
        upDownButton2.animate().setDuration(500).start();
        upDownButton2.setBackgroundResource(R.drawable.textlib_up);
        textMainPanel.startAnimation(slideDownAnim);
        textEditPanel.setVisibility(View.GONE);
        textMainPanel.requestLayout();
        textMainPanel.postInvalidate();
        textMainPanel.post(new Runnable() {
            @Override
            public void run() {
                BN_textScrollView(lastTouchedView);
            }
        });
    }

    /**
     * Slides the layer list left by its right edge over 200 ms, then hides it and shows
     * layersButton after the same delay. A list that is already hidden is left alone.
     */
    public final void hideLayerPanel() {
        if (sLayerContainer.getVisibility() == View.VISIBLE) {
            sLayerContainer.animate().translationX(-sLayerContainer.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sLayerContainer.setVisibility(View.GONE);
                    layersButton.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    /**
     * Sticker counterpart of hideTextPanel. It hides the seek bars, swaps the arrow drawable and
     * reruns stickerScrollView for lastTouchedView after layout.
     */
    public final void hideStickerPanel() {

        upDownButton.animate().setDuration(500).start();
        upDownButton.setBackgroundResource(R.drawable.textlib_up);
        stickerMainPanel.startAnimation(slideDownAnim);
        seekbarContainer.setVisibility(View.GONE);
        stickerMainPanel.requestLayout();
        stickerMainPanel.postInvalidate();
        stickerMainPanel.post(new Runnable() {
            @Override
            public void run() {
                stickerScrollView(lastTouchedView);
            }
        });
    }


    /**
     * Keeps a text sticker visible above textEditPanel by moving or shrinking scrollView. A null
     * selBorder does nothing, and so does a sticker that does not overlap the panel.
     */
    public void BN_textScrollView(final View selBorder) {
        if (selBorder != null) {
            int scrollH = selBorder.getHeight();
            int[] mLoc = new int[2];
            scrollView.getLocationOnScreen(mLoc);
            scrollStartY = mLoc[1];
            // The room above scrollView, less 70 dp, becomes the threshold between moving and
            // shrinking.
            float availableSpace = scrollStartY - BitmapLoader.dpToPx(this, 70);
            scrollThreshold = availableSpace;

            int[] scrollLoc = new int[2];
            selBorder.getLocationOnScreen(scrollLoc);

            float Bmbottom = scrollLoc[1] + scrollH;

            int[] editPanelLoc = new int[2];
            textEditPanel.getLocationOnScreen(editPanelLoc);

            float editPanelTop = editPanelLoc[1];
            float bodyHeightLimit = scrollStartY + scrollView.getHeight();
            // The sticker's bottom is capped at scrollView's bottom, so a sticker hanging below
            // the view cannot inflate the overlap.
            if (bodyHeightLimit < Bmbottom) {
                Bmbottom = bodyHeightLimit;
            }

            // Example with 70 dp as 210 px: a scrollView top of 400 gives a threshold of 190. A
            // sticker bottom of 1500 over a panel top of 1400 is an overlap of 100, under 190, so
            // Y becomes 400 - 210 - 100 = 90. An overlap of 300 instead resets the params and
            // shrinks the height by 300 - 190 = 110.
            if (Bmbottom > editPanelTop) {
                scrollOffset = (int) (Bmbottom - editPanelTop);
                if (scrollOffset < scrollThreshold) {
                    scrollView.setY(scrollStartY - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 70) - scrollOffset);
                } else {
                    int scrollY = scrollView.getScrollY();

                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    scrollView.setLayoutParams(layoutParams2);

                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                    int scrollAmount = (int) (Bmbottom - scrollThreshold - editPanelTop);
                    scrollOffset = scrollY + scrollAmount;
                    scrollView.getLayoutParams().height = scrollView.getHeight() - scrollAmount;

                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                }

                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    /**
     * Uses the same algorithm as BN_textScrollView, with seekbarContainer as the panel and a 100
     * dp margin. With 100 dp as 300 px and a top of 400, the threshold is 100, so overlaps of 100
     * or more shrink the view.
     */
    public void stickerScrollView(final View selBorder) {
        if (selBorder != null) {
            int scrollH = selBorder.getHeight();
            int[] mLoc = new int[2];
            scrollView.getLocationOnScreen(mLoc);
            scrollStartY = mLoc[1];
            float availbleSpace = scrollStartY - BitmapLoader.dpToPx(this, 100);
            scrollThreshold = availbleSpace;

            int[] scrollLoc = new int[2];
            selBorder.getLocationOnScreen(scrollLoc);

            float Bmbottom = scrollLoc[1] + scrollH;

            int[] editPanelLoc = new int[2];
            seekbarContainer.getLocationOnScreen(editPanelLoc);

            float editPanelTop = editPanelLoc[1];
            float bodyHeightLimit = scrollStartY + scrollView.getHeight();
            if (bodyHeightLimit < Bmbottom) {
                Bmbottom = bodyHeightLimit;
            }

            if (Bmbottom > editPanelTop) {
                scrollOffset = (int) (Bmbottom - editPanelTop);
                if (scrollOffset < scrollThreshold) {
                    scrollView.setY(scrollStartY - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 100) - scrollOffset);
                } else {
                    int scrollY = scrollView.getScrollY();


                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    scrollView.setLayoutParams(layoutParams2);

                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                    int scrollAmount = (int) (Bmbottom - scrollThreshold - editPanelTop);
                    scrollOffset = scrollY + scrollAmount;
                    scrollView.getLayoutParams().height = scrollView.getHeight() - scrollAmount;

                    scrollView.postInvalidate();
                    scrollView.requestLayout();
                }

                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    /**
     * stickerColorType must already be set. Its equals call runs on the field, and the field starts
     * null. Every caller shown sets it first.
     */
    public void addSticker(String drawableName, String imagePath, Bitmap xmlImage) {

        if (stickerMainPanel.getVisibility() == View.GONE) {
            stickerMainPanel.setVisibility(View.VISIBLE);
            stickerMainPanel.startAnimation(slideUpAnim);
        }

        // Shows the colour panel for white stickers and the hue panel otherwise.
        if (stickerColorType.equals("white")) {
            colorPanel.setVisibility(View.VISIBLE);
            huePanel.setVisibility(View.GONE);
        } else {
            colorPanel.setVisibility(View.GONE);
            huePanel.setVisibility(View.VISIBLE);
        }
        // If the bar was not already at 1, this fires onProgressChanged, which sets hue 1 on any
        // image sticker still bordered, because clearSelection runs only afterwards. The new
        // sticker stores the bar's value, 1.
        hueSeekBar.setProgress(1);

        clearSelection();
        StickerData sticker = new StickerData();
        // The sticker starts as a 140 dp square centred in mainLayout. With 70 dp as 210 px and a
        // 1080 px wide layout, posX is 540 - 210 = 330.
        sticker.posX = mainLayout.getWidth() / 2 - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 70);
        sticker.posY = mainLayout.getHeight() / 2 - BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 70);
        sticker.width = BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 140);
        sticker.height = BitmapLoader.dpToPx(BN_ThumbnailActivity.this, 140);

        sticker.rotation = 0;

        // Asset stickers pass a drawable name, cropped images pass a file path as imagePath.
        sticker.drawableName = drawableName;
        sticker.imageTag = null;

        sticker.colorType = stickerColorType;
        sticker.stickerType = "STICKER";
        sticker.opacity = 255;

        sticker.orderIndex = 0;

        sticker.imagePath = imagePath;
        sticker.hueProgress = hueSeekBar.getProgress();
        sticker.rotationXY = "0,0";

        LockableStickerView newSticker = new LockableStickerView(this);
        newSticker.setCanvasSize(screenWidth, screenHeight);
        float mainBmWidth = mainLayout.getWidth();
        float mainBmHeight = mainLayout.getHeight();
        newSticker.parentWidth = mainBmWidth;
        newSticker.parentHeight = mainBmHeight;


        newSticker.setStickerData(sticker);
        newSticker.setId(View.generateViewId());
        // The new sticker goes on top of all others and is the only bordered one.
        sStickerLayer.addView(newSticker);
        newSticker.callback = BN_ThumbnailActivity.this;
        newSticker.showBorder(true);
    }

    /**
     * Stores colorType for addSticker, shows the colour or hue panel to match, closes the effects
     * and text panels, and adds a sticker from the drawable name with an empty imagePath.
     */
    public void addStickerFromAsset(String colorType, String drawableName) {
        this.stickerColorType = colorType;
        if (colorType.equals("white")) {
            colorPanel.setVisibility(View.VISIBLE);
            huePanel.setVisibility(View.GONE);
        } else {
            colorPanel.setVisibility(View.GONE);
            huePanel.setVisibility(View.VISIBLE);
        }
        effectsPanel.setVisibility(View.GONE);
        textMainPanel.setVisibility(View.GONE);
        addSticker(drawableName, "", null);
    }

    /**
     * Runs on the touch-down of a sticker gesture. It zeroes the shadow offsets and records the
     * view as lastTouchedView. It clears every border only when source is "hideboder"; the
     * callbacks in this class pass "viewboder". It then closes the layer list and the edit panels
     * and shows the guidelines while the gesture lasts. Text stickers also trigger showTimeHints.
     */
    public final void handleViewSelected(View view, String source) {
        shadowLeftRight = 0;
        shadowTopBottom = 0;
        lastTouchedView = view;
        if (source.equals("hideboder")) {
            clearSelection();
        }
        hideLayerPanel();
        if (view instanceof LockableStickerView) {
            effectsPanel.setVisibility(View.GONE);
            textMainPanel.setVisibility(View.GONE);
            stickerMainPanel.setVisibility(View.GONE);
        }

        if (view instanceof TextStickerView) {
            showTimeHints();
            effectsPanel.setVisibility(View.GONE);
            stickerMainPanel.setVisibility(View.GONE);
            textMainPanel.setVisibility(View.GONE);
        }

        if (guidelinesView.getVisibility() == View.GONE) {
            guidelinesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs during a move, scale or rotate. An image sticker's alpha and hue are copied to their
     * bars, which fires onProgressChanged and writes the same values back to bordered stickers.
     * All edit panels close and the scroll view resets.
     */
    public final void handleViewMove(View view) {
        if (view instanceof LockableStickerView) {
            LockableStickerView stickerView = (LockableStickerView) view;
            alphaSeekBar.setProgress(stickerView.getBN_alphaProg());
            hueSeekBar.setProgress(stickerView.getBN_hueProg());
        } else {
            stickerMainPanel.setVisibility(View.GONE);
            backgroundPanel.setVisibility(View.GONE);
        }

        if (view instanceof LockableStickerView) {
            effectsPanel.setVisibility(View.GONE);
            textMainPanel.setVisibility(View.GONE);
            stickerMainPanel.setVisibility(View.GONE);
            backgroundPanel.setVisibility(View.GONE);
            resetScrollView();
        }

        if (view instanceof TextStickerView) {
            effectsPanel.setVisibility(View.GONE);
            textMainPanel.setVisibility(View.GONE);
            stickerMainPanel.setVisibility(View.GONE);
            backgroundPanel.setVisibility(View.GONE);
            resetScrollView();
        }
    }

    /**
     * Runs when a gesture ends. A text sticker opens the text panel if it is hidden, becomes the
     * only bordered sticker and restores the last text opacity. An image sticker picks the colour
     * or hue panel, opens the sticker panel if it is hidden and becomes the only bordered sticker.
     * The guidelines shown on touch-down are hidden again.
     */
    public final void handleViewReleased(final View view) {

        if (view instanceof TextStickerView) {
            if (textMainPanel.getVisibility() == View.GONE) {
                textMainPanel.setVisibility(View.VISIBLE);
                clearSelection();
                TextStickerView sticker = (TextStickerView) view;
                sticker.setBorderVisibility(true);
                // The text panel scroll runs only when previousTouchedView equals lastTouchedView;
                // previousTouchedView is set by the panel arrows.
                if (previousTouchedView == lastTouchedView) {
                    textMainPanel.post(new Runnable() {
                        @Override
                        public void run() {
                            BN_textScrollView(view);
                        }
                    });
                }
            }

            // A stored opacity of 0 is never restored, since the field also starts at 0.
            if (textAlphaValue != 0) {
                textAlphaSeekBar.setProgress(textAlphaValue);
            }
        }
        if (view instanceof LockableStickerView) {
            LockableStickerView sticker = (LockableStickerView) view;
            // String.valueOf turns a null colour type into "null", so such a sticker gets the hue
            // panel instead of throwing.
            if (String.valueOf(sticker.getBN_colorType()).equals("white")) {
                colorPanel.setVisibility(View.VISIBLE);
                huePanel.setVisibility(View.GONE);
            } else {
                colorPanel.setVisibility(View.GONE);
                huePanel.setVisibility(View.VISIBLE);
            }
            if (stickerMainPanel.getVisibility() == View.GONE) {
                stickerMainPanel.setVisibility(View.VISIBLE);
                clearSelection();
                sticker.showBorder(true);
                stickerMainPanel.startAnimation(slideUpAnim);
                // The scroll check runs after the panel's layout pass, when its top can be
                // measured.
                stickerMainPanel.post(new Runnable() {
                    @Override
                    public void run() {
                        stickerScrollView(view);
                    }
                });
            }
        }

        if (guidelinesView.getVisibility() == View.VISIBLE) {
            guidelinesView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the guidelines and removes the border from every text and image sticker. Since the
     * edit controls act only on bordered stickers, nothing is edited until a sticker is selected
     * again.
     */
    public void clearSelection() {
        guidelinesView.setVisibility(View.GONE);

        int childCount = sStickerLayer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
            if (child instanceof LockableStickerView) {
                ((LockableStickerView) child).showBorder(false);
            }
        }
    }

    /**
     * Gives every bordered text the background colour, with the opacity bar's value. It records
     * the colour and a bgDrawable of "0" for new texts; nothing is recorded if no text is
     * bordered.
     */
    public void applyBgColor(int selectedColor1) {
        int totalCount = sStickerLayer.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) child;
                if (stickerView.getBorderVisibility()) {
                    stickerView.setBN_bgAlpha(bgAlphaSeekBar.getProgress());
                    stickerView.setBN_bgColor(selectedColor1);
                    bgColor = selectedColor1;
                    bgDrawable = "0";
                }
            }
        }
    }

    /**
     * Used by both pickers. A selected text sticker takes the colour as text colour, recorded for
     * the text picker. A selected image sticker takes it through setColor, recorded for the sticker
     * picker.
     */
    public void applyTextColor(int selectedColor) {
        int totalCount = sStickerLayer.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) child;
                if (stickerView.getBorderVisibility()) {
                    stickerView.setTextColor(selectedColor);
                    textColor = selectedColor;
                    textPickerColor = selectedColor;
                    textColorPicker.setBN_selectedColor(selectedColor);
                }
            }
            if (child instanceof LockableStickerView) {
                LockableStickerView stickerView = (LockableStickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    stickerView.setColor(selectedColor);
                    stickerColor = selectedColor;
                    stickerColorPicker.setBN_selectedColor(selectedColor);
                }
            }
        }
    }

    /**
     * Sets the outline colour of every bordered text. Unlike the other colour helpers, it records
     * no default for new texts.
     */
    public void applyOutlineColor(int selectedColor1) {
        int totalCount = sStickerLayer.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) child;
                if (stickerView.getBorderVisibility()) {
                    stickerView.setTextOutlineColor(selectedColor1);
                }
            }
        }
    }

    /**
     * Sets the shadow colour of every bordered text and records it in shadowColor for new texts.
     */
    public void applyShadowColor(int selectedColor2) {
        int totalCount = sStickerLayer.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View child = sStickerLayer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView stickerView = (TextStickerView) child;
                if (stickerView.getBorderVisibility()) {
                    stickerView.setTextShadowColor(selectedColor2);
                    shadowColor = selectedColor2;
                }
            }
        }
    }


    /**
     * Sets editingExisting only when the last child is a text, whose dialog then opens. The text
     * edited is always the last child of sStickerLayer, whatever is selected.
     */
    public final void editSelectedText() {
        // On an empty layer the index is -1, for which getChildAt returns null, so nothing
        // happens.
        View last = sStickerLayer.getChildAt(sStickerLayer.getChildCount() - 1);
        if (last instanceof TextStickerView) {
            editingExisting = true;
            StickerStyle style = ((TextStickerView) last).getTextStyle();
            resetScrollView();
            clearSelection();
            effectsPanel.setVisibility(View.GONE);
            stickerMainPanel.setVisibility(View.GONE);
            textMainPanel.setVisibility(View.GONE);
            showAddTextDialog(style);
        }
    }

    //Captures the current View in a Bitmap (Bitmap is the top view)
    public Bitmap captureView(View v) {
        Bitmap b;

        try {
            // The bitmap matches v's current size, so a view not yet laid out (width or height 0)
            // makes createBitmap throw. The finally block still destroys v's drawing cache.
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
        } finally {
            v.destroyDrawingCache();
        }

        return b;
    }

    /**
     * Unregisters the stream listener and pauses the network monitor. The broadcast receiver stays
     * registered until onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        streamListener.unregister(this);
        networkMonitor.pause();
    }

    /**
     * Before calling super, registers the receiver for the "<package>.USER_ACTION" broadcast,
     * re-registers the stream listener, resumes the monitor and makes the background view visible
     * again.
     */
    @Override
    public void onResume() {
        registerReceiver(userActionReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
        streamListener.register(this);
        networkMonitor.resume();

        if(backgroundImageView.getVisibility()==View.GONE){
            backgroundImageView.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * A text sticker's edit request opens the edit dialog for the last child of the layer.
     */
    @Override
    public void onTextEdit() {
        editSelectedText();
    }


    /**
     * Called by the sticker picker. It closes the picker and the text panel and shows
     * layersButton. A non-empty filePath pops the grid fragment and adds a file sticker, white for
     * category 50 and colored otherwise. An empty path names a bundled drawable from category and
     * position + 1: category 33 at position 0 gives "sticker_offer_1", and category 50 gives
     * "shap1" as a white sticker. An unknown category only sets the type to colored and adds
     * nothing.
     */
    @Override
    public void onStickerPicked(int position, int category, String filePath) {
        stickerPanel.setVisibility(View.GONE);
        layersButton.setVisibility(View.VISIBLE);
        if (textMainPanel.getVisibility() == View.VISIBLE) {
            textMainPanel.startAnimation(slideDownAnim);
            textMainPanel.setVisibility(View.GONE);
        }
        if (!filePath.equals("")) {
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack();
            }
            if (category == 50) {
                stickerColorType = "white";
            } else {
                stickerColorType = "colored";
            }
            addSticker("", filePath, null);
        } else {

            String asset;

            if (category == 33) {
                asset = "sticker_offer_" + String.valueOf(position + 1);
            } else if (category == 34) {
                asset = "sticker_sale_" + String.valueOf(position + 1);
            } else if (category == 35) {
                asset = "sticker_banner_" + String.valueOf(position + 1);
            } else if (category == 36) {
                asset = "sticker_ribbon_" + String.valueOf(position + 1);
            } else if (category == 37) {
                asset = "sticker_sport_" + String.valueOf(position + 1);
            } else if (category == 38) {
                asset = "sticker_birthday_" + String.valueOf(position + 1);
            } else if (category == 39) {
                asset = "sticker_decoration_" + String.valueOf(position + 1);
            } else if (category == 40) {
                asset = "sticker_party_" + String.valueOf(position + 1);
            } else if (category == 41) {
                asset = "sticker_love_" + String.valueOf(position + 1);
            } else if (category == 42) {
                asset = "sticker_music_" + String.valueOf(position + 1);
            } else if (category == 43) {
                asset = "sticker_festival_" + String.valueOf(position + 1);
            } else if (category == 44) {
                asset = "sticker_nature_" + String.valueOf(position + 1);
            } else if (category == 45) {
                asset = "sticker_car_" + String.valueOf(position + 1);
            } else if (category == 46) {
                asset = "sticker_emoji_" + String.valueOf(position + 1);
            } else if (category == 47) {
                asset = "sticker_college_" + String.valueOf(position + 1);
            } else if (category == 48) {
                asset = "sticker_coffe_" + String.valueOf(position + 1);
            } else if (category == 49) {
                asset = "sticker_halloween_" + String.valueOf(position + 1);
            } else if (category == 50) {
                asset = "shap" + String.valueOf(position + 1);
                addStickerFromAsset("white", asset);
                return;
            } else if (category == 51) {
                asset = "sticker_animal_" + String.valueOf(position + 1);
            } else if (category == 52) {
                asset = "sticker_cartoon_" + String.valueOf(position + 1);
            } else if (category == 53) {
                asset = "sticker_arrow_" + String.valueOf(position + 1);
            } else {
                stickerColorType = "colored";
                return;
            }
            addStickerFromAsset("colored", asset);
        }
    }

    /**
     * Resets the scroll view, slides the sticker and text panels down if they are showing, and
     * hides the guidelines.
     */
    @Override
    public void hideEditPanels() {

        resetScrollView();

        if (stickerMainPanel.getVisibility() == View.VISIBLE) {
            stickerMainPanel.startAnimation(slideDownAnim);
            stickerMainPanel.setVisibility(View.GONE);
        }

        if (textMainPanel.getVisibility() == View.VISIBLE) {
            textMainPanel.startAnimation(slideDownAnim);
            textMainPanel.setVisibility(View.GONE);
        }
        guidelinesView.setVisibility(View.GONE);
    }

    /**
     * Returns all five bottom labels to white and the four button icons to their default
     * drawables. add_sticker then highlights its own label.
     */
    public void resetBottomIcons() {
        TextColorHelper.setTextColor(this, R.color.white, textLabel);
        TextColorHelper.setTextColor(this, R.color.white, stickerLabel);
        TextColorHelper.setTextColor(this, R.color.white, imageLabel);
        TextColorHelper.setTextColor(this, R.color.white, effectLabel);
        TextColorHelper.setTextColor(this, R.color.white, bgLabel);
        cutoutButton.setImageResource(R.drawable.btn_cutout);
        textButton.setImageResource(R.drawable.btn_text);
        imageButton.setImageResource(R.drawable.btn_image);
        backgroundButton.setImageResource(R.drawable.btn_background);
    }

    /**
     * The scale, rotate and drag callbacks map down, move and up to the same three handlers, so
     * all three gestures open and close panels the same way.
     */
    @Override
    public void onScaleMove(View view) {
        handleViewMove(view);
    }

    @Override
    public void onScaleUp(View view) {
        handleViewReleased(view);
    }

    @Override
    public void onScaleDown(View view) {
        handleViewSelected(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        handleViewMove(view);
    }

    @Override
    public void onRotateUp(View view) {
        handleViewReleased(view);
    }

    @Override
    public void onRotateDown(View view) {
        handleViewSelected(view, "viewboder");
    }

    @Override
    public void onTouchMove(View view) {
        handleViewMove(view);
    }

    @Override
    public void onTouchUp(View view) {
        handleViewReleased(view);
    }

    @Override
    public void onTouchDown(View view) {
        handleViewSelected(view, "viewboder");
    }
}
