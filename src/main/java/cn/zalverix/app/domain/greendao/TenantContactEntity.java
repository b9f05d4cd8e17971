package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TenantContactEntity {
    @Id(autoincrement = true)
    private Long id;
    private Long cid;
    private Long tid;
    @Generated
    public TenantContactEntity(Long id, Long cid, Long tid) {
        this.id = id;
        this.cid = cid;
        this.tid = tid;
    }
    @Generated
    public TenantContactEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getCid() {
        return this.cid;
    }
    public void setCid(Long cid) {
        this.cid = cid;
    }
    public Long getTid() {
        return this.tid;
    }
    public void setTid(Long tid) {
        this.tid = tid;
    }
}
