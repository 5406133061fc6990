/*
 * Serializes a doctor bean field by field into a DataOutputStream, mixing unflagged four-byte ints
 * with optional strings that each carry a one-byte presence flag. The nested base-info bean is
 * written inline by its own writer under the same flag scheme, and it shares this stream and
 * protocol value. The triage writer calls this for each non-null doctor it holds, so every byte
 * written here lands between the triage fields around it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSDoctorBeanWriter {
    public static final void write(FMSDoctorBean obj, DataOutputStream output, int protocol) throws IOException {

        // The first field is a bare int, so the record always starts with four bytes before any
        // presence flag.
        output.writeInt(obj.getAuditRecipeHerbs());

        // When base info is present, its whole encoding is written right after the true flag, so
        // every field that follows is shifted by that nested record's length.
        if (obj.getBaseInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSBaseInfoBeanWriter.write(obj.getBaseInfo(), output, protocol);
        }


        if (obj.getDeptname() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDeptname());
        }


        if (obj.getDoctorStatus() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDoctorStatus());
        }


        if (obj.getExpert() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getExpert());
        }


        if (obj.getHeadPic() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getHeadPic());
        }


        if (obj.getHosname() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getHosname());
        }


        if (obj.getHospitalCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getHospitalCode());
        }

        // isTest and roomNum are written back to back with no flags, eight bytes in total. Their
        // place between the strings is part of the format, so moving one changes how every later
        // byte lines up.
        output.writeInt(obj.getIsTest());

        output.writeInt(obj.getRoomNum());


        if (obj.getRoomPhone() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getRoomPhone());
        }

        output.writeInt(obj.getRoomUsersNum());


        if (obj.getSignimg() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getSignimg());
        }


        if (obj.getLeaveInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getLeaveInfo());
        }


        if (obj.getLanguage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getLanguage());
        }


        if (obj.getBranchHosName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getBranchHosName());
        }

        output.writeInt(obj.getDoctorType());


        if (obj.getProfession() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getProfession());
        }

        // Three flag-free ints follow in a row, twelve bytes, before the last optional string.
        output.writeInt(obj.getIsAppDoctor());

        output.writeInt(obj.getIsVipTeam());

        output.writeInt(obj.getIsVip());


        // bigDeptName is the final field and nothing is written after it, so the record's length
        // depends only on which strings are set and how large they are.
        if (obj.getBigDeptName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getBigDeptName());
        }

    }
}
