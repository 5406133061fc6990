/*
 * Logic with one run() entry point.
 */
package framework.server;

public interface LogicProcessor {
	/** 运行方法 */
	void run();
}
