/*
 * Holds the int reason for a disconnect event; only a setter writes it.
 */
package com.common.events;

public class DisconnectEvent {
	private int reason;

	public void setReason(int reason) {
		this.reason = reason;
	}
}
