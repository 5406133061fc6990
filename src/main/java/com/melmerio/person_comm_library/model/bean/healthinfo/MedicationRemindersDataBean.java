/*
 * Carries one page of medication reminder entries and a time_now value, adding these three fields
 * to what BaseResp holds. Each getter returns the stored value as is, so an unset list reads as
 * null and an unset page or time_now reads as 0.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.MedicationRemindersBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

import java.util.List;

public class MedicationRemindersDataBean extends BaseResp {

    private int page;
    private List<MedicationRemindersBean> list;

    private long time_now;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<MedicationRemindersBean> getList() {
        return list;
    }

    public void setList(List<MedicationRemindersBean> list) {
        this.list = list;
    }

    public long getTime_now() {
        return time_now;
    }

    public void setTime_now(long time_now) {
        this.time_now = time_now;
    }
}
