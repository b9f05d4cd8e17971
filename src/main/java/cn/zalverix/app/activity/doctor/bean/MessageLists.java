/*
 * Holds one list entry as plain String values, with a getter and setter for each field and no
 * validation or parsing. Two constructors fill the same seven fields, and the longer one also
 * fills ID_CARD. The other fields (type, title, createDate, istop, small_photo, content,
 * participationId, money, common_name) start as null and change only through their setters.
 */
package cn.zalverix.app.activity.doctor.bean;

public class MessageLists {
	private String id;
	private String type;
	private String title;
	private String createDate;
	private String istop;
	private String small_photo;
	private String content;
	private String participationId;
	private String money;
	private String address;
	private String common_name;
	private String STATUS;
	private String ID_CARD;
	/**
	 * Seven-argument form. The parameter order differs from the field declaration order, so
	 * callers must pass id, address, PRES_NO, GENERIC_NAME, ORDER_SUM, STATUS, create_time in that
	 * sequence; ID_CARD stays null.
	 */
	public MessageLists(String id,String address,String PRES_NO,String GENERIC_NAME,String ORDER_SUM,String STATUS,String create_time) {
		super();
		this.id = id;
		this.address = address;
		this.PRES_NO = PRES_NO;
		this.GENERIC_NAME = GENERIC_NAME;
		this.ORDER_SUM = ORDER_SUM;
		this.STATUS = STATUS;
		this.create_time = create_time;
	}

	/**
	 * These fields are declared below the first constructor, but Java gives all instance fields
	 * their defaults before any constructor body runs, so the assignments above reach them
	 * normally.
	 */
	private String ORDER_SUM;
	private String GENERIC_NAME;
	private String PRES_NO;
	private String create_time;

	/**
	 * Same as the seven-argument constructor plus ID_CARD as the eighth argument; getID_CARD
	 * returns null for objects built with the shorter form.
	 */
	public MessageLists(String id,String address,String PRES_NO,String GENERIC_NAME,String ORDER_SUM,String STATUS,String create_time,String ID_CARD) {
		super();
		this.id = id;
		this.address = address;
		this.PRES_NO = PRES_NO;
		this.GENERIC_NAME = GENERIC_NAME;
		this.ORDER_SUM = ORDER_SUM;
		this.STATUS = STATUS;
		this.create_time = create_time;
		this.ID_CARD = ID_CARD;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns createDate, which neither constructor sets; the constructors store their timestamp
	 * in create_time, which is read through getCreate_time.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public String getSmall_photo() {
		return small_photo;
	}

	public void setSmall_photo(String small_photo) {
		this.small_photo = small_photo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getParticipationId() {
		return participationId;
	}

	public void setParticipationId(String participationId) {
		this.participationId = participationId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCommon_name() {
		return common_name;
	}

	public void setCommon_name(String common_name) {
		this.common_name = common_name;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getID_CARD() {
		return ID_CARD;
	}

	public void setID_CARD(String ID_CARD) {
		this.ID_CARD = ID_CARD;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getORDER_SUM() {
		return ORDER_SUM;
	}

	public void setORDER_SUM(String ORDER_SUM) {
		this.ORDER_SUM = ORDER_SUM;
	}

	public String getGENERIC_NAME() {
		return GENERIC_NAME;
	}

	public void setGENERIC_NAME(String GENERIC_NAME) {
		this.GENERIC_NAME = GENERIC_NAME;
	}

	public String getPRES_NO() {
		return PRES_NO;
	}

	public void setPRES_NO(String PRES_NO) {
		this.PRES_NO = PRES_NO;
	}
}
