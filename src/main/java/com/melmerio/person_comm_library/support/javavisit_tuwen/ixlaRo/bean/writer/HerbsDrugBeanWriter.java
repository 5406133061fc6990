/*
 * Writes a HerbsDrugBean to a DataOutputStream as fifteen optional string fields. They follow one
 * another in alphabetical order of their property names, from Alias through Yongfa. Each field is
 * a one-byte presence flag (0 or 1), and a set flag is followed by a writeUTF string. The stream
 * has no header, field count, type tag or field names, so decoding depends entirely on this exact
 * order and field count.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean的对象读写代理
 */
public class HerbsDrugBeanWriter  {

    /**
     * The bean must be non-null, because its first getter is called without a check. The method
     * neither flushes nor closes output, so the caller owns the stream and decides when the bytes
     * reach the underlying sink.
     */
    public static final void write(HerbsDrugBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // Alias
        if (bean.getAlias() == null) {
            // A null value is encoded as the single byte 0 with nothing after it, so an absent
            // Alias costs one byte.
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // writeUTF emits a two-byte length and then modified UTF-8, so "abc" becomes 01 00 03
            // 61 62 63 (six bytes with the flag). If the encoded string exceeds 65535 bytes,
            // writeUTF throws UTFDataFormatException after the flag byte 1 has already been
            // written.
            output.writeUTF(bean.getAlias());
        }
        // Chandi
        if (bean.getChandi() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Common CJK characters take three bytes each in modified UTF-8, so a two-character
            // Chinese value costs 1 + 2 + 6 = 9 bytes including the flag and the length.
            output.writeUTF(bean.getChandi());
        }
        // Code
        if (bean.getCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getCode());
        }
        // Gongneng
        if (bean.getGongneng() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getGongneng());
        }
        // Guijing
        if (bean.getGuijing() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getGuijing());
        }
        // Jinji
        if (bean.getJinji() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getJinji());
        }
        // Lading
        if (bean.getLading() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getLading());
        }
        // Name
        if (bean.getName() == null) {
            output.writeBoolean(false);
        } else {
            // An empty string is not null: it is written as flag 01 followed by length 00 00,
            // which is three bytes and stays distinguishable from an absent value.
            output.writeBoolean(true);
            output.writeUTF(bean.getName());
        }
        // Part
        if (bean.getPart() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getPart());
        }
        // PicURL
        if (bean.getPicURL() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getPicURL());
        }
        // Pinyin
        if (bean.getPinyin() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getPinyin());
        }
        // Type
        if (bean.getType() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getType());
        }
        // Xingwei
        if (bean.getXingwei() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getXingwei());
        }
        // Xingzhuang
        if (bean.getXingzhuang() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getXingzhuang());
        }
        // Yongfa
        if (bean.getYongfa() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // Yongfa is the last field, so any bytes written after this call belong to whatever
            // the caller writes next.
            output.writeUTF(bean.getYongfa());
        }

    }
}
