/*
 * Holds integer arrays of attribute ids for a few view types, paired with index constants naming
 * positions in those arrays. Each CropImageView_ constant is an index into CropImageView, so the
 * constants and the array order must change together: inserting an entry shifts the index of every
 * later one. LineColorPicker, RotateLoading and TextViewOutline are empty and have no index
 * constants.
 */
package com.jalrevik.backgroundchanger.util;

public final class StyleableIds {
    /**
     * Indices run 0 to 31 without gaps and match the 32 entries of CropImageView one for one.
     */
    public static final int CropImageView_cropAspectRatioX = 0;
    public static final int CropImageView_cropAspectRatioY = 1;
    public static final int CropImageView_cropAutoZoomEnabled = 2;
    public static final int CropImageView_cropBackgroundColor = 3;
    public static final int CropImageView_cropBorderCornerColor = 4;
    public static final int CropImageView_cropBorderCornerLength = 5;
    public static final int CropImageView_cropBorderCornerOffset = 6;
    public static final int CropImageView_cropBorderCornerThickness = 7;
    public static final int CropImageView_cropBorderLineColor = 8;
    public static final int CropImageView_cropBorderLineThickness = 9;
    public static final int CropImageView_cropFixAspectRatio = 10;
    public static final int CropImageView_cropFlipHorizontally = 11;
    public static final int CropImageView_cropFlipVertically = 12;
    public static final int CropImageView_cropGuidelines = 13;
    public static final int CropImageView_cropGuidelinesColor = 14;
    public static final int CropImageView_cropGuidelinesThickness = 15;
    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;
    public static final int CropImageView_cropMaxCropResultHeightPX = 17;
    public static final int CropImageView_cropMaxCropResultWidthPX = 18;
    public static final int CropImageView_cropMaxZoom = 19;
    public static final int CropImageView_cropMinCropResultHeightPX = 20;
    public static final int CropImageView_cropMinCropResultWidthPX = 21;
    public static final int CropImageView_cropMinCropWindowHeight = 22;
    public static final int CropImageView_cropMinCropWindowWidth = 23;
    public static final int CropImageView_cropMultiTouchEnabled = 24;
    public static final int CropImageView_cropSaveBitmapToInstanceState = 25;
    public static final int CropImageView_cropScaleType = 26;
    public static final int CropImageView_cropShape = 27;
    public static final int CropImageView_cropShowCropOverlay = 28;
    public static final int CropImageView_cropShowProgressBar = 29;
    public static final int CropImageView_cropSnapRadius = 30;
    public static final int CropImageView_cropTouchRadius = 31;
    /**
     * Entries ascend by one, so index k holds the first value plus k; for example
     * CropImageView_cropShape = 27 selects 2130968894.
     */
    public static final int[] CropImageView = {2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898};
    /**
     * Zero-length arrays: any index into them is out of range.
     */
    public static final int[] LineColorPicker = new int[0];
    public static final int[] RotateLoading = new int[0];
    /**
     * Index 0 selects the single entry of TemplateView.
     */
    public static final int TemplateView_gnt_template_type = 0;
    public static final int[] TemplateView = {2130969055};
    public static final int[] TextViewOutline = new int[0];

    /**
     * Only static members are declared, so an instance carries no data.
     */
    public StyleableIds() {
    }
}
