/*
 * Uploads, deletes and lists photos through the web request managers, turning the server's JSON
 * into Image beans. Uploads encode a Bitmap as Base64 PNG text and post it with a type code to the
 * user-photo endpoint. A head-photo upload also writes the new URL to the stored User and
 * refreshes the chat avatar. Deletes append photo codes to the same endpoint path. The list
 * methods fetch a JSON array and wrap one field of each element as an Image URL, which they hand
 * to the caller's callback.
 */
package cn.zalverix.app.activity.api.Img;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.cabinet.CabinetManager;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.api.webRequest.WebDeleteManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.yisheng.myInfo.adapter.ImageShowAdapter;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.activity.yisheng.myInfo.dao.ImageDao;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImgManager {
    private static final String TAG = CabinetManager.class.getSimpleName();

    private ImgManager() {
    }

    /**
     * Returns the one instance held by ImgManagerHolder, which is created the first time this is
     * called.
     */
    public static ImgManager getInstance(){
        return ImgManagerHolder.imgManager;
    }

    /**
     * Validates both inputs, then posts {msg: Base64 PNG, type: photo type code}. On success it
     * builds an unselected Image with no delete marker from the response's url and code. Errors
     * and progress pass straight to the caller. A null bitmap or type gets error 400 at once, and
     * no request is sent.
     */
    public void uploadImg(android.graphics.Bitmap headImg, final Constans.UserPhotoType userPhotoType, final HttpRespCallBack<cn.zalverix.app.activity.yisheng.myInfo.bean.Image> callBack  ){
        if (headImg != null && userPhotoType != null){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", changeToString(headImg));
            jsonObject.put("type", userPhotoType.getCode());
            WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int errCode, String desc) {
                    callBack.doAfterError(errCode, desc);
                }

                @Override
                public void uploadProgress(Progress progress) {
                    callBack.uploadProgress(progress);
                }

                @Override
                public void doAfterSuccess(String info) {
                    JSONObject jsonObject = JSONObject.parseObject(info);
                    Image image = new Image();
                    image.setShowDelete(false);
                    image.setSelect(false);
                    image.setUrl(jsonObject.getString("url"));
                    image.setCode(jsonObject.getString("code"));
                    // Only HEAD photos update the stored user: the URL is saved to the local
                    // database first, then the chat service is told to refresh the avatar for the
                    // user's mychatId.
                    if (Constans.UserPhotoType.HEAD.equals(userPhotoType)){
                        User user = DBService.getUser();
                        user.setHeadImg(image.getUrl());
                        DBService.updateUser(user);
                        String mychatId = user.getMychatId();
                        YoeeFriendshipManager.getInstance().updateUserImg(mychatId);//更新头像
                    }
                    // The caller receives the Image only after any user update has been made.
                    callBack.doAfterSuccess(image);
                }
            }, "http://203.0.113.10:8090/api/pd/userPhoto", jsonObject);
        }else{
            Log.v(TAG, "参数错误");
            callBack.doAfterError(400, "参数错误");
        }

    }

    /**
     * Variant that updates UI state instead of returning an Image. There is no null check, so
     * headImg must be non-null. isCloseDiag must also be non-null because it is unboxed in the
     * success handler, and when it is true imageDao must be set. Failures reach only the adapter's
     * empty handler.
     */
    public void uploadImg(android.graphics.Bitmap headImg, Context context, final String type, final ArrayList<Image> objects, final ImageShowAdapter imageShowAdapter, final Boolean isCloseDiag, final ImageDao imageDao ){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg",changeToString(headImg));
        jsonObject.put("type",type);
        WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String info) {
                if(info != null) {
                    Log.v("info",info);
                    JSONObject jsonObject = JSONObject.parseObject(info);
                    // The dialog is closed before the list is touched, even when objects is null.
                    if (isCloseDiag){
                        imageDao.closeDiag();
                    }


                    if (objects != null){
                        Image image = new Image();
                        image.setShowDelete(false);
                        image.setSelect(false);
                        image.setUrl(jsonObject.getString("url"));
                        image.setCode(jsonObject.getString("code"));
                        objects.add(image);
                    }
                    // Here the head photo is recognised by the string type "1" rather than the
                    // enum, and the same user and avatar update as in the other overload follows.
                    if("1".equals(type)){
                        User user = DBService.getUser();
                        user.setHeadImg(jsonObject.getString("url"));
                        DBService.updateUser(user);
                        String mychatId = user.getMychatId();
                        YoeeFriendshipManager.getInstance().updateUserImg(mychatId);//更新头像
                    }

                }
                // Runs even when info is null, so the adapter is refreshed whether or not a new
                // image was appended.
                if(imageShowAdapter != null){
                    imageShowAdapter.notifyDataSetChanged();
                }
            }
        }, "http://203.0.113.10:8090/api/pd/userPhoto", jsonObject, CacheMode.NO_CACHE, "photoAdd", true);
    }

    /**
     * Sends a DELETE for one photo by appending its code to the user-photo path; for example, code
     * "a1" targets .../userPhoto/a1. Only success is reported, as a toast.
     */
    public void deleteImage(Image image, Context context){
        WebDeleteManager.getInstance().delete(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show("删除成功");
            }

        }, "http://203.0.113.10:8090/api/pd/userPhoto/" + image.getCode(), null);
    }

    /**
     * Deletes several photos in one request by joining their codes with commas in the path. codes
     * must be non-empty: with no codes the string stays empty and substring(0, -1) throws.
     */
    public void deleteImages(List<String> codes, Context context){
        String codeString = "";
        for (String code : codes){
            codeString += code + ",";
        }
        // Trims the trailing comma; for example, ["a","b"] builds "a,b," and becomes "a,b".
        codeString = codeString.substring(0, codeString.length() - 1);
        WebDeleteManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){

            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show("删除成功");
            }

        },"http://203.0.113.10:8090/api/pd/userPhoto/" + codeString, null, CacheMode.NO_CACHE, "photoDelete", true);
    }

    /**
     * Encodes the bitmap as lossless PNG, so the quality value 80 has no effect. The bytes are
     * then Base64-encoded with flag 0 (Base64.DEFAULT), which inserts line breaks into the output.
     */
    private String changeToString(Bitmap bitmap){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] byteArray= baos.toByteArray();
        String imageString=new String(android.util.Base64.encodeToString(byteArray, 0));
        if(imageString==null){
            imageString="";
        }
        return imageString;

    }


    /**
     * 获取轮播图的方法
     * @param respCallBack
     */
    public void getRotationPicture(final HttpRespCallBack<List<Image>> respCallBack) {
        // GETs the rotation-chart dictionary without caching and maps each array element's value
        // field to an Image URL. A null body yields an empty list, so success is always reported
        // with a list and never with null.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int errCode, String desc) {
                respCallBack.doAfterError(errCode, desc);
            }

            @Override
            public void doAfterSuccess(String info) {
                List<Image> list = new ArrayList<Image>();
                if (info != null) {
                    Log.d("D_4", info);
                    // The body must be a JSON array. Each element contributes only its URL, so the
                    // other Image fields keep their defaults.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Image image = new Image();
                        image.setUrl(jsonObject.getString("value"));
                        list.add(image);
                    }

                }
                respCallBack.doAfterSuccess(list);
            }
        }, "http://203.0.113.10:8090/api/sys/dict/rotationChart", null, CacheMode.NO_CACHE, "rotationPicture", true);
    }

    /**
     * Same flow as getRotationPicture, except that type is sent as a request parameter and each
     * element's path field becomes the URL.
     */
    public void medicinechestPicture(final HttpRespCallBack<List<Image>> respCallBack,String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",type);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int errCode, String desc) {
                respCallBack.doAfterError(errCode, desc);
            }

            @Override
            public void doAfterSuccess(String info) {
                List<Image> list = new ArrayList<Image>();
                if (info != null) {
                    Log.d("D_4", info);
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Image image = new Image();
                        image.setUrl(jsonObject.getString("path"));
                        list.add(image);
                    }

                }
                respCallBack.doAfterSuccess(list);
            }
        }, "http://203.0.113.10:8090/api/medicinechest/picture/list", map, CacheMode.NO_CACHE, "medicinechestPicture", true);
    }
    /**
     * Holder idiom: the JVM initializes this class, and with it the instance, once and only on
     * first access from getInstance.
     */
    private static class ImgManagerHolder{
        private final static ImgManager imgManager = new ImgManager();

    }
}
