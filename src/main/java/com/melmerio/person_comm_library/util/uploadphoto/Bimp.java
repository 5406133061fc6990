/*
 * Keeps process-wide static state for selected images: their paths (drr), their decoded bitmaps
 * (bmp) and an index (max). All callers read and write the same lists. revitionImageSize decodes a
 * file after shrinking it by a power of two so neither side exceeds MAX_SIDE.
 */
package com.melmerio.person_comm_library.util.uploadphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的图片：路径 drr，已解码的图片 bmp，已处理到的下标 max
 */
public class Bimp {

    /** 已解码图片的最大边长 */
    private static final int MAX_SIDE = 1000;

    public static int max = 0;
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    public static List<String> drr = new ArrayList<String>();

    /**
     * 按比例缩小解码，长宽都不超过 1000 像素
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a decodable image leaves the dimensions at zero or below, so it is
        // rejected before the real decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // For a 4000x3000 image: sample 1 leaves 4000 above the limit, sample 2 leaves 2000, and
        // sample 4 gives 1000x750, which stops the loop.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        return bitmap;
    }
}
