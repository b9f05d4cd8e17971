package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Users {
    @Id(autoincrement = true)
    private Long id;
    private String username;
    @Generated
    public Users(Long id, String username) {
        this.id = id;
        this.username = username;
    }
    public Users(String username) {
        this.username = username;
    }
    @Generated
    public Users() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
