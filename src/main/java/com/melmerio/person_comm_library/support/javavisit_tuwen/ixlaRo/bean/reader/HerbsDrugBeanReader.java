/*
 * Fills a caller-supplied HerbsDrugBean from fifteen optional strings read in a fixed order from a
 * DataInputStream. Every field has the same layout, so the order of the if blocks below is the
 * whole format. Moving or dropping one block shifts every later value into the wrong setter. A
 * stream that ends early throws EOFException partway through and leaves the bean half filled.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HerbsDrugBeanReader {

    public final static void read(HerbsDrugBean herbsDrugBean, DataInputStream input) throws IOException {
        // When a presence flag is false, only that one byte is read for the field and the setter
        // is not called.
        if (input.readBoolean()) {
            herbsDrugBean.setAlias(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setChandi(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setCode(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setGongneng(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setGuijing(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setJinji(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setLading(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setPart(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setPicURL(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setPinyin(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setType(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setXingwei(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setXingzhuang(input.readUTF());
        }
        if (input.readBoolean()) {
            herbsDrugBean.setYongfa(input.readUTF());
        }
    }
}
