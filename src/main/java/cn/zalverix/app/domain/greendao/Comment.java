package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Comment {
    @Id(autoincrement = true)
    private Long id;
    private Integer score;
    private Boolean repaired;//是否修好了
    private String suggestion;//意见建议
    private String appoint_date;
    private String comment_date;
    @Generated
    public Comment(Long id, Integer score, Boolean repaired, String suggestion,
            String appoint_date, String comment_date) {
        this.id = id;
        this.score = score;
        this.repaired = repaired;
        this.suggestion = suggestion;
        this.appoint_date = appoint_date;
        this.comment_date = comment_date;
    }
    @Generated
    public Comment() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getScore() {
        return this.score;
    }
    public void setScore(Integer score) {
        this.score = score;
    }
    public Boolean getRepaired() {
        return this.repaired;
    }
    public void setRepaired(Boolean repaired) {
        this.repaired = repaired;
    }
    public String getSuggestion() {
        return this.suggestion;
    }
    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
    public String getAppoint_date() {
        return this.appoint_date;
    }
    public void setAppoint_date(String appoint_date) {
        this.appoint_date = appoint_date;
    }
    public String getComment_date() {
        return this.comment_date;
    }
    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }
}
