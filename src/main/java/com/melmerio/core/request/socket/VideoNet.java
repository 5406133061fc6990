/*
 * A connect thread opens the socket, then starts one reader thread and one writer thread bound to
 * that socket. A pump thread must call readMessage() regularly: it drains received frames, checks
 * the response timeout and the heartbeat, and reports at most one pending state change per call.
 * State is shared through the run flag, the volatile responsed flag and the type field, which is
 * guarded by the object lock. Each thread compares socket with its own socket, so threads of an
 * earlier connection stop quietly after reconnect().
 */
package com.melmerio.core.request.socket;

import android.os.Handler;

import com.melmerio.core.event.SocketConnectTimeoutEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Vector;

/**
 * 视频/图文问诊的长连接（同旧版协议的 com.melmerio.net.socket.logic.net.Net）。
 * 帧格式：[int 长度][int key][长度个字节]，读线程把整帧放进队列，由 readMessage() 在消息泵线程里交给子类。
 * 连接结果只通过 NetListener 通知（监听者自己决定登录还是重连）；连接超时另发 SocketConnectTimeoutEvent。
 */
public abstract class VideoNet {
	private String ip;
	private int port;
	/**
	 * True from reconnect() until close, broken or fail; the reader and writer loops stop as soon
	 * as it drops.
	 */
	protected boolean run;
	private Vector sendQueue = new Vector(), readQueue = new Vector();
	private DataInputStream dis;
	private DataOutputStream dos;
	protected Socket socket;
	protected Handler android_h;
	private Vector listeners = new Vector();
	private long heartTime, requestTime;
	/**
	 * type holds the one state change waiting for readMessage(); a later change overwrites an
	 * earlier one not yet reported.
	 */
	private final int NONE = 0, BROKEN = 2;
	public final int SUCCESS = 1, FAIL = 3;
	private int type = NONE;
	/**
	 * Stays false from the moment a frame is written until any frame arrives; together with
	 * requestTime it drives the 30 s response timeout.
	 */
	private volatile boolean responsed = true;
	private long overTime = 30 * 1000;
	/** 连接超时 */
	private int connectTimeout = 10 * 1000;

	// 5分钟的心跳
	private long heartRate = 5 * 60 * 1000;

	// 创建发送器
	protected IMessageSender createSender() {
		// sendMessage only queues the bytes, and the writer thread sends them. The sendQueue field
		// is read at call time, so messages sent after reconnect() go to the new queue.
		return new IMessageSender() {
			public void sendMessage(byte[] ba) {
				sendQueue.addElement(ba);
			}
		};
	}

	/**
	 * No listener is told. run is cleared first, so when the reader then fails, broken() sees run
	 * false and records no BROKEN.
	 */
	public void close() {
		run = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void broken() {
		// Only a live connection records BROKEN, so repeated calls, or calls after close(), report
		// at most once.
		if (run) {
			type = BROKEN;
		}
		run = false;
	}

	private synchronized void fail() {
		run = false;
		type = FAIL;
	}

	public boolean isConnect() {
		return run;
	}

	public void readMessage() {
		try {
			// Frames are handed over in arrival order. An IOException from the subclass stops the
			// loop, leaves the remaining frames queued and is turned into FAIL.
			while (!readQueue.isEmpty()) {
				byte[] data = (byte[]) readQueue.firstElement();
				readQueue.removeElementAt(0);
				readMessage(new DataInputStream(new ByteArrayInputStream(data)));
			}
		} catch (IOException e) {
			e.printStackTrace();
			fail();
		}

		if (run) {
			// Example: a frame written at t=0 with nothing received by t=30.001 s breaks the
			// connection. responsed is then reset so this fires only once.
			if (!responsed && System.currentTimeMillis() - requestTime > this.overTime) {
				broken();
				responsed = true;
			}

			// Runs only while connected. The connect thread resets heartTime, so the first
			// heartbeat comes five minutes after connecting.
			if (System.currentTimeMillis() - heartTime > this.heartRate) {
				heartTime = System.currentTimeMillis();
				sendHeartMessage();
			}
		}

		int t;
		// type is read and cleared under the same lock the other threads use to set it, so each
		// recorded state is delivered once, on this thread.
		synchronized (this) {
			t = type;
			type = NONE;
		}
		switch (t) {
		case SUCCESS:
			connectionSuccessNofity();
			break;
		case BROKEN:
			connectionBrokenNotify();
			break;
		case FAIL:
			connectionFailNotify();
			break;
		}
	}

	/** 处理服务器返回报文包 */
	protected abstract void readMessage(DataInputStream dis) throws IOException;

	/** 发送心跳 */
	protected abstract void sendHeartMessage();

	public void addListener(NetListener listener) {
		if (!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public void removeListener(NetListener listener) {
		if (listener != null) {
			listeners.removeElement(listener);
		}
	}

	private void connectionSuccessNofity() {
		for (int i = 0; i < listeners.size(); i++) {
			((NetListener) listeners.elementAt(i)).connectionSuccess();
		}
	}

	private void connectionFailNotify() {
		for (int i = 0; i < listeners.size(); i++) {
			((NetListener) listeners.elementAt(i)).connectionFail();
		}
	}

	private void connectionBrokenNotify() {
		for (int i = 0; i < listeners.size(); i++) {
			((NetListener) listeners.elementAt(i)).connectionBroken();
		}
	}

	/** 重新连接 */
	public void reconnect() {
		// run is set before the socket exists, so isConnect() already reports true during the
		// attempt. The fresh queues drop anything left from the previous connection.
		run = true;
		responsed = true;
		heartTime = System.currentTimeMillis();
		sendQueue = new Vector();
		readQueue = new Vector();

		new Thread(new Runnable() {
			public void run() {
				try {
					socket = new Socket();
					InetAddress serverAddr = InetAddress.getByName(ip);
					socket.connect(new InetSocketAddress(serverAddr, port), connectTimeout);
					socket.setKeepAlive(true);

					dos = new DataOutputStream(socket.getOutputStream());
					dis = new DataInputStream(socket.getInputStream());

					// SUCCESS is only recorded here; listeners hear about it on the pump thread's
					// next readMessage().
					synchronized (VideoNet.this) {
						type = SUCCESS;
					}
					heartTime = System.currentTimeMillis();
					// 启动读写线程
					new Reader(socket, dis).start();
					new Writer(socket, dos, sendQueue).start();
				} catch (IOException e) {
					e.printStackTrace();
					// Any failure, including an unresolvable host, records FAIL. Only a connect
					// that runs past connectTimeout also posts the timeout event.
					fail();
					if (e instanceof SocketTimeoutException) {
						EventBus.getDefault().post(new SocketConnectTimeoutEvent());
					}
					if (socket != null) {
						try {
							socket.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		}).start();
	}

	/**
	 * 连接
	 */
	public void connect(String ip, int port, Handler h) {
		this.ip = ip;
		this.port = port;
		this.android_h = h;
		reconnect();
	}

	private class Reader implements Runnable {
		private final Socket s;
		private final DataInputStream in;

		Reader(Socket s, DataInputStream in) {
			this.s = s;
			this.in = in;
		}

		public void start() {
			new Thread(this).start();
		}

		public void run() {
			try {
				// socket == s makes a reader of a replaced socket exit without touching the new
				// connection.
				while (run && socket == s) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream out = new DataOutputStream(baos);
					// The header is copied back into the queued array, so the subclass reads the
					// length and key too; a length of 3 gives an 11-byte array.
					int length = in.readInt();
					out.writeInt(length);
					out.writeInt(in.readInt());
					byte[] payload = new byte[length];
					in.readFully(payload);
					out.write(payload);
					out.flush();
					readQueue.addElement(baos.toByteArray());
					// Any incoming frame counts as the answer and disarms the response timeout.
					responsed = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (socket == s) {
					broken();
				}
			} finally {
				try {
					s.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private class Writer implements Runnable {
		private final Socket s;
		private final DataOutputStream out;
		private final Vector queue;

		Writer(Socket s, DataOutputStream out, Vector queue) {
			this.s = s;
			this.out = out;
			this.queue = queue;
		}

		public void start() {
			new Thread(this).start();
		}

		public void run() {
			try {
				while (run && socket == s) {
					while (!queue.isEmpty()) {
						byte[] data = (byte[]) queue.firstElement();
						queue.removeElementAt(0);
						out.write(data);
						out.flush();
						// Each write arms the response timeout by stamping requestTime and
						// clearing responsed.
						requestTime = System.currentTimeMillis();
						responsed = false;
					}

					try {
						// The queue is polled every 50 ms, so a queued message waits up to that
						// long before it is sent.
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (socket == s) {
					broken();
				}
			} finally {
				try {
					s.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
