package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 记忆词常量
 *
 */
public class MemoryWordConstants {
    //模块最大值
    public static final int MEMORYWORD_MAX    =    3;
    //中药记忆词
    public static final int MEMORYWORD_HERBS    =    1;
    //西药记忆词
    public static final int MEMORYWORD_WESTERN   =    2;

}
