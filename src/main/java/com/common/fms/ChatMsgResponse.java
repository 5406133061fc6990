/*
 * Adds no fields or methods; it only subtypes ControllerResponse.
 */
package com.common.fms;

import framework.server.ControllerResponse;

public class ChatMsgResponse extends ControllerResponse{
}
