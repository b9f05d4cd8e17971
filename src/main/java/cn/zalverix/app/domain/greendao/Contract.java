package cn.zalverix.app.domain.greendao;

import cn.zalverix.app.greendao.gen.BetDao;
import cn.zalverix.app.greendao.gen.ContractDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.TenantDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.JoinEntity;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class Contract {

    @Id(autoincrement = true)
    private Long id;
    private Double total_deposit;
    private String request_name;
    private Integer status;
    private String end_date;
    private String person_name;
    private String housing_address;
    private Double rent;
    private String start_date;
    private Integer request_user_type;
    private Long uid;
    @Index
    private Long bid;
    private String first_party;

    @ToOne(joinProperty = "bid")
    private Bet bet;
    @ToMany
    @JoinEntity(
            entity = TenantContactEntity.class,
            sourceProperty = "cid",
            targetProperty = "tid"
    )
    private List<Tenant> tenants;


    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 736322250)
    private transient ContractDao myDao;

    /** Key the cached bet was loaded for. */
    private transient Long bet__resolvedKey;

    @Generated(hash = 566696796)
    public Contract(Long id, Double total_deposit, String request_name, Integer status, String end_date,
                    String person_name, String housing_address, Double rent, String start_date, Integer request_user_type,
                    Long uid, String first_party, Long bid) {
        this.id = id;
        this.total_deposit = total_deposit;
        this.request_name = request_name;
        this.status = status;
        this.end_date = end_date;
        this.person_name = person_name;
        this.housing_address = housing_address;
        this.rent = rent;
        this.start_date = start_date;
        this.request_user_type = request_user_type;
        this.uid = uid;
        this.first_party = first_party;
        this.bid = bid;
    }

    @Generated(hash = 1952585441)
    public Contract() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Double getTotal_deposit() {
        return total_deposit;
    }
    public void setTotal_deposit(Double total_deposit) {
        this.total_deposit = total_deposit;
    }
    public String getRequest_name() {
        return request_name;
    }
    public void setRequest_name(String request_name) {
        this.request_name = request_name;
    }
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public String getEnd_date() {
        return end_date;
    }
    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
    public String getPerson_name() {
        return person_name;
    }
    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }
    public String getHousing_address() {
        return housing_address;
    }
    public void setHousing_address(String housing_address) {
        this.housing_address = housing_address;
    }
    public Double getRent() {
        return rent;
    }
    public void setRent(Double rent) {
        this.rent = rent;
    }
    public String getStart_date() {
        return start_date;
    }
    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
    public Integer getRequest_user_type() {
        return request_user_type;
    }
    public void setRequest_user_type(Integer request_user_type) {
        this.request_user_type = request_user_type;
    }
    public Long getBid() {
        return this.bid;
    }
    public void setBid(Long bid) {
        this.bid = bid;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1667076792)
    public Bet getBet() {
        Long __key = this.bid;
        if (bet__resolvedKey == null || !bet__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BetDao targetDao = daoSession.getBetDao();
            Bet betNew = targetDao.load(__key);
            synchronized (this) {
                bet = betNew;
                bet__resolvedKey = __key;
            }
        }
        return bet;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Keep
    public void setBet(Bet bet) {
        synchronized (this) {
            this.bet = bet;
            bid = bet == null ? null : bet.getId();
            bet__resolvedKey = bid;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 366855818)
    public List<Tenant> getTenants() {
        if (tenants == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TenantDao targetDao = daoSession.getTenantDao();
            List<Tenant> tenantsNew = targetDao._queryContract_Tenants(id);
            synchronized (this) {
                if(tenants == null) {
                    tenants = tenantsNew;
                }
            }
        }
        return tenants;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1177576045)
    public synchronized void resetTenants() {
        tenants = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1257324473)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getContractDao() : null;
    }
    public Long getUid() {
        return this.uid;
    }
    public void setUid(Long uid) {
        this.uid = uid;
    }
    public String getFirst_party() {
        return this.first_party;
    }
    public void setFirst_party(String first_party) {
        this.first_party = first_party;
    }
}
