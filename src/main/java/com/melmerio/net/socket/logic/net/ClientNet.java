/*
 * Runs a client connection on top of Net. Each incoming message read in readMessage is handed to a
 * ClientActionFactroy for dispatch, and an anonymous ClientEventHandler registered with
 * EventHandlerManager turns login, chat, visit, triage and disconnect callbacks into broadcasts
 * restricted to the app's own package. A single shared instance is kept in a static field.
 * sendHeartMessage starts a background watchdog that sends a connect-hand request after 30 seconds
 * with no successful chat send and no recent heartbeat. The fields interval_time and running are
 * shared between the callback thread, the watchdog thread and outside callers.
 */
package com.melmerio.net.socket.logic.net;

import android.content.Context;
import android.content.Intent;

import com.ixlaRo.ClientActionFactroy;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.visit.UserLoginResponse;
import com.common.events.AllCaseHistoryInfoUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.common.events.DoctorStopVisitEvent;
import com.common.events.DoctorTriageUserEvent;
import com.common.events.DrugAllergyUpdate;
import com.common.events.ReceiveChatMsgEvent;
import com.common.events.ReceiveVisitUpdate;
import com.common.events.WaitNumEvent;

import java.io.DataInputStream;
import java.io.IOException;

public class ClientNet extends Net{
	
	
	/**
	 * Replaced by reconnect, so a caller that kept the object returned by getFactory still holds
	 * the old factory after a reconnect.
	 */
	private ClientActionFactroy factory;
	/**
	 * Kept so that reconnect can build a new factory around the same handler it was first given.
	 */
	private IClientEventHandler orgHandler;
	
	private static ClientNet instance;
	/**
	 * Comes from whichever call first creates the instance; contexts passed to later getInstance
	 * calls are ignored.
	 */
	private Context context;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		@Override
		public void onVisitUserLoginRes(UserLoginResponse res) {
			// A value of 1 means success; any other value, including 0, takes the fail branch and
			// broadcasts the response's error text.
			if(res.get_ok() == 1){
				Intent intent = new Intent("login success");
				intent.putExtra("waitnum", res.getWaitNum());
				broadcast(intent);
			}else{
				Intent intent = new Intent("login fail");
				intent.putExtra("error_msg", res.get_errorMsg());
				broadcast(intent);
			}
		}
		@Override
		public void onWaitNumEvent(WaitNumEvent event) {
			event.getWaitNum();
		}
		@Override
		public void onReceiveVisitUpdate(ReceiveVisitUpdate event) {
			Intent intent = new Intent("start visit");
			broadcast(intent);
		}
		@Override
		public void onVisitChatRes(CommonResponse res) {
			if(res.get_ok() == 1){
				Intent intent = new Intent("send success");
				broadcast(intent);
				// The watchdog measures its 30-second quiet period from this timestamp, so steady
				// successful chat sends keep heartbeats from being sent.
				interval_time = System.currentTimeMillis();
			}else{
				Intent intent = new Intent("send fail");
				broadcast(intent);
			}
		}
		@Override
		public void onReceiveChatMsgEvent(ReceiveChatMsgEvent event) {
			Intent intent = new Intent("receivechat");
			intent.putExtra("receivemsg", event.getMsg());
			broadcast(intent);
		}
		@Override
		public void onDisconnectEvent(DisconnectEvent event) {
			Intent intent = new Intent("disconnect");
			broadcast(intent);
		}
		@Override
		public void onDoctorStopVisitEvent(DoctorStopVisitEvent event) {
			Intent intent = new Intent("doctorstop visit");
			broadcast(intent);
		}
		@Override
		public void onDoctorTriageUserEvent(DoctorTriageUserEvent event) {
			Intent intent = new Intent("doctor triage");
			broadcast(intent);
		}
		@Override
		public void onDoctorSaveCaseAllergyInfoEvent(
				DoctorSaveCaseAllergyInfoEvent event) {
			// The super call reaches ClientEventHandler's empty body, so this override behaves
			// exactly as if it were absent.
			super.onDoctorSaveCaseAllergyInfoEvent(event);
		}
		@Override
		public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate event) {
			super.onAllCaseHistoryInfoUpdate(event);
		}
		@Override
		public void onDrugAllergyUpdate(DrugAllergyUpdate event) {
			super.onDrugAllergyUpdate(event);
		}
	};
	private void broadcast(Intent intent)
	{
		// Setting the package limits delivery to receivers inside this app.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	public ClientNet(Context context)
	{
		this.context = context;
		// Assumes EventHandlerManager's instance also implements IClientEventHandler; if it does
		// not, the cast throws ClassCastException during construction.
		initHandler((IClientEventHandler) EventHandlerManager.getInstance());
	}
	
	public static ClientNet getInstance(Context context){
		// Locking on the class lets only one of several concurrent first callers create the
		// instance.
		synchronized (ClientNet.class) {
			if(instance == null){
				instance = new ClientNet(context);
			}
		}
		return instance;
	}
	
	/**
	 * The factory dispatches to the handler passed in, while this.handler is registered separately
	 * with EventHandlerManager; calling this again replaces the factory and registers this.handler
	 * once more.
	 */
	public void initHandler(IClientEventHandler handler)
	{
		orgHandler = handler;
		factory = new ClientActionFactroy(handler, createSender());
		EventHandlerManager.getInstance().addHandler(this.handler);
	}
	
	public ClientActionFactroy getFactory()
	{
		return factory;
	}

	@Override
	protected void readMessage(DataInputStream dis) throws IOException {
		try {
			// Catching Exception also catches IOException, so readMessage never actually throws; a
			// failed dispatch is printed and reading carries on.
			factory.eventDispath(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void reconnect() {
		// The factory is swapped before super.reconnect runs, so messages read after reconnecting
		// reach the factory with the fresh sender.
		factory = new ClientActionFactroy(orgHandler, createSender());
		super.reconnect();
	}
	/**
	 * Starts at 0, so the first check finds a huge idle time; with lastSendTime also 0, the
	 * watchdog sends a heartbeat on its first pass.
	 */
	public volatile long interval_time = 0;
	private volatile KeepAliveWatchDog keepAliveWatchDog;
	@Override
	public void sendHeartMessage() {
		// A watchdog thread is started only when none is active; otherwise calls do nothing.
		if(keepAliveWatchDog == null){
			// Set back to true before the thread starts, so a watchdog launched after stop() does
			// not exit straight away.
			running = true;
			keepAliveWatchDog = new KeepAliveWatchDog();
			new Thread(keepAliveWatchDog).start();
		}
	}
	class KeepAliveWatchDog implements Runnable{

		/**
		 * Poll interval in milliseconds between idle checks.
		 */
		long checkDelay = 10;
		long keepAliveDelay = 30000;
		long lastSendTime;
		
		@Override
		public void run() {
			while(running){
				// Example: if the last chat send was at 100000 and the time is now 125000, stime
				// is 25000, which is not over 30000, so the loop sleeps 10 ms.
				long stime = System.currentTimeMillis() -interval_time;
				// heartbeat only when no chat message was sent for 30s and the last heartbeat is old enough
				if(stime > 30000 && System.currentTimeMillis() - lastSendTime > keepAliveDelay){
					try {
						// A send failure stops the loop, and lastSendTime is still updated on the
						// way out.
						factory.visitMBean_connectHand();
					} catch (Exception e) {
						e.printStackTrace();
						stop();
					}
					lastSendTime = System.currentTimeMillis();
				}else{
					try {
						Thread.sleep(checkDelay);
					} catch (InterruptedException e) {
						e.printStackTrace();
						stop();
					}
				}
			}
			// The field is cleared only if it still points to this watchdog, so a newer watchdog's
			// reference is kept.
			if(keepAliveWatchDog == this){
				keepAliveWatchDog = null;
			}
		}
		
	}
	
	/**
	 * running is reset when sendHeartMessage starts a new watchdog. A watchdog clears its
	 * reference when its loop ends, so sendHeartMessage can start another.
	 */
	private volatile boolean running = true;
	/**
	 * Only clears the flag; the watchdog exits when it next checks the flag, after its current
	 * send or sleep of about 10 ms finishes.
	 */
	public void stop(){
		if(running){
			running = false;
		}
	}
	
}
