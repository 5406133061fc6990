/*
 * Adds and removes client event handlers.
 */
package framework.server;

import com.ixlaRo.IClientEventHandler;

public interface IEventHandlerManager {
	public void addHandler(IClientEventHandler listener);

	public void removeHandler(IClientEventHandler listener);
}
