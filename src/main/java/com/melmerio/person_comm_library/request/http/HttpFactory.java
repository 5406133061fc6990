/*
 * Hands out one shared instance of each request API. Each instance is created lazily the first
 * time its getter runs and is then kept in a static field. Every getter follows the same pattern:
 * an unlocked null check, then a second check inside a block synchronized on HttpFactory.class, so
 * racing first calls construct at most one instance per field. Callers need no setup and no call
 * order; any getter may be called first.
 */
package com.melmerio.person_comm_library.request.http;

import com.melmerio.person_comm_library.request.http.api.DiagnosisApi;
import com.melmerio.person_comm_library.request.http.api.DoctorTeamApi;
import com.melmerio.person_comm_library.request.http.api.FreeConsultationApi;
import com.melmerio.person_comm_library.request.http.api.HealthApi;
import com.melmerio.person_comm_library.request.http.api.IDiagnosisApi;
import com.melmerio.person_comm_library.request.http.api.IDoctorTeamApi;
import com.melmerio.person_comm_library.request.http.api.IFreeConsultationApi;
import com.melmerio.person_comm_library.request.http.api.IHealthApi;
import com.melmerio.person_comm_library.request.http.api.IHttpApi;
import com.melmerio.person_comm_library.request.http.api.ILoginApi;
import com.melmerio.person_comm_library.request.http.api.INetHospitalApi;
import com.melmerio.person_comm_library.request.http.api.ISubscribeApi;
import com.melmerio.person_comm_library.request.http.api.IUserApi;
import com.melmerio.person_comm_library.request.http.api.LoginApi;
import com.melmerio.person_comm_library.request.http.api.NetHospitalApi;
import com.melmerio.person_comm_library.request.http.api.OkHttpApi;
import com.melmerio.person_comm_library.request.http.api.SubscribeApi;
import com.melmerio.person_comm_library.request.http.api.UserApi;

/**
 * http请求工厂
 */

public class HttpFactory {

    /**
     * Each static field stays null until its getter first runs, then holds that one instance;
     * nothing in this class resets or replaces it.
     */
    private static IDiagnosisApi sDiagnosisApi;//问诊api
    private static IUserApi sUserApi;
    /**
     * Backing field for getCommonApi, typed as IHttpApi but filled with an OkHttpApi.
     */
    private static IHttpApi sOkHttpApi;
    private static IFreeConsultationApi sFreeConsultationApi;
    private static INetHospitalApi sNetHospitalApi;//网络医院
    private static ILoginApi sLoginApi;//登录验证
    private static IDoctorTeamApi sDoctorTeamApi;//医生团队

    private static IHealthApi sHealthApi;//健康信息
    private static ISubscribeApi sSubscribeApi;//预定

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops a thread that waited on the lock from building a second instance after another thread
     * has already set the field.
     */
    public static IHttpApi getCommonApi() {
        if (sOkHttpApi == null) {
            // All getters lock the same HttpFactory.class monitor, so first-time creation of
            // different APIs also waits on one another.
            synchronized (HttpFactory.class) {
                if (sOkHttpApi == null) {
                    sOkHttpApi = new OkHttpApi();
                }
            }
        }
        // After the first call this returns the same object every time.
        return sOkHttpApi;
    }

    public static IDiagnosisApi getDiagnosisApi() {
        if (sDiagnosisApi == null) {
            synchronized (HttpFactory.class) {
                if (sDiagnosisApi == null) {
                    sDiagnosisApi = new DiagnosisApi();
                }
            }
        }
        return sDiagnosisApi;
    }

    public static IUserApi getUserApi() {
        if (sUserApi == null) {
            synchronized (HttpFactory.class) {
                if (sUserApi == null) {
                    sUserApi = new UserApi();
                }
            }
        }
        return sUserApi;
    }

    public static IFreeConsultationApi getFreeConsultationApi() {
        if (sFreeConsultationApi == null) {
            synchronized (HttpFactory.class) {
                if (sFreeConsultationApi == null) {
                    sFreeConsultationApi = new FreeConsultationApi();
                }
            }
        }
        return sFreeConsultationApi;
    }

    /**
     * Returns the shared NetHospitalApi, created on first call under the same class lock as the
     * other getters.
     */
    public static INetHospitalApi getsNetHospitalApi() {
        if (sNetHospitalApi == null) {
            synchronized (HttpFactory.class) {
                if (sNetHospitalApi == null) {
                    sNetHospitalApi = new NetHospitalApi();
                }
            }
        }
        return sNetHospitalApi;
    }

    /**
     * Returns the shared LoginApi, built once by the same double-checked pattern.
     */
    public static ILoginApi getsLoginApi() {
        if (sLoginApi == null) {
            synchronized (HttpFactory.class) {
                if (sLoginApi == null) {
                    sLoginApi = new LoginApi();
                }
            }
        }
        return sLoginApi;
    }

    /**
     * Returns the shared DoctorTeamApi, built once by the same double-checked pattern.
     */
    public static IDoctorTeamApi getsDoctorTeamApi() {
        if (sDoctorTeamApi == null) {
            synchronized (HttpFactory.class) {
                if (sDoctorTeamApi == null) {
                    sDoctorTeamApi = new DoctorTeamApi();
                }
            }
        }
        return sDoctorTeamApi;
    }

    /**
     * Returns the shared HealthApi, built once by the same double-checked pattern.
     */
    public static IHealthApi getHealthApi() {
        if (sHealthApi == null) {
            synchronized (HttpFactory.class) {
                if (sHealthApi == null) {
                    sHealthApi = new HealthApi();
                }
            }
        }
        return sHealthApi;
    }

    /**
     * Returns the shared SubscribeApi, built once by the same double-checked pattern.
     */
    public static ISubscribeApi getSubscribeApi() {
        if (sSubscribeApi == null) {
            synchronized (HttpFactory.class) {
                if (sSubscribeApi == null) {
                    sSubscribeApi = new SubscribeApi();
                }
            }
        }
        return sSubscribeApi;
    }
}
