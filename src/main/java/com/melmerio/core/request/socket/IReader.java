package com.melmerio.core.request.socket;

/**
 * 按命令号读取一条服务器报文，与旧版协议的 framework.server.IReader 相同。
 */
public interface IReader extends framework.server.IReader {
}
