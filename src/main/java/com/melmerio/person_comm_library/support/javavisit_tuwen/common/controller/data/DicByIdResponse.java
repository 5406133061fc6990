/*
 * Bundles three arrays of dictionary entries (descriptions, guidance and questions) into one
 * controller response. Each list is set and read through its own setter and getter, which keep the
 * caller's array reference. Any list that is not set reads back as null, so a caller may fill only
 * some of them.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;

public class DicByIdResponse extends ControllerResponse {
    private DicByIdBean[] descriptionList;
    private DicByIdBean[] guidanceList;
    private DicByIdBean[] questionList;

    public void setDescriptionList(DicByIdBean[] descriptionList) {
        this.descriptionList = descriptionList;
    }

    public DicByIdBean[] getDescriptionList() {
        return descriptionList;
    }

    public void setGuidanceList(DicByIdBean[] guidanceList) {
        this.guidanceList = guidanceList;
    }

    public DicByIdBean[] getGuidanceList() {
        return guidanceList;
    }

    public void setQuestionList(DicByIdBean[] questionList) {
        this.questionList = questionList;
    }

    public DicByIdBean[] getQuestionList() {
        return questionList;
    }
}
