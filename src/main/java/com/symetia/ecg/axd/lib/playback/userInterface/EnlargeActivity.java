/*
 * Shows one ECG sample series enlarged on a grid, with a ruler, and can save a picture of it to
 * external storage. onCreate reads the intent extras to choose the sample series, the lead line
 * and the grid width, then waits for the EnlargeView's first pre-draw pass before posting a
 * message to redrawHandler. That handler binds the same samples, pause indexes and grid width to
 * both the EnlargeView and the RulerView. The print button posts to printHandler 500 ms later,
 * which renders the EnlargeView into a bitmap and writes it to a file.
 */
package com.symetia.ecg.axd.lib.playback.userInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.playback.others.EcgDataLoader;
import com.symetia.ecg.axd.lib.playback.views.EnlargeView;
import com.symetia.ecg.axd.lib.playback.views.RulerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnlargeActivity extends AppCompatActivity{
    private View rootView;
    private EnlargeView enlargeView;
    private RulerView rulerView;
    /**
     * Stays null when the intent carries no signalInt, or when lineIndex is something other than
     * -1, 1 or 2; it is passed on to both views as is.
     */
    private short[] signalData;
    private int signalIndex;
    private float gridWidth = 30;
    private Bitmap mBitmap;
    private String savePath = Environment.getExternalStorageDirectory()+"/doctor/"+"savePage.jpg";

    /**
     * Replaced in onCreate by the intent's "lPIndex" list, which is null when that extra is
     * absent.
     */
    private List<Integer> lpIndexes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blb_activity_enlarge);
        rootView = findViewById(R.id.activity_enlarge);
        Intent intent = getIntent();
        // A lineIndex of -1 or 1 selects the secondary samples and 2 selects the primary ones; -1
        // is also what a missing extra yields.
        int lineIndex = intent.getIntExtra("lineIndex", -1);
        int signalInt = intent.getIntExtra("signalInt", -1);
        if (signalInt != -1) {
            signalIndex = signalInt;
            if (lineIndex == -1 || lineIndex == 1) {
                signalData = EcgDataLoader.getInstance().getSecondarySamples(signalInt);
            } else if (lineIndex == 2) {
                signalData = EcgDataLoader.getInstance().getPrimarySamples(signalInt);
            }
        }
        // The caller's small-grid width is tripled for the enlarged view, so a missing extra gives
        // 10 * 3 = 30 px per small grid.
        gridWidth = intent.getFloatExtra("smallGridWidth", 10);
        gridWidth *= 3;
        lpIndexes = intent.getIntegerArrayListExtra("lPIndex");

        enlargeView = (EnlargeView) findViewById(R.id.enLargeView);
        rulerView = (RulerView) findViewById(R.id.rulerView);
        findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Binding waits until the pre-draw pass because by then the view has been measured, and
        // bindData can work with its real size.
        enlargeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the data is bound only once even though pre-draw
                // runs on every frame; returning true lets this frame draw.
                enlargeView.getViewTreeObserver().removeOnPreDrawListener(this);
                // redrawHandler does not check the what code, so the 100 only identifies the
                // message.
                redrawHandler.sendEmptyMessage(100);
                return true;
            }
        });
        findViewById(R.id.printView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printHandler.sendEmptyMessageDelayed(0,500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    Handler redrawHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The root view and the IDs of the ruler and scroll views are passed so that bindData
            // can reach those sibling views.
            enlargeView.bindData(signalIndex, rootView, R.id.rulerView, R.id.xScrollView, signalData, lpIndexes, gridWidth);
            rulerView.setData(signalIndex,gridWidth, signalData, null);
        }
    };

    public boolean onTouchEvent(MotionEvent ev) {
        Log.i("ecgdev", "--------------action activity:" + ev.getAction());
        return super.onTouchEvent(ev);
    }

    Handler printHandler = new Handler(){
        public void handleMessage(Message message){
            super.handleMessage(message);
            // Rendering needs a view that has already been laid out, because captureView sizes the
            // bitmap from the view's current width and height.
            mBitmap = captureView(enlargeView);
            saveBitmap(mBitmap);
            Log.i("ecgdev", "--------mBitmap:"+mBitmap.getByteCount());
        }
    };

    public void saveBitmap(Bitmap b){
        Log.e("ecgdev", "保存图片");
        // The fixed name means each print overwrites the previous picture; missing parent
        // directories are created first.
        File f = new File(Environment.getExternalStorageDirectory()+"/doctor/", "heartrate.jpg");
        if (!f.exists()) {
            try {
                f.getParentFile().mkdirs();
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // For the lossless PNG format, Android ignores the quality value of 80.
            b.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            Log.i("ecgdev", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released even when compress or flush
            // throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Bitmap captureView(View view){
        // An ARGB_8888 bitmap takes 4 bytes per pixel, so a 1080 x 600 view gives the 2,592,000
        // bytes logged by printHandler; a zero width or height makes createBitmap throw.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}
