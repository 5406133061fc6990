/*
 * Holds int codes for case-history records in separate groups: record parts 1 to 3, template types
 * 0 to 4, and a template-switch and consult range.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 记录单常量
 *
 */
public class CaseHistoryConstants {
    //主诉
    public static final int MAINDIAG = 1;
    //病史
    public static final int ILLHISTORY = 2;
    //既往史
    public static final int PASTHISTORY = 3;
    //古代中医模板
    public static final int DOCTYPE_NORMAL = 0;
    //现代中医简化模板
    public static final int DOCTYPE_SIMPLE = 1;
    //赤脚病人本部辅助模板
    public static final int DOCTYPE_ASSIST = 2;
    //新本部辅助右侧列表模板
    public static final int DOCTYPE_NEWASSIST = 3;
    //中药诊病辅助模板
    public static final int DOCTYPE_TCM = 4;
    //模板转换网络图标类型
    public static final int  ISNETWORK = 1;
    /**
     * Values 11 to 13 continue with a gap after ISNETWORK, so they do not overlap the 0–4 template
     * types or the 1–3 record parts.
     */
    public static final int  ISSIMPLE = 11;
    public static final int  ISSIMPLE_HELP = 12;
    public static final int  PHYSICIAN_HELP = 13;
    //咨询-填写病历
    public static final int  CMM_CONSULT = 14;
    /**
     * With CMM_CONSULT at 14, the consult codes end this range at 15.
     */
    public static final int  TCM_CONSULT = 15;

}
