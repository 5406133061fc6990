package com.melmerio;

import android.os.Environment;

import com.melmerio.person_comm_library.PersonAppHolder;

/**
 * 旧版的 Application：与 OriginalApplication 是同一个应用（versionName 等见父类），这里只补上旧版另用的值。
 * 进程的 Application 仍是 YytApplication。
 */
public class YDYApplication extends OriginalApplication {

    /** 请求附带的 mac：与新版同一个值（已保存则沿用） */
    public static String MAC_NUM = PersonAppHolder.CacheData.getMacAddress();
    /** 当前选择的医院编码，"0" 为不限医院 */
    public static String HOS_CODE = "0";
    /** 下载安装包的目录 */
    public static final String dir = Environment.getExternalStorageDirectory().getPath() + "/b/";
}
