/*
 * Fills a drug record from a binary stream of 41 optional string fields read in one fixed order,
 * with no nested records or primitive values. Each field is a boolean presence flag followed, only
 * when the flag is true, by a length-prefixed modified UTF-8 string. The stream carries no field
 * names, so bytes are matched to setters purely by position. Inserting, removing or reordering any
 * block shifts every later field and breaks decoding of existing streams.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSWesternDrugBean Reader
 */
public class FMSWesternDrugBeanReader {

    /**
     * 反序列化FMSWesternDrugBean
     *
     * @param bean FMSWesternDrugBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSWesternDrugBean bean, DataInputStream din) throws IOException {
        // The flag byte is read first, and any non-zero byte counts as true. When it is false no
        // string follows, the setter is skipped, and the bean keeps its existing value.
        if (din.readBoolean()) {
            // readUTF takes a two-byte unsigned length and then that many bytes, so a string is
            // capped at 65535 encoded bytes. For example, "abc" occupies 2 + 3 = 5 bytes after its
            // flag.
            bean.setAdr(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setAliascn(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setBasemed(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setBuyUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setChildrentaboo(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCodename(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCommonUse(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setComposition(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setContraindication(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDosage(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDosageUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDrugattribute(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setElderlytaboo(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setFormula(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setGongneng(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setInteraction(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setIsReport(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setLeastUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setListimgUrl(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setMedcare(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNamecn(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNameen(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNewotc(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNote(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPackingNum(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPharmacology(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPinyin(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPregnantwomentaboo(din.readUTF());
        }

        if (din.readBoolean()) {
            // Price is carried as text, not as a number, so no parsing happens here.
            bean.setPrice(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRefcorpaddress(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRefdrugcompanyname(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setSalesFlag(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setShelflife(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setSpecification(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setStandbyDosage(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setStorage(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setTitleimgUrl(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setUsage(din.readUTF());
        }

        // This is the last field. If the stream ends before it, an EOFException is thrown, and
        // every field read so far stays set on the bean.
        if (din.readBoolean()) {
            bean.setYongfa(din.readUTF());
        }
    }
}
