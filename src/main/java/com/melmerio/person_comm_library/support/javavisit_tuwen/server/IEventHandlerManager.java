/*
 * Contract for registering and unregistering IClientEventHandler instances; implementations decide
 * storage and duplicate handling.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.server;

import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.IClientEventHandler;

public interface IEventHandlerManager {
    void addHandler(IClientEventHandler eventHandler);

    void removeHandler(IClientEventHandler eventHandler);
}
