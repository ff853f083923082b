package com.zalrilin.sdks.beans;

import android.graphics.Bitmap;

/**
 * An image to share: the bitmap, or when it is null the file at img_path.
 */
public class ShareInfo {
    public Bitmap bitmap;
    public String img_path;
}
