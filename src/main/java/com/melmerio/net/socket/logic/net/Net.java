/*
 * Keeps one TCP connection: a background thread connects, then a reader thread splits incoming
 * bytes into packets on a read queue and a writer thread sends packets from a send queue. Callers
 * queue outgoing bytes through the sender from createSender and must call readMessage()
 * repeatedly. That call hands each queued packet to the subclass, checks the reply timeout and the
 * heartbeat, and reports any pending connection outcome to the listeners. The threads share the
 * run flag, the type field, responsed and the queues. Reader and writer threads stop when their
 * captured socket is no longer the current one.
 */
package com.melmerio.net.socket.logic.net;

import android.os.Handler;

import framework.server.IMessageSender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * 网络
 *
 */
public abstract class Net {
	private String ip, url;
	private int port;
	protected boolean run;
	private Vector sendQueue = new Vector(), readQueue = new Vector();
	private DataInputStream dis;
	private DataOutputStream dos;
	protected Socket socket;
	Handler android_h;
	private Vector listeners = new Vector();
	private long heartTime, requestTime;
	/**
	 * type holds the one outcome that readMessage reports next, or NONE; SUCCESS and FAIL are also
	 * sent as Handler message codes.
	 */
	private final int NONE = 0, BROKEN = 2;
	public final int SUCCESS = 1, FAIL = 3;
	private int type = NONE;
	/**
	 * False from the moment the writer sends a packet until a packet is read or testResponse runs.
	 */
	private boolean responsed = true;
	private long overTime = 30 * 1000;
	
	// 5分钟的心跳
	private long heartRate = 5 * 60 * 1000;

	// 创建发送器
	protected IMessageSender createSender() {
		// The sendQueue field is read on each call, so after reconnect messages go to the new
		// queue.
		return new IMessageSender() {
			public void sendMessage(byte[] ba) {
				sendQueue.addElement(ba);
			}
		};
	}

	// 确认响应（其它地方可调用进行响应确认）
	protected void testResponse() {
		responsed = true;
	}

	public void close() {
		run = false;
	}

	/**
	 * BROKEN is recorded only while running, so after close() a later read or write error gives no
	 * broken notice.
	 */
	public synchronized void broken() {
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

	/**
	 * Packets are handled in arrival order; an IOException from the subclass stops draining and
	 * marks FAIL. Example: a packet sent at t with no reply by t+30000 ms marks the link broken,
	 * and a heartbeat goes out 300000 ms after the last one.
	 */
	public void readMessage() {
		try {
			while (!readQueue.isEmpty()) {
				byte[] data = (byte[]) readQueue.firstElement();
				readQueue.removeElementAt(0);
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream tempDis = new DataInputStream(bais);
				readMessage(tempDis);
			}
		} catch (IOException e) {
			e.printStackTrace();
			fail();
		}

		if (run) {
			if (!responsed && System.currentTimeMillis() - requestTime > this.overTime) {
				broken();
				// Reset so the same timeout is not reported again on the next call.
				responsed = true;
			}

			if (System.currentTimeMillis() - heartTime > this.heartRate) {
				heartTime = System.currentTimeMillis();
				sendHeartMessage();
			}
		}

		int pendingType;
		// The outcome is taken and cleared under the lock, so each one is reported once, on the
		// calling thread.
		synchronized (this) {
			pendingType = type;
			type = NONE;
		}
		switch (pendingType) {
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

	/**
	 * Duplicates, judged by equals, are not added twice.
	 */
	public void addListener(NetListener listener) {
		if (!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public void removeListener(NetListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners.contains(listener)) {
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
		// run is set before the connect thread starts, so isConnect() is true during the attempt.
		// Fresh queues go to the new reader and writer, while old threads keep the old ones.
		run = true;
		responsed = true;
		sendQueue = new Vector();
		readQueue = new Vector();

		new Thread(new Runnable() {
			public void run() {
				try {
					socket = new Socket();
					InetAddress serverAddr = InetAddress.getByName(ip);
					InetSocketAddress address = new InetSocketAddress(serverAddr, port);
					socket.connect(address);
					socket.setKeepAlive(true);

					// The streams and socket must be set before Reader and Writer are built,
					// because both copy them when constructed.
					dos = new DataOutputStream(socket.getOutputStream());
					dis = new DataInputStream(socket.getInputStream());

					synchronized (Net.this) {
						type = SUCCESS;
					}
					android_h.sendEmptyMessage(SUCCESS);
					// The heartbeat interval counts from a successful connect.
					heartTime = System.currentTimeMillis();
					// 启动读写线程
					new Reader().start();
					new Writer().start();
				} catch (IOException e) {
					e.printStackTrace();
					// A failed connect reports FAIL to both the Handler and the listeners, then
					// closes the half-open socket.
					android_h.sendEmptyMessage(FAIL);
					fail();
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
		url = "socket://" + ip + ":" + port;
		this.ip = ip;
		this.port = port;
		this.android_h = h;
		reconnect();
	}

	/**
	 * Reads frames of an int length, an int key and then length bytes. Each frame is re-encoded
	 * whole, header included, so a length of 3 gives an 11-byte packet.
	 */
	private class Reader implements Runnable {
		private final DataInputStream in = dis;
		private final Socket sock = socket;
		private final Vector queue = readQueue;

		public void start() {
			new Thread(this).start();
		}

		public void run() {
			try {
				// The loop ends when run is cleared or a reconnect has replaced the socket.
				while (run && sock == socket) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(baos);
					int length = in.readInt();
					dos.writeInt(length);
					int key = in.readInt();
					dos.writeInt(key);
					for (int i = 0; i < length; i++) {
						byte buffer = in.readByte();
						dos.writeByte(buffer);
					}
					dos.flush();
					byte[] data = baos.toByteArray();
					baos.close();
					queue.addElement(data);
					// Any incoming packet counts as the reply to the last request.
					responsed = true;

					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// An error on a replaced socket is ignored, so an old thread cannot mark the new
				// link broken.
				if (sock == socket) {
					broken();
				}
			} finally {
				// The queue is cleared and the socket closed however the loop ends.
				queue.removeAllElements();
				try {
					sock.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Checks its queue every 50 ms and writes every waiting packet.
	 */
	private class Writer implements Runnable {
		private final DataOutputStream out = dos;
		private final Socket sock = socket;
		private final Vector queue = sendQueue;

		public void start() {
			new Thread(this).start();
		}

		public void run() {
			try {
				while (run && sock == socket) {
					while (!queue.isEmpty()) {
						byte[] data = (byte[]) queue.firstElement();
						queue.removeElementAt(0);
						out.write(data);
						out.flush();
						// Each sent packet starts a new reply timeout.
						responsed = false;
						requestTime = System.currentTimeMillis();
					}

					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (sock == socket) {
					broken();
				}
			} finally {
				queue.removeAllElements();
				try {
					sock.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
