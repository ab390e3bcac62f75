// Stand-in for the uCrop library (com.yalantis.ucrop, not served by a registry): the request and
// result constants the app reads. UCropActivity does the crop.
package com.yalantis.ucrop;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
}
