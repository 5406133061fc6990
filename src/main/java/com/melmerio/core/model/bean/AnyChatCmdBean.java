/*
 * Serializable holder for one integer command code; an unset cmd reads as 0.
 */
package com.melmerio.core.model.bean;

import java.io.Serializable;

/**
 * 视频通道透明消息：cmd 1 资源释放，2、3 见视频页的处理
 */
public class AnyChatCmdBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int cmd;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
