/*
 * Socket client that hands each incoming message to a ClientActionFactroy for decoding and
 * dispatch, and keeps a heartbeat thread alive. One instance is built lazily. Building it wires
 * the factory to EventHandlerManager and registers the caller's handler there. reconnect rebuilds
 * the factory with a fresh sender. The heartbeat calls the factory handshake every interval_time
 * until a send fails or stop is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.request.socket.VideoNet;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.IClientEventHandler;

import java.io.DataInputStream;
import java.io.IOException;

public class VideoClientNet extends VideoNet {
    private ClientActionFactroy factory;
    private IClientEventHandler orgHandler;//真正的操作对象
    private IClientEventHandler mHandler;
    private KeepAliveWatchDog keepAliveWatchDog;
    /**
     * Loop flag shared with the heartbeat thread; volatile so a stop from another thread ends the
     * loop.
     */
    private volatile boolean running = true;


    public static VideoClientNet instance;
    /**
     * Only the first call creates the instance, so handlers passed on later calls are ignored.
     */
    public static VideoClientNet getInstance(IClientEventHandler handler) {
        synchronized (VideoClientNet.class){
            if (instance==null){
                instance=new VideoClientNet(handler);

            }
        }
        return instance ;
    }

    public VideoClientNet(IClientEventHandler handler) {
        mHandler = handler;
        initHandler((IClientEventHandler) EventHandlerManager.getInstance());

    }

    public void initHandler(IClientEventHandler handler) {
        this.orgHandler = handler;
       // The factory dispatches to the manager, while the caller's handler is only added to that
       // manager.
       factory = new ClientActionFactroy(handler, createSender());
        EventHandlerManager.getInstance().addHandler(mHandler);
    }

    @Override
    protected void readMessage(DataInputStream in) throws IOException {
        try {
            // Decoding errors are printed and swallowed, so readMessage never rethrows them.
            factory.eventDispath(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void reconnect() {
        // Rebuilt before reconnecting so dispatch and heartbeats use a newly created sender.
        factory = new ClientActionFactroy(orgHandler, createSender());
        super.reconnect();
    }

    @Override
    public synchronized void sendHeartMessage() {
        if (keepAliveWatchDog == null) {
            keepAliveWatchDog = new KeepAliveWatchDog();
        }
        if (!keepAliveWatchDog.isRunning()) {
            running = true;
            // Set before the thread starts so an immediate second call starts no duplicate; a call
            // made while a stopped loop is still sleeping does nothing, because isRunning is still
            // true.
            keepAliveWatchDog.isRunning = true;
            new Thread(keepAliveWatchDog).start();
        }
    }

    public void stop() {
        running = false;
    }

    class KeepAliveWatchDog implements Runnable {

        private volatile boolean isRunning;

        public boolean isRunning() {
            return isRunning;
        }

        public void run() {
            LogUtil.d("fmsConnectHand", "----------running--" + running);
            while (running) {
                isRunning = running;
                try {
                    factory.fmsMBean_connectHand();
                    LogUtil.d("fmsconnectHand", "----------fmsConnectHand--握手心跳正常发送----------");

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed send ends the loop; a later sendHeartMessage, once the loop has
                    // exited, starts a new thread.
                    stop();
                    LogUtil.d("connectHand", "----------fmsConnectHand---握手心跳发送异常----------");

                } finally {
                    try {
                        Thread.sleep(interval_time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            isRunning = false;
        }
    }

    public ClientActionFactroy getFactory() {
        return factory;
    }

    public IClientEventHandler getOrgHandler() {
        return  mHandler;
    }

    /**
     * 5 * 1000 = 5000 ms between handshakes.
     */
    public static final long interval_time = 5 * 1000l;
}
