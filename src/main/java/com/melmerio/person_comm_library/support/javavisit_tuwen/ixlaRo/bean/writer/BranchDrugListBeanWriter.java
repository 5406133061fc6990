/*
 * Serializes a BranchDrugListBean to a DataOutputStream: three strings, each as a presence flag
 * plus writeUTF, then two arrays of nested beans. Each array is written as a presence flag, a
 * 4-byte length and, per element, a flag followed by the element writer's output when true. This
 * layout lets a reader tell a null array, an empty array and a null element apart.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.BranchDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.DrugDefaultAttributeBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class BranchDrugListBeanWriter {
	/**
	 * @Description:科室数据数据写入器
	 * @param bean
	 * @param dos
	 */
	public static final void write(BranchDrugListBean bean,
			DataOutputStream dos, int protol) throws IOException {
		if (bean.getBranchName() == null) {
			dos.writeBoolean(false);
		} else {
			dos.writeBoolean(true);
			dos.writeUTF(bean.getBranchName());
		}
		if (bean.getIcdCode() == null) {
			dos.writeBoolean(false);
		} else {
			dos.writeBoolean(true);
			dos.writeUTF(bean.getIcdCode());
		}
		if (bean.getIcdName() == null) {
			dos.writeBoolean(false);
		} else {
			dos.writeBoolean(true);
			dos.writeUTF(bean.getIcdName());
		}
		/**
		 * 判断数组是否为空 不为空则对数组中的每个元素遍历写入
		 */
        if (bean.getDrugDefaultAttributeBeans() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                // The length comes before the elements so a reader knows how many element slots
                // follow. Example: an array of two whose second entry is null writes 01, 00 00 00
                // 02, then 01 plus the first element's bytes, then 00.
                dos.writeInt(bean.getDrugDefaultAttributeBeans().length);
                for (DrugDefaultAttributeBean element : bean.getDrugDefaultAttributeBeans()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                DrugDefaultAttributeBeanWriter.write(element, dos, protol);
                        }
                }
        }
		/**
		 * 判断数组是否为空 不为空则对数组中的每个元素遍历写入
		 */
        if (bean.getWesternDrugBeans() == null) {
                dos.writeBoolean(false);
        } else {
                dos.writeBoolean(true);
                dos.writeInt(bean.getWesternDrugBeans().length);
                for (WesternDrugBean element : bean.getWesternDrugBeans()) {
                        if (element == null) {
                                dos.writeBoolean(false);
                        } else {
                                dos.writeBoolean(true);
                                // protol is passed through unchanged to the nested writer; this
                                // method does not read it itself.
                                WesternDrugBeanWriter.write(element, dos, protol);
                        }
                }
        }
	}

}
