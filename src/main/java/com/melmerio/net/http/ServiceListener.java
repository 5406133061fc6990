/*
 * Callbacks HttpUtils reports through: serviceBefore when a POST starts, serviceSuccess with text
 * or progress, serviceFailure with code -1.
 */
package com.melmerio.net.http;

import com.melmerio.app.common.constant.Operation;

public interface ServiceListener {
	
	public void serviceSuccess(Object obj, Operation operation, byte[] bytes);
	
	public void serviceFailure(int code, Object obj, Operation operation);
	
	public void serviceBefore(boolean showLoading, Object obj, Operation operation);

}
