/*
 * Declares the contract for registering and unregistering client event handlers with a manager.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.server;

import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.IClientEventHandler;

public interface IEventHandlerManager
{
    void addHandler(IClientEventHandler handler);

    void removeHandler(IClientEventHandler handler);
}
