/*
 * Plain holder of four strings, an id, FULL_NAME, number_species and early_warning. The
 * constructor sets all four, and the accessors only read or overwrite them.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class EnterpriseStorage {

    private String id;

    private String FULL_NAME;
    /**
     * number_species and early_warning are kept as Strings. Any numeric use needs parsing by the
     * caller, and nothing here checks the format.
     */
    private String number_species;
    private String early_warning;

    public EnterpriseStorage(String id, String FULL_NAME, String number_species, String early_warning) {
        this.id = id;
        this.FULL_NAME = FULL_NAME;
        this.number_species = number_species;
        this.early_warning = early_warning;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getNumber_species() {
        return number_species;
    }

    public void setNumber_species(String number_species) {
        this.number_species = number_species;
    }

    public String getEarly_warning() {
        return early_warning;
    }

    public void setEarly_warning(String early_warning) {
        this.early_warning = early_warning;
    }

}
