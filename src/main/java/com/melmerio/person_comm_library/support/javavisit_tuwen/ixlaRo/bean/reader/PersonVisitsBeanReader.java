/*
 * Fills a caller-supplied PersonVisitsBean from ten optional strings read in a fixed order from a
 * DataInputStream. Both time fields arrive as strings, not longs, so they use the same
 * flag-then-value layout as the rest.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PersonVisitsBeanReader {

    public final static void read(PersonVisitsBean personVisitsBean, DataInputStream input) throws IOException {
        // A presence boolean comes before each string; when it is false, only that flag byte is
        // read and the setter is not called. A stream that ends early throws EOFException.
        if (input.readBoolean()) {
            personVisitsBean.setApplyID(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setCrTime(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setOperationCode(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitCategory(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitCode(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitDescription(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitMain(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitProposal(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitTime(input.readUTF());
        }
        if (input.readBoolean()) {
            personVisitsBean.setVisitType(input.readUTF());
        }
    }
}
