/*
 * Wraps a DoctorDetailData record and adds response-level fields to BaseResp: a rota string and
 * two int flags for login and favorite state. Each accessor is a direct field read or write, so
 * unset flags read 0 and an unset data reads null. This rota is independent of the rota field
 * inside DoctorDetailData.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

import java.io.Serializable;

public class DoctorDetails extends BaseResp implements Serializable{

	private static final long serialVersionUID = 1L;
    public DoctorDetailData getData() {
        return data;
    }

    public void setData(DoctorDetailData data) {
        this.data = data;
    }

    private DoctorDetailData data;
    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }

    private String rota;

    private int current_login;
    private int is_favorite;//是否关注

    public int getCurrent_login() {
        return current_login;
    }

    public void setCurrent_login(int current_login) {
        this.current_login = current_login;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }
}
