/*
 * Holds one scheduling record whose fields are all filled by a single positional constructor and
 * exposed through plain getters and setters; nothing is checked or derived.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//排班
public class DoctorScheduling {
   private String id;
   private String doc_id;
   /**
    * work_type is the only primitive int field, so unlike the String fields it cannot hold null;
    * any value, including a negative one, is accepted as given.
    */
   private int work_type;
   private String hos_id;
   /**
    * amWorkNum and pmWorkNum are stored as text rather than numbers, so callers must parse them
    * before doing arithmetic, and a non-numeric value is kept without complaint.
    */
   private String amWorkNum;
   private String pmWorkNum;
   private String work_date;

    public DoctorScheduling(String id, String doc_id, int work_type, String hos_id, String amWorkNum, String pmWorkNum, String work_date) {
        this.id = id;
        this.doc_id = doc_id;
        this.work_type = work_type;
        this.hos_id = hos_id;
        this.amWorkNum = amWorkNum;
        this.pmWorkNum = pmWorkNum;
        this.work_date = work_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public String getHos_id() {
        return hos_id;
    }

    public void setHos_id(String hos_id) {
        this.hos_id = hos_id;
    }

    public String getAmWorkNum() {
        return amWorkNum;
    }

    public void setAmWorkNum(String amWorkNum) {
        this.amWorkNum = amWorkNum;
    }

    public String getPmWorkNum() {
        return pmWorkNum;
    }

    public void setPmWorkNum(String pmWorkNum) {
        this.pmWorkNum = pmWorkNum;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }
}
