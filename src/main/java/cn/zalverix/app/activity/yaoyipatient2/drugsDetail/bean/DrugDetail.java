/*
 * Holds one store catalog entry as twenty-three strings, all set one by one through setters after
 * the implicit no-argument constructor, and null until then. Nothing is parsed or validated here:
 * prices, counts, flags and dates stay as the text they were given.
 */
package cn.zalverix.app.activity.yaoyipatient2.drugsDetail.bean;

/**
 * 药店商品详情（/api/contract/conStoreCatalog/page 的一条）
 */
public class DrugDetail {
    /**
     * genericName and name are independent, so either can be null while the other is set.
     */
    private String genericName;
    private String name;
    private String storeCatalogId;
    private String store;
    /**
     * isYibao is text, unlike the boolean yibao in Product, so a caller must compare its string
     * value to decide the flag.
     */
    private String isYibao;
    private String model;
    private String action;
    private String expiryDate;
    private String instructions;
    private String dosageand;
    private String sideEffects;
    private String precaution;
    private String contraindications;
    private String indication;
    private String sescription;
    /**
     * url may be null or empty; nothing supplies a default image here.
     */
    private String url;
    /**
     * presType is a free string; no set of allowed values is checked here.
     */
    private String presType;
    /**
     * goodsNum is text, so arithmetic on it needs parsing and must handle null or non-numeric
     * input.
     */
    private String goodsNum;
    private String permitNo;
    private String producerName;
    private String unit;
    private String dosageForm;
    /**
     * price is stored as text without rounding or currency formatting.
     */
    private String price;

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreCatalogId() {
        return storeCatalogId;
    }

    public void setStoreCatalogId(String storeCatalogId) {
        this.storeCatalogId = storeCatalogId;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * Returns the raw flag text, or null if it was never set.
     */
    public String getIsYibao() {
        return isYibao;
    }

    public void setIsYibao(String isYibao) {
        this.isYibao = isYibao;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setDosageand(String dosageand) {
        this.dosageand = dosageand;
    }

    public void setSideEffects(String sideEffects) {
        this.sideEffects = sideEffects;
    }

    public void setPrecaution(String precaution) {
        this.precaution = precaution;
    }

    public void setContraindications(String contraindications) {
        this.contraindications = contraindications;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setSescription(String sescription) {
        this.sescription = sescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPresType() {
        return presType;
    }

    public void setPresType(String presType) {
        this.presType = presType;
    }

    /**
     * Returns null if setGoodsNum was never called.
     */
    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setPermitNo(String permitNo) {
        this.permitNo = permitNo;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    /**
     * Returns the price exactly as set, so "12.5" stays "12.5" rather than becoming "12.50".
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
