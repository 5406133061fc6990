/*
 * Holds description, payment and paytime as strings with getters and setters. payment is text, so
 * totals need parsing, e.g. new BigDecimal("9.90"), and a null value must be checked first.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class ConsumeInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String description;
    private String payment;
    private String paytime;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }
}
