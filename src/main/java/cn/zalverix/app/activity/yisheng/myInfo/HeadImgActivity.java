/*
 * Shows the avatar URL passed in the intent, lets the user pick and crop a new picture, uploads it
 * and then shows the URL the server returns. The picker answers through onActivityResult under
 * request code 21, where the result becomes a Bitmap read either from the cropped file or from the
 * content URI. isUpdate changes from "1" to "2" only after a successful upload and is handed back
 * to the caller when back is pressed.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.Img.ImgManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

/**
 * 修改头像：选图裁剪后上传，ImgManager 同时写入本地用户；结果 isUpdate "2" 表示已修改
 */
public class HeadImgActivity extends BaseActivity {

    String isUpdate = "1";

    @InjectView(R.id.head_img)
    ImageView head_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_img);
        ButterKnife.inject(this);
        String headImg = getIntent().getStringExtra("headImg");
        // A null or empty headImg leaves the image view with its layout default.
        if (headImg != null && !"".equals(headImg)) {
            Glide.with(this).load(headImg).into(head_img);
        }
    }

    @OnClick({R.id.back, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putExtra("isUpdate", isUpdate);
                // RESULT_OK is returned whether or not anything changed, so the caller tells the
                // two apart by the isUpdate extra.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.update:
                // The request code 21 here must match the check in onActivityResult.
                PictureSelector.create(this, 21).selectPicture(true, 400, 400, 1, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            Bitmap bitmap = null;
            // A cropped result is read from its file path; otherwise the image is loaded through
            // the content resolver, and a read failure is only printed, leaving bitmap null.
            if (pictureBean.isCut()) {
                bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
            } else {
                Uri uri = pictureBean.getUri();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Either read path can leave bitmap null, so the method stops here with a toast before
            // any upload.
            if (bitmap == null) {
                toast("图片读取失败");
                return;
            }
            showDialog("图片上传中...");
            // The progress dialog is closed on both success and error; an error changes nothing
            // else, so isUpdate keeps its earlier value.
            ImgManager.getInstance().uploadImg(bitmap, Constans.UserPhotoType.HEAD, new HttpRespCallBackAdapter<Image>() {
                @Override
                public void doAfterError(int code, String desc) {
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(Image image) {
                    cancelDialog();
                    isUpdate = "2";
                    // The view loads the returned URL rather than the local bitmap.
                    Glide.with(HeadImgActivity.this).load(image.getUrl()).into(head_img);
                    ToastUtil.show(HeadImgActivity.this, "修改成功");
                }
            });
        }
    }
}
