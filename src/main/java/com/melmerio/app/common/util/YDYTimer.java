/*
 * Keeps one shared per-second counter that a registered listener receives and that stops itself
 * once the count passes 120. The count survives stopping and restarting. startTask resets it only
 * when its argument differs from the string last passed to register.
 */
package com.melmerio.app.common.util;

import java.util.Timer;
import java.util.TimerTask;

public class YDYTimer {
	private static YDYTimer ydyTimer;
	private Timer timer; // 计算第一次启动时间
	private TimerTask task;
	private volatile int second = 0;
	private TimerTaskListener listener;
	private String mobilString;

	private YDYTimer() {

	}

	public static YDYTimer getInstance() {
		if (ydyTimer == null) {
			ydyTimer = new YDYTimer();
		}
		return ydyTimer;
	}

	public void register(String mobilString, TimerTaskListener listener) {
		this.mobilString = mobilString;
		this.listener = listener;
	}

	public void unRegister() {
		this.listener = null;
	}

	/**
	 * 开始计算从第一次到现在的时间
	 */
	public synchronized void startTask(String mobilString) {
		// With no timer running, a new Timer ticks at once and then every 1000 ms. While one is
		// running, a different string resets and restarts it, and the same string changes nothing.
		if (task == null || timer == null) {
			if (this.mobilString != null && !this.mobilString.equals(mobilString)) {
				second = 0;
			}
			timer = new Timer();
			task = new OatosTimerTask();
			timer.schedule(task, 0, 1000);
		} else {
			if (this.mobilString != null && !this.mobilString.equals(mobilString)) {
				second = 0;
				stopTask();
				startTask(mobilString);
			}
		}
	}

	/**
	 * 停止计时器
	 */
	public synchronized void stopTask() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	private class OatosTimerTask extends TimerTask {
		@Override
		public void run() {
			// Ticks report 0 to 120 and then raise the count. The tick that sees 121 stops the
			// timer. A restart that does not first lower the count with setSecond stops on its
			// first tick without notifying.
			if (second > 120) {
				synchronized (YDYTimer.this) {
					// Comparing task with this keeps a tick from a replaced timer from cancelling
					// the newer one.
					if (task == this) {
						stopTask();
					}
				}
			} else {
				if (listener != null) {
					// This runs on the Timer's own thread, so a listener that touches views must
					// post to the UI thread.
					listener.notify(second);
				}
				second++;
			}
		}
	}

	public interface TimerTaskListener {
		public void notify(int second);
	}
}
