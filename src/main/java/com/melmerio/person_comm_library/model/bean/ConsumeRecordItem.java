/*
 * Serializable record for one account entry: price, payment, title, time added and an income
 * marker, all strings.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class ConsumeRecordItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The price is text, so parse it before adding amounts.
     */
    private String price;
    private String payment;
    private String title;
    private String add_time;
    /**
     * is_income is a string rather than a boolean; compare its text instead of treating it as a
     * flag.
     */
    private String is_income;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_income() {
        return is_income;
    }
}
