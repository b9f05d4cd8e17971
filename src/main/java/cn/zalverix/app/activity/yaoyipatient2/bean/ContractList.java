package cn.zalverix.app.activity.yaoyipatient2.bean;

//合同信息
public class ContractList {
    /**
     * Two separate id fields exist: the String id and the Long ID. The String constructors fill only
     * id; the Long constructor fills both.
     */
    private String id;
    private String FILE_PATH;
    private String EXPIRY_DATE;
    private String FULL_NAME;
    private String STATUS;
    private String HOSPITAL_ID;
    /**
     * This is a boxed Boolean, so it stays null until setChecked is called. Unboxing it in a
     * condition before then throws a NullPointerException.
     */
    private Boolean checked;
    /**
     * Only the Long constructor sets ID. It also stores the value as text in id, so getId returns it.
     */
    private Long ID;



    /**
     * HOSPITAL_ID and ID are left null by this constructor.
     */
    public ContractList(String id, String FILE_PATH, String EXPIRY_DATE, String FULL_NAME, String STATUS) {
        this.id = id;
        this.FILE_PATH = FILE_PATH;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FULL_NAME = FULL_NAME;
        this.STATUS = STATUS;
    }

   /**
    * The parameter order differs from the field order: HOSPITAL_ID comes second and FILE_PATH
    * fourth. Call sites must follow this order, because swapping two Strings still compiles.
    */
   public ContractList(String id, String HOSPITAL_ID, String EXPIRY_DATE, String FILE_PATH, String FULL_NAME, String STATUS) {
        this.id = id;
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.FILE_PATH = FILE_PATH;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FULL_NAME = FULL_NAME;
        this.STATUS = STATUS;

    }

    /**
     * ID is set here and copied into id as text; HOSPITAL_ID stays null.
     */
    public ContractList(Long ID, String FILE_PATH, String EXPIRY_DATE, String FULL_NAME, String STATUS) {
        this.ID = ID;
        this.id = ID != null ? String.valueOf(ID) : null;
        this.FILE_PATH = FILE_PATH;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FULL_NAME = FULL_NAME;
        this.STATUS = STATUS;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public String getEXPIRY_DATE() {
        return EXPIRY_DATE;
    }

    public void setEXPIRY_DATE(String EXPIRY_DATE) {
        this.EXPIRY_DATE = EXPIRY_DATE;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }


    public String getHOSPITAL_ID() {
        return HOSPITAL_ID;
    }

    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
