/*
 * Contract for decoding rectangular regions of an image from a Uri at a chosen sample size, with
 * separate steps for init, a readiness check and recycling.
 */
package com.melmerio.person_comm_library.widget.scaleimage.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws Exception;
    Bitmap decodeRegion(Rect sRect, int sampleSize);
    boolean isReady();
    void recycle();
}
