/*
 * Extends the generic base response with a List of ConsumeRecordItem as its type argument, so the
 * record list comes through the base type. This class adds only two totals, income and payment.
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

import java.util.List;

/**
 * 收支记录
 */

public class ConsumeRecordResp extends BaseTResp<List<ConsumeRecordItem>> {

    /**
     * Both totals are kept as text and read null when never set, so callers must check and parse
     * them before any arithmetic.
     */
    private String total_income;
    private String total_payment;

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_payment() {
        return total_payment;
    }

    public void setTotal_payment(String total_payment) {
        this.total_payment = total_payment;
    }
}
