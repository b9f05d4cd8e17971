/*
 * A base presenter that gives app screens shared server calls and photo helpers. Each network
 * method builds a request on mApiService and subscribes through addSubscription with an observer
 * that forwards onNext, onError and onComplete to the view's onRequestSucess, onError and onOver.
 * The photo helpers open the gallery or the camera, and the activity receives the result under
 * request codes 100 and 1011. upImg sends a file to Qiniu using the upload token saved by
 * getUpToken and records the remote URL for getImgRemodePath. The expected order is therefore
 * getUpToken, then upImg, then reading the remote path.
 */
package com.sdk.cfwl.utils.activity.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sdk.cfwl.utils.bean.InitBean;
import com.sdk.cfwl.utils.bean.QiNiuTokenBean;
import com.sdk.cfwl.utils.bean.RegisterBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.BasePresenter;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.CheckComappPermission;
import com.sdk.cfwl.utils.util.LogUtils;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BasePresenterApp extends BasePresenter<CallBackListener> {

    public BasePresenterApp(CallBackListener view) {
        super(view);
    }

    /**
     * @param appKey appkey
     * @param appId  appid
     * @param uId    appUserID
     *               说明：初始化接口
     */
    public void init(String appKey, String appId, String uId) {
        // The map keys are the parameter names the init request sends: appkey, appid and
        // appUserID.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", appKey);
        map.put("appid", appId);
        map.put("appUserID", uId);
        addSubscription(mApiService.sdkInit(map), new Observer<BaseBean<InitBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<InitBean> o) {
                mView.onRequestSucess(o);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }

    /**
     * @desc 请求七牛云的上传token
     */
    public void getUpToken(Context context) {
        addSubscription(mApiService.getUpToken(SPUtils.getInstance(context).getString("token")), new Observer<BaseBean<QiNiuTokenBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<QiNiuTokenBean> o) {
                // The upload token is saved only when the answer carries data. Without it, a later
                // upImg finds no token and shows an error toast instead of uploading.
                if (o.getData() != null) {
                    SPUtils.getInstance(context).put("token_qiniu", o.getData().getQiniuToken());
                }
                mView.onRequestSucess(o);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }

    /**
     * 说明：用户注册接口
     */
    public void register(RegisterBean bean) {
        addSubscription(mApiService.sdkRegister(bean), new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<String> o) {
                mView.onRequestSucess(o);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }

    /**
     * Path of the file the camera was told to write, set by openCamera_1 and returned by
     * getTempPhotoPath.
     */
    private String mTempPhotoPath;
    /**
     * URL of the last successful upload. It stays null until an upload succeeds, and a failed
     * upload leaves the previous value unchanged.
     */
    private String mRemodePhotoPath;

    public void upImg(Context context, File filepath) {
        // This is the token stored by getUpToken under "token_qiniu", not the login token.
        String _token = SPUtils.getInstance(context).getString("token_qiniu");
        if (TextUtils.isEmpty(_token)) {
            ToastUtils.toastLong("图片信息错误，请退出页面重试");
        } else {
            // The upload goes to the fixed Qiniu zone1 region, with dns(null) so no custom DNS
            // resolver is set.
            Configuration config = new Configuration.Builder().dns(null)
                    .zone(FixedZone.zone1) // 设置区域
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            // The file name is used as the storage key, and the same name forms the remote URL
            // built on success.
            uploadManager.put(filepath, filepath.getName(), _token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // Success and failure both go through onRequestSucess. The view tells them
                    // apart by code 1 versus -1 and by the wrapped Message's what, 101 versus -1.
                    if (info.isOK()) {
                        Message msg = new Message();
                        msg.what = 101;
                        msg.obj = "res";
                        BaseBean bean = new BaseBean();
                        bean.setData(msg);
                        bean.setCode(1);
                        bean.setMsg("图片上传成功");
                        // The remote URL is the fixed host plus the file name, which matches the
                        // key used for the upload.
                        mRemodePhotoPath = "http://img.example/" + filepath.getName();
                        mView.onRequestSucess(bean);
                        LogUtils.i("qiniu", "Upload Success" + filepath.getAbsolutePath());
                    } else {
                        Message msg = new Message();
                        msg.what = -1;
                        msg.obj = "res";
                        BaseBean bean = new BaseBean();
                        bean.setMsg("图片上传失败");
                        bean.setData(msg);
                        bean.setCode(-1);
                        mView.onRequestSucess(bean);
                        LogUtils.i("qiniu", "Upload Fail");
                    }
                    LogUtils.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        }
    }

    /**
     * @desc 打开相册图库
     */
    public void selectImage(Activity context) {
        // Nothing happens unless CheckComappPermission.checkPermission returns true for storage
        // read access.
        if (CheckComappPermission.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // On API 19 and above the document picker is used; older versions fall back to
            // ACTION_GET_CONTENT.
            boolean isKitKatO = Build.VERSION.SDK_INT >= 19 ? true : false;
            Intent getAlbum = null;
            if (isKitKatO) {
                getAlbum = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
            }
            getAlbum.setType("image/*");
            // Picked images come back to the activity under request code 100.
            context.startActivityForResult(getAlbum, 100);
        }
    }

    /**
     * @desc 通过相机拍摄照片
     */
    public void openCamera_1(Activity context) {
        // Both storage read and camera permission checks must pass before the camera is started.
        if (CheckComappPermission.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (CheckComappPermission.checkPermission(context, Manifest.permission.CAMERA)) {
                String mFilePath = Environment.getExternalStorageDirectory().getPath();
                String tempFilePath = mFilePath + "/temp.png";
                Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentToTakePhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //创建照片的存储位置和名称
                mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + String.valueOf(new Date().getTime()) + ".jpeg";
                File file = new File(mTempPhotoPath);
                // The authority is the package name plus ".provider", and it must match a
                // FileProvider declared with that authority for the app.
                Uri imageUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file);
                intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The captured photo comes back under request code 1011 and is written to the path
                // returned by getTempPhotoPath.
                context.startActivityForResult(intentToTakePhoto, 1011);
                try {
                    // A failure to add the image to the media store is printed and ignored, so the
                    // capture flow continues.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), mTempPhotoPath, file.getName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + mTempPhotoPath)));
            }
        }

    }

    public String getTempPhotoPath() {
        return mTempPhotoPath;
    }

    public String getImgRemodePath() {
        return mRemodePhotoPath;
    }
}
