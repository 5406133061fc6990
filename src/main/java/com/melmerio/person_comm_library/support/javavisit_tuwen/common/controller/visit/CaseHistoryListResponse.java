/*
 * A paged response extending ControllerResponse with the current page, the total page count and an
 * array of CaseHistoryBean. Only setters are declared, with no getters in this class.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import java.io.Serializable;

public class CaseHistoryListResponse extends ControllerResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private int curPage;
	private int totalPage;
	private CaseHistoryBean[] caseHistorys;

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setCaseHistorys(CaseHistoryBean[] caseHistorys) {
		this.caseHistorys = caseHistorys;
	}
}
