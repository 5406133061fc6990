/*
 * Writes one FMSUserBean to a DataOutputStream as a fixed sequence of fields, in the order of the
 * calls below. Each reference field gets a one-byte presence flag: false when the value is null,
 * or true followed by the value. The int and boolean fields are written raw, with no flag. The
 * nested base-info object is written inline into the same stream by FMSBaseInfoBeanWriter, which
 * receives the same Version. There is no length or framing around the record, so this call order
 * alone defines the byte layout, and any decoder must read the fields in exactly this order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Holds no state; all work goes through the static write method, so creating an instance serves no
 * purpose.
 */
public class FMSUserBeanWriter {
    public FMSUserBeanWriter() {
    }

    /**
     * Writes every field of obj to out. obj must be non-null, because the first getter call
     * dereferences it. If out throws an IOException partway through, the fields already written
     * stay in the stream as a partial record. Example: a null age writes the single byte 0x00,
     * while age "35" writes 0x01, then the length 0x0002, then the two character bytes, five bytes
     * in all.
     */
    public static final void write(FMSUserBean obj, DataOutputStream out, int Version) throws IOException {
        // writeUTF uses modified UTF-8 behind a two-byte length, so each non-ASCII character costs
        // two or three bytes. A string whose encoding passes 65535 bytes makes writeUTF throw
        // UTFDataFormatException.
        if (obj.getAge() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getAge());
        }

        if (obj.getApplyID() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getApplyID());
        }

        if (obj.getApplyMsg() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getApplyMsg());
        }

        // The nested bean's bytes follow its true flag directly, with nothing giving their length.
        // A decoder therefore needs FMSBaseInfoBeanWriter's layout to find where the
        // census-address flag starts.
        if (obj.getBaseInfo() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            FMSBaseInfoBeanWriter.write(obj.getBaseInfo(), out, Version);
        }

        if (obj.getCensusAddress() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCensusAddress());
        }

        if (obj.getClientPrivacyNote() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getClientPrivacyNote());
        }

        if (obj.getCorporation() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCorporation());
        }

        if (obj.getCrideCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCrideCode());
        }

        if (obj.getDrugstoreAddress() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDrugstoreAddress());
        }

        if (obj.getDrugstoreName() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDrugstoreName());
        }

        if (obj.getDrugstorePhone() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDrugstorePhone());
        }

        if (obj.getIsMarriage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getIsMarriage());
        }

        if (obj.getJobType() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getJobType());
        }

        if (obj.getLocation() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getLocation());
        }

        // Paytype is a fixed four-byte big-endian int with no presence flag. It sits between the
        // location string and the platform-name flag.
        out.writeInt(obj.getPaytype());
        if (obj.getPlatformName() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPlatformName());
        }

        if (obj.getSourceNote() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getSourceNote());
        }

        if (obj.getVisitDoctorID() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitDoctorID());
        }

        if (obj.getVisitMemberAdress() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitMemberAdress());
        }

        if (obj.getVisitPhone() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitPhone());
        }

        if (obj.getVisitTicket() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitTicket());
        }

        if (obj.getVisitTime() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitTime());
        }

        if (obj.getWeight() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getWeight());
        }

        if (obj.getYpAllergic() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getYpAllergic());
        }

        // isTriage takes one byte (1 for true, 0 for false) and isDoctorTeam four bytes. Neither
        // has a flag, so both sit at fixed offsets after the allergic field.
        out.writeBoolean(obj.isTriage());
        out.writeInt(obj.getIsDoctorTeam());
        if (obj.getAccessToken() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getAccessToken());
        }

        if (obj.getUserHeadPic() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getUserHeadPic());
        }

        if (obj.getClinicLevel() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getClinicLevel());
        }

        if (obj.getFamilyMember() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getFamilyMember());
        }

        // This crid code is written separately from the cride code near the start; each is its own
        // slot in the layout.
        if (obj.getCridCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCridCode());
        }

        if (obj.getBrithDate() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getBrithDate());
        }

        if (obj.getVisitMemberID() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getVisitMemberID());
        }

        if (obj.getInfection() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getInfection());
        }

        // Isreport is another unflagged four-byte int, placed between the infection string and the
        // report-diagnose flag.
        out.writeInt(obj.getIsreport());
        if (obj.getReportDiagnose() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getReportDiagnose());
        }

        if (obj.getIsNew() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getIsNew());
        }

        // Three unflagged ints in a row (user type, bespeak apply, isIOS) take 12 bytes. Swapping
        // any two changes the meaning of the stream without raising an error.
        out.writeInt(obj.getUserType());
        out.writeInt(obj.getBespeakApply());
        out.writeInt(obj.getIsIOS());
        if (obj.getCarryDrugs() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCarryDrugs());
        }

        // consultType is an unflagged int between the carry-drugs and measure-id strings.
        out.writeInt(obj.getConsultType());
        if (obj.getMeasureId() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getMeasureId());
        }

        // hasMessage is the record's last four bytes; whatever is written to out next belongs to
        // the following item.
        out.writeInt(obj.getHasMessage());
    }
}
