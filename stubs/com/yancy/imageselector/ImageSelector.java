// Stand-in for the image picker library's entry point (not the original; opens the stand-in picker activity).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class),
                imageConfig.requestCode);
    }
}
