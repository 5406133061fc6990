/*
 * Shows one image full screen in a zoomable PhotoView. newInstance stores the path in the fragment
 * arguments, and onCreateView reads it back, resolves it through Tools.getImageUrl and loads it
 * with Glide. The progress bar is shown before loading and hidden by Glide's success or failure
 * callback. Tapping the photo pops the back stack to close the view.
 */
package com.melmerio.person_comm_library.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.Tools;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 活动的图片详情的Fragment
 */
public class ImageDetailsFragment extends Fragment {

    private PhotoView zoomImageView;
    private View progressBar;

    /**
     * 创建一个新的实例
     */
    public static ImageDetailsFragment newInstance(String imagePath) {
        // The path goes into the arguments bundle so that the framework can restore it when it
        // recreates the fragment.
        final ImageDetailsFragment f = new ImageDetailsFragment();
        final Bundle args = new Bundle();
        args.putString("image_path", imagePath);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_details_1, container, false);
        zoomImageView = (PhotoView) view.findViewById(R.id.zoom_image_view);
        progressBar = view.findViewById(R.id.progressBar);

        // Relies on newInstance having set the arguments.
        String imagePath = getArguments().getString("image_path");
        imagePath = Tools.getImageUrl(imagePath);

        returnBitmap(imagePath);
        zoomImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View v, float x, float y) {
                hideFragment();
            }
        });
        return view;
    }

    private void hideFragment() {
        // Closes the viewer by popping the activity's back stack, so it only closes when the
        // fragment was added to that stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    // 显示图片
    private void returnBitmap(String url) {
        // Visible from the start of loading; both listener callbacks hide it, so it never outlasts
        // a finished load.
        progressBar.setVisibility(View.VISIBLE);
        // The same placeholder is used while loading and on error, and disk caching keeps the
        // image for reopening.
        Glide.with(this)
                .load(url)
                .placeholder(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no)
                .error(com.igoodstore.quicklibrary.R.mipmap.comm_pictures_no)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its default handling, so the
                        // error image or the loaded image is still set on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                })
                .into(zoomImageView);


    }

    /**
     * Message codes toggle the progress bar: 1 shows it, 2 and 3 hide it, and other codes are
     * ignored.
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
            }
        }
    };

}
