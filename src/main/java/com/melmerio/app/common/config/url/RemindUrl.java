/*
 * Reminder endpoints drawn from two controllers, appremind and appnew_remind.
 */
package com.melmerio.app.common.config.url;

import com.melmerio.app.common.config.ServiceURL;

public interface RemindUrl {

    String AddRemindUrl = "index.php/appremind/add";

    String DelRemindUrl = "index.php/appremind/del";

    String EditRemindUrl = "index.php/appremind/edit";

    String RemindListUrl = "index.php/appremind/get_list";

    String NewRemindListUrl = "index.php/appnew_remind/get_list";
    String RemindStateChangeUrl = "index.php/appremind/set_state";

    /**
     * These three already include the ServiceURL.SERVICEURL base, evaluated when the interface is
     * initialized, so unlike the relative paths above, prefixing them again would repeat the base.
     */
    String NewAddRemind = ServiceURL.SERVICEURL + "index.php/appnew_remind/add"; //添加提醒

    String ModifyRemind = ServiceURL.SERVICEURL + "index.php/appnew_remind/edit"; //修改提醒

    String ChangeStateRemind = ServiceURL.SERVICEURL + "index.php/appnew_remind/change_state"; //改变提醒状态
}
