/*
 * Writes a PersonInfoBean as a raw int followed by ten strings in a fixed order, each a boolean
 * presence byte and, when true, a writeUTF value. No names or lengths mark the record, so the
 * reader must mirror this sequence exactly, and any added field must go in the same slot on both
 * sides.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.PersonInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class PersonInfoBeanWriter{
    public static final void write(PersonInfoBean obj,DataOutputStream output,int protol)throws IOException{
		output.writeInt(obj.getAge());
		// With every string null the record is 14 bytes: four for the int and one zero flag for
		// each of the ten strings.
		if (obj.getCensusAddress()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getCensusAddress());
		}
		if (obj.getDispensaryCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDispensaryCode());
		}
		// IsMarriage is written as a String, not a boolean, so it carries its own presence flag
		// plus text.
		if (obj.getIsMarriage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getIsMarriage());
		}
		if (obj.getJobType()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getJobType());
		}
		if (obj.getName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getName());
		}
		if (obj.getPersonImg()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPersonImg());
		}
		if (obj.getPhone()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPhone());
		}
		if (obj.getSex()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getSex());
		}
		if (obj.getUserId()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getUserId());
		}
		if (obj.getYpAllergic()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getYpAllergic());
		}
    }
}
