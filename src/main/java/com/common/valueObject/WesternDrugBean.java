/*
 * A flat bean for one drug catalogue entry: names, code, composition, dosage and usage text,
 * cautions, storage and shelf life, maker details, price, units and image URLs. Every field is a
 * String, including price, packing number and the flags, so numbers and yes/no values arrive as
 * text. Nothing here parses, trims or checks them. Each getter returns what its setter last
 * stored, or null before any set.
 */
package com.common.valueObject;

public class WesternDrugBean {
	private String adr;
	private String aliascn;
	private String basemed;
	/**
	 * buyUnit, leastUnit and unit are three separate unit strings; this bean never relates them or
	 * converts between them.
	 */
	private String buyUnit;
	/**
	 * childrentaboo, elderlytaboo and pregnantwomentaboo are free text with no fixed format
	 * enforced here.
	 */
	private String childrentaboo;
	private String code;
	private String codename;
	private String commonUse;
	private String composition;
	private String contraindication;
	/**
	 * Dosage value as text; its unit is held separately in dosageUnit, so a display has to join
	 * the two itself.
	 */
	private String dosage;
	private String dosageUnit;
	private String drugattribute;
	private String elderlytaboo;
	private String formula;
	private String gongneng;
	private String interaction;
	/**
	 * A flag kept as a String, not a boolean, so its possible values are whatever the data source
	 * sends.
	 */
	private String isReport;
	private String leastUnit;
	/**
	 * listimgUrl and titleimgUrl are image address strings; neither is validated or resolved here.
	 */
	private String listimgUrl;
	private String medcare;
	private String namecn;
	private String nameen;
	private String newotc;
	private String note;
	/**
	 * A count held as text, so callers must parse it before using it as a number.
	 */
	private String packingNum;
	private String pharmacology;
	private String pinyin;
	private String pregnantwomentaboo;
	/**
	 * Price as text; this bean applies no currency, rounding or numeric parsing.
	 */
	private String price;
	private String refcorpaddress;
	private String refdrugcompanyname;
	/**
	 * Another flag held as a String rather than a boolean.
	 */
	private String salesFlag;
	private String shelflife;
	private String specification;
	private String standbyDosage;
	private String storage;
	private String titleimgUrl;
	private String unit;
	private String usage;
	private String yongfa;

	public String getAdr() {
		return adr;
	}

	public void setAdr(String adr) {
		this.adr = adr;
	}

	public String getAliascn() {
		return aliascn;
	}

	public void setAliascn(String aliascn) {
		this.aliascn = aliascn;
	}

	public String getBasemed() {
		return basemed;
	}

	public void setBasemed(String basemed) {
		this.basemed = basemed;
	}

	public String getBuyUnit() {
		return buyUnit;
	}

	public void setBuyUnit(String buyUnit) {
		this.buyUnit = buyUnit;
	}

	public String getChildrentaboo() {
		return childrentaboo;
	}

	public void setChildrentaboo(String childrentaboo) {
		this.childrentaboo = childrentaboo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public String getCommonUse() {
		return commonUse;
	}

	public void setCommonUse(String commonUse) {
		this.commonUse = commonUse;
	}

	public String getComposition() {
		return composition;
	}

	public void setComposition(String composition) {
		this.composition = composition;
	}

	public String getContraindication() {
		return contraindication;
	}

	public void setContraindication(String contraindication) {
		this.contraindication = contraindication;
	}

	public String getDosage() {
		return dosage;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getDosageUnit() {
		return dosageUnit;
	}

	public void setDosageUnit(String dosageUnit) {
		this.dosageUnit = dosageUnit;
	}

	public String getDrugattribute() {
		return drugattribute;
	}

	public void setDrugattribute(String drugattribute) {
		this.drugattribute = drugattribute;
	}

	public String getElderlytaboo() {
		return elderlytaboo;
	}

	public void setElderlytaboo(String elderlytaboo) {
		this.elderlytaboo = elderlytaboo;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getGongneng() {
		return gongneng;
	}

	public void setGongneng(String gongneng) {
		this.gongneng = gongneng;
	}

	public String getInteraction() {
		return interaction;
	}

	public void setInteraction(String interaction) {
		this.interaction = interaction;
	}

	public String getIsReport() {
		return isReport;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public String getLeastUnit() {
		return leastUnit;
	}

	public void setLeastUnit(String leastUnit) {
		this.leastUnit = leastUnit;
	}

	public String getListimgUrl() {
		return listimgUrl;
	}

	public void setListimgUrl(String listimgUrl) {
		this.listimgUrl = listimgUrl;
	}

	public String getMedcare() {
		return medcare;
	}

	public void setMedcare(String medcare) {
		this.medcare = medcare;
	}

	public String getNamecn() {
		return namecn;
	}

	public void setNamecn(String namecn) {
		this.namecn = namecn;
	}

	public String getNameen() {
		return nameen;
	}

	public void setNameen(String nameen) {
		this.nameen = nameen;
	}

	public String getNewotc() {
		return newotc;
	}

	public void setNewotc(String newotc) {
		this.newotc = newotc;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPackingNum() {
		return packingNum;
	}

	public void setPackingNum(String packingNum) {
		this.packingNum = packingNum;
	}

	public String getPharmacology() {
		return pharmacology;
	}

	public void setPharmacology(String pharmacology) {
		this.pharmacology = pharmacology;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPregnantwomentaboo() {
		return pregnantwomentaboo;
	}

	public void setPregnantwomentaboo(String pregnantwomentaboo) {
		this.pregnantwomentaboo = pregnantwomentaboo;
	}

	/**
	 * Returns the stored text unchanged. Parse it before any arithmetic, and expect null if it was
	 * never set.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRefcorpaddress() {
		return refcorpaddress;
	}

	public void setRefcorpaddress(String refcorpaddress) {
		this.refcorpaddress = refcorpaddress;
	}

	public String getRefdrugcompanyname() {
		return refdrugcompanyname;
	}

	public void setRefdrugcompanyname(String refdrugcompanyname) {
		this.refdrugcompanyname = refdrugcompanyname;
	}

	public String getSalesFlag() {
		return salesFlag;
	}

	public void setSalesFlag(String salesFlag) {
		this.salesFlag = salesFlag;
	}

	public String getShelflife() {
		return shelflife;
	}

	public void setShelflife(String shelflife) {
		this.shelflife = shelflife;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getStandbyDosage() {
		return standbyDosage;
	}

	public void setStandbyDosage(String standbyDosage) {
		this.standbyDosage = standbyDosage;
	}

	public String getStorage() {
		return storage;
	}

	public void setStorage(String storage) {
		this.storage = storage;
	}

	public String getTitleimgUrl() {
		return titleimgUrl;
	}

	public void setTitleimgUrl(String titleimgUrl) {
		this.titleimgUrl = titleimgUrl;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getYongfa() {
		return yongfa;
	}

	public void setYongfa(String yongfa) {
		this.yongfa = yongfa;
	}
}
