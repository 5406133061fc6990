/*
 * Serializes a CaseHistoryBean onto a DataOutputStream as a flat sequence with no field names or
 * header, so a reader must consume values in exactly this order. Each String field is written as a
 * one-byte presence flag, false for null, followed by a writeUTF value only when the flag is true.
 * The single long is written raw with no flag.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.CaseHistoryBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CaseHistoryBeanWriter{
    public static final void write(CaseHistoryBean obj,DataOutputStream output,int protol)throws IOException{
		// Null and present values differ on the wire: null costs one zero byte, while "ab" costs a
		// one byte, a two-byte length of 2 and two data bytes, six bytes in all.
		if (obj.getApplyId()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			// writeUTF uses modified UTF-8 with a two-byte length, so a string that encodes to
			// more than 65535 bytes throws UTFDataFormatException after the true flag has already
			// been written.
			output.writeUTF(obj.getApplyId());
		}
		if (obj.getCasePhoto()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCasePhoto());
		}
		// Written between casePhoto and custom_diagnose as eight raw bytes with no presence flag,
		// so a reader must take a long at exactly this point.
		output.writeLong(obj.getCrTime());
		if (obj.getCustom_diagnose()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCustom_diagnose());
		}
		if (obj.getDeptName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDeptName());
		}
		// The three numbered diagnose codes and then the three diagnose infos keep their own
		// order; swapping any pair would shift every later field for the reader.
		if (obj.getDiagnose_code()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_code());
		}
		if (obj.getDiagnose_code2()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_code2());
		}
		if (obj.getDiagnose_code3()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_code3());
		}
		if (obj.getDiagnose_info()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_info());
		}
		if (obj.getDiagnose_info2()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_info2());
		}
		if (obj.getDiagnose_info3()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnose_info3());
		}
		if (obj.getDoc_advise()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDoc_advise());
		}
		if (obj.getDoctorId()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDoctorId());
		}
		if (obj.getDoctorName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDoctorName());
		}
		if (obj.getDoctorPublishPathCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDoctorPublishPathCode());
		}
		if (obj.getDoctor_guidance()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDoctor_guidance());
		}
		if (obj.getHosName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getHosName());
		}
		if (obj.getIllHistory()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getIllHistory());
		}
		if (obj.getMainDiag()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getMainDiag());
		}
		if (obj.getPastHistory()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPastHistory());
		}
		if (obj.getUserPublishPathCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getUserPublishPathCode());
		}
    }
}
