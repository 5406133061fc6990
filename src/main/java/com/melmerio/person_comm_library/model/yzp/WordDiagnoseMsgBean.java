/*
 * Extends ReceiveChatMsgEvent with diagnosis, drug-list, display and evaluation fields, all
 * reached through plain getters and setters that return what was set. It applies the same
 * constructor rule as VideoWordDiagnoseMsgBean for the inherited chat message. It does not
 * implement MultiItemEntity, so viewType is only stored here and never mapped to an item type.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;

import java.util.List;

public class WordDiagnoseMsgBean extends ReceiveChatMsgEvent {

    private String applyType;
    private String serial_no;
    private String shenqingdan;
    private int id;
    private String nickName;
    private String icon;
    /**
     * Written fully qualified because a WesternDrugListBean class also exists in this package and
     * the simple name would resolve to it; this list holds the valueObject version instead.
     */
    private List<com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean> xiyao;
    /**
     * caoyao holds valueObject DrugListBean entries, not the FMSDrugListBean used by
     * VideoWordDiagnoseMsgBean; both lists are null until set.
     */
    private List<DrugListBean> caoyao;

    private String remark;
    private String recipe_code;

    public String getUserdetial() {
        return userdetial;
    }

    public void setUserdetial(String userdetial) {
        this.userdetial = userdetial;
    }

    /**
     * These fields are declared below their accessors, which has no effect on behaviour; score
     * defaults to 0 and the two strings default to null.
     */
    private String userdetial;
    private String pingjia_content;
    private int score;

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * The parameter is named clicked, so the unqualified isClicked on the left still refers to the
     * field.
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * Starts false and changes only through setClicked within this class.
     */
    private boolean isClicked;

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
     * Creates a ChatMsgBean and hands it to setChatMsg only when getChatMsg() still returns null
     * after the ReceiveChatMsgEvent constructor has run; an existing one is left in place.
     */
    public WordDiagnoseMsgBean() {
        if(this.getChatMsg() == null){
            ChatMsgBean chatmsg = new ChatMsgBean();
            this.setChatMsg(chatmsg);
        }
    }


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

    /**
     * Stored as given with a default of 0; no method in this class reads it apart from its getter.
     */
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
     * The numbered slots and the custom slot are independent strings with no fallback from one to
     * another.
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

    public List<com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean> getXiyao() {
        return xiyao;
    }

    public void setXiyao(List<com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean> xiyao) {
        this.xiyao = xiyao;
    }

    public List<DrugListBean> getCaoyao() {
        return caoyao;
    }

    public void setCaoyao(List<DrugListBean> caoyao) {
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPingjia_content() {
        return pingjia_content;
    }

    public void setPingjia_content(String pingjia_content) {
        this.pingjia_content = pingjia_content;
    }
}
