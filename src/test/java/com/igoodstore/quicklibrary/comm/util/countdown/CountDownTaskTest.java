/*
 * Drives CountDownTask on Robolectric's main looper clock and records each callback as text in a
 * single list. The first test checks once-a-second ticks and the finish at a 4 s deadline. The
 * second test checks that a new deadline on the same view replaces the old one, and that cancel
 * stops everything.
 */
package com.igoodstore.quicklibrary.comm.util.countdown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The per-view countdown as AppAdActivity (launch ad, 4 s) and RefundRecordAdapter (rows rebound
 * with a new deadline) use it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownTaskTest {
    /**
     * Filled in call order by every listener, so one toString shows the whole sequence of ticks
     * and finishes.
     */
    private final List<String> heard = new ArrayList<>();

    private CountDownTimers.OnCountDownListener listener(final String name) {
        return new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View view, long millisUntilFinished) {
                heard.add(name + " " + millisUntilFinished);
            }

            @Override
            public void onFinish(View view) {
                heard.add(name + " done");
            }
        };
    }

    @Test
    public void ticksEverySecondOnTheMainThreadThenFinishesAtTheDeadline() {
        View time = new View(RuntimeEnvironment.getApplication());
        // Ticks at 0, 1000, 2000 and 3000 ms report 4000, 3000, 2000 and 1000 ms left, all within
        // the 3999 ms run that follows.
        CountDownTask.create().until(time, CountDownTask.elapsedRealtime() + 4000L, 1000L, listener("ad"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals("[ad 4000, ad 3000, ad 2000, ad 1000]", heard.toString());
        // One more millisecond reaches the deadline, so the fifth entry is the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("ad done", heard.get(4));
    }

    @Test
    public void aNewDeadlineForTheSameViewReplacesTheOldAndCancelStopsAll() {
        View row = new View(RuntimeEnvironment.getApplication());
        CountDownTask task = CountDownTask.create();
        task.until(row, CountDownTask.elapsedRealtime() + 10000L, 1000L, listener("old"));
        // The old timer's one immediate tick of 10000 is the only thing it ever reports.
        task.until(row, CountDownTask.elapsedRealtime() + 2500L, 1000L, listener("new"));

        // Within this 1000 ms, new ticks once at 2500 and then at 2000; the expected list shows
        // the second tick comes 500 ms after the first. Cancel then stops it before 1000 would
        // remain, and the 20 s idle adds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        task.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("[old 10000, new 2500, new 2000]", heard.toString());
    }
}
