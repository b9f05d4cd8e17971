/*
 * Top level of the home-delivery menu: a named entry with a picture resource that owns an ordered
 * list of SecondModel children, built by chaining addSecondModel calls off the constructor.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 送药上门第一层：机构续方 / 药店
 */
public class FirstModel {

    private String name;
    private int pictureId;
    private List<SecondModel> listSecondModel = new ArrayList<>();

    public FirstModel(String name, int pictureId) {
        this.name = name;
        this.pictureId = pictureId;
    }

    /**
     * Appends to whatever list the field holds and returns this for chaining; after
     * setListSecondModel it appends to the list passed in.
     */
    public FirstModel addSecondModel(SecondModel secondModel) {
        listSecondModel.add(secondModel);
        return this;
    }

    public String getName() {
        return name;
    }

    public int getPictureId() {
        return pictureId;
    }

    public List<SecondModel> getListSecondModel() {
        return listSecondModel;
    }

    public void setListSecondModel(List<SecondModel> listSecondModel) {
        this.listSecondModel = listSecondModel;
    }
}
