/*
 * Shows the images carried in the launching Intent as a three-column grid and lets the user mark
 * and delete some, enlarge one in a banner dialog, or pick and upload a new one. The activity owns
 * the objects list, which ImageShowAdapter reads directly, and the anonymous ImageDao is how the
 * adapter's taps come back here to change that list's flags and redraw. Each confirmed delete or
 * returned picture sets isUpdate to "2", and pressing back hands that flag to the caller as the
 * result.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.Img.ImgManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.component.MyBanner;
import cn.zalverix.app.activity.yisheng.myInfo.adapter.ImageShowAdapter;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.activity.yisheng.myInfo.bean.ImageParent;
import cn.zalverix.app.activity.yisheng.myInfo.dao.ImageDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ZiGeActivity extends BaseActivity implements OnBannerListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Reads objects by reference, so every change to that list must be followed by a notify call
     * before the grid shows it.
     */
    ImageShowAdapter imageShowAdapter;
    @InjectView(R.id.delete_button)
    LinearLayout delete_button;
    @InjectView(R.id.delete)
    LinearLayout delete;
    @InjectView(R.id.cancel)
    LinearLayout cancel;


    /**
     * Replaced in onCreate by the Intent's "image" extra; initData then copies its image list into
     * objects.
     */
    ImageParent imageParent = new ImageParent();
    /**
     * Backing list for the grid; each Image's select and showDelete flags drive the checkbox and
     * the delete overlay in the adapter.
     */
    ArrayList<Image> objects = new ArrayList<>();

    //  是否需要更新
    // 1 不需要更新
    // 2 需要更新
    String isUpdate = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_ge);
        // Injection must run before any injected field is used below, or recyclerView, cancel and
        // delete would still be null.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        imageParent = (ImageParent) intent.getSerializableExtra("image");

        // imageDao is a field initializer, so it already exists when onCreate runs and can be
        // handed to the adapter here.
        imageShowAdapter = new ImageShowAdapter(this, objects, imageDao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(imageShowAdapter);
        // Set last, this three-column grid is the layout manager in effect.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageShowAdapter.notifyDataSetChanged();
        initData();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消所有的选择
                for (Image i : objects) {
                    i.setSelect(false);
                    i.setShowDelete(false);
                }
                imageShowAdapter.notifyDataSetChanged();
                // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
                delete_button.setVisibility(View.INVISIBLE);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> stringList = new ArrayList<>();
                List<Image> imageList = new ArrayList<>();
                // Counts the selected images; zero means there is nothing to delete and only a
                // toast is shown.
                Integer j = 0;
                for (Image i : objects) {
                    if (i.getSelect()) {
                        j++;
                        Image im = new Image();
                        im.setCode(i.getCode());
                        im.setUrl(i.getUrl());
                        im.setSelect(i.getSelect());
                        im.setShowDelete(i.getShowDelete());
                        // The list's own instance is collected, so objects.remove in the dialog
                        // matches it; stringList holds the codes passed to ImgManager.
                        imageList.add(i);
                        stringList.add(i.getCode());
                    }
                }
                if (j == 0) {
                    ToastUtil.show(ZiGeActivity.this, "请选择需要删除的照片");
                } else {
                    showShoppedDialog(stringList, imageList);
                }
            }
        });
    }

    /**
     * Callbacks the adapter fires on taps; each one matches images by code against objects, so two
     * images sharing a code change together.
     */
    private ImageDao imageDao = new ImageDao() {

        @Override
        public void delete(Image image) {
        }

        @Override
        public void show(Image image) {
            showBigImage(image);
        }

        @Override
        public void closeDiag() {
            cancelDialog();
        }

        // Entered on a long press: the pressed image becomes selected, every image shows its
        // overlay, and the delete bar appears. With codes A, B, C and a long press on B, only B
        // ends selected while all three show the overlay.
        @Override
        public void showDelete(Image image) {
            for (Image i : objects) {
                if (image.getCode().equals(i.getCode())) {
                    i.setSelect(true);
                }
                i.setShowDelete(true);
            }
            delete_button.setVisibility(View.VISIBLE);
            imageShowAdapter.notifyDataSetChanged();
        }

        @Override
        public void updateSelect(Image image) {
            for (Image i : objects) {
                if (image.getCode().equals(i.getCode())) {
                    if (i.getSelect()) {
                        i.setSelect(false);
                    } else {
                        i.setSelect(true);
                    }
                }
            }
            imageShowAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Nothing changes until the positive button: then the chosen images leave objects, the grid
     * redraws, and ImgManager is asked to delete the same codes.
     */
    private void showShoppedDialog(List<String> stringList, List<Image> imageList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                for (Image i1 : imageList) {
                    objects.remove(i1);
                }
                // Tells the caller to reload; onViewClicked returns this value when back is
                // pressed.
                isUpdate = "2";
                imageShowAdapter.notifyDataSetChanged();
                ImgManager.getInstance().deleteImages(stringList, ZiGeActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * A null or empty image list leaves objects as it was; otherwise the entries are appended in
     * order after anything already there.
     */
    private void initData() {
        if (imageParent.getImageList() != null && imageParent.getImageList().size() > 0) {
            for (int i = 0; i < imageParent.getImageList().size(); i++) {
                objects.add(imageParent.getImageList().get(i));
            }
        }
        imageShowAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.back, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putExtra("isUpdate", isUpdate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.update:
                showChosePicture();
                break;
            default:
                break;
        }
    }

    /**
     * Request code 21 is what onActivityResult checks to recognise the picker's reply.
     */
    private void showChosePicture() {
        PictureSelector
                .create(ZiGeActivity.this, 21)
                .selectPicture(true, 400, 400, 1, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent means no picture came back, so nothing is uploaded and isUpdate keeps
        // its value.
        if (requestCode == 21) {
            // 结果回调
            if (data != null) {
                isUpdate = "2";
                // Shown before decoding, so the message stays up while the bitmap is read and
                // handed to the upload.
                showDialog("图片上传中...");
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                // A cropped result is read as a file path to decode; an uncropped one as a content
                // Uri read through the ContentResolver.
                if (pictureBean.isCut()) {
                    // 裁剪
                    Bitmap bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                    uploadPicture(bitmap);
                } else {
                    Uri uri = pictureBean.getUri();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        uploadPicture(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * ImgManager receives the grid's list, its adapter and the ImageDao callbacks along with the
     * bitmap.
     */
    private void uploadPicture(Bitmap headImg) {
        ImgManager.getInstance().uploadImg(headImg, this, "2", objects, imageShowAdapter, true, imageDao);
    }

    /**
     * Collects every URL in objects and records the tapped one's one-based position for the
     * banner. With URLs a, b, c and b tapped, urlList is [a, b, c] and index is 2; if a URL
     * repeats, the last match wins.
     */
    private void showBigImage(Image image) {
        // 首先取出当前img的url
        Integer index = null;
        List<String> urlList = new ArrayList<String>();
        String ii = image.getUrl();
        for (int i = 0; i < objects.size(); i++) {
            String im = objects.get(i).getUrl();
            // 把当前的所有连接都放到一个集合中去
            urlList.add(im);
            // 获得当前连接的具体位置
            if (ii.equals(im)) {
                index = i + 1;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.ac_come4, null);
        builder.setView(view);


        // 得到控件
        MyBanner mb = (MyBanner) view.findViewById(R.id.yaopin);
        LinearLayout guige_l = view.findViewById(R.id.guige_l);
        guige_l.setVisibility(View.GONE);


        // The dialog is shown first; the banner lives inside the dialog's inflated view and is
        // configured and started afterwards.
        final AlertDialog dialog = builder.create();
        dialog.show();


        mb.setImageLoader(new MyLoader());
        mb.setImages(urlList);
        mb.isAutoPlay(false);
        mb.setDelayTime(3000);
        mb.showPosition(index).setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Glide loader for the banner; each path is cast to String, matching the URL list handed to
     * setImages.
     */
    private class MyLoader extends ImageLoader {
        /*
        Banner的图片加载
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
            // This second request into the same ImageView replaces the first, adding a placeholder
            // while loading and a fallback drawable on error.
            Glide.with(context)
                    .load((String) path)
                    .placeholder(R.drawable.zzjz)
                    .error(R.drawable.moren1)
                    .into(imageView);
        }
    }

}
