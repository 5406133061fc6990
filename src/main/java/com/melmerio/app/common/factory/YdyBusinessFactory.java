package com.melmerio.app.common.factory;

import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.model.server.FindServer;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.model.server.HistoryInfoServer;
import com.melmerio.app.model.server.IndexServer;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.model.server.RemindServer;
import com.melmerio.app.model.server.UserServer;

/**
 * 旧版业务接口的工厂。每次 create 出的 Server 都是新的，因为 Server 每次请求都把路径接到自己保存的地址上。
 */
public class YdyBusinessFactory {

    private static final YdyBusinessFactory INSTANCE = new YdyBusinessFactory();

    public static YdyBusinessFactory create() {
        return INSTANCE;
    }

    public DiagnoseServer createDiagnoseServer() {
        return new DiagnoseServer(ServiceURL.SERVICEURL);
    }

    public FindServer createFindServer() {
        return new FindServer(ServiceURL.SERVICEURL);
    }

    public HealthServer createHealthServer() {
        return new HealthServer(ServiceURL.HEALTH_SERVICEURL);
    }

    public HistoryInfoServer createHistoryInfoServer() {
        return new HistoryInfoServer(ServiceURL.HEALTH_SERVICEURL);
    }

    public IndexServer createIndexServer() {
        return new IndexServer(ServiceURL.SERVICEURL);
    }

    public PublicServer createPublicServer() {
        return new PublicServer(ServiceURL.SERVICEURL);
    }

    public RemindServer createRemindServer() {
        return new RemindServer(ServiceURL.SERVICEURL);
    }

    public UserServer createUserServer() {
        return new UserServer(ServiceURL.SERVICEURL);
    }
}
