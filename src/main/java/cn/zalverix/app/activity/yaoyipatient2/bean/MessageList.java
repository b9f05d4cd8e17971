/*
 * Holds up to thirteen string values for one entry. Ten constructors each fill a different subset
 * and leave the rest null, and every field also has a plain getter and setter. Which getters
 * return data therefore depends on which constructor built the object. No method validates or
 * converts values.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class MessageList {
	/**
	 * No constructor sets number; it is filled only through setNumber.
	 */
	private String number;
	private String id;
	private String id_card;
	private String type;
	private String title;
	private String createDate;
	private String istop;
	private String small_photo;
	private String content;
	private String participationId;
	private String state;
	private String id2;
	private String type2;

	/**
	 * Leaves all thirteen fields null, for callers that fill the object through setters.
	 */
	public MessageList(){}

	/**
	 * Sets only createDate and participationId; every other getter returns null.
	 */
	public MessageList(String createDate, String participationId) {
		super();
		this.createDate = createDate;
		this.participationId = participationId;
	}

	/**
	 * Takes id first, while the four- and five-argument forms take type first. Each constructor
	 * has a distinct argument count, so the overload is chosen by count alone.
	 */
	public MessageList(String id, String title, String content) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
	}
	/**
	 * Here istop is the fourth argument; id, content and the other unlisted fields stay null.
	 */
	public MessageList(String type, String title, String createDate, String istop) {
		super();
		this.type = type;
		this.title = title;
		this.createDate = createDate;
		this.istop = istop;
	}
    /**
     * Puts type first and participationId last. The six-argument form does the opposite and puts
     * type last.
     */
    public MessageList(String type, String title, String createDate, String content,
                       String participationId) {
        super();
        this.type = type;
        this.title = title;
        this.createDate = createDate;
        this.content = content;
        this.participationId = participationId;
    }

    /**
     * The seven- and ten-argument forms repeat these six positions. The seven-argument form
     * appends state, and the ten-argument form then adds id2, type2 and small_photo.
     */
    public MessageList(String id, String title, String content,
                       String createDate, String participationId, String type) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.createDate = createDate;
		this.participationId = participationId;
		this.type = type;
	}

	public MessageList(String id, String title, String content,
					   String createDate, String participationId, String type,String state) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.createDate = createDate;
		this.participationId = participationId;
		this.type = type;
		this.state = state;
	}

	/**
	 * Starts with id and id_card, then type and title. The three- and six-argument forms instead
	 * put title right after id.
	 */
	public MessageList(String id, String id_card, String type,
					   String title, String createDate, String istop,
					   String small_photo, String content) {
		super();
		this.id = id;
		this.id_card = id_card;
		this.type = type;
		this.title = title;
		this.createDate = createDate;
		this.istop = istop;
		this.small_photo = small_photo;
		this.content = content;
	}

	/**
	 * Same as the eight-argument form, plus participationId at the end.
	 */
	public MessageList(String id, String id_card, String type,
					   String title, String createDate, String istop,
					   String small_photo, String content,String participationId) {
		super();
		this.id = id;
		this.id_card = id_card;
		this.type = type;
		this.title = title;
		this.createDate = createDate;
		this.istop = istop;
		this.small_photo = small_photo;
		this.content = content;
		this.participationId = participationId;
	}

	/**
	 * Here small_photo is the last argument, but it is seventh in the eight- and nine-argument
	 * forms. Only this constructor sets id2 and type2.
	 */
	public MessageList(String id, String title, String content,
					   String createDate, String participationId, String type,String state,
					   String id2, String type2,String small_photo) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.createDate = createDate;
		this.participationId = participationId;
		this.type = type;
		this.state = state;
		this.id2 = id2;
		this.type2 = type2;
		this.small_photo = small_photo;
	}

	public String getId() {
		return id;
	}



	public void setId(String id) {
		this.id = id;
	}



	public String getId_card() {
		return id_card;
	}



	public void setId_card(String id_card) {
		this.id_card = id_card;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getId2() {
		return id2;
	}

	public void setId2(String id2) {
		this.id2 = id2;
	}

	public String getType2() {
		return type2;
	}

	public void setType2(String type2) {
		this.type2 = type2;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
