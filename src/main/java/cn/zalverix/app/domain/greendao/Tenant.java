package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Tenant {
    @Id(autoincrement = true)
    private Long id;
    @Generated
    public Tenant(Long id) {
        this.id = id;
    }
    @Generated
    public Tenant() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
