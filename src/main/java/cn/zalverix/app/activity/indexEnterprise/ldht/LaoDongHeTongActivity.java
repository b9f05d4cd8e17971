/*
 * Shows a grid of images passed in through the intent and lets the user enlarge, select, delete
 * and add them. The list objects is the one backing store: the adapter displays it, the imageDao
 * callbacks from the adapter mark or remove entries, the delete bar removes the selected ones
 * after confirmation, and uploads from the picture selector go to ImgManager together with the
 * same list and adapter. Every local removal or picture result sets isUpdate to "2", and the back
 * button returns that value to the caller so it can tell whether anything changed.
 */
package cn.zalverix.app.activity.indexEnterprise.ldht;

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
import com.bumptech.glide.RequestBuilder;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnBannerListener so the enlarged-image banner can report clicks back to this
 * activity.
 */
public class LaoDongHeTongActivity extends BaseActivity  implements OnBannerListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.delete_button)
    LinearLayout delete_button;
    @InjectView(R.id.delete)
    LinearLayout delete;
    @InjectView(R.id.cancel)
    LinearLayout cancel;
    ImageParent imageParent = new ImageParent();
    /**
     * Shared by the adapter, the imageDao callbacks, the delete handlers, showBigImage and
     * uploadImg; each change made to it in this class is followed by notifyDataSetChanged so the
     * grid matches it.
     */
    ArrayList<Image> objects = new ArrayList<>();
    ImageShowAdapter imageShowAdapter;
    /**
     * Stays "1" while nothing has changed and becomes "2" after a deletion or a picture result;
     * onViewClicked sends it back as the isUpdate extra.
     */
    String isUpdate = "1";
    private ImageDao imageDao = new ImageDao() {
        @Override
        public void delete(Image image) {
            objects.remove(image);
            isUpdate = "2";
            ImgManager.getInstance().deleteImage(image, LaoDongHeTongActivity.this);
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

        @Override
        public void showDelete(Image image) {
            for (Image image1 : objects) {
                if (image.getCode().equals(image1.getCode())) {
                    image1.setSelect(true);
                }
                image1.setShowDelete(true);
            }
            delete_button.setVisibility(View.VISIBLE);

            imageShowAdapter.notifyDataSetChanged();
        }

        @Override
        public void updateSelect(Image image) {
            for (Image image1 : objects) {
                if (image.getCode().equals(image1.getCode())) {
                    if (image1.getSelect()) {
                        image1.setSelect(false);
                    } else {
                        image1.setSelect(true);
                    }
                }
            }
            imageShowAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_dong_he_tong);
        ButterKnife.inject(this);
        // Replaces the default ImageParent with the one sent under "image"; initData reads it, so
        // callers must supply this extra.
        imageParent = (ImageParent) getIntent().getSerializableExtra("image");
        imageShowAdapter = new ImageShowAdapter(this, objects, imageDao);

        //网格
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(imageShowAdapter);
        // The three-column grid set last replaces the horizontal linear manager, so the grid is
        // the layout in use.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        imageShowAdapter.notifyDataSetChanged();

        // Runs after the adapter is attached so the copied images appear on the following notify.
        initData();

        // Leaves delete mode: clears every selection and delete marker and hides the bar with
        // INVISIBLE, which keeps its layout space.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Image image : objects) {
                    image.setSelect(false);
                    image.setShowDelete(false);
                }
                imageShowAdapter.notifyDataSetChanged();
                delete_button.setVisibility(View.INVISIBLE);

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the selected images and their codes in step, so ids and images in
                // showShoppedDialog line up by position.
                int count = 0;
                List<String> strings = new ArrayList<>();
                List<Image> images = new ArrayList<>();
                for (Image image : objects) {
                    if (image.getSelect()) {
                        Image copy = new Image();
                        copy.setCode(image.getCode());
                        copy.setUrl(image.getUrl());
                        copy.setSelect(image.getSelect());
                        copy.setShowDelete(image.getShowDelete());
                        images.add(image);
                        strings.add(image.getCode());
                        count++;
                    }
                }
                // With nothing selected only a toast is shown and no dialog opens.
                if (count == 0) {
                    ToastUtil.show(LaoDongHeTongActivity.this, "请选择需要删除的照片");
                } else {
                    showShoppedDialog(strings, images);
                }
            }
        });
    }

    /**
     * Deletion happens only on the positive button: the chosen images leave the local list before
     * ImgManager.deleteImages is called with their codes; the negative button just closes the
     * dialog.
     */
    private void showShoppedDialog(List<String> ids, List<Image> images) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                for (Image image : images) {
                    objects.remove(image);
                }
                isUpdate = "2";
                imageShowAdapter.notifyDataSetChanged();
                ImgManager.getInstance().deleteImages(ids, LaoDongHeTongActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    private void initData() {
        // A null or empty list leaves objects empty, so the grid starts blank.
        if (imageParent.getImageList() != null && imageParent.getImageList().size() > 0) {
            for (int i = 0; i < imageParent.getImageList().size(); i++) {
                objects.add(imageParent.getImageList().get(i));
            }
        }
        imageShowAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.update})
    public void onViewClicked(View view) {
        // Back finishes with RESULT_OK and the isUpdate flag; update opens the picture selector.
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
        }
    }

    private void showChosePicture() {
        // Request code 21 must match the check in onActivityResult.
        PictureSelector.create(this, 21)
                .selectPicture(true, 400, 400, 1, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null intent are checked, so a selector that returns no
        // data is ignored; isUpdate is set to "2" before the upload is attempted.
        if (requestCode == 21 && data != null) {
            showDialog("图片上传中...");
            isUpdate = "2";
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            // Cropped results are read from their file path, others through the content resolver
            // from their uri; if that read throws, the progress dialog opened above is closed and
            // nothing is uploaded.
            if (pictureBean.isCut()) {
                Bitmap bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                uploadPicture(bitmap);
            } else {
                Uri uri = pictureBean.getUri();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    uploadPicture(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }
    }

    private void uploadPicture(Bitmap headImg) {
        // Hands the bitmap to ImgManager with the shared list, adapter and imageDao so it can work
        // with the grid; "7" is passed through unchanged.
        ImgManager.getInstance().uploadImg(headImg, this, "7", objects, imageShowAdapter, true, imageDao);
    }


    private void showBigImage(Image image) {
        // showPosition becomes the 1-based index of the last image whose url equals the tapped
        // one: for urls a, b, c and a tap on b it is 2.
        Integer showPosition = null;
        List<String> urls = new ArrayList<>();
        String url = image.getUrl();
        for (int i = 0; i < objects.size(); i++) {
            String s = objects.get(i).getUrl();
            urls.add(s);
            if (url.equals(s)) {
                showPosition = i + 1;
            }
        }

        // The dialog is shown before the banner is filled and started, with the guige_l section of
        // the inflated layout hidden.
        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ac_come4, null);
        builder3.setView(view);
        MyBanner bMyBanner = view.findViewById(R.id.yaopin);
        LinearLayout guige_l = view.findViewById(R.id.guige_l);

        guige_l.setVisibility(View.GONE);
        AlertDialog dialog2 = builder3.create();
        dialog2.show();
        bMyBanner.setImageLoader(new MyLoader());
        bMyBanner.setImages(urls);
        // Auto play is off, so the 3000 ms delay matters only if it is turned on; the banner opens
        // on the tapped image.
        bMyBanner.isAutoPlay(false);
        bMyBanner.setDelayTime(3000);
        bMyBanner.showPosition(showPosition);
        bMyBanner.setIndicatorGravity(6);

        bMyBanner.setOnBannerListener(this);
        bMyBanner.start();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Loads banner images with Glide; path is cast to String because showBigImage gives the banner
     * a list of url strings. The second request for the same view adds a placeholder while loading
     * and an error drawable if loading fails.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             切记不要胡乱强转！
             */

            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).into(imageView);

            //Glide 加载图片详细用法
            Glide.with(context)
                    .load((String) path)
                    .placeholder(R.drawable.zzjz)
                    .error(R.drawable.moren1)
                    .into(imageView);
        }
    }
}
