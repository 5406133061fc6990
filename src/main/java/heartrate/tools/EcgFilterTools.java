/*
 * Declares ECG filter operations implemented natively; the static block loads the
 * EcgHeartRateLibrary library when the class is initialized, and loadLibrary throws
 * UnsatisfiedLinkError if it cannot be found.
 */
package heartrate.tools;

/**
 * 名称 EcgFilterTools
 * 描述 过滤
 */
public class EcgFilterTools {
    /*实时心电滤波*/
    public native void filterRealTime(short[] sData, int datalen, int channelCount);
    /*滤波参数初始化*/  public native void initFilter();
    /*去除25Hz频率成分*/
    public native void setFilter25HzOn();

    /*去除35Hz频率成分*/
    public native void setFilter35HzOn();

    /*去除50Hz频率成分*/
    public native void setFilter50HzOn();

    /*取消去除50Hz频率成分*/
    public native void setFilter50HzOff();

    /*去除基线漂移*/
    public native void setFilterBaseOn();/*取消去除基线漂移*/
    public native void setFilterBaseOff();
    /*取消去除肌电干扰*/
    public native void setFilterMuscleOff();

    static {
        System.loadLibrary("EcgHeartRateLibrary");
    }
}
