package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Bill {
    @Id
    private long id;
    private long startDate;
    private long endDate;
    private int cycle;
    private float rent;
    private float total;
    private int overday;
    private int payStatus;
    @Generated(hash = 859680613)
    public Bill(long id, long startDate, long endDate, int cycle, float rent,
            float total, int overday, int payStatus) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.cycle = cycle;
        this.rent = rent;
        this.total = total;
        this.overday = overday;
        this.payStatus = payStatus;
    }
    @Generated(hash = 1791494160)
    public Bill() {
    }
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public long getStartDate() {
        return this.startDate;
    }
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
    public long getEndDate() {
        return this.endDate;
    }
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
    public int getCycle() {
        return this.cycle;
    }
    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
    public float getRent() {
        return this.rent;
    }
    public void setRent(float rent) {
        this.rent = rent;
    }
    public float getTotal() {
        return this.total;
    }
    public void setTotal(float total) {
        this.total = total;
    }
    public int getOverday() {
        return this.overday;
    }
    public void setOverday(int overday) {
        this.overday = overday;
    }
    public int getPayStatus() {
        return this.payStatus;
    }
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
