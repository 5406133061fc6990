/*
 * Fills a WesternDrugBean from a binary stream in which every field is an optional string. Each
 * field is a boolean presence flag and, only when the flag is true, a string read with readUTF.
 * The fields appear in alphabetical order by field name, ignoring case. The method does no
 * lookahead or validation, so the stream position after each field depends on every earlier flag.
 * A field whose flag is false keeps whatever value the bean already held, so a reused bean can
 * carry stale values into absent fields.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.WesternDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

public class WesternDrugBeanReader {
    public final static void read(WesternDrugBean obj, DataInputStream in)throws IOException{		
		java.lang.String adr ;
		java.lang.String aliascn ;
		java.lang.String basemed ;
		java.lang.String buyUnit ;
		java.lang.String childrentaboo ;
		java.lang.String code ;
		java.lang.String codename ;
		java.lang.String commonUse ;
		java.lang.String composition ;
		java.lang.String contraindication ;
		java.lang.String dosage ;
		java.lang.String dosageUnit ;
		java.lang.String drugattribute ;
		java.lang.String elderlytaboo ;
		java.lang.String formula ;
		java.lang.String gongneng ;
		java.lang.String interaction ;
		java.lang.String isReport ;
		java.lang.String leastUnit ;
		java.lang.String listimgUrl ;
		java.lang.String medcare ;
		java.lang.String namecn ;
		java.lang.String nameen ;
		java.lang.String newotc ;
		java.lang.String note ;
		java.lang.String packingNum ;
		java.lang.String pharmacology ;
		java.lang.String pinyin ;
		java.lang.String pregnantwomentaboo ;
		java.lang.String price ;
		java.lang.String refcorpaddress ;
		java.lang.String refdrugcompanyname ;
		java.lang.String salesFlag ;
		java.lang.String shelflife ;
		java.lang.String specification ;
		java.lang.String standbyDosage ;
		java.lang.String storage ;
		java.lang.String titleimgUrl ;
		java.lang.String unit ;
		java.lang.String usage ;
		java.lang.String yongfa ;
		
		// This is the first field: if the stream is already at its end, readBoolean throws
		// EOFException before anything is set.
		if(in.readBoolean()){
		// readUTF reads a two-byte unsigned length, then that many bytes of modified UTF-8, so one
		// string holds at most 65535 encoded bytes.
		adr = in.readUTF();
		obj.setAdr(adr);
		}
		
		
		// If one field is misread, the next string's first byte is taken as a flag and its
		// following bytes as a length. The error then cascades through all later fields, often
		// ending in EOFException or UTFDataFormatException.
		if(in.readBoolean()){
		aliascn = in.readUTF();
		obj.setAliascn(aliascn);
		}
		
		
		if(in.readBoolean()){
		basemed = in.readUTF();
		obj.setBasemed(basemed);
		}
		
		
		if(in.readBoolean()){
		buyUnit = in.readUTF();
		obj.setBuyUnit(buyUnit);
		}
		
		
		if(in.readBoolean()){
		childrentaboo = in.readUTF();
		obj.setChildrentaboo(childrentaboo);
		}
		
		
		if(in.readBoolean()){
		code = in.readUTF();
		obj.setCode(code);
		}
		
		
		if(in.readBoolean()){
		codename = in.readUTF();
		obj.setCodename(codename);
		}
		
		
		if(in.readBoolean()){
		commonUse = in.readUTF();
		obj.setCommonUse(commonUse);
		}
		
		
		if(in.readBoolean()){
		composition = in.readUTF();
		obj.setComposition(composition);
		}
		
		
		if(in.readBoolean()){
		contraindication = in.readUTF();
		obj.setContraindication(contraindication);
		}
		
		
		// dosage and dosageUnit are separate optional strings, so either can be present without
		// the other.
		if(in.readBoolean()){
		dosage = in.readUTF();
		obj.setDosage(dosage);
		}
		
		
		if(in.readBoolean()){
		dosageUnit = in.readUTF();
		obj.setDosageUnit(dosageUnit);
		}
		
		
		if(in.readBoolean()){
		drugattribute = in.readUTF();
		obj.setDrugattribute(drugattribute);
		}
		
		
		if(in.readBoolean()){
		elderlytaboo = in.readUTF();
		obj.setElderlytaboo(elderlytaboo);
		}
		
		
		if(in.readBoolean()){
		formula = in.readUTF();
		obj.setFormula(formula);
		}
		
		
		if(in.readBoolean()){
		gongneng = in.readUTF();
		obj.setGongneng(gongneng);
		}
		
		
		if(in.readBoolean()){
		interaction = in.readUTF();
		obj.setInteraction(interaction);
		}
		
		
		if(in.readBoolean()){
		isReport = in.readUTF();
		obj.setIsReport(isReport);
		}
		
		
		if(in.readBoolean()){
		leastUnit = in.readUTF();
		obj.setLeastUnit(leastUnit);
		}
		
		
		if(in.readBoolean()){
		listimgUrl = in.readUTF();
		obj.setListimgUrl(listimgUrl);
		}
		
		
		if(in.readBoolean()){
		medcare = in.readUTF();
		obj.setMedcare(medcare);
		}
		
		
		if(in.readBoolean()){
		namecn = in.readUTF();
		obj.setNamecn(namecn);
		}
		
		
		if(in.readBoolean()){
		nameen = in.readUTF();
		obj.setNameen(nameen);
		}
		
		
		if(in.readBoolean()){
		newotc = in.readUTF();
		obj.setNewotc(newotc);
		}
		
		
		if(in.readBoolean()){
		note = in.readUTF();
		obj.setNote(note);
		}
		
		
		if(in.readBoolean()){
		packingNum = in.readUTF();
		obj.setPackingNum(packingNum);
		}
		
		
		if(in.readBoolean()){
		pharmacology = in.readUTF();
		obj.setPharmacology(pharmacology);
		}
		
		
		if(in.readBoolean()){
		pinyin = in.readUTF();
		obj.setPinyin(pinyin);
		}
		
		
		if(in.readBoolean()){
		pregnantwomentaboo = in.readUTF();
		obj.setPregnantwomentaboo(pregnantwomentaboo);
		}
		
		
		// price is carried as text, so no numeric parsing or range check happens here.
		if(in.readBoolean()){
		price = in.readUTF();
		obj.setPrice(price);
		}
		
		
		if(in.readBoolean()){
		refcorpaddress = in.readUTF();
		obj.setRefcorpaddress(refcorpaddress);
		}
		
		
		if(in.readBoolean()){
		refdrugcompanyname = in.readUTF();
		obj.setRefdrugcompanyname(refdrugcompanyname);
		}
		
		
		if(in.readBoolean()){
		salesFlag = in.readUTF();
		obj.setSalesFlag(salesFlag);
		}
		
		
		if(in.readBoolean()){
		shelflife = in.readUTF();
		obj.setShelflife(shelflife);
		}
		
		
		if(in.readBoolean()){
		specification = in.readUTF();
		obj.setSpecification(specification);
		}
		
		
		if(in.readBoolean()){
		standbyDosage = in.readUTF();
		obj.setStandbyDosage(standbyDosage);
		}
		
		
		if(in.readBoolean()){
		storage = in.readUTF();
		obj.setStorage(storage);
		}
		
		
		// Like the list image field, this URL is read as a plain string with no format check.
		if(in.readBoolean()){
		titleimgUrl = in.readUTF();
		obj.setTitleimgUrl(titleimgUrl);
		}
		
		
		if(in.readBoolean()){
		unit = in.readUTF();
		obj.setUnit(unit);
		}
		
		
		if(in.readBoolean()){
		usage = in.readUTF();
		obj.setUsage(usage);
		}
		
		
		// yongfa is the last field. After it is read, the stream sits just past this bean's bytes,
		// ready for whatever the caller reads next.
		if(in.readBoolean()){
		yongfa = in.readUTF();
		obj.setYongfa(yongfa);
		}
		
		
		return ;
	}
}
