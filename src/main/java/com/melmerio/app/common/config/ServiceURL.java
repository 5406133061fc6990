package com.melmerio.app.common.config;

import com.melmerio.person_comm_library.YytAppConfig;

/**
 * 旧版的服务器地址：与 com.melmerio.person_comm_library.ServiceURL 是同一组地址（同一个设置），
 * 这里只补上旧版另用的名字。
 */
public class ServiceURL extends com.melmerio.person_comm_library.ServiceURL {

    /** 旧版排队 socket 端口，即视频问诊端口 */
    public static final int SOCKET_PORT = SOCKET_PORT_VIDEO;
    /** 健康服务的签名密钥 */
    public static final String health_signkey = YytAppConfig.ReqSignKeyType.HEALTH;
}
