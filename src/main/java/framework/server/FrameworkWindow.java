/*
 * Runs a LogicProcessor on its own thread, once per pass, until exit() is called.
 */
package framework.server;

/**
 * Java游戏框架窗口
 * 
 */
public class FrameworkWindow {
	/**
	 * Static, so it holds the last pass's duration across all instances.
	 */
	public static long useTime;
	/** 线程睡眠时间，默认为40为25帧 */
	public static int rate = 40;

	private volatile boolean run = true;

	/**
	 * 
	 * 构造方法
	 * 
	 * @param logic
	 */
	public FrameworkWindow(LogicProcessor logic) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				while (run) {
					try {
						long startTime = System.currentTimeMillis();
						// 处理逻辑
						if (logic != null) {
							logic.run();
						}
						useTime = System.currentTimeMillis() - startTime;

						// Example: a 15 ms pass with rate 40 sleeps 25 ms; longer passes start the
						// next one at once.
						if (useTime < rate) {
							Thread.sleep(rate - useTime);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.start();
	}

	/** 退出 */
	public void exit() {
		run = false;
	}

	/**
	 * 返回当前逻辑帧频
	 */
	public int getRate() {
		return rate;
	}

}
