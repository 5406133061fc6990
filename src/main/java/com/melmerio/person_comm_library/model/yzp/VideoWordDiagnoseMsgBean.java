/*
 * Extends ReceiveChatMsgEvent with diagnosis, drug-list and display fields, and implements
 * MultiItemEntity so a multi-type list adapter can ask each item for its layout type. The
 * constructor makes sure an inherited chat message object is present, and getItemType turns the
 * stored viewType into that layout type. Every other member is a plain getter or setter that
 * returns what was set.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;

import java.util.List;

public class VideoWordDiagnoseMsgBean extends ReceiveChatMsgEvent implements MultiItemEntity{

    private String applyType;
    private String serial_no;
    private String shenqingdan;
    private int id;
    private String nickName;
    private String icon;
    /**
     * xiyao uses this package's WesternDrugListBean and caoyao uses FMSDrugListBean; both lists
     * stay null until set, so callers must null-check before iterating.
     */
    private List<WesternDrugListBean> xiyao;
    private List<FMSDrugListBean> caoyao;

    private String remark;
    private String recipe_code;

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getShenqingdan() {
        return shenqingdan;
    }

    public void setShenqingdan(String shenqingdan) {
        this.shenqingdan = shenqingdan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Runs after the ReceiveChatMsgEvent constructor, so a ChatMsgBean is created and passed to
     * setChatMsg only when getChatMsg() still returns null at this point; an existing one is kept.
     */
    public VideoWordDiagnoseMsgBean() {
        if(this.getChatMsg() == null){
            ChatMsgBean chatmsg = new ChatMsgBean();
            this.setChatMsg(chatmsg);
        }
    }


    /**
     * msg_state and viewType are ints that default to 0; for viewType, 0 also means the default
     * item type in getItemType.
     */
    private int msg_state;
    public int getMsg_state(){
        return msg_state;
    }

    public void setMsg_state(int msg_state){
        this.msg_state = msg_state;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private String image;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Three numbered slots plus a custom one, all independent strings with no ordering or fallback
     * between them.
     */
    private String customDiagnoseInfo;
    private String diagnoseInfo1;
    private String diagnoseInfo2;
    private String diagnoseInfo3;

    public String getCustomDiagnoseInfo() {
        return customDiagnoseInfo;
    }

    public void setCustomDiagnoseInfo(String customDiagnoseInfo) {
        this.customDiagnoseInfo = customDiagnoseInfo;
    }

    public String getDiagnoseInfo1() {
        return diagnoseInfo1;
    }

    public void setDiagnoseInfo1(String diagnoseInfo1) {
        this.diagnoseInfo1 = diagnoseInfo1;
    }

    public String getDiagnoseInfo2() {
        return diagnoseInfo2;
    }

    public void setDiagnoseInfo2(String diagnoseInfo2) {
        this.diagnoseInfo2 = diagnoseInfo2;
    }

    public String getDiagnoseInfo3() {
        return diagnoseInfo3;
    }

    public void setDiagnoseInfo3(String diagnoseInfo3) {
        this.diagnoseInfo3 = diagnoseInfo3;
    }

    public List<WesternDrugListBean> getXiyao() {
        return xiyao;
    }

    public void setXiyao(List<WesternDrugListBean> xiyao) {
        this.xiyao = xiyao;
    }

    public List<FMSDrugListBean> getCaoyao() {
        return caoyao;
    }

    public void setCaoyao(List<FMSDrugListBean> caoyao) {
        this.caoyao = caoyao;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRecipe_code() {
        return recipe_code;
    }

    public void setRecipe_code(String recipe_code) {
        this.recipe_code = recipe_code;
    }

    /**
     * Returns viewType unchanged when it is one of 1 to 12 and returns 0 for anything else,
     * including 0, negatives and values above 12. For example, viewType 7 gives 7, while 13 and -1
     * both give 0, so a new view type must be added to this chain or it falls back to type 0.
     */
    @Override
    public int getItemType() {
        int itemType = 0;
        // For 0 the chain is skipped and the initial 0 stands; the branch order, such as 6 before
        // 5, does not matter because each test is an exact match.
        if (this.getViewType() != 0) {

            if (this.getViewType() == 1) {
                itemType = 1;
            } else if (this.getViewType() == 2) {
                itemType = 2;
            } else if (this.getViewType() == 3) {
                itemType = 3;
            } else if (this.getViewType() == 4) {
                itemType = 4;
            } else if (this.getViewType() == 6) {
                itemType = 6;
            } else if (this.getViewType() == 5) {
                itemType = 5;
            } else if (this.getViewType() == 7) {
                itemType = 7;
            } else if (this.getViewType() == 8) {
                itemType = 8;
            } else if (this.getViewType() == 9) {
                itemType = 9;
            } else if (this.getViewType() == 10) {
                itemType = 10;
            } else if (this.getViewType() == 11) {
                itemType = 11;
            } else if (this.getViewType() == 12) {
                itemType = 12;
            }
        }
        return itemType;
    }
}
