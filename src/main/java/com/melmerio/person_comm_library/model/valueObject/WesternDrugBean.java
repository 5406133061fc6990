/*
 * Holds the full record of one drug: identity and names, dosing and packaging units, sale and
 * prescription flags, image paths, warnings for specific patient groups, maker details and
 * leaflet-style texts. Each of its 41 instance fields is a String with a plain getter and setter,
 * so flags, prices and counts arrive as text that callers must parse or compare as strings. The
 * no-argument constructor leaves all fields null, and no setter checks its input.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class WesternDrugBean implements java.io.Serializable {

    // Fields

    private static final long serialVersionUID = 1L;
    private String code; // 药编号
    /**
     * Set independently of code, so nothing keeps the two consistent.
     */
    private String codename;
    private String namecn; // 中文名称
    private String nameen; // 英文名称
    private String aliascn; // 中文别名
    /**
     * If it holds numbers, string ordering puts "10" before "9", so parse it for numeric sorting.
     */
    private String commonUse; // 常用度
    /**
     * dosage and dosageUnit form one amount; buyUnit, leastUnit and unit are separate units, and
     * the class does not convert between them.
     */
    private String dosage; // 用量
    private String dosageUnit; // 用量单位
    private String buyUnit; // 购买 包装数量单位
    private String leastUnit; // 最小包装数量单位
    private String unit;
    /**
     * Free text with no values fixed in this class, so code that branches on it depends on what
     * the data source sends.
     */
    private String newotc; // 处方/非处方
    private String drugattribute; // 西药/中成药/中药
    /**
     * Price as text: "3.5" + "2" in Java gives "3.52", so convert it to a number, for example a
     * BigDecimal, before adding.
     */
    private String price; // 价格
    /**
     * usage and yongfa are separate fields with no link kept between them; updating one leaves the
     * other as it was.
     */
    private String usage; // 用法
    /**
     * Separate from dosage; both are text and neither is derived from the other.
     */
    private String standbyDosage; // 备用药量
    /**
     * Stored as given with nothing prepended, so any base address must be joined by the caller.
     */
    private String listimgUrl; // 列表页面图片 路径
    private String titleimgUrl; // 顶部头条 路径
    /**
     * The three group warnings are independent strings; null means not set, which is not the same
     * as an empty warning text.
     */
    private String elderlytaboo; // 老人禁忌
    private String childrentaboo; // 儿童禁忌
    private String pregnantwomentaboo; // 孕妇禁忌
    private String adr; // 不良反应 ADR
    private String pharmacology; // 药理 信息
    /**
     * Four codes are listed but nothing checks them, so test for a code with "1".equals(salesFlag)
     * rather than ==, because a "1" parsed from incoming data and the literal "1" may be different
     * String objects.
     */
    private String salesFlag; // 药品状态 1-放开销售 2-医院销售 3-停止销售 4-灰度销售
    /**
     * Only stored here; any matching, such as input "ab" against "abc" by prefix, is left to the
     * caller.
     */
    private String pinyin; // 拼音码
    private String refdrugcompanyname; // 生产厂家
    private String refcorpaddress; // 企业地址
    private String formula; // 配方
    /**
     * Both are text flags with no values defined in this class.
     */
    private String basemed; // 基本药物
    private String medcare; // 医疗保险
    private String specification; // 规格
    private String composition; // 组成 成分
    /**
     * A String, unlike buyCount in WesternDrugListBean, which is an int; Integer.parseInt("12")
     * gives 12, while text with a unit attached throws NumberFormatException.
     */
    private String packingNum; // 包装数量
    private String contraindication; // 适应症
    private String interaction; // 药物相互作用
    /**
     * Free text, so it cannot be compared with a date without parsing.
     */
    private String shelflife; // 保质期
    private String gongneng; // 功能说明
    private String storage; // 储藏
    private String note; // 注意/提示
    private String yongfa; // 用法用量说明
    /**
     * A String flag, not a boolean, so test it with "1".equals(isReport), which returns false
     * instead of throwing when the field is null.
     */
    private String isReport; // 是否药事报告 1-是

    // Constructors

    /**
     * default constructor
     */
    public WesternDrugBean() {
    }

    // Property accessors

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public String getAdr() {
        return adr;
    }

    public void setAliascn(String aliascn) {
        this.aliascn = aliascn;
    }

    public String getAliascn() {
        return aliascn;
    }

    public void setBasemed(String basemed) {
        this.basemed = basemed;
    }

    public String getBasemed() {
        return basemed;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setChildrentaboo(String childrentaboo) {
        this.childrentaboo = childrentaboo;
    }

    public String getChildrentaboo() {
        return childrentaboo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public String getCodename() {
        return codename;
    }

    public void setCommonUse(String commonUse) {
        this.commonUse = commonUse;
    }

    public String getCommonUse() {
        return commonUse;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getComposition() {
        return composition;
    }

    public void setContraindication(String contraindication) {
        this.contraindication = contraindication;
    }

    public String getContraindication() {
        return contraindication;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDrugattribute(String drugattribute) {
        this.drugattribute = drugattribute;
    }

    public String getDrugattribute() {
        return drugattribute;
    }

    public void setElderlytaboo(String elderlytaboo) {
        this.elderlytaboo = elderlytaboo;
    }

    public String getElderlytaboo() {
        return elderlytaboo;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

    public void setGongneng(String gongneng) {
        this.gongneng = gongneng;
    }

    public String getGongneng() {
        return gongneng;
    }

    public void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public String getInteraction() {
        return interaction;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setLeastUnit(String leastUnit) {
        this.leastUnit = leastUnit;
    }

    public String getLeastUnit() {
        return leastUnit;
    }

    public void setListimgUrl(String listimgUrl) {
        this.listimgUrl = listimgUrl;
    }

    public String getListimgUrl() {
        return listimgUrl;
    }

    public void setMedcare(String medcare) {
        this.medcare = medcare;
    }

    public String getMedcare() {
        return medcare;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public String getNamecn() {
        return namecn;
    }

    public void setNameen(String nameen) {
        this.nameen = nameen;
    }

    public String getNameen() {
        return nameen;
    }

    public void setNewotc(String newotc) {
        this.newotc = newotc;
    }

    public String getNewotc() {
        return newotc;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setPackingNum(String packingNum) {
        this.packingNum = packingNum;
    }

    public String getPackingNum() {
        return packingNum;
    }

    public void setPharmacology(String pharmacology) {
        this.pharmacology = pharmacology;
    }

    public String getPharmacology() {
        return pharmacology;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPregnantwomentaboo(String pregnantwomentaboo) {
        this.pregnantwomentaboo = pregnantwomentaboo;
    }

    public String getPregnantwomentaboo() {
        return pregnantwomentaboo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setRefcorpaddress(String refcorpaddress) {
        this.refcorpaddress = refcorpaddress;
    }

    public String getRefcorpaddress() {
        return refcorpaddress;
    }

    public void setRefdrugcompanyname(String refdrugcompanyname) {
        this.refdrugcompanyname = refdrugcompanyname;
    }

    public String getRefdrugcompanyname() {
        return refdrugcompanyname;
    }

    public void setSalesFlag(String salesFlag) {
        this.salesFlag = salesFlag;
    }

    public String getSalesFlag() {
        return salesFlag;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecification() {
        return specification;
    }

    public void setStandbyDosage(String standbyDosage) {
        this.standbyDosage = standbyDosage;
    }

    public String getStandbyDosage() {
        return standbyDosage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getStorage() {
        return storage;
    }

    public void setTitleimgUrl(String titleimgUrl) {
        this.titleimgUrl = titleimgUrl;
    }

    public String getTitleimgUrl() {
        return titleimgUrl;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getYongfa() {
        return yongfa;
    }

}
