/*
 * Labels a change as add (1), update (2) or remove (3) with int constants.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

/**
 * 通用常量
 */
public class GeneralConstants {

    public static final int ADD_CHANGE_TYPE = 1;// 增加变化
    public static final int UPDATE_CHANGE_TYPE = 2;// 更新变化
    public static final int REMOVE_CHANGE_TYPE = 3;// 删除变化

}
