/*
 * Shows one image full screen. onCreate reads the "image_path" extra and turns it into a loadable
 * URL with Tools.getImageUrl. returnBitmap then has Glide load that URL into the image view while
 * a progress view is visible, and the Glide listener hides the progress view on success or
 * failure. Tapping the image closes the activity.
 */
package com.melmerio.person.view.activity.health.healthphoto;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.util.Tools;

public class ImageDetailsActivity extends Activity {

    private ImageView zoomImageView;

    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_details);
        zoomImageView = (ImageView) findViewById(R.id.zoom_image_view);
        progressBar = findViewById(R.id.progressBar);
        String imageUrlPath = getIntent().getStringExtra("image_path");
        imageUrlPath = Tools.getImageUrl(imageUrlPath);
        returnBitmap(imageUrlPath);
        // Any tap on the image, loaded or not, dismisses the screen.
        zoomImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps message codes to progress visibility: 1 shows the view, 2 and 3 hide it, and any other
     * code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    progressBar.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }


        }

    };


    private void returnBitmap(String url) {
        // Shown before the request starts so it covers the placeholder period; each listener
        // callback hides it again.
        progressBar.setVisibility(View.VISIBLE);

        // One drawable is both the placeholder while loading and the error image.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, so
        // reopening the same URL can be served from cache.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.comm_pictures_no)
                .error(R.mipmap.comm_pictures_no)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue its default handling, so the error
                        // drawable is still put into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the loaded drawable on the target itself.
                        return false;
                    }
                }).into(zoomImageView);


    }


}
