/*
 * Second level of the home-delivery menu, built either as a plain named entry with a picture or as
 * one pharmacy copied from a StoreModel, with an optional list of ThirdModel children.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean;

import cn.zalverix.app.activity.api.store.model.StoreModel;

import java.util.List;

/**
 * 送药上门第二层：机构级别，或一家药店
 */
public class SecondModel {

    private String id;
    private String name;
    private int pictureId;
    private String address;
    private String length;
    private String varietyNum;
    private List<ThirdModel> listThirdModel;

    /**
     * Picture-backed entry: id, address, length and varietyNum stay null.
     */
    public SecondModel(String name, int pictureId) {
        this.name = name;
        this.pictureId = pictureId;
    }

    /**
     * Copies the store's fields once, turning id and varietyNum into strings with String.valueOf;
     * pictureId stays 0 and listThirdModel stays null until setListThirdModel is called.
     */
    public SecondModel(StoreModel storeModel) {
        this.id = String.valueOf(storeModel.getId());
        this.name = storeModel.getName();
        this.address = storeModel.getAdrr();
        this.length = storeModel.getLength();
        this.varietyNum = String.valueOf(storeModel.getVarietyNum());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPictureId() {
        return pictureId;
    }

    public String getAddress() {
        return address;
    }

    public String getLength() {
        return length;
    }

    public String getVarietyNum() {
        return varietyNum;
    }

    public List<ThirdModel> getListThirdModel() {
        return listThirdModel;
    }

    public void setListThirdModel(List<ThirdModel> listThirdModel) {
        this.listThirdModel = listThirdModel;
    }
}
