/*
 * Fills a Western prescription header from a stream. Up to three diagnosis codes and names, the
 * recipe identifiers and the price arrive as flagged optional strings. One unflagged long sits
 * between the recipe code and the recipe name.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSWesternRecipeBean Reader
 */
public class FMSWesternRecipeBeanReader {

    /**
     * 反序列化FMSWesternRecipeBean
     *
     * @param bean FMSWesternRecipeBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSWesternRecipeBean bean, DataInputStream din) throws IOException {
        // The three code fields come first and the three name fields after them, so code N and
        // name N are not adjacent in the stream.
        if (din.readBoolean()) {
            bean.setDiagnoseCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDiagnoseCode2(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDiagnoseCode3(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDiagnoseName(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDiagnoseName2(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDiagnoseName3(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipeCode(din.readUTF());
        }

        // Always eight bytes with no flag. The long is stored exactly as read, with no conversion.
        bean.setRecipeDate(din.readLong());

        if (din.readBoolean()) {
            bean.setRecipeName(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipePrice(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCustomDiagnose(din.readUTF());
        }
    }
}
