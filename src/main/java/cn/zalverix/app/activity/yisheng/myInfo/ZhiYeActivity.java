/*
 * Shows the images from the launching intent's "image" extra in a grid and lets the user view them
 * full size, delete one or several, and add one picked through PictureSelector. The list objects
 * is shared by the adapter, the ImageDao callbacks and the ImgManager upload; each change this
 * class makes to it is followed by notifyDataSetChanged. Delete mode and selection are kept as the
 * select and showDelete flags on each Image. Any deletion or picked picture sets isUpdate to "2",
 * which back returns to the caller with RESULT_OK.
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

/**
 * Implements OnBannerListener so the full-size banner can report clicks to OnBannerClick, which
 * ignores them.
 */
public class ZhiYeActivity extends BaseActivity implements OnBannerListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.delete_button)
    LinearLayout delete_button;
    @InjectView(R.id.delete)
    LinearLayout delete;
    @InjectView(R.id.cancel)
    LinearLayout cancel;
    /**
     * The same instance is passed to the adapter and to uploadImg, and this class only adds to or
     * removes from it, never replaces it.
     */
    ArrayList<Image> objects = new ArrayList<>();

    ImageShowAdapter imageShowAdapter;
    /**
     * Replaced in onCreate by the intent's "image" extra; this instance is only a default.
     */
    ImageParent imageParent = new ImageParent();
    /**
     * Result flag sent in the "isUpdate" extra on back: stays "1" unless a single delete, a
     * confirmed bulk delete or a picked picture sets it to "2".
     */
    String isUpdate = "1";

    //接口
    private ImageDao imageDao = new ImageDao() {
        // Callbacks handed to the adapter. delete removes one image from the local list, marks the
        // change, passes the image to ImgManager.deleteImage and refreshes the grid.
        @Override
        public void delete(Image image) {
            objects.remove(image);
            isUpdate = "2";
            ImgManager.getInstance().deleteImage(image, ZhiYeActivity.this);
            imageShowAdapter.notifyDataSetChanged();
        }

        @Override
        public void show(Image image) {
            showBigImage(image);
        }

        @Override
        public void closeDiag() {
            cancelDialog();
        }

        // Enters delete mode: every image gets showDelete, the images whose code equals the
        // pressed one are selected, and the delete bar is shown. Earlier selections are not
        // cleared.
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

        // Flips select on each entry with a matching code; entries sharing a code flip together.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ye);
        // Binding fills recyclerView and the delete views, and every use below needs it. The
        // adapter is also created before initData, which notifies it.
        ButterKnife.inject(this);
        imageParent = (ImageParent) getIntent().getSerializableExtra("image");
        imageShowAdapter = new ImageShowAdapter(this, objects, imageDao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(imageShowAdapter);
        // This grid manager replaces the horizontal LinearLayoutManager set just above, so items
        // are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ZhiYeActivity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        initData();

        //取消删除
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves delete mode by clearing both flags on every image. INVISIBLE hides the
                // bar but keeps its space in the layout.
                for (Image i : objects) {
                    i.setSelect(false);
                    i.setShowDelete(false);
                }
                imageShowAdapter.notifyDataSetChanged();
                delete_button.setVisibility(View.INVISIBLE);
            }
        });
        //删除选中的
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count, list and codes grow together, so count equals list.size() and codes holds
                // the same images' codes in order. For example, with four images where the first
                // and third are selected, list holds those two and count is 2.
                int count = 0;
                List<String> codes = new ArrayList<>();
                List<Image> list = new ArrayList<>();
                for (Image i : objects) {
                    if (i.getSelect()) {
                        Image image = new Image();
                        image.setCode(i.getCode());
                        image.setUrl(i.getUrl());
                        image.setSelect(i.getSelect());
                        image.setShowDelete(i.getShowDelete());
                        list.add(i);
                        codes.add(i.getCode());
                        count++;
                    }

                }
                //是否有选中的
                if (count == 0) {
                    ToastUtil.show(ZhiYeActivity.this, "请选择需要删除的照片");
                    return;
                }
                //提示 确定删除吗
                showShoppedDialog(codes, list);
            }
        });
    }

    /**
     * Only the positive button acts. It removes the chosen images from objects by equality, marks
     * the change, refreshes the grid, then passes the codes to ImgManager.deleteImages; the
     * negative button only closes the dialog.
     */
    private void showShoppedDialog(final List<String> codes, final List<Image> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                for (Image image : list) {
                    objects.remove(image);
                }
                isUpdate = "2";
                imageShowAdapter.notifyDataSetChanged();
                ImgManager.getInstance().deleteImages(codes, ZhiYeActivity.this);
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
     * Copies the extra's image list into objects. A null or empty list leaves the grid empty, and
     * the notify still runs.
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
            // Update opens the picture picker rather than saving; the result comes back in
            // onActivityResult under request code 21.
            case R.id.update:
                showChosePicture();
                break;
        }
    }

    //查看大图
    private void showBigImage(Image image) {
        // select ends as the one-based position of the last entry whose URL equals the tapped one.
        // With URLs a, b and c and b tapped, it is 2; it stays null if no URL matches.
        Integer select = null;
        List<String> images = new ArrayList<>();
        String url = image.getUrl();
        for (int i = 0; i < objects.size(); i++) {
            String url1 = objects.get(i).getUrl();
            images.add(url1);
            if (url.equals(url1)) {
                select = i + 1;
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.ac_come4, null);
        alertDialog.setView(inflate);
        MyBanner banner1 = (MyBanner) inflate.findViewById(R.id.yaopin);
        LinearLayout guige_l = (LinearLayout) inflate.findViewById(R.id.guige_l);
        guige_l.setVisibility(View.GONE);
        AlertDialog show = alertDialog.create();
        show.show();

        banner1.setImageLoader(new MyLoader());
        banner1.setImages(images);
        banner1.isAutoPlay(false);
        banner1.setDelayTime(3000);
        banner1.showPosition(select);
        banner1.setIndicatorGravity(6);
        banner1.setOnBannerListener(this);
        banner1.start();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * The banner's paths are the URL strings collected in showBigImage, so the cast to String
     * holds for them.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
            Glide.with(context).load(((String) path)).placeholder(R.drawable.zzjz).error(R.drawable.moren1).into(imageView);
        }
    }

    //选择图片
    private void showChosePicture() {
        // Request code 21 must match the check in onActivityResult.
        PictureSelector
                .create(this, 21)
                .selectPicture(
                        true, 400, 400, 1, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 21 with non-null data, whatever resultCode is. isUpdate becomes "2"
        // before the bitmap is read. When isCut is true the bitmap is decoded from getPath();
        // otherwise it is loaded from getUri() through the content resolver.
        if (requestCode == 21 && data != null) {
            //调用接口上传图片
            showDialog("图片上传中...");
            isUpdate = "2";
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            Bitmap bitmap;
            if (pictureBean.isCut()) {
                bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                uploadPicture(bitmap);
            } else {
                Uri uri = pictureBean.getUri();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    uploadPicture(bitmap);
                } catch (Exception e) {
                    // If decoding fails, nothing is uploaded, so the progress dialog shown above
                    // is closed here.
                    e.printStackTrace();
                    cancelDialog();
                }
            }

        }
    }

    /**
     * Passes the bitmap along with objects, the adapter and imageDao, the same instances the grid
     * and its callbacks use.
     */
    private void uploadPicture(Bitmap headImg) {
        //上传图片
        ImgManager.getInstance().uploadImg(headImg, ZhiYeActivity.this, "3", objects, imageShowAdapter, true, imageDao);
    }
}
