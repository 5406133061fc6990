package com.melmerio.person_comm_library.widget.wheelview;

/**
 * Supplies the wheel's items; getItem may return null, and getMaximumLength sets the wheel width.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * 获取最大项目长度,它用于确定滚轮宽度。
     * @return the maximum item length
     */
    int getMaximumLength();
}
