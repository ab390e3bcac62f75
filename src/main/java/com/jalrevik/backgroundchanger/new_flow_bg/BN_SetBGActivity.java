package com.jalrevik.backgroundchanger.new_flow_bg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.BrightnessEffect;
import com.jalrevik.backgroundchanger.util.ContrastEffect;
import com.jalrevik.backgroundchanger.util.Effect;
import com.jalrevik.backgroundchanger.util.SaturationEffect;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.app.common.AppPrefs;
import com.app.common.BackgroundBlurTask;
import com.app.common.BackgroundChoiceListener;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.NoOpClickListener2;
import com.jalrevik.backgroundchanger.util.BitmapLoader;
import com.jalrevik.backgroundchanger.util.SetBackgroundClickListener;
import com.jalrevik.backgroundchanger.util.CameraOptionClickListener;
import com.app.common.ChoiceDialog;
import com.app.common.CleanupRunnable;
import com.app.common.ColorChangedListener;
import com.jalrevik.backgroundchanger.util.EffectAdjuster;
import com.app.common.EffectProcessor;
import com.app.common.EffectProgram;
import com.app.common.EffectRenderer;
import com.jalrevik.backgroundchanger.util.PlaceholderClickListener;
import com.app.common.FontAdapter;
import com.jalrevik.backgroundchanger.util.GalleryAdapter;
import com.app.common.GalleryItemListener;
import com.jalrevik.backgroundchanger.util.ImagePickClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.backgroundchanger.util.LayerHintRunnable;
import com.jalrevik.backgroundchanger.util.StickerListAdapter2;
import com.jalrevik.backgroundchanger.util.LayerListFragment;
import com.jalrevik.backgroundchanger.util.SetBgClickListener;
import com.jalrevik.backgroundchanger.util.LockableStickerView;
import com.jalrevik.backgroundchanger.util.LogUtil;
import com.jalrevik.backgroundchanger.util.LongViewPair;
import com.jalrevik.backgroundchanger.util.Observer;
import com.app.common.OutlineColorListener;
import com.jalrevik.backgroundchanger.util.StickerPickCallback;
import com.jalrevik.backgroundchanger.util.RecentHintRunnable;
import com.jalrevik.backgroundchanger.util.RecyclerClickListener;
import com.app.common.RepeatTouchListener;
import com.jalrevik.backgroundchanger.util.ResultCallback;
import com.jalrevik.backgroundchanger.util.ResultListener;
import com.jalrevik.backgroundchanger.util.ApplyFilterClickListener;
import com.app.common.SaveImageClickListener;
import com.jalrevik.backgroundchanger.util.DismissClickListener;
import com.jalrevik.backgroundchanger.util.NoOpClickListener;
import com.jalrevik.backgroundchanger.util.EffectSwapTask;
import com.app.common.ShadowColorListener;
import com.app.common.ShadowTabToggleListener;
import com.shared.core.NetworkMonitor;
import com.jalrevik.backgroundchanger.util.StickerAdapter;
import com.jalrevik.backgroundchanger.util.ArtworkItem;
import com.jalrevik.backgroundchanger.util.StickerData;
import com.jalrevik.backgroundchanger.util.ArtworkGridFragment;
import com.jalrevik.backgroundchanger.util.ArtworkFragment;
import com.app.common.StickerPanelRunnable;
import com.jalrevik.backgroundchanger.util.StickerStyle;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.jalrevik.backgroundchanger.util.SetBgListener;
import com.jalrevik.backgroundchanger.util.TextColorHelper;
import com.app.common.TextColorListener;
import com.jalrevik.backgroundchanger.util.TextScrollRunnable;
import com.jalrevik.backgroundchanger.util.TextStickerView;
import com.jalrevik.backgroundchanger.util.StringBuilders;
import com.jalrevik.backgroundchanger.WASticker.view.BN_AutoFitEditText;
import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.jalrevik.backgroundchanger.autobgchanger.BN_BorderFeatherActivity;
import com.jalrevik.backgroundchanger.autobgchanger.StickerListener;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.linecolor.BN_LineColorPicker;
import com.woxthebox.draglistview.DragListView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click, seek-bar, sticker-touch, sticker-pick and result listener, so
 * onClick and onProgressChanged dispatch on view id, and every sticker view's callback field is
 * pointed back at this instance.
 */
public class BN_SetBGActivity extends BaseActivity implements View.OnClickListener,
	SeekBar.OnSeekBarChangeListener, LockableStickerView.TouchCallback, TextStickerView.TouchCallback,
	StickerListener.Callback, StickerPickCallback, ResultListener {

	/**
	 * Static references to this screen's views and bitmaps let other classes reach them without an
	 * instance; initViews and onCreate assign them, and a later instance overwrites them.
	 */
	public static ImageView backgroundImageView;
	public static ImageView layControlsButton;
	public static Activity currentActivity;
	/**
	 * The background as last passed to setBackgroundBitmap. The contrast, brightness and
	 * saturation bars always render from it, and the tail bar's blur task reads it; onDestroy
	 * recycles it and sets it to null.
	 */
	public static Bitmap bgBitmap;
	public static FrameLayout fragmentContainer;
	public static SeekBar tailSeekBar;
	public static RelativeLayout stickerLayer;
	/**
	 * Set by the done button to the same bitmap as renderedBitmap and ActivityHelper.resultBitmap.
	 */
	public static Bitmap savedBitmap;
	/**
	 * Set in onCreate and read by the runnable that setBackgroundBitmap posts when it builds the
	 * guideline image.
	 */
	public static BN_SetBGActivity activityInstance;

	public LinearLayout fontsSpacingContainer;
	public ImageView backgroundTabIcon;
	public FontAdapter fontAdapter;
	public RelativeLayout handleTailsLayout;
	public TextView txtEffectText;
	public GalleryAdapter overlayAdapter;
	public RelativeLayout hueLayout;
	public TextView txtFilterText;
	public RelativeLayout addStickerButton;
	public RelativeLayout removeLayout;
	public TextView txtFontsControl;
	public RelativeLayout addTextButton;
	public ScrollView scrollView;
	public TextView txtImageCameraIcon;
	public SeekBar alphaSeekBar;
	public LinearLayout stickerLayout;
	public TextView txtShadowControl;
	public Animation slideDownAnim;
	public LinearLayout textEditLayout;
	/**
	 * Built by StickerLoadTask.doInBackground and keyed by item key; its onPostExecute adds the
	 * entries in ascending key order, and StickerDecodeTask compares the map's size with
	 * loadedCount to tell when the last restore is done.
	 */
	public HashMap<Integer, Object> stickerItems;
	public Animation slideUpAnim;
	public LinearLayout layoutEffectView;
	public TextView txtStickerIcon;
	public AppPrefs appPrefs;
	public LinearLayout layoutFilterView;
	public TextView txtTextIcon;
	/**
	 * Starts equal to bgBitmap in setBackgroundBitmap, is handed to the blur or effect task there,
	 * and is then replaced by a copy scaled to centerLayout once layout has run.
	 */
	public Bitmap currentBitmap;
	public RelativeLayout layoutShadow1;
	public TextView txtTextControls;
	public StickerAdapter backgroundAdapter;
	public RelativeLayout layoutShadow2;
	public TextView txtFontsSpacing;
	public ImageView blurView;
	public LayerListFragment layersFragment;
	public TextView txtFontsStyle;
	public LinearLayout bgControlsShow;
	public FrameLayout viewAllLayout;
	public TextView txtFontsCurve;
	public Bitmap renderedBitmap;
	public RelativeLayout mainLayout;
	public TextView txtOutlineControl;
	public SeekBar brightnessSeekBar;
	public NetworkMonitor networkMonitor;
	public RelativeLayout artworkButton;
	public ImageView colorBackgroundButton;
	public LinearLayout outlineControls;
	public ImageView backgroundImageButton;
	/**
	 * Screen y of the scroll view's top edge as last measured; the two scroll helpers and
	 * setBackgroundBitmap's posted runnable write it.
	 */
	public float scrollViewTop;
	public ImageView shadowTabButton;
	public BN_LineColorPicker bgColorPicker;
	public ImageView takePictureButton;
	public BN_LineColorPicker outlineColorPicker;
	public ImageView eraseButton;
	/**
	 * Taken from the "cat_name" intent extra; onCreate calls equals on it, so the extra must be
	 * present, and its exact value picks which drawables fill drawableIds.
	 */
	public String categoryName;
	public ImageButton upDownButton;
	/**
	 * Last progress of the text-alpha bar; onViewTouchUp puts it back on the bar when a text
	 * sticker is released, except when it is 0.
	 */
	public int textAlphaProgress;
	public ImageButton upDownButton2;
	public RecyclerView backgroundRecycler;
	public StreamListener streamListener;
	public LinearLayout shadowControlsShow;
	public RelativeLayout centerLayout;
	public SeekBar saturationSeekBar;
	public LinearLayout colorControls;
	/**
	 * With canvasWidth, starts as the screen size less 104 dp in onCreate and is replaced by the
	 * background view's measured size when request 2003 or 909 returns; every new image sticker
	 * receives both through setCanvasSize.
	 */
	public float canvasHeight;
	/**
	 * Either "white" or "colored". It must be set before addStickerView runs; "white" shows the
	 * color row, anything else the hue row.
	 */
	public String stickerColorType;
	public float canvasWidth;
	public LinearLayout controlsContainer;
	public SeekBar transparencySeekBar;
	public LinearLayout stickerControlsShow;
	public SeekBar bgAlphaSeekBar;
	public SeekBar contrastSeekBar;
	public SeekBar shadowProgressSeekBar;
	/**
	 * The lift above which the scroll helpers stop moving the scroll view and shrink it instead:
	 * the scroll view's top minus 70 dp for text, minus 100 dp for stickers.
	 */
	public float scrollLimit;
	public SeekBar letterSpacingSeekBar;
	/**
	 * Last lift computed by a scroll helper, in pixels.
	 */
	public int scrollOffset;
	public SeekBar lineSpacingSeekBar;
	/**
	 * Read as the crop input through FileProvider when request 905 returns, so it must point at
	 * the camera's output file before that result arrives.
	 */
	public File photoFile;
	public SeekBar outlineSeekBar;
	/**
	 * The view last pressed, recorded by onViewTouchDown; the up/down buttons copy it to
	 * scrollTargetView and the panel-closing helpers scroll to it.
	 */
	public View selectedView;
	public SeekBar shadowBlurSeekBar;
	public LinearLayout curveControls;
	public SeekBar curveSeekBar;
	public LinearLayout fontsControls;
	public SeekBar blurSeekBar;
	public LinearLayout fontsSpacingControls;
	public LinearLayout seekbarContainer;
	public ImageView guidelinesView;
	public LinearLayout seekbarHandle;
	public BN_LineColorPicker textColorPicker;
	public RelativeLayout backgroundSelectButton;
	public BN_LineColorPicker stickerColorPicker;
	public RelativeLayout effectButton;
	public SeekBar hueSeekBar;
	public BN_LineColorPicker shadowColorPicker;
	public ImageView doneButton;
	public ImageView transparencyImage;
	public RelativeLayout stickerMainLayout;
	public Typeface brandTypeface;
	public RelativeLayout textMainLayout;
	public Typeface headerTypeface;
	public LinearLayout backgroundLayout;
	public TextView txtBackgroundIcon;
	public RelativeLayout colorLayout;
	public TextView txtBgControl;
	public LinearLayout colorOpacityLayout;
	public TextView colorOpacityLabel;
	public RelativeLayout colorOpacityContainer;
	public TextView txtColorsControl;
	public RelativeLayout stickerControlLayout;
	public TextView controlTextLabel;
	public LinearLayout duplicateStickerLayout;
	public TextView txtEffectIcon;
	public ImageView duplicateTextButton;
	public ImageView cutoutTabIcon;
	public ImageView editTextButton;
	public ImageView textTabIcon;
	public RelativeLayout addTextButton2;
	public LinearLayout effectsLayout;
	public ImageView imageTabIcon;
	/**
	 * Lets StickerLoadTask show the missing-file dialog once per activity; it is cleared after the
	 * first showing.
	 */
	public boolean errorDialogEnabled = true;
	/**
	 * Starts at 80 to match the transparency bar's starting progress set in initViews.
	 */
	public int transparencyAlpha = 80;
	public int selectedBackgroundPosition = 0;
	public int textBgAlpha = 0;
	public int textBgColor = Color.BLACK;
	/**
	 * "0" is the value setBgColor writes whenever a solid background color is chosen for text.
	 */
	public String textBgDrawable = "0";
	/**
	 * False while a StickerDecodeTask is pending; set back to true when loadedCount catches up
	 * with stickerItems.size() or when the missing-file dialog is shown.
	 */
	public boolean stickersLoaded = true;
	public String fontName = "";
	public int shadowLeftRight = 0;
	public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	/**
	 * Converted to ints once in onCreate and given to all five line color pickers; index 5 is the
	 * starting selection of the shadow, outline and background pickers.
	 */
	public String[] colorPalette = {"#ffffff", "#cccccc", "#999999", "#666666",
			"#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc",
			"#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
	public float textRotation = 0.0F;
	public int shadowColor = Color.BLACK;
	public int shadowProgress = 0;
	/**
	 * Counts sticker items handled by StickerLoadTask and StickerDecodeTask together.
	 */
	public int loadedCount = 0;
	public int stickerColor = Color.parseColor("#ffffff");
	public int textAlpha = 100;
	public int textColor = Color.WHITE;
	public String stickerPath = "";
	public int textPickerColor = Color.parseColor("#ffffff");
	public int shadowTopBottom = 0;
	public SeekBar textAlphaSeekBar = null;
	/**
	 * -1 until the runnable posted by setBackgroundBitmap records the scroll view's laid-out
	 * screen y; resetScrollPosition positions the scroll view from it.
	 */
	public float initialScrollY = -1.0F;
	public int pickerDefaultColor;
	/**
	 * True from editSelectedText until the text dialog or the 908 result finishes; while set, the
	 * dialog restyles the top-most text sticker instead of adding a new one.
	 */
	public boolean editingText;
	/**
	 * Copied from selectedView by the up/down buttons; onViewTouchUp scrolls a released text
	 * sticker into view only while this still equals selectedView.
	 */
	public View scrollTargetView;
	/**
	 * With widthScale, passed to applyScale on every sticker restored by StickerLoadTask or
	 * StickerDecodeTask; both start at 1.
	 */
	public float heightScale;
	public float letterSpacing;
	public float lineSpacing;
	/**
	 * 0 means no blur: setBackgroundBitmap and the tail bar show blurView only when it is
	 * non-zero.
	 */
	public int blurAlpha;
	public int shadowTabState;
	public float widthScale;
	/**
	 * Handles the package's ".USER_ACTION" broadcast; onResume registers it and onDestroy
	 * unregisters it.
	 */
	public BroadcastReceiver userActionReceiver;
	public List<WeakReference<Fragment>> fragmentRefs;
	/**
	 * Drawable ids of the chosen category's backgrounds, filled in onCreate; the background list
	 * shows two choice items before them, so list index n maps to entry n - 2.
	 */
	public ArrayList<Integer> drawableIds;

	public BN_SetBGActivity() {
		new ArrayList<>();
		new ArrayList<>();
		pickerDefaultColor = Color.parseColor("#4149b6");
		editingText = false;
		scrollTargetView = null;
		heightScale = 1.0F;
		letterSpacing = 0.0F;
		lineSpacing = 0.0F;
		blurAlpha = 0;
		shadowTabState = 0;
		new ArrayList<>();
		widthScale = 1.0F;
		// On the broadcast the background panel closes and applyCroppedImage scales
		// ActivityHelper.pickedBitmap to the canvas and sets it as the background; the intent's
		// extras are not used.
		userActionReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context ctx, Intent intent) {
				backgroundLayout.setVisibility(View.GONE);
				applyCroppedImage(intent);
			}
		};
		fragmentRefs = new ArrayList<>();
		drawableIds = new ArrayList<>();
	}

	/**
	 * Adds a new image sticker as a 140 dp square centred in mainLayout, selected and with its
	 * border shown. stickerColorType must be non-null first; every caller sets it.
	 */
	public void addStickerView(String drawableName, String imagePath, Bitmap bitmap) {
		// The sticker panel slides up only when it was gone, so adding another sticker while the
		// panel is open does not replay the animation.
		if (stickerMainLayout.getVisibility() == View.GONE) {
			stickerMainLayout.setVisibility(View.VISIBLE);
			stickerMainLayout.startAnimation(slideUpAnim);
		}
		// A "white" sticker is tinted from the color row while a colored one is adjusted with the
		// hue bar, so exactly one of the two rows is left visible.
		if (stickerColorType.equals("white")) {
			colorLayout.setVisibility(View.VISIBLE);
			hueLayout.setVisibility(View.GONE);
		} else {
			colorLayout.setVisibility(View.GONE);
			hueLayout.setVisibility(View.VISIBLE);
		}
		// Deselects the rest so only the new sticker will show a border, and so the hue reset
		// below reaches none of them.
		clearSelection();
		hueSeekBar.setProgress(1);
		StickerData data = new StickerData();
		// Centres the 140 dp square: at density 3 on a 1080 px wide layout, 70 dp is 210 px, so
		// posX is 540 - 210 = 330 and the 420 px square spans 330 to 750, centred on 540.
		data.posX = mainLayout.getWidth() / 2 - BitmapLoader.dpToPx(this, 70);
		data.posY = mainLayout.getHeight() / 2 - BitmapLoader.dpToPx(this, 70);
		data.width = BitmapLoader.dpToPx(this, 140);
		data.height = BitmapLoader.dpToPx(this, 140);
		data.rotation = 0.0F;
		data.drawableName = drawableName;
		data.imageTag = null;
		data.colorType = stickerColorType;
		data.stickerType = "STICKER";
		data.opacity = 255;
		data.orderIndex = 0;
		data.imagePath = imagePath;
		// Stores the bar's freshly reset value of 1, so the new sticker starts with the same hue
		// progress the bar shows.
		data.hueProgress = hueSeekBar.getProgress();
		data.rotationXY = "0,0";
		LockableStickerView stickerView = new LockableStickerView(this);
		stickerView.setCanvasSize(canvasWidth, canvasHeight);
		float width = mainLayout.getWidth();
		float height = mainLayout.getHeight();
		stickerView.parentWidth = width;
		stickerView.parentHeight = height;
		stickerView.setStickerData(data);
		// The generated id is what request 1020 matches when it writes a bitmap back to one
		// sticker.
		stickerView.setId(View.generateViewId());
		stickerLayer.addView(stickerView);
		// From here on this sticker's touch, rotate and scale events reach onViewTouchDown,
		// onViewTouchMove and onViewTouchUp, which open its panel and move the scroll view.
		stickerView.callback = this;
		stickerView.showBorder(true);
	}

	/**
	 * Shows a non-cancelable dialog whose field starts with style's text, or empty when style is
	 * null. Add either restyles the top-most text sticker, when editingText is set, or adds a new
	 * bordered text sticker built from the activity's current text defaults; Cancel only clears
	 * editingText.
	 */
	public void showAddTextDialog(final StickerStyle style) {
		final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersWhite);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.hdg_addtext_dialog);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final BN_AutoFitEditText editText = (BN_AutoFitEditText) dialog.findViewById(R.id.hdg_auto_fit_edit_text);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancelDialog);
		Button addButton = (Button) dialog.findViewById(R.id.btnAddTextSDialog);
		editText.setText(style != null ? style.text : "");
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editingText = false;
				dialog.dismiss();
			}
		});
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty or whitespace-only input shows a toast and keeps the dialog open.
				if (editText.getText().toString().trim().length() > 0) {
					// Line breaks become spaces, so "Hello\nWorld" is stored as "Hello World".
					String text = editText.getText().toString().replace("\n", " ");
					StickerStyle newStyle = new StickerStyle();
					// The labelled block keeps the edited sticker's position and size when
					// editing; if style is null the dereference throws, the exception is printed
					// and the centred default below is used. Default at density 3 on a 1080 px
					// layer: 100 dp is 300 px, so posX is 540 - 300 = 240 and width is 600 px.
					setPosition: {
						if (editingText) {
							try {
								StickerStyle oldStyle = style;
								newStyle.posX = oldStyle.posX;
								newStyle.posY = oldStyle.posY;
								newStyle.width = oldStyle.width;
								newStyle.height = oldStyle.height;
								break setPosition;
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						}
						newStyle.posX = stickerLayer.getWidth() / 2 - BitmapLoader.dpToPx(BN_SetBGActivity.this, 100);
						newStyle.posY = stickerLayer.getHeight() / 2 - BitmapLoader.dpToPx(BN_SetBGActivity.this, 100);
						newStyle.width = BitmapLoader.dpToPx(BN_SetBGActivity.this, 200);
						newStyle.height = BitmapLoader.dpToPx(BN_SetBGActivity.this, 200);
					}
					// Everything but geometry comes from the activity-wide text defaults, which
					// StickerLoadTask, request 908 and the color setters update.
					newStyle.text = text;
					newStyle.fontName = fontName;
					newStyle.textColor = textColor;
					newStyle.textAlpha = textAlpha;
					newStyle.shadowColor = shadowColor;
					newStyle.shadowProgress = shadowProgress;
					newStyle.bgColor = textBgColor;
					newStyle.bgDrawable = textBgDrawable;
					newStyle.bgAlpha = textBgAlpha;
					newStyle.rotation = textRotation;
					newStyle.fieldTwo = "";
					// Editing targets the last child, the top-most view, which is the view
					// editSelectedText read the style from; if a non-text view has since been
					// added on top, nothing is restyled.
					if (editingText) {
						if (stickerLayer.getChildAt(stickerLayer.getChildCount() - 1) instanceof TextStickerView) {
							((TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1)).setTextStyle(newStyle);
							((TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1)).setBorderVisibility(true);
						}
						editingText = false;
					} else {
						// These resets run before the new sticker exists, so the progress
						// callbacks they fire reach only text stickers that are still bordered.
						textAlphaSeekBar.setProgress(100);
						shadowProgressSeekBar.setProgress(0);
						bgAlphaSeekBar.setProgress(255);
						// The sticker is attached to the layer before its style is set, and gets
						// an id and this activity as callback before its border is shown.
						TextStickerView textSticker = new TextStickerView(BN_SetBGActivity.this);
						stickerLayer.addView(textSticker);
						textSticker.setTextStyle(newStyle);
						textSticker.setId(View.generateViewId());
						textSticker.callback = BN_SetBGActivity.this;
						textSticker.setBorderVisibility(true);
					}
					if (textMainLayout.getVisibility() == View.GONE) {
						textMainLayout.setVisibility(View.VISIBLE);
						textMainLayout.startAnimation(slideUpAnim);
					}
					dialog.dismiss();
					// Every confirmed text passes through showTextHint.
					showTextHint();
					return;
				}
				Toast.makeText(BN_SetBGActivity.this, "Please enter text here.", Toast.LENGTH_SHORT).show();
			}
		});
		dialog.show();
	}

	/**
	 * Binds the views, seeds the seek bars, attaches listeners and builds the sticker fragment,
	 * the background list, the saved-output strip, the font grid, the layer fragment and the
	 * bottom tab actions. onCreate calls it after setContentView and before setBackgroundBitmap,
	 * which relies on the views bound here.
	 */
	public final void initViews() {
		brandTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
		addTextButton2 = (RelativeLayout) findViewById(R.id.add_text1);
		fragmentContainer = (FrameLayout) findViewById(R.id.lay_container);
		centerLayout = (RelativeLayout) findViewById(R.id.center_rel);
		backgroundImageButton = (ImageView) findViewById(R.id.btnImgBackground);
		takePictureButton = (ImageView) findViewById(R.id.btnTakePicture);
		colorBackgroundButton = (ImageView) findViewById(R.id.btnColorBackgroundPic);
		removeLayout = (RelativeLayout) findViewById(R.id.lay_remove);
		textMainLayout = (RelativeLayout) findViewById(R.id.lay_TextMain);
		stickerMainLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);
		upDownButton = (ImageButton) findViewById(R.id.btn_up_down);
		upDownButton2 = (ImageButton) findViewById(R.id.btn_up_down1);
		mainLayout = (RelativeLayout) findViewById(R.id.hdg_main_rel);
		backgroundImageView = (ImageView) findViewById(R.id.background_img);
		blurView = (ImageView) findViewById(R.id.background_blur);
		stickerLayer = (RelativeLayout) findViewById(R.id.txt_stkr_rel);
		artworkButton = (RelativeLayout) findViewById(R.id.select_artwork);
		backgroundSelectButton = (RelativeLayout) findViewById(R.id.select_backgnd);
		effectButton = (RelativeLayout) findViewById(R.id.select_effect);
		addStickerButton = (RelativeLayout) findViewById(R.id.add_sticker);
		addTextButton = (RelativeLayout) findViewById(R.id.add_text);
		effectsLayout = (LinearLayout) findViewById(R.id.lay_effects);
		stickerLayout = (LinearLayout) findViewById(R.id.lay_sticker);
		backgroundLayout = (LinearLayout) findViewById(R.id.lay_background);
		handleTailsLayout = (RelativeLayout) findViewById(R.id.lay_handletails);
		seekbarContainer = (LinearLayout) findViewById(R.id.seekbar_container);
		seekbarHandle = (LinearLayout) findViewById(R.id.seekbar_handle);
		tailSeekBar = (SeekBar) findViewById(R.id.seek_tailys);
		alphaSeekBar = (SeekBar) findViewById(R.id.alpha_seekBar);
		bgAlphaSeekBar = (SeekBar) findViewById(R.id.hdg_seekBar3);
		shadowProgressSeekBar = (SeekBar) findViewById(R.id.seekBar_shadow);
		curveSeekBar = (SeekBar) findViewById(R.id.seekTextCurve);
		hueSeekBar = (SeekBar) findViewById(R.id.hue_seekBar);
		shadowBlurSeekBar = (SeekBar) findViewById(R.id.seekShadowBlur);
		outlineSeekBar = (SeekBar) findViewById(R.id.seekOutlineSize);
		transparencyImage = (ImageView) findViewById(R.id.trans_img);
		// These five bars report to onProgressChanged, so the progress values set further down are
		// also delivered there, where they reach only bordered stickers.
		alphaSeekBar.setOnSeekBarChangeListener(this);
		bgAlphaSeekBar.setOnSeekBarChangeListener(this);
		shadowProgressSeekBar.setOnSeekBarChangeListener(this);
		hueSeekBar.setOnSeekBarChangeListener(this);
		tailSeekBar.setOnSeekBarChangeListener(this);
		transparencySeekBar = (SeekBar) findViewById(R.id.seek);
		duplicateTextButton = (ImageView) findViewById(R.id.lay_dupliText);
		duplicateStickerLayout = (LinearLayout) findViewById(R.id.lay_dupliStkr);
		editTextButton = (ImageView) findViewById(R.id.lay_edit);
		duplicateTextButton.setOnClickListener(this);
		duplicateStickerLayout.setOnClickListener(this);
		editTextButton.setOnClickListener(this);
		blurSeekBar = (SeekBar) findViewById(R.id.seek_blur);
		doneButton = (ImageView) findViewById(R.id.btn_done);
		layControlsButton = (ImageView) findViewById(R.id.btn_layControls);
		textEditLayout = (LinearLayout) findViewById(R.id.lay_textEdit);
		textAlphaSeekBar = (SeekBar) findViewById(R.id.hdg_seekBar2);
		textColorPicker = (BN_LineColorPicker) findViewById(R.id.picker);
		stickerColorPicker = (BN_LineColorPicker) findViewById(R.id.picker1);
		shadowColorPicker = (BN_LineColorPicker) findViewById(R.id.pickerShadow);
		outlineColorPicker = (BN_LineColorPicker) findViewById(R.id.pickerOutline);
		bgColorPicker = (BN_LineColorPicker) findViewById(R.id.pickerBg);
		colorLayout = (RelativeLayout) findViewById(R.id.lay_color);
		hueLayout = (RelativeLayout) findViewById(R.id.lay_hue);
		controlTextLabel = (TextView) findViewById(R.id.txtControlText);
		colorOpacityLabel = (TextView) findViewById(R.id.txtColorOpacity);
		letterSpacingSeekBar = (SeekBar) findViewById(R.id.seekLetterSpacing);
		lineSpacingSeekBar = (SeekBar) findViewById(R.id.seekLineSpacing);
		// The hue bar starts at 1, the same value addStickerView resets it to.
		hueSeekBar.setProgress(1);
		transparencySeekBar.setMax(255);
		transparencySeekBar.setProgress(80);
		blurSeekBar.setMax(255);
		shadowProgressSeekBar.setProgress(5);
		bgAlphaSeekBar.setProgress(255);
		blurSeekBar.setProgress(blurAlpha);
		// transparencySeekBar gets its listener only further down, so its starting alpha is pushed
		// to the image by hand.
		transparencyImage.setImageAlpha(transparencyAlpha);
		// The tail bar already has its listener, so setting 90 here runs the seek_tailys case and
		// hides blurView.
		tailSeekBar.setMax(290);
		tailSeekBar.setProgress(90);
		transparencySeekBar.setOnSeekBarChangeListener(this);
		blurSeekBar.setOnSeekBarChangeListener(this);
		doneButton.setOnClickListener(this);
		layControlsButton.setOnClickListener(this);
		addStickerButton.setOnClickListener(this);
		removeLayout.setOnClickListener(this);
		centerLayout.setOnClickListener(this);
		slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
		textAlphaSeekBar.setOnSeekBarChangeListener(this);
		backgroundImageButton.setOnClickListener(this);
		colorBackgroundButton.setOnClickListener(this);
		takePictureButton.setOnClickListener(this);
		// A "sticker_main" fragment left from an earlier instance is removed before a new one is
		// added under that tag, keeping a single sticker home fragment in frameContainerSticker;
		// commitAllowingStateLoss lets the commit go through even after state has been saved.
		FragmentManager stickerFM = getSupportFragmentManager();
		FragmentTransaction stickerTransaction = stickerFM.beginTransaction();
		ArtworkFragment oldMainFragment = (ArtworkFragment) stickerFM.findFragmentByTag("sticker_main");
		if (oldMainFragment != null) {
			stickerTransaction.remove(oldMainFragment);
		}
		ArtworkFragment stickerMainFragment = new ArtworkFragment();
		fragmentRefs.add(new WeakReference(stickerMainFragment));
		stickerTransaction.add(R.id.frameContainerSticker, stickerMainFragment, "sticker_main");
		try {
			stickerTransaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		backgroundRecycler = (RecyclerView) findViewById(R.id.background_recyclerview);
		backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		backgroundRecycler.setHasFixedSize(true);
		// Must come after backgroundRecycler is bound, since loadSavedBackgrounds sets its
		// adapter.
		loadSavedBackgrounds();
		// Lists PNG files in DCIM's "Auto Background Changer" folder keyed by last-modified time;
		// two files with the same time share a key and only the one put last is kept.
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
		HashMap<Long, Uri> savedFiles = new HashMap<>();
		File savedDir = new File(path, "/Auto Background Changer");
		if (savedDir.isDirectory()) {
			File[] files = savedDir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					if (!file.isDirectory()
							&& (file.getAbsolutePath().endsWith("png") || file.getAbsolutePath().endsWith("PNG"))) {
						savedFiles.put(file.lastModified(), Uri.fromFile(file));
					}
				}
			}
		}
		// newest files first
		ArrayList<Uri> savedUris;
		if (savedFiles.size() == 0) {
			savedUris = new ArrayList<>();
		} else {
			// Ascending sort then walking from the end yields newest first: times 100, 300 and 200
			// sort to 100, 200, 300 and are listed as 300, 200, 100.
			ArrayList<Long> keys = new ArrayList<>(savedFiles.keySet());
			Collections.sort(keys);
			int size = keys.size();
			savedUris = new ArrayList<>();
			while (--size >= 0) {
				savedUris.add(savedFiles.get(keys.get(size)));
			}
		}
		// The adapter and the item listener share the same list, so a tapped position indexes the
		// same Uri the strip shows.
		overlayAdapter = new GalleryAdapter(this, savedUris);
		RecyclerView overlayRecyclerView = (RecyclerView) findViewById(R.id.overlay_recylr);
		overlayRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		overlayRecyclerView.setHasFixedSize(true);
		overlayRecyclerView.setAdapter(overlayAdapter);
		RecyclerClickListener itemListener = new RecyclerClickListener(this, new GalleryItemListener(this, savedUris));
		overlayRecyclerView.addOnItemTouchListener(itemListener);
		effectsLayout.setOnClickListener(new PlaceholderClickListener(this));
		textEditLayout.setOnClickListener(new PlaceholderClickListener(this));
		seekbarContainer.setOnClickListener(new NoOpClickListener(this));
		seekbarHandle.setOnClickListener(new NoOpClickListener(this));
		letterSpacingSeekBar.setOnClickListener(new SetBgClickListener(this));
		lineSpacingSeekBar.setOnClickListener(new SetBgClickListener(this));
		textAlphaSeekBar.setOnClickListener(new NoOpClickListener2(this));
		shadowProgressSeekBar.setOnClickListener(new SetBgClickListener(this));
		shadowBlurSeekBar.setOnClickListener(new SetBgClickListener(this));
		outlineSeekBar.setOnClickListener(new SetBgClickListener(this));
		bgAlphaSeekBar.setOnClickListener(new NoOpClickListener2(this));
		blurSeekBar.setOnClickListener(new SetBackgroundClickListener(this));
		transparencySeekBar.setOnClickListener(new SetBackgroundClickListener(this));
		letterSpacingSeekBar.setOnSeekBarChangeListener(this);
		lineSpacingSeekBar.setOnSeekBarChangeListener(this);
		curveSeekBar.setOnSeekBarChangeListener(this);
		shadowBlurSeekBar.setOnSeekBarChangeListener(this);
		outlineSeekBar.setOnSeekBarChangeListener(this);
		fontsControls = (LinearLayout) findViewById(R.id.fontsShow);
		fontsSpacingControls = (LinearLayout) findViewById(R.id.fontsSpacing);
		curveControls = (LinearLayout) findViewById(R.id.fontsCurve);
		colorControls = (LinearLayout) findViewById(R.id.colorShow);
		shadowControlsShow = (LinearLayout) findViewById(R.id.sadowShow);
		outlineControls = (LinearLayout) findViewById(R.id.outlineShow);
		bgControlsShow = (LinearLayout) findViewById(R.id.bgShow);
		controlsContainer = (LinearLayout) findViewById(R.id.controlsShow);

		/* Font adapter */
		fontAdapter = new FontAdapter(this, getResources().getStringArray(R.array.fonts_array));
		// Starts with the first font marked as selected.
		fontAdapter.selectedPosition = 0;
		fontAdapter.notifyDataSetChanged();
		GridView fontsGrid = (GridView) findViewById(R.id.font_gridview);
		fontsGrid.setAdapter(fontAdapter);

		// A tap applies the chosen font to every bordered text sticker, stores it in fontName for
		// text added later, and moves the grid's highlight.
		fontAdapter.callback = new ResultCallback() {
			@Override
			public void onResult(Object item, Object position, Object value, Object extra, int index) {
				Integer selected = (Integer) position;
				String font = (String) value;
				fontName = font;
				int childCount = stickerLayer.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.setTextFont(font);
						}
					}
				}
				fontAdapter.selectedPosition = selected;
				fontAdapter.notifyDataSetChanged();
			}
		};

		((RecyclerView) findViewById(R.id.txtBg_recylr)).setVisibility(View.GONE);

		colorOpacityContainer = (RelativeLayout) findViewById(R.id.lay_colorOpacity);
		stickerControlLayout = (RelativeLayout) findViewById(R.id.lay_controlStkr);
		colorOpacityLayout = (LinearLayout) findViewById(R.id.lay_colorOacity);
		stickerControlsShow = (LinearLayout) findViewById(R.id.controlsShowStkr);

		colorOpacityContainer.setOnClickListener(this);
		stickerControlLayout.setOnClickListener(this);
		// Puts a fresh layer list into lay_container; btn_layControls refills its lists each time
		// the panel opens.
		layersFragment = new LayerListFragment();
		FragmentManager layerFM = getSupportFragmentManager();
		FragmentTransaction transaction = layerFM.beginTransaction();
		transaction.replace(R.id.lay_container, layersFragment, "fragment");
		transaction.commit();

		/* Effect Adjuster */
		contrastSeekBar = (SeekBar) findViewById(R.id.coseek);
		brightnessSeekBar = (SeekBar) findViewById(R.id.brseek);
		saturationSeekBar = (SeekBar) findViewById(R.id.saseek);

		contrastSeekBar.setOnSeekBarChangeListener(this);
		brightnessSeekBar.setOnSeekBarChangeListener(this);
		saturationSeekBar.setOnSeekBarChangeListener(this);

		// The text tab closes the other panels and the side panel, highlights itself and opens an
		// empty add-text dialog.
		addTextButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetScrollPosition();
				clearSelection();
				hideSidePanel();
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				resetTabIcons();
				effectButton.setBackgroundResource(R.drawable.img_background);
				addTextButton.setBackgroundResource(R.drawable.background_select);
				artworkButton.setBackgroundResource(R.drawable.img_background);
				backgroundSelectButton.setBackgroundResource(R.drawable.img_background);
				showAddTextDialog(null);
			}
		});

		findViewById(R.id.select_effect1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetScrollPosition();
				clearSelection();
				hideSidePanel();

				// The effects tab toggles its panel with the slide animations, closes the others
				// and marks itself as the selected tab.
				if (effectsLayout.getVisibility() != View.VISIBLE) {
					effectsLayout.setVisibility(View.VISIBLE);
					effectsLayout.startAnimation(slideUpAnim);
				} else {
					effectsLayout.setVisibility(View.GONE);
					effectsLayout.startAnimation(slideDownAnim);
				}
				stickerMainLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				resetTabIcons();
				effectButton.setBackgroundResource(R.drawable.background_select);
				addTextButton.setBackgroundResource(R.drawable.img_background);
				artworkButton.setBackgroundResource(R.drawable.img_background);
				backgroundSelectButton.setBackgroundResource(R.drawable.img_background);
			}
		});

		findViewById(R.id.select_artwork1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetScrollPosition();
				clearSelection();
				hideSidePanel();
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				// The image tab closes every panel and offers gallery or camera in a dialog whose
				// two listeners receive the dialog so they can close it.
				final Dialog bottomSheet = new Dialog(BN_SetBGActivity.this, R.style.ThemeWithCornersWhite);
				bottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
				bottomSheet.setCancelable(true);
				bottomSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				bottomSheet.setContentView(R.layout.hdg_image_pic_dialog);
				bottomSheet.findViewById(R.id.iv_gallery)
						.setOnClickListener(new ImagePickClickListener(BN_SetBGActivity.this, bottomSheet));
				bottomSheet.findViewById(R.id.iv_camera)
						.setOnClickListener(new CameraOptionClickListener(BN_SetBGActivity.this, bottomSheet));
				bottomSheet.show();
				resetTabIcons();
				effectButton.setBackgroundResource(R.drawable.img_background);
				addTextButton.setBackgroundResource(R.drawable.img_background);
				artworkButton.setBackgroundResource(R.drawable.background_select);
				backgroundSelectButton.setBackgroundResource(R.drawable.img_background);
			}
		});

		// Unlike the other tabs this one neither resets the scroll nor clears the selection; it
		// only toggles the background panel and closes the others.
		findViewById(R.id.select_backgnd1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSidePanel();
				if (backgroundLayout.getVisibility() != View.VISIBLE) {
					backgroundLayout.setVisibility(View.VISIBLE);
				} else {
					backgroundLayout.setVisibility(View.GONE);
				}
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				resetTabIcons();
				effectButton.setBackgroundResource(R.drawable.img_background);
				addTextButton.setBackgroundResource(R.drawable.img_background);
				artworkButton.setBackgroundResource(R.drawable.img_background);
				backgroundSelectButton.setBackgroundResource(R.drawable.background_select);
			}
		});
	}

	/**
	 * Stores 1 under the layer-scroll, hint and recent-hint keys in appPrefs.prefs;
	 * btn_layControls and onCreate show their one-time hints only while their key is 0, so after
	 * this runs those hints are skipped.
	 */
	public void showTextHint() {
		appPrefs.prefs.edit().putInt("onTimeLayerScroll", 1).apply();
		appPrefs.prefs.edit().putInt("onTimeHint", 1).apply();
		appPrefs.prefs.edit().putInt("onTimeRecentHint", 1).apply();
		if (appPrefs.prefs.getInt("onTimeHint", 0) == 0) {
			appPrefs.prefs.edit().putInt("onTimeHint", 1).apply();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ActivityHelper.showHint(fontsSpacingContainer, BN_SetBGActivity.this);
				}
			}, 1000L);
		}
	}

	/**
	 * Rebuilds the background list from sampleImages, the JPG files in the app's files directory
	 * (newest first, by the same rule as the PNG scan in initViews) and drawableIds. The callback
	 * routes by position: 0 opens the color choice dialog, 1 opens the image picker as request
	 * 909, and any other index loads drawableIds entry index - 2 with Glide, centre-cropped,
	 * showing no_image while loading and on error.
	 */
	public void loadSavedBackgrounds() {
		int[] sampleImages = ActivityHelper.sampleImages;
		HashMap<Long, Uri> savedFiles = new HashMap<>();
		File filesDir = getFilesDir();
		if (filesDir.isDirectory()) {
			File[] files = filesDir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					if (!file.isDirectory()
							&& (file.getAbsolutePath().endsWith("jpg") || file.getAbsolutePath().endsWith("JPG"))) {
						savedFiles.put(file.lastModified(), Uri.fromFile(file));
					}
				}
			}
		}
		// newest files first
		ArrayList<Uri> savedUris;
		if (savedFiles.size() == 0) {
			savedUris = new ArrayList<>();
		} else {
			ArrayList<Long> keys = new ArrayList<>(savedFiles.keySet());
			Collections.sort(keys);
			int size = keys.size();
			savedUris = new ArrayList<>();
			while (--size >= 0) {
				savedUris.add(savedFiles.get(keys.get(size)));
			}
		}
		backgroundAdapter = new StickerAdapter(this, sampleImages, savedUris, drawableIds);
		backgroundRecycler.setAdapter(backgroundAdapter);
		backgroundAdapter.callback = new ResultCallback() {
			@Override
			public void onResult(Object item, Object position, Object value, Object extra, int index) {
				Integer selected = (Integer) position;
				selectedBackgroundPosition = selected;
				int pos = selectedBackgroundPosition;
				// With category "car", the third item has index 2 and loads drawableIds.get(0),
				// which is car1.
				if (pos == 0) {
					new ChoiceDialog(BN_SetBGActivity.this, pickerDefaultColor, false, new BackgroundChoiceListener(BN_SetBGActivity.this)).dialog.show();
				} else if (pos == 1) {
					pickImage();
				} else {
					// the first two items are the color and gallery choices
					Glide.with(BN_SetBGActivity.this).load(drawableIds.get(index - 2))
							.apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image)
									.error(R.drawable.no_image)).into(backgroundImageView);
				}
			}
		};
	}

	/**
	 * Moves every bordered sticker of either kind by 2 px per call: "incrX" right, "decX" left,
	 * "incrY" down, "decY" up; any other string moves nothing. The arrow pads wired in onCreate
	 * call it through RepeatTouchListener.
	 */
	public void nudgeSelected(String motion) {
		int size = stickerLayer.getChildCount();
		for (int i = 0; i < size; i++) {
			View v = stickerLayer.getChildAt(i);
			if (v instanceof TextStickerView) {
				TextStickerView stkr = (TextStickerView) v;
				if (stkr.getBorderVisibility()) {
					if (motion.equals("incrX")) {
						stkr.setX(stkr.getX() + 2);
					}
					if (motion.equals("decX")) {
						stkr.setX(stkr.getX() - 2);
					}
					if (motion.equals("incrY")) {
						stkr.setY(stkr.getY() + 2);
					}
					if (motion.equals("decY")) {
						stkr.setY(stkr.getY() - 2);
					}
				}
			}
			// Image stickers report selection through getBorderVisbilty, text stickers through
			// getBorderVisibility.
			if (v instanceof LockableStickerView) {
				LockableStickerView stkr = (LockableStickerView) v;
				if (stkr.getBorderVisbilty()) {
					if (motion.equals("incrX")) {
						stkr.setX(stkr.getX() + 2);
					}
					if (motion.equals("decX")) {
						stkr.setX(stkr.getX() - 2);
					}
					if (motion.equals("incrY")) {
						stkr.setY(stkr.getY() + 2);
					}
					if (motion.equals("decY")) {
						stkr.setY(stkr.getY() - 2);
					}
				}
			}
		}
	}

	/**
	 * Opens the sticker grid for one category: the list goes in as the "data" argument, an
	 * existing "sticker_list" fragment is removed first, and the new one is added over
	 * sticker_main with a slide animation. Being on the back stack, it is popped by onBackPressed
	 * and by onStickerPicked when a downloaded sticker is chosen.
	 */
	@Override
	public void onItemsLoaded(ArrayList<ArtworkItem> list, int position) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ArtworkGridFragment oldListFragment = (ArtworkGridFragment) fragmentManager.findFragmentByTag("sticker_list");
		if (oldListFragment != null) {
			transaction.remove(oldListFragment);
		}
		androidx.fragment.app.Fragment listFragment = new ArtworkGridFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("data", list);
		listFragment.setArguments(bundle);
		fragmentRefs.add(new WeakReference(listFragment));
		transaction.setCustomAnimations(R.anim.left_right_slide, R.anim.left_right_slide, 0, 0);
		transaction.add(R.id.frameContainerSticker, listFragment, "sticker_list");
		transaction.addToBackStack("sticker_list");
		try {
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes results by request code: 908 text from another screen, 2003 a background file path,
	 * 1020 a sticker bitmap, 907 and 905 start cropping from the gallery or camera, 909 a picked
	 * background, UCrop.REQUEST_CROP a cropped sticker, and 4 the picked bitmap. Each code has its
	 * own if, so one result runs one branch; a cancelled result only matters for 908.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Any successful result first hides the sticker panel.
			stickerMainLayout.setVisibility(View.GONE);
			// The routing block is entered when data is present, or for 905, 4 and 908 even
			// without data; any other successful result with no data ends in the message dialog
			// below.
			if (data != null || requestCode == 905 || requestCode == 4 || requestCode == 908) {
				// Builds a style for the sticker and copies the same extras into the activity's
				// text defaults; the fallbacks differ in one place, where a missing "shadowProg"
				// gives 5 for the style but 0 for shadowProgress.
				if (requestCode == 908) {
					Bundle extras = data.getExtras();
					StickerStyle style = new StickerStyle();
					style.posX = extras.getFloat("X", 0.0F);
					style.posY = extras.getFloat("Y", 0.0F);
					style.width = extras.getInt("wi", BitmapLoader.dpToPx(this, 200));
					style.height = extras.getInt("he", BitmapLoader.dpToPx(this, 200));
					style.text = extras.getString("text", "");
					style.fontName = extras.getString("fontName", "");
					style.textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
					style.textAlpha = extras.getInt("tAlpha", 100);
					style.shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
					style.shadowProgress = extras.getInt("shadowProg", 5);
					style.bgColor = extras.getInt("bgColor", 0);
					style.bgDrawable = extras.getString("bgDrawable", "0");
					style.bgAlpha = extras.getInt("bgAlpha", 255);
					style.rotation = extras.getFloat("rotation", 0.0F);
					style.fieldTwo = extras.getString("field_two", "");

					fontName = extras.getString("fontName", "");
					textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
					shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
					shadowProgress = extras.getInt("shadowProg", 0);
					textAlpha = extras.getInt("tAlpha", 100);
					textBgDrawable = extras.getString("bgDrawable", "0");
					textBgAlpha = extras.getInt("bgAlpha", 255);
					textRotation = extras.getFloat("rotation", 0.0F);
					textBgColor = extras.getInt("bgColor", 0);

					// While editing, the returned style replaces the top-most child's style;
					// otherwise a new bordered sticker is added after the text bars are reset.
					if (editingText) {
						((TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1)).setTextStyle(style);
						((TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1)).setBorderVisibility(true);
						editingText = false;
					} else {
						textAlphaSeekBar.setProgress(100);
						shadowProgressSeekBar.setProgress(0);
						bgAlphaSeekBar.setProgress(255);
						TextStickerView textSticker = new TextStickerView(this);
						stickerLayer.addView(textSticker);
						textSticker.setTextStyle(style);
						textSticker.setId(View.generateViewId());
						textSticker.callback = this;
						textSticker.setBorderVisibility(true);
					}
					if (textMainLayout.getVisibility() == View.GONE) {
						textMainLayout.setVisibility(View.VISIBLE);
						textMainLayout.startAnimation(slideUpAnim);
					}
				}

				// The returned path is decoded as ARGB_8888, resized to the background view's
				// current size and set as the background, after which the background list is
				// rebuilt from disk.
				if (requestCode == 2003) {
					canvasWidth = backgroundImageView.getWidth();
					canvasHeight = backgroundImageView.getHeight();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					ActivityHelper.pickedBitmap = BitmapLoader.resizeBitmap(
							BitmapFactory.decodeFile(data.getExtras().getString("result"), options),
							(int) canvasHeight, (int) canvasWidth);
					setBackgroundBitmap(ActivityHelper.pickedBitmap, "nonCreated");
					loadSavedBackgrounds();
				}
				// Only the image sticker whose generated id equals the "id" extra gets
				// ActivityHelper.stickerBitmap; no match leaves every sticker unchanged.
				if (requestCode == 1020) {
					int size = stickerLayer.getChildCount();
					int stickerId = data.getExtras().getInt("id");
					for (int i = 0; i < size; i++) {
						View view = stickerLayer.getChildAt(i);
						if (view instanceof LockableStickerView) {
							LockableStickerView stickerView = (LockableStickerView) view;
							if (stickerView.getId() == stickerId) {
								stickerView.setMainImageBitmap(ActivityHelper.stickerBitmap);
							}
						}
					}
				}
				// Starts the crop screen on the picked image: PNG output into a new cache file
				// named with the current time, 3:4 aspect, at most 512 by 512, free-style cropping
				// allowed and the toolbar colored with color_bg. Its result comes back as
				// UCrop.REQUEST_CROP.
				if (requestCode == 907) {
					try {
						Uri uri = Uri.fromFile(new File(getCacheDir(),
								"SampleCropImage" + System.currentTimeMillis() + ".png"));
						Bundle options = new Bundle();
						options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
						options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
						options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
						Log.d("checkactivyt", "image irl:---" + uri);
						Uri sourceUri = data.getData();
						Intent intent = new Intent();
						Bundle cropExtras = new Bundle();
						cropExtras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
						cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", uri);
						cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0F);
						cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0F);
						cropExtras.putInt("com.yalantis.ucrop.MaxSizeX", 512);
						cropExtras.putInt("com.yalantis.ucrop.MaxSizeY", 512);
						// Started from currentActivity, which onCreate sets to this instance, so
						// the crop result returns to this onActivityResult.
						Activity activity = currentActivity;
						intent.setClass(activity, UCropActivity.class);
						intent.putExtras(cropExtras);
						intent.putExtras(options);
						activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Same crop set-up as 907, but the input is photoFile, exposed through
				// FileProvider under the package name plus ".provider".
				if (requestCode == 905) {
					try {
						Uri uri = Uri.fromFile(new File(getCacheDir(),
								"SampleCropImage" + System.currentTimeMillis() + ".png"));
						Bundle options = new Bundle();
						options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
						options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
						options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
						Uri sourceUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
						Intent intent = new Intent();
						Bundle cropExtras = new Bundle();
						cropExtras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
						cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", uri);
						cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0F);
						cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0F);
						cropExtras.putInt("com.yalantis.ucrop.MaxSizeX", 512);
						cropExtras.putInt("com.yalantis.ucrop.MaxSizeY", 512);
						Activity activity = currentActivity;
						intent.setClass(activity, UCropActivity.class);
						intent.putExtras(cropExtras);
						intent.putExtras(options);
						activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Closes the background panel, decodes the picked image at the canvas size,
				// resizes it and makes it the background; any exception is printed and the old
				// background stays.
				if (requestCode == 909) {
					try {
						if (backgroundLayout.getVisibility() == View.VISIBLE) {
							backgroundLayout.startAnimation(slideDownAnim);
							backgroundLayout.setVisibility(View.GONE);
						}
						canvasWidth = backgroundImageView.getWidth();
						canvasHeight = backgroundImageView.getHeight();
						ActivityHelper.pickedBitmap = BitmapLoader.resizeBitmap(
								ActivityHelper.decodeUri(this, data.getData(), canvasWidth, canvasHeight),
								(int) canvasHeight, (int) canvasWidth);
						setBackgroundBitmap(ActivityHelper.pickedBitmap, "nonCreated");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The cropped file becomes a colored sticker whose imagePath is the crop output's
				// path.
				if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
					Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
					stickerColorType = "colored";
					addStickerView("", resultUri.getPath(), null);
				} else if (resultCode == UCrop.RESULT_ERROR) {
					Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
				}
				// Request 4 takes the broadcast's path: ActivityHelper.pickedBitmap becomes the
				// background.
				if (requestCode == 4) {
					applyCroppedImage(data);
				}
				// Returning here keeps the message dialog for results that had no data.
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
			AlertDialog.Builder messageBuilder = builder.setMessage(ActivityHelper.getLocalizedString(this, R.string.picUpImg));
			messageBuilder.setPositiveButton(ActivityHelper.getLocalizedString(this, R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create().show();
		} else if (requestCode == 908) {
			// A cancelled text screen ends edit mode, so the next add creates a new sticker.
			editingText = false;
		}
	}

	/**
	 * Back closes one layer of UI at a time: a fragment on the back stack, the view-all overlay,
	 * the text edit sheet while the text panel is open, the sticker library, then, with the
	 * sticker panel closed, the effects panel, the background panel and the side layer panel, or,
	 * with it open, its seek bars. When none applies the activity finishes, which includes the
	 * text panel being open with its edit sheet closed and the sticker panel being open with its
	 * seek bars closed.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
			getSupportFragmentManager().popBackStack();
		} else if (viewAllLayout.getVisibility() == View.VISIBLE) {
			viewAllLayout.removeAllViews();
			viewAllLayout.setVisibility(View.GONE);
		} else {
			if (textMainLayout.getVisibility() == View.VISIBLE) {
				if (textEditLayout.getVisibility() == View.VISIBLE) {
					hideSheet();
					resetScrollPosition();
					return;
				}
			} else {
				if (stickerLayout.getVisibility() == View.VISIBLE) {
					stickerLayout.setVisibility(View.GONE);
					layControlsButton.setVisibility(View.VISIBLE);
					return;
				}
				if (stickerMainLayout.getVisibility() != View.VISIBLE) {
					if (effectsLayout.getVisibility() == View.VISIBLE) {
						effectsLayout.startAnimation(slideDownAnim);
						effectsLayout.setVisibility(View.GONE);
						return;
					}
					if (backgroundLayout.getVisibility() == View.VISIBLE) {
						backgroundLayout.startAnimation(slideDownAnim);
						backgroundLayout.setVisibility(View.GONE);
						return;
					}
					// The side panel slides left by its right edge over 200 ms and is hidden, with
					// the layer button restored, after the same delay.
					if (fragmentContainer.getVisibility() == View.VISIBLE) {
						fragmentContainer.animate().translationX(-fragmentContainer.getRight()).setDuration(200L)
								.setInterpolator(new AccelerateInterpolator()).start();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								fragmentContainer.setVisibility(View.GONE);
								layControlsButton.setVisibility(View.VISIBLE);
							}
						}, 200L);
						return;
					}
				} else if (seekbarContainer.getVisibility() == View.VISIBLE) {
					hideStickerPanel();
					resetScrollPosition();
					return;
				}
			}
			finish();
		}
	}

	/**
	 * Handles the buttons that have this activity as listener. Text-style buttons act on every
	 * bordered TextStickerView, the sticker buttons on bordered LockableStickerViews, and each
	 * text-control tab shows its control group while coloring its own label select_new and the
	 * others white.
	 */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// One counter shared by the loops below; each case returns, so it is always 0 when a loop
		// starts.
		int i = 0;
		switch (viewId) {
			// The sticker tab clears the selection, toggles the sticker library with the slide
			// animations and closes the other panels.
			case R.id.add_sticker: {
				resetScrollPosition();
				clearSelection();
				hideSidePanel();
				if (stickerLayout.getVisibility() != View.VISIBLE) {
					stickerLayout.setVisibility(View.VISIBLE);
					stickerLayout.startAnimation(slideUpAnim);
				} else {
					stickerLayout.setVisibility(View.GONE);
					stickerLayout.startAnimation(slideDownAnim);
				}
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				resetTabIcons();
				TextColorHelper.setTextColor(this, R.color.select_new, txtStickerIcon);
				return;
			}
			// The alignment buttons set gravity on the inner text view: this one left,
			// btnRightFont right, both vertically centred, and btnCenterFont centred on both axes.
			case R.id.btnAlignMentFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
						}
					}
				}
				return;
			}
			case R.id.btnBoldFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.toggleBold();
						}
					}
				}
				return;
			}
			case R.id.btnCapitalFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.toggleCapital();
						}
					}
				}
				return;
			}
			case R.id.btnCenterFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.textView.setGravity(Gravity.CENTER);
						}
					}
				}
				return;
			}
			// These five buttons open a ChoiceDialog with the same starting color; only the
			// listener passed in differs, and it decides what the chosen color goes to.
			case R.id.btnColorBackgroundPic:
				new ChoiceDialog(this, pickerDefaultColor, false, new BackgroundChoiceListener(this)).dialog.show();
				return;
			case R.id.btnEditControlBg:
				new ChoiceDialog(this, pickerDefaultColor, false, new SetBgListener(this)).dialog.show();
				return;
			case R.id.btnEditControlColor:
				new ChoiceDialog(this, pickerDefaultColor, false, new TextColorListener(this)).dialog.show();
				return;
			case R.id.btnEditControlOutlineColor:
				new ChoiceDialog(this, pickerDefaultColor, false, new OutlineColorListener(this)).dialog.show();
				return;
			case R.id.btnEditControlShadowColor:
				new ChoiceDialog(this, pickerDefaultColor, false, new ShadowColorListener(this)).dialog.show();
				return;
			case R.id.btnImgBackground:
				pickImage();
				return;
			case R.id.btnItalicFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.toggleItalic();
						}
					}
				}
				return;
			}
			case R.id.btnLayoutEffect:
				layoutFilterView.setVisibility(View.GONE);
				layoutEffectView.setVisibility(View.VISIBLE);
				TextColorHelper.setTextColor(this, R.color.select_new, txtEffectText);
				TextColorHelper.setTextColor(this, R.color.white, txtFilterText);
				return;
			case R.id.btnLayoutFilter:
				layoutEffectView.setVisibility(View.GONE);
				layoutFilterView.setVisibility(View.VISIBLE);
				TextColorHelper.setTextColor(this, R.color.white, txtEffectText);
				TextColorHelper.setTextColor(this, R.color.select_new, txtFilterText);
				return;
			case R.id.btnRightFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
						}
					}
				}
				return;
			}
			// Shadow offsets change by 4 px per tap and are applied as absolute values: Bottom
			// twice gives 8, then Top gives 4. onViewTouchDown resets both offsets to 0 whenever a
			// sticker is pressed.
			case R.id.btnShadowBottom: {
				shadowTopBottom += 4;
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.setBN_topBottomShadow(shadowTopBottom);
						}
					}
				}
				return;
			}
			case R.id.btnShadowLeft: {
				shadowLeftRight -= 4;
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.setBN_leftRightShadow(shadowLeftRight);
						}
					}
				}
				return;
			}
			case R.id.btnShadowRight: {
				shadowLeftRight += 4;
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.setBN_leftRightShadow(shadowLeftRight);
						}
					}
				}
				return;
			}
			case R.id.btnShadowTop: {
				shadowTopBottom -= 4;
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.setBN_topBottomShadow(shadowTopBottom);
						}
					}
				}
				return;
			}
			case R.id.btnTakePicture:
				pickImage();
				return;
			case R.id.btnUnderlineFont: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							textSticker.toggleUnderline();
						}
					}
				}
				return;
			}
			case R.id.btn_bckprass:
				resetScrollPosition();
				onBackPressed();
				return;
			// Closes every panel and the layer list, removes all borders and hides the guideline
			// image, so none of them is drawn into the capture.
			case R.id.btn_done: {
				resetScrollPosition();
				hideSidePanel();
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				textMainLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				clearSelection();
				if (textMainLayout.getVisibility() == View.VISIBLE) {
					textMainLayout.startAnimation(slideDownAnim);
					textMainLayout.setVisibility(View.GONE);
				}
				if (stickerMainLayout.getVisibility() == View.VISIBLE) {
					stickerMainLayout.startAnimation(slideDownAnim);
					stickerMainLayout.setVisibility(View.GONE);
				}
				guidelinesView.setVisibility(View.GONE);
				View captureView = mainLayout;
				Bitmap bitmap;
				// Draws mainLayout at its current size into a new ARGB_8888 bitmap; a zero width
				// or height makes createBitmap throw, and the finally block still runs.
				try {
					bitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
					captureView.draw(new Canvas(bitmap));
				} finally {
					captureView.destroyDrawingCache();
				}
				renderedBitmap = bitmap;
				ActivityHelper.resultBitmap = bitmap;
				savedBitmap = bitmap;
				// The save dialog offers three buttons; each listener receives the dialog so it
				// can close it.
				Dialog dialog = new Dialog(this, R.style.ThemeWithCornersWhite);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.hdg_save_dialogs);
				dialog.setCancelable(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				((TextView) dialog.findViewById(R.id.txtapp)).setTypeface(headerTypeface);
				((TextView) dialog.findViewById(R.id.txt)).setTypeface(brandTypeface);
				((TextView) dialog.findViewById(R.id.txt1)).setTypeface(brandTypeface);
				((RelativeLayout) dialog.findViewById(R.id.rv_lay)).setVisibility(View.GONE);
				((FrameLayout) dialog.findViewById(R.id.frameLayouts)).setVisibility(View.GONE);
				Button templateButton = (Button) dialog.findViewById(R.id.btn_template);
				templateButton.setTypeface(brandTypeface, Typeface.BOLD);
				templateButton.setOnClickListener(new DismissClickListener(this, dialog));
				Button imageButton = (Button) dialog.findViewById(R.id.btn_image);
				imageButton.setTypeface(brandTypeface, Typeface.BOLD);
				imageButton.setOnClickListener(new SaveImageClickListener(this, dialog));
				Button adjustButton = (Button) dialog.findViewById(R.id.btn_adjust);
				adjustButton.setTypeface(brandTypeface, Typeface.BOLD);
				adjustButton.setOnClickListener(new ApplyFilterClickListener(this, dialog));
				dialog.show();
				return;
			}
			// Only the first bordered image sticker is examined. When both its imagePath and
			// drawableName are empty its bitmap goes into ActivityHelper.stickerBitmap, the static
			// field request 1020 copies onto the sticker with the matching id. With no bordered
			// image sticker a toast asks for one.
			case R.id.btn_erase: {
				int childCount = stickerLayer.getChildCount();
				for (int j = 0; j < childCount; j++) {
					View child = stickerLayer.getChildAt(j);
					if (child instanceof LockableStickerView) {
						LockableStickerView stickerView = (LockableStickerView) child;
						if (stickerView.getBorderVisbilty()) {
							if (!stickerView.getStickerData().imagePath.equals("")) {
								stickerView.getStickerData();
								return;
							}
							if (stickerView.getStickerData().drawableName.equals("")) {
								ActivityHelper.stickerBitmap = stickerView.getMainImageBitmap();
								return;
							}
							stickerView.getStickerData();
							return;
						}
					}
				}
				Toast.makeText(this, "Select sticker to perform erase operation..", Toast.LENGTH_SHORT).show();
				return;
			}
			// The first press posts LayerHintRunnable after one second. A hidden side panel is
			// refilled from stickerLayer and slid in; a visible one is slid out and hidden after
			// 200 ms.
			case R.id.btn_layControls: {
				if (appPrefs.prefs.getInt("onTimeLayerScroll", 0) == 0) {
					appPrefs.prefs.edit().putInt("onTimeLayerScroll", 1).apply();
					new Handler().postDelayed(new LayerHintRunnable(this), 1000L);
				}
				resetScrollPosition();
				clearSelection();
				if (textMainLayout.getVisibility() == View.VISIBLE) {
					textMainLayout.startAnimation(slideDownAnim);
					textMainLayout.setVisibility(View.GONE);
				}
				if (stickerMainLayout.getVisibility() == View.VISIBLE) {
					stickerMainLayout.startAnimation(slideDownAnim);
					stickerMainLayout.setVisibility(View.GONE);
				}
				if (fragmentContainer.getVisibility() == View.GONE) {
					layControlsButton.setVisibility(View.GONE);
					LayerListFragment layerFragment = layersFragment;
					// Both lists are cleared first, so reopening never shows duplicates.
					layerFragment.layerViews.clear();
					layerFragment.layerItems.clear();
					if (stickerLayer.getChildCount() != 0) {
						LayerListFragment.emptyView.setVisibility(View.GONE);
						// layers are listed top-most first
						for (int j = stickerLayer.getChildCount() - 1; j >= 0; j--) {
							// Children A, B and C at indices 0, 1 and 2 become items (2, C), (1,
							// B), (0, A), each keyed by its index in the layer.
							layerFragment.layerItems.add(new LongViewPair(Long.valueOf(j), stickerLayer.getChildAt(j)));
							layerFragment.layerViews.add(stickerLayer.getChildAt(j));
						}
					} else {
						LayerListFragment.emptyView.setVisibility(View.VISIBLE);
					}
					// A new layout manager and adapter are set on each opening, so the list
					// reflects the current children.
					layerFragment.dragListView.setLayoutManager(new LinearLayoutManager(layerFragment.getContext()));
					DragListView dragListView = layerFragment.dragListView;
					com.woxthebox.draglistview.DragItemAdapter layerAdapter = new StickerListAdapter2(layerFragment.getActivity(), layerFragment.layerItems,
							R.layout.hdg_list_item, R.id.touch_rel, false);
					dragListView.setAdapter(layerAdapter, true);
					layerFragment.dragListView.setCanDragHorizontally(false);
					fragmentContainer.setVisibility(View.VISIBLE);
					fragmentContainer.animate().translationX(fragmentContainer.getLeft()).setDuration(200L)
							.setInterpolator(new DecelerateInterpolator()).start();
					return;
				}
				fragmentContainer.setVisibility(View.VISIBLE);
				fragmentContainer.animate().translationX(-fragmentContainer.getRight()).setDuration(200L)
						.setInterpolator(new AccelerateInterpolator()).start();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						fragmentContainer.setVisibility(View.GONE);
						layControlsButton.setVisibility(View.VISIBLE);
					}
				}, 200L);
				return;
			}
			// Toggles the sticker seek panel. scrollTargetView takes selectedView so a later
			// release of that same view can scroll; after opening, StickerPanelRunnable is posted
			// to run once the layout pass has placed the panel.
			case R.id.btn_up_down: {
				scrollTargetView = selectedView;
				resetScrollPosition();
				stickerMainLayout.requestLayout();
				stickerMainLayout.postInvalidate();
				if (seekbarContainer.getVisibility() == View.VISIBLE) {
					hideStickerPanel();
					return;
				}
				upDownButton.animate().setDuration(500L).start();
				upDownButton.setBackgroundResource(R.drawable.textlib_down);
				seekbarContainer.setVisibility(View.VISIBLE);
				stickerMainLayout.startAnimation(slideUpAnim);
				stickerMainLayout.requestLayout();
				stickerMainLayout.postInvalidate();
				stickerMainLayout.post(new StickerPanelRunnable(this));
				return;
			}
			// The text edit sheet toggles the same way, with TextScrollRunnable posted after
			// layout.
			case R.id.btn_up_down1: {
				scrollTargetView = selectedView;
				resetScrollPosition();
				textMainLayout.requestLayout();
				textMainLayout.postInvalidate();
				if (textEditLayout.getVisibility() == View.VISIBLE) {
					hideSheet();
					return;
				}
				upDownButton2.animate().setDuration(500L).start();
				upDownButton2.setBackgroundResource(R.drawable.textlib_down);
				textEditLayout.setVisibility(View.VISIBLE);
				textMainLayout.startAnimation(slideUpAnim);
				textMainLayout.requestLayout();
				textMainLayout.postInvalidate();
				textMainLayout.post(new TextScrollRunnable(this));
				return;
			}
			// Tapping the canvas area or the remove layout closes every panel, hides the
			// guidelines and clears the selection.
			case R.id.center_rel:
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				guidelinesView.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				hidePanels();
				return;
			// Nine cases switch between eight control groups: eight of them show one group each,
			// while lay_fonts_style hides all eight and only highlights its own label.
			case R.id.lay_backgnd_control:
				fontsControls.setVisibility(View.GONE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.VISIBLE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.select_new, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			// The sticker panel has two tabs: color-and-opacity here, controls in lay_controlStkr.
			case R.id.lay_colorOpacity:
				colorOpacityLayout.setVisibility(View.VISIBLE);
				stickerControlsShow.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, controlTextLabel);
				TextColorHelper.setTextColor(this, R.color.select_new, colorOpacityLabel);
				return;
			case R.id.lay_colors_control:
				fontsControls.setVisibility(View.GONE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.VISIBLE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.select_new, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			case R.id.lay_controlStkr:
				colorOpacityLayout.setVisibility(View.GONE);
				stickerControlsShow.setVisibility(View.VISIBLE);
				TextColorHelper.setTextColor(this, R.color.select_new, controlTextLabel);
				TextColorHelper.setTextColor(this, R.color.white, colorOpacityLabel);
				return;
			case R.id.lay_controls_control:
				fontsControls.setVisibility(View.GONE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.VISIBLE);
				TextColorHelper.setTextColor(this, R.color.select_new, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			// Duplicates at most one sticker per tap: the first bordered one gets a copy with its
			// data and a new id added on top, and clearSelection then removes every other border,
			// so the loop finds no further bordered originals. The child count is read once, so
			// the copy itself is not visited.
			case R.id.lay_dupliStkr: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof LockableStickerView) {
						LockableStickerView stickerView = (LockableStickerView) child;
						if (stickerView.getBorderVisbilty()) {
							LockableStickerView copy = new LockableStickerView(this);
							copy.setStickerData(stickerView.getStickerData());
							copy.setId(View.generateViewId());
							float width = mainLayout.getWidth();
							float height = mainLayout.getHeight();
							copy.parentWidth = width;
							copy.parentHeight = height;
							stickerLayer.addView(copy);
							clearSelection();
							copy.callback = this;
							copy.showBorder(true);
						}
					}
				}
				return;
			}
			// Same one-copy rule for text: the copy is added, all borders are cleared, and only
			// the copy, carrying the original's style, is bordered.
			case R.id.lay_dupliText: {
				int childCount = stickerLayer.getChildCount();
				for (; i < childCount; i++) {
					View child = stickerLayer.getChildAt(i);
					if (child instanceof TextStickerView) {
						TextStickerView textSticker = (TextStickerView) child;
						if (textSticker.getBorderVisibility()) {
							TextStickerView copy = new TextStickerView(this);
							stickerLayer.addView(copy);
							clearSelection();
							copy.setTextStyle(textSticker.getTextStyle());
							copy.setId(View.generateViewId());
							copy.callback = this;
							copy.setBorderVisibility(true);
						}
					}
				}
				return;
			}
			// Edit works on the top-most child, and only when that child is a text sticker.
			case R.id.lay_edit:
				editSelectedText();
				return;
			case R.id.lay_fonts_Curve:
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.VISIBLE);
				fontsControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.select_new, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			case R.id.lay_fonts_Spacing:
				fontsSpacingControls.setVisibility(View.VISIBLE);
				curveControls.setVisibility(View.GONE);
				fontsControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.select_new, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			case R.id.lay_fonts_control:
				fontsControls.setVisibility(View.VISIBLE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.select_new, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			case R.id.lay_fonts_style:
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				fontsControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.select_new, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			case R.id.lay_outline_control:
				fontsControls.setVisibility(View.GONE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.GONE);
				outlineControls.setVisibility(View.VISIBLE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.white, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.select_new, txtOutlineControl);
				return;
			case R.id.lay_remove:
				effectsLayout.setVisibility(View.GONE);
				stickerMainLayout.setVisibility(View.GONE);
				guidelinesView.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				backgroundLayout.setVisibility(View.GONE);
				hidePanels();
				return;
			case R.id.lay_shadow_control:
				fontsControls.setVisibility(View.GONE);
				fontsSpacingControls.setVisibility(View.GONE);
				curveControls.setVisibility(View.GONE);
				colorControls.setVisibility(View.GONE);
				shadowControlsShow.setVisibility(View.VISIBLE);
				outlineControls.setVisibility(View.GONE);
				bgControlsShow.setVisibility(View.GONE);
				controlsContainer.setVisibility(View.GONE);
				TextColorHelper.setTextColor(this, R.color.white, txtTextControls);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsStyle);
				TextColorHelper.setTextColor(this, R.color.white, txtColorsControl);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsCurve);
				TextColorHelper.setTextColor(this, R.color.white, txtFontsSpacing);
				TextColorHelper.setTextColor(this, R.color.select_new, txtShadowControl);
				TextColorHelper.setTextColor(this, R.color.white, txtBgControl);
				TextColorHelper.setTextColor(this, R.color.white, txtOutlineControl);
				return;
			default:
				return;
		}
	}

	/**
	 * Sets up the screen in a fixed order: content view, prefs and network monitor, label views,
	 * initViews, the shared statics, the canvas size, the background from the intent, the category
	 * drawables, the color pickers, the scroll view and the arrow pads.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hdg_activity_set_bg);
		AdmobAdManager.showInterstitial(this);
		AdmobAdManager.showNativeAd(this, (IS_TemplateView) findViewById(R.id.llNative));
		// Created before initViews; the layer button and the hint code read it.
		appPrefs = new AppPrefs(getApplicationContext());
		Observer observer = new Observer();
		streamListener = new ListenerAdapter(this, observer);
		// Started here; onPause pauses it and onResume resumes it, while streamListener is
		// registered in onResume and unregistered in onPause.
		networkMonitor = new NetworkMonitor(this, streamListener);
		networkMonitor.start();
		networkMonitor.enabled = true;
		txtTextControls = (TextView) findViewById(R.id.txt_text_controls);
		txtFontsControl = (TextView) findViewById(R.id.txt_fonts_control);
		txtFontsStyle = (TextView) findViewById(R.id.txt_fonts_Style);
		fontsSpacingContainer = (LinearLayout) findViewById(R.id.lay_fonts_Spacing);
		txtFontsSpacing = (TextView) findViewById(R.id.txt_fonts_Spacing);
		txtFontsCurve = (TextView) findViewById(R.id.txt_fonts_curve);
		txtColorsControl = (TextView) findViewById(R.id.txt_colors_control);
		txtShadowControl = (TextView) findViewById(R.id.txt_shadow_control);
		txtOutlineControl = (TextView) findViewById(R.id.txt_outline_control);
		txtBgControl = (TextView) findViewById(R.id.txt_bg_control);

		eraseButton = (ImageView) findViewById(R.id.btn_erase);
		txtEffectText = (TextView) findViewById(R.id.txtEffectText);
		txtFilterText = (TextView) findViewById(R.id.txtFilterText);
		layoutEffectView = (LinearLayout) findViewById(R.id.layoutEffectView);
		layoutFilterView = (LinearLayout) findViewById(R.id.layoutFilterView);
		shadowTabButton = (ImageView) findViewById(R.id.btnShadowTabChange);
		layoutShadow1 = (RelativeLayout) findViewById(R.id.layoutShadow1);
		layoutShadow2 = (RelativeLayout) findViewById(R.id.layoutShadow2);
		txtTextIcon = (TextView) findViewById(R.id.bt_text);
		txtStickerIcon = (TextView) findViewById(R.id.bt_sticker);
		txtImageCameraIcon = (TextView) findViewById(R.id.bt_image);
		txtEffectIcon = (TextView) findViewById(R.id.bt_effect);
		cutoutTabIcon = (ImageView) findViewById(R.id.b2);
		textTabIcon = (ImageView) findViewById(R.id.b4);
		imageTabIcon = (ImageView) findViewById(R.id.b0);
		backgroundTabIcon = (ImageView) findViewById(R.id.b1);
		txtBackgroundIcon = (TextView) findViewById(R.id.bt_bg);

		eraseButton.setOnClickListener(this);
		shadowTabButton.setOnClickListener(new ShadowTabToggleListener(this));
		initViews();

		// Set after initViews but before setBackgroundBitmap, whose posted runnable reads
		// activityInstance, and before any crop request reads currentActivity.
		currentActivity = this;
		activityInstance = this;

		// inScaled false keeps bitmaps decoded with these options at their stored pixel size
		// instead of scaling them for screen density.
		decodeOptions.inScaled = false;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		canvasWidth = displaymetrics.widthPixels;
		// At 1920 px tall and density 3, 104 dp is 312 px, so canvasHeight is 1608.
		canvasHeight = displaymetrics.heightPixels - BitmapLoader.dpToPx(this, 104);
		headerTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
		headerTypeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
		TextView txtheader = (TextView) findViewById(R.id.txtheader);
		txtheader.setTypeface(headerTypeface);
		getIntent().getIntExtra("cat_id", 0);
		getIntent().getIntExtra("cat_id", 0);
		getIntent().getIntExtra("pos_id", 0);
		categoryName = getIntent().getStringExtra("cat_name");
		int imageRes = getIntent().getIntExtra("imageURL", 0);
		// A bundled background comes as a drawable id, a downloaded one as its file path.
		Bitmap background = imageRes != 0 ? BitmapFactory.decodeResource(getResources(), imageRes) : BitmapFactory.decodeFile(getIntent().getStringExtra("imageURL"));
		// The "created" mode places the cut-out the feather screen made; with none the editor
		// starts with no layer.
		setBackgroundBitmap(BitmapLoader.scaleBitmap(background, (int) canvasWidth, (int) canvasHeight), BN_BorderFeatherActivity.editedBitmap != null ? "created" : "nonCreated");

		LogUtil.logAppended(new StringBuilder().append("path:---"), categoryName, "checkpath");
		// Categories match by exact string; a name matching none leaves drawableIds empty.
		if (categoryName.equals("car")) {
			drawableIds.add(R.drawable.car1);
			drawableIds.add(R.drawable.car2);
			drawableIds.add(R.drawable.car3);
			drawableIds.add(R.drawable.car4);
			drawableIds.add(R.drawable.car5);
			drawableIds.add(R.drawable.car6);
			drawableIds.add(R.drawable.car7);
			drawableIds.add(R.drawable.car8);
			drawableIds.add(R.drawable.car9);
			drawableIds.add(R.drawable.car10);
		}
		if (categoryName.equals("city")) {
			drawableIds.add(R.drawable.city1);
			drawableIds.add(R.drawable.city2);
			drawableIds.add(R.drawable.city3);
			drawableIds.add(R.drawable.city4);
			drawableIds.add(R.drawable.city5);
			drawableIds.add(R.drawable.city6);
			drawableIds.add(R.drawable.city7);
			drawableIds.add(R.drawable.city8);
			drawableIds.add(R.drawable.city9);
			drawableIds.add(R.drawable.city10);
			drawableIds.add(R.drawable.city11);
			drawableIds.add(R.drawable.city12);
			drawableIds.add(R.drawable.city13);
		}
		if (categoryName.equals("fruit")) {
			drawableIds.add(R.drawable.bg_4);
			drawableIds.add(R.drawable.bg_7);
			drawableIds.add(R.drawable.bg_8);
			drawableIds.add(R.drawable.bg_9);
			drawableIds.add(R.drawable.bg_12);
			drawableIds.add(R.drawable.bg_29);
			drawableIds.add(R.drawable.bg_32);
			drawableIds.add(R.drawable.bg_33);
		}
		if (categoryName.equals("flower")) {
			drawableIds.add(R.drawable.bg_2);
			drawableIds.add(R.drawable.bg_3);
			drawableIds.add(R.drawable.bg_5);
			drawableIds.add(R.drawable.bg_6);
			drawableIds.add(R.drawable.bg_14);
			drawableIds.add(R.drawable.bg_15);
			drawableIds.add(R.drawable.bg_16);
			drawableIds.add(R.drawable.bg_17);
			drawableIds.add(R.drawable.bg_18);
			drawableIds.add(R.drawable.bg_19);
			drawableIds.add(R.drawable.bg_20);
			drawableIds.add(R.drawable.bg_21);
			drawableIds.add(R.drawable.bg_22);
			drawableIds.add(R.drawable.bg_23);
			drawableIds.add(R.drawable.bg_26);
			drawableIds.add(R.drawable.bg_27);
			drawableIds.add(R.drawable.bg_28);
		}
		if (categoryName.equals("pattern")) {
			drawableIds.add(R.drawable.bg_34);
			drawableIds.add(R.drawable.pattern1);
			drawableIds.add(R.drawable.pattern2);
			drawableIds.add(R.drawable.pattern3);
			drawableIds.add(R.drawable.bg_46);
			drawableIds.add(R.drawable.bg_47);
			drawableIds.add(R.drawable.bg_48);
			drawableIds.add(R.drawable.pattern4);
			drawableIds.add(R.drawable.pattern5);
			drawableIds.add(R.drawable.pattern6);
			drawableIds.add(R.drawable.bg_50);
			drawableIds.add(R.drawable.pattern7);
			drawableIds.add(R.drawable.pattern8);
		}
		if (categoryName.equals("nature")) {
			drawableIds.add(R.drawable.natur1);
			drawableIds.add(R.drawable.natur2);
			drawableIds.add(R.drawable.natur3);
			drawableIds.add(R.drawable.natur4);
			drawableIds.add(R.drawable.natur5);
			drawableIds.add(R.drawable.natur6);
			drawableIds.add(R.drawable.natur7);
			drawableIds.add(R.drawable.natur8);
			drawableIds.add(R.drawable.natur9);
			drawableIds.add(R.drawable.natur10);
			drawableIds.add(R.drawable.natur11);
			drawableIds.add(R.drawable.natur12);
			drawableIds.add(R.drawable.natur13);
			drawableIds.add(R.drawable.natur14);
			drawableIds.add(R.drawable.natur15);
		}
		if (categoryName.equals("beatch view")) {
			drawableIds.add(R.drawable.beatch1);
			drawableIds.add(R.drawable.beatch2);
			drawableIds.add(R.drawable.beatch3);
			drawableIds.add(R.drawable.beatch4);
			drawableIds.add(R.drawable.beatch5);
			drawableIds.add(R.drawable.beatch6);
			drawableIds.add(R.drawable.beatch7);
			drawableIds.add(R.drawable.beatch8);
			drawableIds.add(R.drawable.beatch9);
		}
		if (categoryName.equals("abstract")) {
			drawableIds.add(R.drawable.abstract1);
			drawableIds.add(R.drawable.abstract2);
			drawableIds.add(R.drawable.abstract3);
			drawableIds.add(R.drawable.abstract4);
			drawableIds.add(R.drawable.abstract5);
			drawableIds.add(R.drawable.abstract6);
			drawableIds.add(R.drawable.abstract7);
			drawableIds.add(R.drawable.abstract8);
			drawableIds.add(R.drawable.abstract9);
			drawableIds.add(R.drawable.abstract10);
			drawableIds.add(R.drawable.abstract11);
			drawableIds.add(R.drawable.abstract12);
			drawableIds.add(R.drawable.abstract13);
		}
		LogUtil.logAppended(StringBuilders.of("skdkdkdk"), categoryName, "sksksksksk");
		// Color.parseColor throws IllegalArgumentException on a malformed entry, so every palette
		// string must be a valid color.
		int[] tempColors = new int[colorPalette.length];
		for (int i = 0; i < tempColors.length; i++) {
			tempColors[i] = Color.parseColor(colorPalette[i]);
		}

		textColorPicker.setBN_colors(tempColors);
		stickerColorPicker.setBN_colors(tempColors);
		shadowColorPicker.setBN_colors(tempColors);
		outlineColorPicker.setBN_colors(tempColors);
		bgColorPicker.setBN_colors(tempColors);

		// Text and sticker pickers start on their stored colors; shadow, outline and background
		// start on palette index 5.
		textColorPicker.setBN_selectedColor(textPickerColor);
		stickerColorPicker.setBN_selectedColor(stickerColor);
		shadowColorPicker.setBN_selectedColor(tempColors[5]);
		outlineColorPicker.setBN_selectedColor(tempColors[5]);
		bgColorPicker.setBN_selectedColor(tempColors[5]);

		int colorP = textColorPicker.getColor();
		int st = stickerColorPicker.getColor();
		int shd = shadowColorPicker.getColor();
		int bg = bgColorPicker.getColor();
		int outline = outlineColorPicker.getColor();

		// Pushes the starting picker colors through the setters; these reach only bordered
		// stickers and update the defaults stored alongside them.
		setTextColor(colorP);
		setTextColor(st);
		setShadowColor(shd);
		setOutlineColor(outline);
		setBgColor(bg);

		// The sticker picker also calls setTextColor, which tints bordered image stickers as well
		// as bordered text.
		stickerColorPicker.setOnColorChangedListener(new ColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				setTextColor(newColor);
			}
		});

		textColorPicker.setOnColorChangedListener(new ColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				setTextColor(newColor);
			}
		});

		shadowColorPicker.setOnColorChangedListener(new ColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				setShadowColor(newColor);
			}
		});

		outlineColorPicker.setOnColorChangedListener(new ColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				setOutlineColor(newColor);
			}
		});

		bgColorPicker.setOnColorChangedListener(new ColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				setBgColor(newColor);
			}
		});

		viewAllLayout = (FrameLayout) findViewById(R.id.viewall_layout);
		guidelinesView = (ImageView) findViewById(R.id.guidelines);
		// Bound here, after setBackgroundBitmap has posted runnables that use it; those runnables
		// run only after onCreate returns.
		scrollView = (ScrollView) findViewById(R.id.lay_scroll);
		// the editor area is moved programmatically, so user scrolling is blocked
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Starts centred in its parent with wrapped height, the same layout resetScrollPosition
		// restores.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		scrollView.setLayoutParams(params);
		scrollView.postInvalidate();
		scrollView.requestLayout();
		((ImageView) findViewById(R.id.btnLeft))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The first four pads and the four "S" pads below do the same four moves;
						// each pad passes its action to a RepeatTouchListener together with
						// guidelinesView.
						nudgeSelected("decX");
					}
				}));
		((ImageView) findViewById(R.id.btnUp))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("decY");
					}
				}));
		((ImageView) findViewById(R.id.btnRight))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("incrX");
					}
				}));
		((ImageView) findViewById(R.id.btnDown))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("incrY");
					}
				}));
		((ImageButton) findViewById(R.id.btnLeftS))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("decX");
					}
				}));
		((ImageButton) findViewById(R.id.btnRightS))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("incrX");
					}
				}));
		((ImageButton) findViewById(R.id.btnUpS))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("decY");
					}
				}));
		((ImageButton) findViewById(R.id.btnDownS))
				.setOnTouchListener(new RepeatTouchListener(200, 100, guidelinesView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nudgeSelected("incrY");
					}
				}));
		// The key is set before the runnable is posted, so RecentHintRunnable is scheduled at most
		// once while the key stays 1.
		if (appPrefs.prefs.getInt("onTimeRecentHint", 0) == 0) {
			appPrefs.prefs.edit().putInt("onTimeRecentHint", 1).apply();
			new Handler().postDelayed(new RecentHintRunnable(this), 1000L);
		}
	}

	/**
	 * Unregisters the receiver added in onResume, recycles and clears the three bitmap fields,
	 * starts CleanupRunnable on a new thread, clears Glide's memory cache and requests
	 * finalization and garbage collection. An OutOfMemoryError from the cleanup start is caught
	 * along with exceptions.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(userActionReceiver);
		Bitmap rendered = renderedBitmap;
		if (rendered != null) {
			rendered.recycle();
			renderedBitmap = null;
		}
		Bitmap background = bgBitmap;
		if (background != null) {
			background.recycle();
			bgBitmap = null;
		}
		Bitmap saved = savedBitmap;
		if (saved != null) {
			saved.recycle();
			savedBitmap = null;
		}
		try {
			new Thread(new CleanupRunnable(this)).start();
			Glide.get(this).clearMemory();
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError oe) {
			oe.printStackTrace();
		}
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Dispatches by bar id. The alpha and hue bars feed bordered image stickers, the transparency
	 * bar ("seek") falls through to the final else, and the rest feed bordered text stickers,
	 * control the blur view or re-render the background with an effect. Because setProgress also
	 * lands here, syncing a bar from code applies its value to the bordered stickers too.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int id = seekBar.getId();
		int i = 0;
		if (id == R.id.alpha_seekBar) {
			int childCount = stickerLayer.getChildCount();
			for (; i < childCount; i++) {
				View child = stickerLayer.getChildAt(i);
				if (child instanceof LockableStickerView) {
					LockableStickerView stickerView = (LockableStickerView) child;
					if (stickerView.getBorderVisbilty()) {
						stickerView.setBN_alphaProg(progress);
					}
				}
			}
		} else if (id == R.id.hue_seekBar) {
			int childCount = stickerLayer.getChildCount();
			for (; i < childCount; i++) {
				View child = stickerLayer.getChildAt(i);
				if (child instanceof LockableStickerView) {
					LockableStickerView stickerView = (LockableStickerView) child;
					if (stickerView.getBorderVisbilty()) {
						stickerView.setBN_hueProg(progress);
					}
				}
			}
		} else if (id != R.id.seek) {
			switch (id) {
				// Stored for onViewTouchUp even when no text sticker is bordered.
				case R.id.hdg_seekBar2: {
					textAlphaProgress = progress;
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setTextAlpha(progress);
							}
						}
					}
					return;
				}
				// textBgAlpha here, and shadowProgress in the next case, change only when at least
				// one text sticker is bordered.
				case R.id.hdg_seekBar3: {
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setBN_bgAlpha(progress);
								textBgAlpha = progress;
							}
						}
					}
					return;
				}
				case R.id.seekBar_shadow: {
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setTextShadowProg(progress);
								shadowProgress = progress;
							}
						}
					}
					return;
				}
				case R.id.seekLetterSpacing: {
					// Integer division happens before the float store: progress 10 gives 3.0 and 0
					// to 2 give 0.0. Line spacing below divides by 2, so progress 7 gives 3.0
					// extra pixels.
					letterSpacing = progress / 3;
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setLetterSpacing(letterSpacing);
							}
						}
					}
					return;
				}
				case R.id.seekLineSpacing: {
					lineSpacing = progress / 2;
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.textView.setLineSpacing(lineSpacing, 1.0F);
							}
						}
					}
					return;
				}
				case R.id.seekOutlineSize: {
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setTextOutlLine(progress);
							}
						}
					}
					return;
				}
				case R.id.seekShadowBlur: {
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.setTextShadowOpacity(progress);
							}
						}
					}
					return;
				}
				case R.id.seekTextCurve: {
					int childCount = stickerLayer.getChildCount();
					for (; i < childCount; i++) {
						View child = stickerLayer.getChildAt(i);
						if (child instanceof TextStickerView) {
							TextStickerView textSticker = (TextStickerView) child;
							if (textSticker.getBorderVisibility()) {
								textSticker.invalidate();
							}
						}
					}
					return;
				}
				// A non-zero value shows blurView at that alpha and stores it in blurAlpha; 0
				// hides the view.
				case R.id.seek_blur: {
					if (progress != 0) {
						blurView.setVisibility(View.VISIBLE);
						blurAlpha = progress;
						blurView.setImageAlpha(progress);
						return;
					}
					blurView.setVisibility(View.GONE);
					return;
				}
				case R.id.coseek:
				case R.id.brseek:
				case R.id.saseek: {
					// The bar's adjuster sets its effect, which is applied to the background.
					if (bgBitmap == null) {
						// Without a background there is nothing to render.
						return;
					}
					// Each move builds a new processor with the bar's effect, applies the progress
					// through EffectAdjuster and renders from bgBitmap; since the source is always
					// the unadjusted background, moving brightness after contrast drops the
					// contrast result rather than adding to it.
					Effect effect = id == R.id.coseek ? new ContrastEffect() : id == R.id.brseek ? new BrightnessEffect() : new SaturationEffect();
					EffectProcessor processor = new EffectProcessor(this);
					processor.program = effect;
					processor.renderer.runOnDraw(new EffectSwapTask(processor.renderer, effect));
					new EffectAdjuster(effect).adjuster.apply(progress);
					backgroundImageView.setImageBitmap(processor.applyEffect(bgBitmap));
					return;
				}
				// Blur is hidden while the tail bar moves; onStopTrackingTouch restores it and
				// reruns the blur task.
				case R.id.seek_tailys:
					blurView.setVisibility(View.GONE);
					return;
				default:
					return;
			}
		} else {
			// The transparency bar's maximum is 255, so progress goes straight to setImageAlpha.
			transparencyAlpha = progress;
			transparencyImage.setImageAlpha(progress);
		}
	}

	/**
	 * Lifts the scroll view so the bottom of the given text sticker stays above the edit sheet. It
	 * measures screen positions, caps the sticker's bottom at the scroll view's bottom, and either
	 * moves the scroll view up by the overlap or, when the overlap reaches scrollLimit, shrinks
	 * its height by the excess. A null view does nothing.
	 */
	public void BN_textScrollView(View view) {
		if (view != null) {
			int height = view.getHeight();
			int[] scrollLocation = new int[2];
			scrollView.getLocationOnScreen(scrollLocation);
			// At density 3, a scroll view top of 300 px gives scrollLimit 300 - 210 = 90.
			scrollLimit = (scrollViewTop = scrollLocation[1]) - BitmapLoader.dpToPx(this, 70);
			int[] viewLocation = new int[2];
			view.getLocationOnScreen(viewLocation);
			float viewBottom = viewLocation[1] + height;
			int[] panelLocation = new int[2];
			textEditLayout.getLocationOnScreen(panelLocation);
			float panelTop = panelLocation[1];
			if (scrollViewTop + scrollView.getHeight() < viewBottom) {
				viewBottom = scrollViewTop + scrollView.getHeight();
			}
			// keep the selected text visible above the edit panel
			if (viewBottom > panelTop) {
				// With the sticker's bottom at 1500 and the sheet's top at 1450 the overlap is 50,
				// below 90, so the scroll view moves to y = 300 - 210 - 50 = 40.
				if ((scrollOffset = (int) (viewBottom - panelTop)) < scrollLimit) {
					scrollView.setY(scrollViewTop - BitmapLoader.dpToPx(this, 70) - scrollOffset);
				} else {
					// With the bottom at 1570 the overlap is 120, at least 90, so the layout is
					// reset and the height reduced by 1570 - 90 - 1450 = 30 px.
					int scrollY = scrollView.getScrollY();
					scrollView.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
					scrollView.postInvalidate();
					scrollView.requestLayout();
					int overflow = (int) (viewBottom - scrollLimit - panelTop);
					scrollOffset = scrollY + overflow;
					scrollView.getLayoutParams().height = scrollView.getHeight() - overflow;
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
	 * OK finishes the activity while Continue only dismisses the dialog; StickerLoadTask shows it
	 * once when a saved sticker file is missing.
	 */
	public void showErrorDialog() {
		final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.hdg_error_dialog);
		((TextView) dialog.findViewById(R.id.txterorr)).setTypeface(headerTypeface);
		((TextView) dialog.findViewById(R.id.txt)).setTypeface(brandTypeface);

		Button btnOk = (Button) dialog.findViewById(R.id.btn_ok_e);
		btnOk.setTypeface(brandTypeface);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button btnContinue = (Button) dialog.findViewById(R.id.btn_conti);
		btnContinue.setTypeface(brandTypeface);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Collapses the sticker seek bars and, once the layout has updated, reruns stickerScrollView
	 * on selectedView against the panel's new position.
	 */
	public final void hideStickerPanel() {
		upDownButton.animate().setDuration(500L).start();
		upDownButton.setBackgroundResource(R.drawable.textlib_up);
		stickerMainLayout.startAnimation(slideDownAnim);
		seekbarContainer.setVisibility(View.GONE);
		stickerMainLayout.requestLayout();
		stickerMainLayout.postInvalidate();
		stickerMainLayout.post(new Runnable() {
			@Override
			public void run() {
				stickerScrollView(selectedView);
			}
		});
	}

	/**
	 * Only a visible panel is animated; the 200 ms delay matches the animation before the panel is
	 * hidden and the layer button shown again.
	 */
	public final void hideSidePanel() {
		if (fragmentContainer.getVisibility() == View.VISIBLE) {
			fragmentContainer.animate().translationX(-fragmentContainer.getRight()).setDuration(200L)
					.setInterpolator(new AccelerateInterpolator()).start();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					fragmentContainer.setVisibility(View.GONE);
					layControlsButton.setVisibility(View.VISIBLE);
				}
			}, 200L);
		}
	}

	/**
	 * Text-sheet counterpart of hideStickerPanel, rerunning BN_textScrollView on selectedView
	 * after layout.
	 */
	public final void hideSheet() {
		upDownButton2.animate().setDuration(500L).start();
		upDownButton2.setBackgroundResource(R.drawable.textlib_up);
		textMainLayout.startAnimation(slideDownAnim);
		textEditLayout.setVisibility(View.GONE);
		textMainLayout.requestLayout();
		textMainLayout.postInvalidate();
		textMainLayout.post(new Runnable() {
			@Override
			public void run() {
				BN_textScrollView(selectedView);
			}
		});
	}

	/**
	 * Selection is only border visibility, so clearing every border leaves the style controls with
	 * nothing to act on; the guideline image is hidden too.
	 */
	public void clearSelection() {
		guidelinesView.setVisibility(View.GONE);
		int childCount = stickerLayer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = stickerLayer.getChildAt(i);
			if (child instanceof TextStickerView) {
				((TextStickerView) child).setBorderVisibility(false);
			}
			if (child instanceof LockableStickerView) {
				((LockableStickerView) child).showBorder(false);
			}
		}
	}

	/**
	 * Undoes the scroll helpers: when the scroll view's screen top is not at 70 dp it moves to
	 * initialScrollY - 70 dp, so at density 3 with initialScrollY 300 y becomes 90, and fresh
	 * centred wrap-content params replace any reduced height. Before the first layout records
	 * initialScrollY it is still -1, giving -1 - 70 dp.
	 */
	public final void resetScrollPosition() {
		int[] location = new int[2];
		scrollView.getLocationOnScreen(location);
		if (location[1] != BitmapLoader.dpToPx(this, 70)) {
			scrollView.setY(initialScrollY - BitmapLoader.dpToPx(this, 70));
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		scrollView.setLayoutParams(params);
		scrollView.postInvalidate();
		scrollView.requestLayout();
	}

	/**
	 * Sets the sticker's color mode, closes the effects and text panels and adds the named
	 * drawable as a sticker; addStickerView repeats the color-row choice.
	 */
	public final void showStickerCategory(String colorType, String drawableName) {
		stickerColorType = colorType;
		if (colorType.equals("white")) {
			colorLayout.setVisibility(View.VISIBLE);
			hueLayout.setVisibility(View.GONE);
		} else {
			colorLayout.setVisibility(View.GONE);
			hueLayout.setVisibility(View.VISIBLE);
		}
		effectsLayout.setVisibility(View.GONE);
		textMainLayout.setVisibility(View.GONE);
		addStickerView(drawableName, "", null);
	}

	/**
	 * Runs when a sticker is released. A text sticker opens the text panel if it was closed,
	 * becomes the only bordered view and restores the text-alpha bar; an image sticker shows the
	 * color or hue row for its type and, if the sticker panel was closed, opens it, selects the
	 * sticker alone and scrolls it above the panel. The guidelines are hidden either way.
	 */
	public final void onViewTouchUp(final View view) {
		if (view instanceof TextStickerView) {
			if (textMainLayout.getVisibility() == View.GONE) {
				textMainLayout.setVisibility(View.VISIBLE);
				clearSelection();
				((TextStickerView) view).setBorderVisibility(true);
				// Scrolling follows only when an up/down button recorded this same view:
				// scrollTargetView starts null, so the first release of any text sticker does not
				// scroll.
				if (scrollTargetView == selectedView) {
					textMainLayout.post(new Runnable() {
						@Override
						public void run() {
							BN_textScrollView(view);
						}
					});
				}
			}
			// 0 is skipped, so a bar last moved to 0 is not reapplied.
			int alphaProgress = textAlphaProgress;
			if (alphaProgress != 0) {
				textAlphaSeekBar.setProgress(alphaProgress);
			}
		}
		if (view instanceof LockableStickerView) {
			// Appending to an empty builder turns a null color type into "null", which takes the
			// hue branch instead of throwing.
			StringBuilder builder = StringBuilders.of("");
			LockableStickerView stickerView = (LockableStickerView) view;
			if (builder.append(stickerView.getBN_colorType()).toString().equals("white")) {
				colorLayout.setVisibility(View.VISIBLE);
				hueLayout.setVisibility(View.GONE);
			} else {
				colorLayout.setVisibility(View.GONE);
				hueLayout.setVisibility(View.VISIBLE);
			}
			if (stickerMainLayout.getVisibility() == View.GONE) {
				stickerMainLayout.setVisibility(View.VISIBLE);
				clearSelection();
				stickerView.showBorder(true);
				stickerMainLayout.startAnimation(slideUpAnim);
				stickerMainLayout.post(new Runnable() {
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
	 * Applies the background bar's alpha and the color to each bordered text sticker and, for each
	 * one, records the color and resets textBgDrawable to "0" for new text.
	 */
	public void setBgColor(int color) {
		int childCount = stickerLayer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = stickerLayer.getChildAt(i);
			if (child instanceof TextStickerView) {
				TextStickerView textSticker = (TextStickerView) child;
				if (textSticker.getBorderVisibility()) {
					textSticker.setBN_bgAlpha(bgAlphaSeekBar.getProgress());
					textSticker.setBN_bgColor(color);
					textBgColor = color;
					textBgDrawable = "0";
				}
			}
		}
	}

	/**
	 * Serves both kinds: bordered text stickers get the text color and update textColor,
	 * textPickerColor and the text picker; bordered image stickers get a tint and update
	 * stickerColor and the sticker picker. Nothing is recorded when no sticker is bordered.
	 */
	public void setTextColor(int color) {
		int childCount = stickerLayer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = stickerLayer.getChildAt(i);
			if (child instanceof TextStickerView) {
				TextStickerView textSticker = (TextStickerView) child;
				if (textSticker.getBorderVisibility()) {
					textSticker.setTextColor(color);
					textColor = color;
					textPickerColor = color;
					textColorPicker.setBN_selectedColor(color);
				}
			}
			if (child instanceof LockableStickerView) {
				LockableStickerView stickerView = (LockableStickerView) child;
				if (stickerView.getBorderVisbilty()) {
					stickerView.setColor(color);
					stickerColor = color;
					stickerColorPicker.setBN_selectedColor(color);
				}
			}
		}
	}

	/**
	 * Outline color reaches bordered text only and is not kept as a default.
	 */
	public void setOutlineColor(int color) {
		int childCount = stickerLayer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = stickerLayer.getChildAt(i);
			if (child instanceof TextStickerView) {
				TextStickerView textSticker = (TextStickerView) child;
				if (textSticker.getBorderVisibility()) {
					textSticker.setTextOutlineColor(color);
				}
			}
		}
	}

	/**
	 * shadowColor is written once per bordered text sticker, so new text inherits the last color
	 * applied.
	 */
	public void setShadowColor(int color) {
		int childCount = stickerLayer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = stickerLayer.getChildAt(i);
			if (child instanceof TextStickerView) {
				TextStickerView textSticker = (TextStickerView) child;
				if (textSticker.getBorderVisibility()) {
					textSticker.setTextShadowColor(color);
					shadowColor = color;
				}
			}
		}
	}

	/**
	 * Looks only at the top-most child; with an empty layer getChildAt returns null, the
	 * instanceof test fails and nothing happens. Otherwise the style is read before clearSelection
	 * and handed to the dialog in edit mode.
	 */
	public final void editSelectedText() {
		if (stickerLayer.getChildAt(stickerLayer.getChildCount() - 1) instanceof TextStickerView) {
			editingText = true;
			StickerStyle style = ((TextStickerView) stickerLayer.getChildAt(stickerLayer.getChildCount() - 1)).getTextStyle();
			resetScrollPosition();
			clearSelection();
			effectsLayout.setVisibility(View.GONE);
			stickerMainLayout.setVisibility(View.GONE);
			textMainLayout.setVisibility(View.GONE);
			showAddTextDialog(style);
		}
	}

	/**
	 * The chooser's result arrives in onActivityResult as request 909 and becomes the background.
	 */
	public void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 909);
	}

	/**
	 * Shared by the canvas and remove taps.
	 */
	public final void hidePanels() {
		resetScrollPosition();
		if (textMainLayout.getVisibility() == View.VISIBLE) {
			textMainLayout.startAnimation(slideDownAnim);
			textMainLayout.setVisibility(View.GONE);
		}
		hideSidePanel();
		clearSelection();
	}

	/**
	 * The intent is not used; the background always comes from ActivityHelper.pickedBitmap scaled
	 * to the canvas size.
	 */
	public void applyCroppedImage(Intent intent) {
		intent.getExtras();
		setBackgroundBitmap(BitmapLoader.scaleBitmap(ActivityHelper.pickedBitmap, (int) canvasWidth, (int) canvasHeight), "nonCreated");
	}

	/**
	 * Sizes mainLayout to the bitmap, shows it and stores it as bgBitmap and currentBitmap. Work
	 * that needs measured sizes is posted to run after layout: the guideline image, the scroll
	 * view's starting y and a copy of the bitmap scaled to centerLayout. Mode "created" runs
	 * BackgroundEffectTask, which also rebuilds the sticker layer; any other mode runs
	 * BackgroundBlurTask; both receive blurView.
	 */
	public final void setBackgroundBitmap(Bitmap bitmap, String mode) {
		mainLayout.getLayoutParams().width = bitmap.getWidth();
		mainLayout.getLayoutParams().height = bitmap.getHeight();
		mainLayout.postInvalidate();
		mainLayout.requestLayout();
		backgroundImageView.setImageBitmap(bitmap);
		bgBitmap = bitmap;
		currentBitmap = bitmap;
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				try {
					// If createGuidelines throws IllegalArgumentException at the measured size, a
					// 512 by 512 guide is built instead.
					guidelinesView.setImageBitmap(ActivityHelper.createGuidelines(activityInstance, mainLayout.getWidth(),
							mainLayout.getHeight()));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					guidelinesView.setImageBitmap(ActivityHelper.createGuidelines(activityInstance, 512, 512));
				}
				// Posted again so the scroll view has been laid out when its screen y becomes both
				// initialScrollY and scrollViewTop.
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						int[] location = new int[2];
						scrollView.getLocationOnScreen(location);
						initialScrollY = scrollViewTop = location[1];
					}
				});
				try {
					currentBitmap = BitmapLoader.scaleBitmap(currentBitmap, centerLayout.getWidth(), centerLayout.getHeight());
					float height = currentBitmap.getHeight();
					widthScale = currentBitmap.getWidth() / currentBitmap.getWidth();
					heightScale = height / currentBitmap.getHeight();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// blurView stays visible only when a blur amount was already chosen.
		if (blurAlpha != 0) {
			blurView.setVisibility(View.VISIBLE);
		} else {
			blurView.setVisibility(View.GONE);
		}
		// The task is created now, before the posted runnable rescales currentBitmap, so it works
		// on the bitmap just passed in.
		if (mode.equals("created")) {
			new BackgroundEffectTask(this, currentBitmap, blurView).execute(new String[]{""});
		} else {
			new BackgroundBlurTask(this, currentBitmap, blurView).execute(new String[]{""});
		}
	}

	/**
	 * Runs when a sticker is pressed. Shadow offsets restart at 0, selectedView is recorded,
	 * "hideboder" clears every border while other modes keep them, the side panel closes, the
	 * panels are hidden for the touched kind and the guidelines are shown.
	 */
	public final void onViewTouchDown(View view, String mode) {
		shadowLeftRight = 0;
		shadowTopBottom = 0;
		selectedView = view;
		if (mode.equals("hideboder")) {
			clearSelection();
		}
		hideSidePanel();
		if (view instanceof LockableStickerView) {
			effectsLayout.setVisibility(View.GONE);
			textMainLayout.setVisibility(View.GONE);
			stickerMainLayout.setVisibility(View.GONE);
		}
		if (view instanceof TextStickerView) {
			showTextHint();
			effectsLayout.setVisibility(View.GONE);
			stickerMainLayout.setVisibility(View.GONE);
			textMainLayout.setVisibility(View.GONE);
		}
		if (guidelinesView.getVisibility() == View.GONE) {
			guidelinesView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs while a sticker is dragged, rotated or scaled. An image sticker's alpha and hue are
	 * copied onto the bars, which also fires onProgressChanged for bordered stickers; any other
	 * view closes the sticker and background panels. Stickers of either kind close all panels and
	 * reset the scroll.
	 */
	public final void onViewTouchMove(View view) {
		boolean isSticker = view instanceof LockableStickerView;
		if (isSticker) {
			LockableStickerView stickerView = (LockableStickerView) view;
			alphaSeekBar.setProgress(stickerView.getBN_alphaProg());
			hueSeekBar.setProgress(stickerView.getBN_hueProg());
		} else {
			stickerMainLayout.setVisibility(View.GONE);
			backgroundLayout.setVisibility(View.GONE);
		}
		if (isSticker) {
			effectsLayout.setVisibility(View.GONE);
			textMainLayout.setVisibility(View.GONE);
			stickerMainLayout.setVisibility(View.GONE);
			backgroundLayout.setVisibility(View.GONE);
			resetScrollPosition();
		}
		if (view instanceof TextStickerView) {
			effectsLayout.setVisibility(View.GONE);
			textMainLayout.setVisibility(View.GONE);
			stickerMainLayout.setVisibility(View.GONE);
			backgroundLayout.setVisibility(View.GONE);
			resetScrollPosition();
		}
	}

	/**
	 * Handles a pick from the sticker library, first closing the library and the text panel. A
	 * non-empty URL is a downloaded file: the grid fragment is popped and the file added, white
	 * for category 50 and colored otherwise. An empty URL names a bundled drawable from the
	 * category id and stk + 1, so category 41 with stk 0 gives "sticker_love_1".
	 */
	@Override
	public void onStickerPicked(int stk, int catId, String stickerUrl) {
		stickerLayout.setVisibility(View.GONE);
		layControlsButton.setVisibility(View.VISIBLE);
		if (textMainLayout.getVisibility() == View.VISIBLE) {
			textMainLayout.startAnimation(slideDownAnim);
			textMainLayout.setVisibility(View.GONE);
		}

		if (!stickerUrl.equals("")) {
			if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
				getSupportFragmentManager().popBackStack();
			}

			if (catId == 50) {
				stickerColorType = "white";
			} else {
				stickerColorType = "colored";
			}

			addStickerView("", stickerUrl, null);
		} else {
			// Category ids 33 to 53 each map to one drawable prefix; 50 is the only "white" one
			// and uses "shap" with no underscore, so stk 2 gives "shap3". Any other id only sets
			// the color type and adds nothing.
			if (catId == 33) {
				showStickerCategory("colored", "sticker_offer_" + String.valueOf(stk + 1));
			} else if (catId == 34) {
				showStickerCategory("colored", "sticker_sale_" + String.valueOf(stk + 1));
			} else if (catId == 35) {
				showStickerCategory("colored", "sticker_banner_" + String.valueOf(stk + 1));
			} else if (catId == 36) {
				showStickerCategory("colored", "sticker_ribbon_" + String.valueOf(stk + 1));
			} else if (catId == 37) {
				showStickerCategory("colored", "sticker_sport_" + String.valueOf(stk + 1));
			} else if (catId == 38) {
				showStickerCategory("colored", "sticker_birthday_" + String.valueOf(stk + 1));
			} else if (catId == 39) {
				showStickerCategory("colored", "sticker_decoration_" + String.valueOf(stk + 1));
			} else if (catId == 40) {
				showStickerCategory("colored", "sticker_party_" + String.valueOf(stk + 1));
			} else if (catId == 41) {
				showStickerCategory("colored", "sticker_love_" + String.valueOf(stk + 1));
			} else if (catId == 42) {
				showStickerCategory("colored", "sticker_music_" + String.valueOf(stk + 1));
			} else if (catId == 43) {
				showStickerCategory("colored", "sticker_festival_" + String.valueOf(stk + 1));
			} else if (catId == 44) {
				showStickerCategory("colored", "sticker_nature_" + String.valueOf(stk + 1));
			} else if (catId == 45) {
				showStickerCategory("colored", "sticker_car_" + String.valueOf(stk + 1));
			} else if (catId == 46) {
				showStickerCategory("colored", "sticker_emoji_" + String.valueOf(stk + 1));
			} else if (catId == 47) {
				showStickerCategory("colored", "sticker_college_" + String.valueOf(stk + 1));
			} else if (catId == 48) {
				showStickerCategory("colored", "sticker_coffe_" + String.valueOf(stk + 1));
			} else if (catId == 49) {
				showStickerCategory("colored", "sticker_halloween_" + String.valueOf(stk + 1));
			} else if (catId == 50) {
				showStickerCategory("white", StringBuilders.of("shap").append(String.valueOf(stk + 1)).toString());
			} else if (catId == 51) {
				showStickerCategory("colored", "sticker_animal_" + String.valueOf(stk + 1));
			} else if (catId == 52) {
				showStickerCategory("colored", "sticker_cartoon_" + String.valueOf(stk + 1));
			} else if (catId == 53) {
				showStickerCategory("colored", "sticker_arrow_" + String.valueOf(stk + 1));
			} else {
				stickerColorType = "colored";
			}
		}
	}

	/**
	 * Resets the scroll, closes the sticker and text panels with the slide animation and hides the
	 * guidelines.
	 */
	@Override
	public void hideEditPanels() {
		resetScrollPosition();
		if (stickerMainLayout.getVisibility() == View.VISIBLE) {
			stickerMainLayout.startAnimation(slideDownAnim);
			stickerMainLayout.setVisibility(View.GONE);
		}
		if (textMainLayout.getVisibility() == View.VISIBLE) {
			textMainLayout.startAnimation(slideDownAnim);
			textMainLayout.setVisibility(View.GONE);
		}
		guidelinesView.setVisibility(View.GONE);
	}

	@Override
	public void onTextEdit() {
		editSelectedText();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistered here to mirror the registration in onResume.
		streamListener.unregister(this);
		networkMonitor.pause();
	}

	@Override
	public void onResume() {
		// Registered on every resume. super.onResume runs after the receiver and helpers are set
		// up.
		// Not exported, so other apps' broadcasts do not reach it; the flag exists from API 33.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(userActionReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(userActionReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
		}
		streamListener.register(this);
		networkMonitor.resume();
		if (backgroundImageView.getVisibility() == View.GONE) {
			backgroundImageView.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	/**
	 * Rotate, scale and touch callbacks from both sticker kinds share the same three handlers;
	 * every one passes "viewboder", which keeps other stickers' borders.
	 */
	@Override
	public void onRotateDown(View view) {
		onViewTouchDown(view, "viewboder");
	}

	@Override
	public void onRotateMove(View view) {
		onViewTouchMove(view);
	}

	@Override
	public void onRotateUp(View view) {
		onViewTouchUp(view);
	}

	@Override
	public void onScaleDown(View view) {
		onViewTouchDown(view, "viewboder");
	}

	@Override
	public void onScaleMove(View view) {
		onViewTouchMove(view);
	}

	@Override
	public void onScaleUp(View view) {
		onViewTouchUp(view);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * When the tail bar is released, blurView is shown or hidden by blurAlpha and the blur task
	 * reruns from bgBitmap.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getId() == R.id.seek_tailys) {
			if (blurAlpha != 0) {
				blurView.setVisibility(View.VISIBLE);
			} else {
				blurView.setVisibility(View.GONE);
			}
			new BackgroundBlurTask(this, bgBitmap, blurView).execute(new String[]{""});
		}
	}

	@Override
	public void onTouchCallback(View view) {
	}

	@Override
	public void onTouchDown(View view) {
		onViewTouchDown(view, "viewboder");
	}

	@Override
	public void onTouchMove(View view) {
		onViewTouchMove(view);
	}

	@Override
	public void onTouchUp(View view) {
		onViewTouchUp(view);
	}

	@Override
	public void onTouchUpCallback(View view) {
	}

	/**
	 * Same lift as BN_textScrollView, measured against the sticker seek panel with 100 dp in place
	 * of 70 dp: a scroll view top of 300 px at density 3 gives scrollLimit 0, so any overlap takes
	 * the height-shrinking branch.
	 */
	public void stickerScrollView(View view) {
		if (view != null) {
			int height = view.getHeight();
			int[] scrollLocation = new int[2];
			scrollView.getLocationOnScreen(scrollLocation);
			scrollLimit = (scrollViewTop = scrollLocation[1]) - BitmapLoader.dpToPx(this, 100);
			int[] viewLocation = new int[2];
			view.getLocationOnScreen(viewLocation);
			float viewBottom = viewLocation[1] + height;
			int[] panelLocation = new int[2];
			seekbarContainer.getLocationOnScreen(panelLocation);
			float panelTop = panelLocation[1];
			if (scrollViewTop + scrollView.getHeight() < viewBottom) {
				viewBottom = scrollViewTop + scrollView.getHeight();
			}
			// keep the selected sticker visible above the sticker panel
			if (viewBottom > panelTop) {
				if ((scrollOffset = (int) (viewBottom - panelTop)) < scrollLimit) {
					scrollView.setY(scrollViewTop - BitmapLoader.dpToPx(this, 100) - scrollOffset);
				} else {
					int scrollY = scrollView.getScrollY();
					scrollView.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
					scrollView.postInvalidate();
					scrollView.requestLayout();
					int overflow = (int) (viewBottom - scrollLimit - panelTop);
					scrollOffset = scrollY + overflow;
					scrollView.getLayoutParams().height = scrollView.getHeight() - overflow;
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
	 * Resets every bottom tab label to white and every tab icon to its default image before a
	 * caller marks a tab.
	 */
	public void resetTabIcons() {
		TextColorHelper.setTextColor(this, R.color.white, txtTextIcon);
		TextColorHelper.setTextColor(this, R.color.white, txtStickerIcon);
		TextColorHelper.setTextColor(this, R.color.white, txtImageCameraIcon);
		TextColorHelper.setTextColor(this, R.color.white, txtEffectIcon);
		TextColorHelper.setTextColor(this, R.color.white, txtBackgroundIcon);

		cutoutTabIcon.setImageResource(R.drawable.btn_cutout);
		textTabIcon.setImageResource(R.drawable.btn_text);
		imageTabIcon.setImageResource(R.drawable.btn_image);
		backgroundTabIcon.setImageResource(R.drawable.btn_background);
	}

	/**
	 * Runs the effect on a worker thread and, back on the main thread, shows the result in
	 * blurView, clears stickerLayer and starts StickerLoadTask. A NullPointerException during
	 * processing leaves the image unchanged but still rebuilds the stickers.
	 */
	public class BackgroundEffectTask extends AsyncTask<String, Void, String> {
		public Activity activity;
		public Bitmap bitmap;
		public ImageView imageView;

		public BackgroundEffectTask(BN_SetBGActivity activity, Bitmap bitmap, ImageView imageView) {
			this.activity = activity;
			this.bitmap = bitmap;
			this.imageView = imageView;
		}

		@Override
		public String doInBackground(String... params) {
			Activity context = activity;
			Bitmap source = bitmap;
			Bitmap result;
			// The effect program is adjusted to 150 when an adjuster exists.
			try {
				EffectProcessor processor = new EffectProcessor(context);
				EffectProgram program = new EffectProgram();
				processor.program = program;
				EffectRenderer renderer = processor.renderer;
				renderer.runOnDraw(new EffectSwapTask(renderer, program));
				EffectAdjuster.Adjuster adjuster = new EffectAdjuster(program).adjuster;
				if (adjuster != null) {
					adjuster.apply(150);
				}
				result = processor.applyEffect(source);
			} catch (NullPointerException e) {
				e.printStackTrace();
				result = null;
			}
			// The result replaces the bitmap field, so onPostExecute reads the processed image or
			// null.
			bitmap = result;
			return "yes";
		}

		@Override
		public void onPostExecute(String result) {
			Bitmap processed = bitmap;
			if (processed != null) {
				imageView.setImageBitmap(processed);
			}
			// All existing stickers are removed before StickerLoadTask adds the restored set. Each
			// branch below starts the same task; stickerPath only decides which file checks run
			// first.
			stickerLayer.removeAllViews();
			if (stickerPath.equals("")) {
				new StickerLoadTask().execute(new String[]{"0"});
			} else {
				File stickerDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
						".Thumbnail Design Stickers/category1");
				if (stickerDir.exists()) {
					if (stickerDir.listFiles().length >= 7) {
						new StickerLoadTask().execute(new String[]{"0"});
					} else if (new File(stickerPath).exists()) {
						new StickerLoadTask().execute(new String[]{"0"});
					} else {
						new StickerLoadTask().execute(new String[]{"0"});
					}
				} else if (new File(stickerPath).exists()) {
					new StickerLoadTask().execute(new String[]{"0"});
				} else {
					new StickerLoadTask().execute(new String[]{"0"});
				}
			}
		}

		@Override
		public void onPreExecute() {
		}
	}

	/**
	 * Restores a sticker whose file is missing: the name passed in is looked up as a drawable in
	 * this package, decoded and saved to the item's imagePath. onPostExecute counts the item and
	 * adds the sticker only if saving succeeded.
	 */
	public class StickerDecodeTask extends AsyncTask<String, Void, Boolean> {
		public String imagePath;
		public Object item;

		public StickerDecodeTask(Object item) {
			this.item = item;
		}

		@Override
		public Boolean doInBackground(String... params) {
			String drawableName = params[0];
			imagePath = ((StickerData) item).imagePath;
			try {
				Bitmap bitmap = BitmapFactory.decodeResource(BN_SetBGActivity.this.getResources(),
						BN_SetBGActivity.this.getResources()
								.getIdentifier(drawableName, "drawable", BN_SetBGActivity.this.getPackageName()));
				// A name with no matching drawable yields no bitmap, and the task reports FALSE.
				if (bitmap != null) {
					return ActivityHelper.saveBitmap(BN_SetBGActivity.this, bitmap, imagePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return Boolean.FALSE;
		}

		@Override
		public void onPostExecute(Boolean saved) {
			super.onPostExecute(saved);
			// Shared with StickerLoadTask: with three items, two added directly and one restored
			// here, the count reaches 3 on this call and stickersLoaded turns true.
			loadedCount++;
			if (stickerItems.size() == loadedCount) {
				stickersLoaded = true;
			}
			if (saved) {
				LockableStickerView stickerView = new LockableStickerView(BN_SetBGActivity.this);
				stickerLayer.addView(stickerView);
				stickerView.setCanvasSize(canvasWidth, canvasHeight);
				float width = mainLayout.getWidth();
				float height = mainLayout.getHeight();
				stickerView.parentWidth = width;
				stickerView.parentHeight = height;
				stickerView.setStickerData((StickerData) item);
				stickerView.setId(View.generateViewId());
				// Restored stickers are scaled by widthScale and heightScale and start without a
				// border.
				stickerView.applyScale(widthScale, heightScale);
				stickerView.callback = BN_SetBGActivity.this;
				stickerView.showBorder(false);
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Rebuilds the sticker layer: doInBackground places the cut-out in
	 * BN_BorderFeatherActivity.editedBitmap as an image item on a fixed fraction of the canvas,
	 * and onPostExecute adds the items in ascending key order, restoring or reporting missing
	 * files on the way.
	 */
	public class StickerLoadTask extends AsyncTask<String, Void, Boolean> {
		public StickerLoadTask() {
		}

		@Override
		public Boolean doInBackground(String... params) {
			// No text items are added here, so only the image branch of onPostExecute runs for
			// this list.
			ArrayList<StickerStyle> textItems = new ArrayList<>();
			ArrayList<StickerData> imageItems = new ArrayList<>();
			// Default geometry for the restored cutout, as fractions of mainLayout. For 1080 x
			// 1920 this gives width 788, height 1059, x 160.92 and y 224.64. This runs on a worker
			// thread, so it reads the size setBackgroundBitmap gave the canvas, laid out or not yet.
			int width = (int) (mainLayout.getLayoutParams().width * 73.0F / 100.0F);
			int height = (int) (mainLayout.getLayoutParams().height * 55.2F / 100.0F);
			// The key is the current time in milliseconds truncated to an int, so it can be
			// negative; with one item it is the only key.
			int key = (int) System.currentTimeMillis();
			float x = mainLayout.getLayoutParams().width * 14.9F / 100.0F;
			float y = mainLayout.getLayoutParams().height * 11.7F / 100.0F;
			// Tiny sizes are forced up so the sticker stays grabbable. Below 10 becomes 20, and
			// 11..20 becomes 35. Exactly 10 is left as is.
			if (width < 10) {
				width = 20;
			} else if (width > 10 && width <= 20) {
				width = 35;
			}
			if (height < 10) {
				height = 20;
			} else if (height > 10 && height <= 20) {
				height = 35;
			}
			Bitmap featheredBitmap = BN_BorderFeatherActivity.editedBitmap;
			imageItems.add(new StickerData(key, x, y, width, height, 0.0F, 0.0F, "", "STICKER", 1, 0, 255, 0, 0, 0, 0, "", "colored", 1, 0,
					"", "", "", null, featheredBitmap));
			// A fresh map on each run, so keys from an earlier run are not carried over.
			stickerItems = new HashMap<>();
			for (StickerStyle style : textItems) {
				stickerItems.put(style.itemKey, style);
			}
			for (StickerData data : imageItems) {
				stickerItems.put(data.itemKey, data);
			}
			return Boolean.TRUE;
		}

		@Override
		public void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Ascending key order means lower keys are added first and sit lower in the stack.
			ArrayList<Integer> keys = new ArrayList<>(stickerItems.keySet());
			Collections.sort(keys);
			int size = keys.size();
			for (int i = 0; i < size; i++) {
				Object item = stickerItems.get(keys.get(i));
				if (item instanceof StickerData) {
					StickerData stickerData = (StickerData) item;
					String imagePath = stickerData.imagePath;
					// The labelled block adds the sticker view; break skips adding but still
					// counts the item, while continue skips both because StickerDecodeTask counts
					// it.
					addSticker: {
						LockableStickerView stickerView;
						if (!imagePath.equals("")) {
							File stickerDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
									".Thumbnail Design Stickers/category1");
							// If the DCIM folder neither exists nor can be created, a toast is
							// shown and the return ends the loop, so the remaining items are not
							// added.
							if (!stickerDir.exists() && !stickerDir.mkdirs()) {
								Log.d("", "Can't create directory to save image.");
								Toast.makeText(BN_SetBGActivity.this,
										getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
								return;
							}
							if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
									".Thumbnail Design Stickers/category1").exists()) {
								File file = new File(imagePath);
								if (!file.exists()) {
									// short names are bundled drawables that can be restored
									if (file.getName().replace(".png", "").length() < 7) {
										// "abc.png" strips to "abc", 3 characters, and is restored
										// from the drawables; "sticker_12.png" strips to 10
										// characters and leads to the missing-file dialog instead.
										stickersLoaded = false;
										new StickerDecodeTask(item).execute(new String[]{imagePath});
										continue;
									}
									// After the first dialog errorDialogEnabled is false, so later
									// missing files are skipped silently.
									if (!errorDialogEnabled) {
										break addSticker;
									}
									stickersLoaded = true;
									showErrorDialog();
									errorDialogEnabled = false;
									break addSticker;
								}
								stickerView = new LockableStickerView(BN_SetBGActivity.this);
							} else {
								File file = new File(imagePath);
								if (!file.exists()) {
									if (file.getName().replace(".png", "").length() < 7) {
										stickersLoaded = false;
										new StickerDecodeTask(item).execute(new String[]{imagePath});
										continue;
									}
									if (!errorDialogEnabled) {
										break addSticker;
									}
									stickersLoaded = true;
									showErrorDialog();
									errorDialogEnabled = false;
									break addSticker;
								}
								stickerView = new LockableStickerView(BN_SetBGActivity.this);
							}
						} else {
							// An item with an empty imagePath is added without any file check.
							stickerView = new LockableStickerView(BN_SetBGActivity.this);
						}
						stickerLayer.addView(stickerView);
						stickerView.setCanvasSize(canvasWidth, canvasHeight);
						float width = mainLayout.getWidth();
						float height = mainLayout.getHeight();
						stickerView.parentWidth = width;
						stickerView.parentHeight = height;
						stickerView.setStickerData(stickerData);
						stickerView.setId(View.generateViewId());
						// Same set-up as in StickerDecodeTask's onPostExecute, so restored
						// stickers look alike whichever path added them.
						stickerView.applyScale(widthScale, heightScale);
						stickerView.callback = BN_SetBGActivity.this;
						stickerView.showBorder(false);
					}
					loadedCount++;
				} else {
					// Text items also overwrite the activity's text defaults, so with several of
					// them the last in key order decides what new text looks like.
					TextStickerView textSticker = new TextStickerView(BN_SetBGActivity.this);
					stickerLayer.addView(textSticker);
					StickerStyle style = (StickerStyle) item;
					textSticker.setTextStyle(style);
					textSticker.setId(View.generateViewId());
					textSticker.applyScale(widthScale, heightScale);
					textSticker.callback = BN_SetBGActivity.this;
					textSticker.setBorderVisibility(false);
					fontName = style.fontName;
					textColor = style.textColor;
					shadowColor = style.shadowColor;
					shadowProgress = style.shadowProgress;
					textAlpha = style.textAlpha;
					textBgDrawable = style.bgDrawable;
					textBgAlpha = style.bgAlpha;
					textRotation = style.rotation;
					textBgColor = style.bgColor;
					shadowLeftRight = (int) style.leftRightShadow;
					shadowTopBottom = (int) style.topBottomShadow;
					loadedCount++;
				}
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	}
}
