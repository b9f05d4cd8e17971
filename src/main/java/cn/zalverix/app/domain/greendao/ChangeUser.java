package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChangeUser {
    @Id(autoincrement = true)
    private Long id;
    private String cname;
    private String cpassword;
    private String caccount_type;
    @Generated
    public ChangeUser(Long id, String cname, String cpassword,
            String caccount_type) {
        this.id = id;
        this.cname = cname;
        this.cpassword = cpassword;
        this.caccount_type = caccount_type;
    }
    @Generated
    public ChangeUser() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCname() {
        return this.cname;
    }
    public void setCname(String cname) {
        this.cname = cname;
    }
    public String getCpassword() {
        return this.cpassword;
    }
    public void setCpassword(String cpassword) {
        this.cpassword = cpassword;
    }
    public String getCaccount_type() {
        return this.caccount_type;
    }
    public void setCaccount_type(String caccount_type) {
        this.caccount_type = caccount_type;
    }
}
