/*
 * Gives one unit of work over the database its own set of DAO instances. The constructor takes the
 * per-DAO configurations built by DaoMaster and clones each one. It then attaches an identity
 * scope of the requested type, constructs the DAO on that clone, and registers the DAO under its
 * entity class so the base session can route generic entity calls. Because the clones belong to
 * this session alone, cached entities live only as long as the session, and clear() empties them.
 * The getters hand out the same DAO instances for the session's whole lifetime.
 */
package cn.zalverix.app.greendao.gen;

import cn.zalverix.app.domain.greendao.AppContract;
import cn.zalverix.app.domain.greendao.Bet;
import cn.zalverix.app.domain.greendao.Bill;
import cn.zalverix.app.domain.greendao.ChangeUser;
import cn.zalverix.app.domain.greendao.Change_drug;
import cn.zalverix.app.domain.greendao.Comment;
import cn.zalverix.app.domain.greendao.Contract;
import cn.zalverix.app.domain.greendao.Crasher;
import cn.zalverix.app.domain.greendao.EnterpriseReg;
import cn.zalverix.app.domain.greendao.House;
import cn.zalverix.app.domain.greendao.Key;
import cn.zalverix.app.domain.greendao.Qualification;
import cn.zalverix.app.domain.greendao.Repair;
import cn.zalverix.app.domain.greendao.RequestUser;
import cn.zalverix.app.domain.greendao.Tenant;
import cn.zalverix.app.domain.greendao.TenantContactEntity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.domain.greendao.Users;
import cn.zalverix.app.domain.greendao.Westernx;
import cn.zalverix.app.domain.greendao.text;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configurations, and each holds this session's
     * identity scope. That is why clear() works on these fields rather than on the DAO fields, and
     * why each is final and set exactly once in the constructor.
     */
    private final DaoConfig appContractDaoConfig;
    private final DaoConfig betDaoConfig;
    private final DaoConfig billDaoConfig;
    private final DaoConfig changeUserDaoConfig;
    private final DaoConfig change_drugDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig contractDaoConfig;
    private final DaoConfig crasherDaoConfig;
    private final DaoConfig enterpriseRegDaoConfig;
    private final DaoConfig houseDaoConfig;
    private final DaoConfig keyDaoConfig;
    private final DaoConfig qualificationDaoConfig;
    private final DaoConfig repairDaoConfig;
    private final DaoConfig requestUserDaoConfig;
    private final DaoConfig tenantContactEntityDaoConfig;
    private final DaoConfig tenantDaoConfig;
    private final DaoConfig textDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig usersDaoConfig;
    private final DaoConfig westernxDaoConfig;

    /**
     * There is one DAO per entity, built once in the constructor and bound to this session. Every
     * getter returns these same objects, so all callers of one session share their caches.
     */
    private final AppContractDao appContractDao;
    private final BetDao betDao;
    private final BillDao billDao;
    private final ChangeUserDao changeUserDao;
    private final Change_drugDao change_drugDao;
    private final CommentDao commentDao;
    private final ContractDao contractDao;
    private final CrasherDao crasherDao;
    private final EnterpriseRegDao enterpriseRegDao;
    private final HouseDao houseDao;
    private final KeyDao keyDao;
    private final QualificationDao qualificationDao;
    private final RepairDao repairDao;
    private final RequestUserDao requestUserDao;
    private final TenantContactEntityDao tenantContactEntityDao;
    private final TenantDao tenantDao;
    private final textDao textDao;
    private final UserDao userDao;
    private final UsersDao usersDao;
    private final WesternxDao westernxDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * provides. A missing entry makes get return null, and the clone call then throws. The
     * identity scope type chosen here applies to all twenty DAOs alike; a mix of scopes would need
     * separate sessions.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() leaves the map's shared config untouched, so the identity scope set up on the
        // next line belongs to this session alone. Configuring the shared entry directly would let
        // two sessions read each other's cached entities. The same clone-then-scope pair repeats
        // for each of the twenty DAOs.
        appContractDaoConfig = daoConfigMap.get(AppContractDao.class).clone();
        appContractDaoConfig.initIdentityScope(type);

        betDaoConfig = daoConfigMap.get(BetDao.class).clone();
        betDaoConfig.initIdentityScope(type);

        billDaoConfig = daoConfigMap.get(BillDao.class).clone();
        billDaoConfig.initIdentityScope(type);

        changeUserDaoConfig = daoConfigMap.get(ChangeUserDao.class).clone();
        changeUserDaoConfig.initIdentityScope(type);

        change_drugDaoConfig = daoConfigMap.get(Change_drugDao.class).clone();
        change_drugDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        contractDaoConfig = daoConfigMap.get(ContractDao.class).clone();
        contractDaoConfig.initIdentityScope(type);

        crasherDaoConfig = daoConfigMap.get(CrasherDao.class).clone();
        crasherDaoConfig.initIdentityScope(type);

        enterpriseRegDaoConfig = daoConfigMap.get(EnterpriseRegDao.class).clone();
        enterpriseRegDaoConfig.initIdentityScope(type);

        houseDaoConfig = daoConfigMap.get(HouseDao.class).clone();
        houseDaoConfig.initIdentityScope(type);

        keyDaoConfig = daoConfigMap.get(KeyDao.class).clone();
        keyDaoConfig.initIdentityScope(type);

        qualificationDaoConfig = daoConfigMap.get(QualificationDao.class).clone();
        qualificationDaoConfig.initIdentityScope(type);

        repairDaoConfig = daoConfigMap.get(RepairDao.class).clone();
        repairDaoConfig.initIdentityScope(type);

        requestUserDaoConfig = daoConfigMap.get(RequestUserDao.class).clone();
        requestUserDaoConfig.initIdentityScope(type);

        tenantContactEntityDaoConfig = daoConfigMap.get(TenantContactEntityDao.class).clone();
        tenantContactEntityDaoConfig.initIdentityScope(type);

        tenantDaoConfig = daoConfigMap.get(TenantDao.class).clone();
        tenantDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class textDao, whose name starts with a lower-case letter; the
        // entity it serves is the class text.
        textDaoConfig = daoConfigMap.get(textDao.class).clone();
        textDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        usersDaoConfig = daoConfigMap.get(UsersDao.class).clone();
        usersDaoConfig.initIdentityScope(type);

        westernxDaoConfig = daoConfigMap.get(WesternxDao.class).clone();
        westernxDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, since each constructor takes its cloned
        // config and this session as arguments. Passing this lets a DAO reach back to the session
        // that owns it.
        appContractDao = new AppContractDao(appContractDaoConfig, this);
        betDao = new BetDao(betDaoConfig, this);
        billDao = new BillDao(billDaoConfig, this);
        changeUserDao = new ChangeUserDao(changeUserDaoConfig, this);
        change_drugDao = new Change_drugDao(change_drugDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        contractDao = new ContractDao(contractDaoConfig, this);
        crasherDao = new CrasherDao(crasherDaoConfig, this);
        enterpriseRegDao = new EnterpriseRegDao(enterpriseRegDaoConfig, this);
        houseDao = new HouseDao(houseDaoConfig, this);
        keyDao = new KeyDao(keyDaoConfig, this);
        qualificationDao = new QualificationDao(qualificationDaoConfig, this);
        repairDao = new RepairDao(repairDaoConfig, this);
        requestUserDao = new RequestUserDao(requestUserDaoConfig, this);
        tenantContactEntityDao = new TenantContactEntityDao(tenantContactEntityDaoConfig, this);
        tenantDao = new TenantDao(tenantDaoConfig, this);
        textDao = new textDao(textDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        usersDao = new UsersDao(usersDaoConfig, this);
        westernxDao = new WesternxDao(westernxDaoConfig, this);

        // Maps each entity class to its DAO so that the base session's generic methods, such as
        // insert or delete given an entity, can find the right DAO from the entity's class. An
        // entity class left out here cannot be handled through those generic calls, though its DAO
        // would still work through its getter.
        registerDao(AppContract.class, appContractDao);
        registerDao(Bet.class, betDao);
        registerDao(Bill.class, billDao);
        registerDao(ChangeUser.class, changeUserDao);
        registerDao(Change_drug.class, change_drugDao);
        registerDao(Comment.class, commentDao);
        registerDao(Contract.class, contractDao);
        registerDao(Crasher.class, crasherDao);
        registerDao(EnterpriseReg.class, enterpriseRegDao);
        registerDao(House.class, houseDao);
        registerDao(Key.class, keyDao);
        registerDao(Qualification.class, qualificationDao);
        registerDao(Repair.class, repairDao);
        registerDao(RequestUser.class, requestUserDao);
        registerDao(TenantContactEntity.class, tenantContactEntityDao);
        registerDao(Tenant.class, tenantDao);
        registerDao(text.class, textDao);
        registerDao(User.class, userDao);
        registerDao(Users.class, usersDao);
        registerDao(Westernx.class, westernxDao);
    }
    
    /**
     * Empties the identity scope of every DAO, so later loads build fresh entity objects instead
     * of returning cached ones. Objects already held by callers are not changed or detached, and
     * rows in the database are not touched.
     */
    public void clear() {
        appContractDaoConfig.clearIdentityScope();
        betDaoConfig.clearIdentityScope();
        billDaoConfig.clearIdentityScope();
        changeUserDaoConfig.clearIdentityScope();
        change_drugDaoConfig.clearIdentityScope();
        commentDaoConfig.clearIdentityScope();
        contractDaoConfig.clearIdentityScope();
        crasherDaoConfig.clearIdentityScope();
        enterpriseRegDaoConfig.clearIdentityScope();
        houseDaoConfig.clearIdentityScope();
        keyDaoConfig.clearIdentityScope();
        qualificationDaoConfig.clearIdentityScope();
        repairDaoConfig.clearIdentityScope();
        requestUserDaoConfig.clearIdentityScope();
        tenantContactEntityDaoConfig.clearIdentityScope();
        tenantDaoConfig.clearIdentityScope();
        textDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        usersDaoConfig.clearIdentityScope();
        westernxDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter below, this returns the instance made in the constructor. Repeated calls
     * therefore share its identity scope within this session.
     */
    public AppContractDao getAppContractDao() {
        return appContractDao;
    }

    public BetDao getBetDao() {
        return betDao;
    }

    public BillDao getBillDao() {
        return billDao;
    }

    public ChangeUserDao getChangeUserDao() {
        return changeUserDao;
    }

    public Change_drugDao getChange_drugDao() {
        return change_drugDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public ContractDao getContractDao() {
        return contractDao;
    }

    public CrasherDao getCrasherDao() {
        return crasherDao;
    }

    public EnterpriseRegDao getEnterpriseRegDao() {
        return enterpriseRegDao;
    }

    public HouseDao getHouseDao() {
        return houseDao;
    }

    public KeyDao getKeyDao() {
        return keyDao;
    }

    public QualificationDao getQualificationDao() {
        return qualificationDao;
    }

    public RepairDao getRepairDao() {
        return repairDao;
    }

    public RequestUserDao getRequestUserDao() {
        return requestUserDao;
    }

    public TenantContactEntityDao getTenantContactEntityDao() {
        return tenantContactEntityDao;
    }

    public TenantDao getTenantDao() {
        return tenantDao;
    }

    /**
     * The getter name capitalises the lower-case type name, while the returned object is the
     * textDao built in the constructor.
     */
    public textDao getTextDao() {
        return textDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UsersDao getUsersDao() {
        return usersDao;
    }

    public WesternxDao getWesternxDao() {
        return westernxDao;
    }

}
