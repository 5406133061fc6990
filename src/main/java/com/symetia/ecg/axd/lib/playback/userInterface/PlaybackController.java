/*
 * Displays a loaded ECG recording in one of three layouts and can fetch playback details from the
 * server. init stores the activity and root view id; loadPlayback sets the filters on the shared
 * EcgDataLoader, loads the data, derives per-lead ranges and the display width, and redraws the
 * current layout. show makes exactly one of the three containers visible and, once data exists,
 * draws it after the views have been measured, posting the work through a handler on the
 * constructor's looper. The fields primaryData, markerStarts, ranges, showWidth, paperSpeed,
 * verticalGain and currentLayout carry state from loadPlayback to every later redraw.
 */
package com.symetia.ecg.axd.lib.playback.userInterface;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.EffectivePointData;
import com.symetia.ecg.axd.lib.playback.bean.PlaybackServerBean;
import com.symetia.ecg.axd.lib.playback.others.EcgDataLoader;
import com.symetia.ecg.axd.lib.playback.others.PlaybackServerResponseResult;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph12ViewStatic;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph12ViewStaticBG;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph261ViewStatic;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph261ViewStaticBG;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph262ViewStatic;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph262ViewStaticBG;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph341ViewStatic;
import com.symetia.ecg.axd.lib.playback.views.Cardiograph341ViewStaticBG;
import com.symetia.ecg.axd.lib.settings.AppSettings;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;

import heartrate.tools.Point2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回放的主控类: loads a recording (12 interleaved leads, 500 samples/s) through EcgDataLoader
 * and shows it as 12 leads in a column, as 2 columns of 6 leads, or as 3 rows of 4 leads of 2.5 s
 * with one larger strip of the lead tapped last.
 */
public class PlaybackController {
    /**
     * x positions are sample offset × GRID_WIDTH × paperSpeed / SAMPLE_RATE; at 25 mm/s that is 10
     * × 25 / 500 = 0.5 px per sample.
     */
    private static final float GRID_WIDTH = 10f;   // 每个小格(1mm)的像素
    private static final int SAMPLE_RATE = 500;
    /**
     * 500 × 5 / 2 = 1250 samples; multiplying first avoids the integer 5 / 2 becoming 2.
     */
    private static final int CELL_SAMPLES = SAMPLE_RATE * 5 / 2;   // 3×4 每格 2.5s
    /**
     * Array position i is the view for lead i (0 to 11), in the order draw12 hands them to the
     * trace view.
     */
    private static final int[] LEAD12_IDS = {R.id.playbackLead1, R.id.playbackLead2, R.id.playbackLead3,
            R.id.playbackLead4, R.id.playbackLead5, R.id.playbackLead6, R.id.playbackLead7, R.id.playbackLead8,
            R.id.playbackLead9, R.id.playbackLead10, R.id.playbackLead11, R.id.playbackLead12};
    /**
     * The 261 view gets the ids of leads 1 to 6 and the 262 view those of leads 7 to 12.
     */
    private static final int[] LEAD261_IDS = {R.id.playback26Lead1, R.id.playback26Lead2, R.id.playback26Lead3,
            R.id.playback26Lead4, R.id.playback26Lead5, R.id.playback26Lead6};
    private static final int[] LEAD262_IDS = {R.id.playback26Lead7, R.id.playback26Lead8, R.id.playback26Lead9,
            R.id.playback26Lead10, R.id.playback26Lead11, R.id.playback26Lead12};
    /**
     * The samples the primary recording sets in EnlargeActivity.
     */
    private static final int PRIMARY_LINE = 2;

    /**
     * Every draw runs on this looper, and the posted runnables touch views, so it has to be the UI
     * looper.
     */
    private Handler handler;
    private Activity activity;
    private int drawerId;
    /**
     * Root view that holds the three layout containers; show looks it up in the activity on every
     * call.
     */
    private int viewId;

    /**
     * Null until a load succeeds; while it is null, show only switches which container is visible.
     */
    private List<EffectivePointData> primaryData;
    /**
     * Filled through the list that loadPrimary receives, then handed unchanged to the 12-lead and
     * 2×6 trace views.
     */
    private List<Integer> markerStarts = new ArrayList<>();
    private float[][] ranges;
    private float showWidth;
    /**
     * 25 mm/s until loadPlayback supplies another paper speed.
     */
    private float paperSpeed = 25f;
    private float verticalGain;
    /**
     * Starts as the 12-lead layout; loadPlayback redraws whichever layout was shown last.
     */
    private int currentLayout = R.id.playback12Content;

    public PlaybackController(Looper looper) {
        handler = new Handler(looper);
    }

    /**
     * Must be called before show or loadPlayback, since show reads viewId, which only this method
     * sets.
     */
    public void init(Activity activity, int drawerId, int viewId) {
        this.activity = activity;
        this.drawerId = drawerId;
        this.viewId = viewId;
    }

    /**
     * @param showLength samples per lead to show; less than 1 shows the whole recording
     */
    public void loadPlayback(String path1, String path2, boolean compare, float paperSpeed, float verticalGain,
                             boolean baseFilter, boolean powerLineFilter, int muscleMode, boolean bandPass,
                             float showLength, Activity activity) throws Exception {
        // Replaces the activity given to init; the root view is still found through the viewId
        // stored by init.
        this.activity = activity;
        this.paperSpeed = paperSpeed;
        this.verticalGain = verticalGain;
        // The filters are set on the shared loader instance before loading and remain set on it
        // afterwards.
        EcgDataLoader loader = EcgDataLoader.getInstance();
        loader.setExtraFilterOn(baseFilter);
        loader.setFilterOn(powerLineFilter);
        loader.setFilterMode(muscleMode);
        loader.setBandFilterOn(bandPass);

        List<Integer> starts = new ArrayList<>();
        List<EffectivePointData> data = loader.loadPrimary(path1, GRID_WIDTH, paperSpeed, starts);
        // An empty result throws before any field is touched, so the previous recording stays on
        // screen.
        if (data.isEmpty()) {
            throw new IOException("no ECG data in " + path1);
        }
        // The comparison file is read only when compare is true and path2 is non-null; nothing
        // from it is stored here, and no marker list is passed.
        if (compare && path2 != null) {
            // 对比文件: its samples become the secondary recording of the loader
            loader.loadSecondary(path2, GRID_WIDTH, paperSpeed, null);
        }
        // These fields change only after both loads have succeeded, so a failure in either leaves
        // the old state intact.
        primaryData = data;
        markerStarts = starts;
        // 超过75段(60s的数据不止3个窗口)时用去掉极值的平均范围
        ranges = data.size() > 75 ? loader.computeDigestRanges(data) : loader.computeLeadRanges(data);
        // A length of 1 or more is used as given; below that, for example 0, the width comes from
        // the loader's getRawTimeError().
        showWidth = showLength >= 1 ? showLength : loader.getRawTimeError();
        // Draws the layout shown last, or the 12-lead layout on the first load.
        show(currentLayout);
    }

    /**
     * Switches to the 2×6 layout; it is drawn only if a recording has already been loaded.
     */
    public void showCard26View() {
        show(R.id.playback26Content);
    }

    public void showCard341View() {
        show(R.id.playback341Content);
    }

    /**
     * 请求服务器上的回放信息 (POST method=sdk.playback); the result is called on OkHttp's thread.
     */
    public void requestPlaybackInfo(String ecgId, String appEcgId, final PlaybackServerResponseResult result) {
        // A null id is sent as an empty string; the credentials come from ECGGlobalSettings.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("app_id", ECGGlobalSettings.getAppId())
                .addFormDataPart("app_secret", ECGGlobalSettings.getAppSecret())
                .addFormDataPart("method", "sdk.playback")
                .addFormDataPart("ecg_id", ecgId == null ? "" : ecgId)
                .addFormDataPart("app_ecg_id", appEcgId == null ? "" : appEcgId)
                .build();
        Request request = new Request.Builder().url(AppSettings.getServerUrl()).post(body).build();
        // Creates a new client for each request; both callbacks run off the UI thread, so the
        // caller must post any view work itself.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When the exception has no message, the concatenation turns null into the text
                // "null".
                result.result(false, "" + e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string before parsing, so a non-JSON body is still
                // available as error text.
                String text = response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    JSONObject data = json.optJSONObject("data");
                    // Success needs code 0 and a data object; a missing code defaults to -1 and
                    // counts as failure.
                    if (json.optInt("code", -1) == 0 && data != null) {
                        // The data object is turned back into a JSON string so that Gson can map
                        // it onto PlaybackServerBean.
                        result.result(true, "", new Gson().fromJson(data.toString(), PlaybackServerBean.class));
                    } else {
                        // The server's msg is used as the error text, or the raw body when there
                        // is no msg.
                        result.result(false, json.optString("msg", text), null);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is passed back as the error text as it is.
                    result.result(false, text, null);
                }
            }
        });
    }

    private void show(final int layoutId) {
        // Stored before the null check, so the layout chosen before loading is the one
        // loadPlayback draws.
        currentLayout = layoutId;
        final View parent = activity.findViewById(viewId);
        int[] layouts = {R.id.playback12Content, R.id.playback26Content, R.id.playback341Content};
        for (int id : layouts) {
            parent.findViewById(id).setVisibility(id == layoutId ? View.VISIBLE : View.GONE);
        }
        // Without loaded data, only visibility changes and nothing is drawn.
        if (primaryData == null) {
            return;
        }
        // 视图要先完成测量, the views size their traces from their measured height
        afterLayout(parent.findViewById(layoutId), new Runnable() {
            @Override
            public void run() {
                // Any id other than the 12-lead and 2×6 containers falls through to the 3×4+1
                // drawing.
                if (layoutId == R.id.playback12Content) {
                    draw12(parent);
                } else if (layoutId == R.id.playback26Content) {
                    draw26(parent);
                } else {
                    draw341((ViewGroup) parent.findViewById(R.id.playback341Content));
                }
            }
        });
    }

    /**
     * Runs the action once the view has a measured size, since the trace views size their waves
     * from their own height.
     */
    private void afterLayout(final View view, final Runnable action) {
        // A view that already has a height and no pending layout is drawn through a direct post;
        // otherwise the code waits for the next layout pass.
        if (view.getHeight() > 0 && !view.isLayoutRequested()) {
            handler.post(action);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire only once; otherwise every later
                // layout pass would redraw.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                handler.post(action);
            }
        });
    }

    /**
     * The grid background is configured before the traces, and both get the same ranges, speed,
     * gain and grid size.
     */
    private void draw12(View parent) {
        ((Cardiograph12ViewStaticBG) parent.findViewById(R.id.playback12ViewStaticBG))
                .applyUnitChange(1f, ranges, paperSpeed, verticalGain, null, GRID_WIDTH);
        ((Cardiograph12ViewStatic) parent.findViewById(R.id.playback12ViewStatic))
                .setData(primaryData, markerStarts, parent, showWidth, ranges, LEAD12_IDS, PRIMARY_LINE, paperSpeed, verticalGain, GRID_WIDTH);
    }

    /**
     * The two halves are drawn with separate lead id sets: leads 1 to 6 and leads 7 to 12.
     */
    private void draw26(View parent) {
        ((Cardiograph261ViewStaticBG) parent.findViewById(R.id.playback261ViewStaticBG))
                .configure(verticalGain, ranges, paperSpeed, verticalGain, null, GRID_WIDTH);
        ((Cardiograph261ViewStatic) parent.findViewById(R.id.playback261ViewStatic))
                .setData(primaryData, markerStarts, parent, showWidth, ranges, LEAD261_IDS, PRIMARY_LINE, paperSpeed, verticalGain, GRID_WIDTH);
        ((Cardiograph262ViewStaticBG) parent.findViewById(R.id.playback262ViewStaticBG))
                .setLayout(verticalGain, ranges, paperSpeed, verticalGain, null, GRID_WIDTH);
        ((Cardiograph262ViewStatic) parent.findViewById(R.id.playback262ViewStatic))
                .setWaveformData(primaryData, markerStarts, parent, showWidth, ranges, LEAD262_IDS, PRIMARY_LINE, paperSpeed, verticalGain, GRID_WIDTH);
    }

    /**
     * Columns of 2.5 s: I/II/III, aVR/aVL/aVF, V1/V2/V3, V4/V5/V6; below them the strip that shows
     * the tapped lead (lead I at first).
     */
    private void draw341(final ViewGroup container) {
        // Clears the previous cells so that drawing again does not stack new rows under the old
        // ones.
        container.removeAllViews();
        final Cardiograph341ViewStatic[] cells = new Cardiograph341ViewStatic[12];
        final int[] cellBgIds = new int[12];
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            // The three rows and the strip each have weight 1, so the container splits into four
            // rows of equal height.
            container.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int column = 0; column < 4; column++) {
                // Leads fill columns top to bottom: row 0 gets leads 0, 3, 6 and 9, and column 1,
                // row 2 gets lead 5.
                int lead = column * 3 + row;
                // Generated ids let each cell find its own background, the strip and the strip
                // background by id.
                cellBgIds[lead] = View.generateViewId();
                cells[lead] = new Cardiograph341ViewStatic(activity);
                line.addView(cell(cells[lead], cellBgIds[lead]), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        final Cardiograph341ViewStatic strip = new Cardiograph341ViewStatic(activity);
        final int stripId = View.generateViewId();
        final int stripBgId = View.generateViewId();
        // The strip gets an id because every cell receives stripId to reach it.
        strip.setId(stripId);
        container.addView(cell(strip, stripBgId), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // A second wait is needed because the cells were just added and have not been measured
        // yet.
        afterLayout(container, new Runnable() {
            @Override
            public void run() {
                EcgDataLoader loader = EcgDataLoader.getInstance();
                for (int lead = 0; lead < 12; lead++) {
                    short[] samples = loader.getPrimarySamples(lead);
                    // Each column shows its own 2.5 s: lead 4 is in column 1 and takes samples
                    // 1250 to 2499. With 3000 samples, lead 9 starts at 3750, is clamped to 3000,
                    // and gets no points.
                    int start = Math.min(lead / 3 * CELL_SAMPLES, samples.length);
                    int end = Math.min(start + CELL_SAMPLES, samples.length);
                    List<Point2> points = new ArrayList<>();
                    float max = Float.NEGATIVE_INFINITY, min = Float.POSITIVE_INFINITY;
                    for (int i = start; i < end; i++) {
                        // Each cell's x starts at 0; the third value keeps the sample's absolute
                        // index.
                        points.add(new Point2((i - start) * GRID_WIDTH * paperSpeed / SAMPLE_RATE, samples[i], i));
                        max = Math.max(max, samples[i]);
                        min = Math.min(min, samples[i]);
                    }
                    // An empty cell gets a distance of 0 instead of negative infinity minus
                    // positive infinity.
                    float distance = points.isEmpty() ? 0 : max - min;
                    // No markers are given to the cells, and the sample count is passed twice, as
                    // end − start and as points.size(), which are equal.
                    cells[lead].setData(points, new ArrayList<Integer>(), lead, distance, stripId, stripBgId, cellBgIds[lead],
                            container, end - start, paperSpeed, points.size(), verticalGain, null, GRID_WIDTH);
                }
            }
        });
        Log.i("EcgPlayback", "3x4+1 layout built");
    }

    /**
     * Stacks the wave on top of its grid background in one frame; the background fills the frame,
     * and the wave is as wide as its content.
     */
    private View cell(Cardiograph341ViewStatic wave, int backgroundId) {
        FrameLayout frame = new FrameLayout(activity);
        Cardiograph341ViewStaticBG background = new Cardiograph341ViewStaticBG(activity);
        background.setId(backgroundId);
        frame.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the background, so FrameLayout draws the wave on top of it.
        frame.addView(wave, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
