/*
 * Counts seconds for one shared instance. startTask schedules a task on a new Timer that runs at
 * once and then every 1000 ms; each run hands the current count to the registered listener and
 * then increments it. startTask resets the count to zero when it gets a mobile value other than
 * the one given to register, and the task cancels its own timer once the count passes 120.
 */
package com.melmerio.person_comm_library.util;

import java.util.Timer;
import java.util.TimerTask;

public class YDYTimer {

	private volatile int second = 0;
	private String mobilString;
	private static YDYTimer ydyTimer;
	private Timer timer;
	private TimerTask task;
	private TimerTaskListener listener;

	private YDYTimer() {
	}

	public static YDYTimer getInstance() {
		if (ydyTimer == null)
			ydyTimer = new YDYTimer();
		return ydyTimer;
	}

	public void register(String mobile, TimerTaskListener listener) {
		this.mobilString = mobile;
		this.listener = listener;
	}

	public void unRegister() {
		this.listener = null;
	}

	public synchronized void startTask(String mobile) {
		if (task == null || timer == null) {
			if (mobilString != null && !mobilString.equals(mobile)) {
				second = 0;
			}
			timer = new Timer();
			task = new OatosTimerTask();
			timer.schedule(task, 0, 1000);
		} else {
			if (mobilString != null && !mobilString.equals(mobile)) {
				second = 0;
				stopTask();
				startTask(mobile);
			}
		}
	}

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

	private class OatosTimerTask extends TimerTask {

		@Override
		public void run() {
			if (second > 120) {// 计时超过120秒，停止计时
				synchronized (YDYTimer.this) {
					// A task left over from a restart does not stop the timer that replaced it.
					if (task == this) {
						stopTask();
					}
				}
			} else {
				if (listener != null)
					listener.notify(second);
				second++;
			}
		}
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public static interface TimerTaskListener {
		public void notify(int second);
	}

}
