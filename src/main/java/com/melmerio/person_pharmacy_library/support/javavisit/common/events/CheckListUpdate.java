package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;

import java.io.Serializable;

/**
 * 检查检验申请更新通知
 *
 */
public class CheckListUpdate implements Serializable
{
	/**
	 * Fixed at 1, so serialized forms stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * B超检查
	 */
	private String btypeApplyList;
	
	
	/**
	 * 医生建议
	 */
	private String docAdvise;
	
	
	/**
	 * 心电图
	 */
	private String ecgApplyList;
	
	
	/**
	 * 检验检查列表
	 */
	private FMSCheckListBean[] checks;

	/**
	 * @param btypeApplyList the btypeApplyList to set
	 */
	public void setBtypeApplyList(String btypeApplyList)
	{
		this.btypeApplyList = btypeApplyList;
	}

	/**
	 * @return the btypeApplyList
	 */
	public String getBtypeApplyList()
	{
		return btypeApplyList;
	}

	/**
	 * @param docAdvise the docAdvise to set
	 */
	public void setDocAdvise(String docAdvise)
	{
		this.docAdvise = docAdvise;
	}

	/**
	 * @return the docAdvise
	 */
	public String getDocAdvise()
	{
		return docAdvise;
	}

	/**
	 * @param ecgApplyList the ecgApplyList to set
	 */
	public void setEcgApplyList(String ecgApplyList)
	{
		this.ecgApplyList = ecgApplyList;
	}

	/**
	 * @return the ecgApplyList
	 */
	public String getEcgApplyList()
	{
		return ecgApplyList;
	}

	/**
	 * @param checks the checks to set
	 */
	public void setChecks(FMSCheckListBean[] checks)
	{
		// Keeps the caller's array itself, not a copy. Later changes to that array show through
		// getChecks.
		this.checks = checks;
	}

	/**
	 * @return the checks
	 */
	public FMSCheckListBean[] getChecks()
	{
		// Null if setChecks was never called.
		return checks;
	}

}
