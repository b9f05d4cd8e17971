/*
 * Screen for viewing and editing a licence number, its expiry date and one photo. onCreate injects
 * the views, then init builds the add-photo menu, measures the photo area after layout, seeds the
 * date picker with today and wires the save button. The bianji label holds the edit state: its
 * text decides whether fields, buttons and the date picker are active. Photos arrive from the
 * gallery or the camera through onActivityResult, which uses appendImageView2 to add one view per
 * photo and keeps nowPhotoCount matched to those views. removePhoto undoes one view. Save
 * downsamples each photo into a temporary JPEG held in fileList.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.Pic2Activity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.image.RoundImageView;
import cn.zalverix.app.util.view.intent.Mind;
import cn.zalverix.app.util.box.RequestCodeBox;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.util.AlbumUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GSPRzzs2Activity extends BaseActivity {

    @InjectView(R.id.gsp_yxq)
    TextView gspYxq;
    @InjectView(R.id.bianji)
    TextView bianji;
    @InjectView(R.id.add_repair_btn)
    FrameLayout addRepairBtn;
    @InjectView(R.id.my_repair_photo_container)
    LinearLayout myRepairPhotoContainer;
    @InjectView(R.id.yyzz_bc)
    Button yyzzBc;
    private List<ImageView> remove_iconList = new ArrayList<>();
    @InjectView(R.id.gsp_zzbm)
    EditText gspZzbm;
    @InjectView(R.id.youxiao)
    LinearLayout youxiao;
    @InjectView(R.id.imgviews)
    LinearLayout imgviews;
    private String ids;
    /**
     * Sent as the "picpath" extra when an image built by appendImageView3 is tapped.
     */
    private String picpath;

    /**
     * The date shown in gspYxq and preset in the picker. month is zero-based, as Calendar returns
     * it, so showDate adds 1 for display.
     */
    private int year, month, day;
    private Calendar cal;

    /**
     * Delete icon of the most recent view built by appendImageView3. Each call overwrites it, and
     * the edit toggle shows or hides only that one icon.
     */
    private ImageView remove_icons;
    PopupMenu pop = null;
    User user;
    /**
     * Photo limit. With 1, the add button hides after the first photo, and the gallery is asked
     * for 1 - nowPhotoCount images.
     */
    int imgMaxCount = 1;
    private int submitType = 0;
    /**
     * Count of photo views in myRepairPhotoContainer. onActivityResult raises it and removePhoto
     * lowers it. The save loop reads that many children, so it must not exceed the real child
     * count.
     */
    private int nowPhotoCount = 0, nowPhotoCount2;
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    /**
     * Timestamp for camera file names, to the second. Two shots in the same second share a name,
     * and createImgFile then deletes the earlier file.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * File that getZipImageBitmap decodes. createImgFile sets it for the camera, and the gallery
     * loop sets it before each appendImageView2, so it must be set before that call.
     */
    private String photoPath = null;
    /**
     * Stored as the default tag of each photo view. The save loop reads it back to find the file.
     */
    Uri photoUri = null;
    /**
     * All sizes stay zero until the runnable posted by calcPhotoDeviceWidth has run after layout.
     */
    private int windowWidth = 0, windowHeight = 0;
    private int perPhotoWidth, perPhotoHeight;
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    private int perPhotoMargin;
    private int selectedImgIndex = -1;//点击展示图片事  获得当前点击图片的索引
    LayoutInflater inflater = null;

    /**
     * Compressed copies produced by the save button, cleared at the start of each save.
     */
    private List<File> fileList = new ArrayList<>();
    private List<ImageBody> imageBodyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsprzzs2);

        // Injection has to come before the bianji listener and init, because both use the injected
        // fields.
        ButterKnife.inject(this);
        getNews();

        inflater = LayoutInflater.from(this);
        // Toggles between the labels "编辑" and "放弃". The label text is the only edit-mode state,
        // and the youxiao listener also checks it.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode: the number field becomes editable and the save button and
                // the current delete icon appear.
                if ("编辑".equals(bianji.getText())) {
                    bianji.setText("放弃");
                    gspZzbm.setEnabled(true);
                    yyzzBc.setVisibility(View.VISIBLE);
                    // remove_icons is set only by appendImageView3, so it is skipped if no view was
                    // made by that method yet.
                    if (remove_icons != null) {
                        remove_icons.setVisibility(View.VISIBLE);
                    }
                } else {
                    bianji.setText("编辑");
                    // Leaving edit mode discards the first photo, if there is one; with
                    // imgMaxCount 1 that is the only one. removePhoto shows the add button, so the
                    // GONE below must come after it to leave the button hidden.
                    if (nowPhotoCount != 0) {
                        removePhoto(0);
                    }
                    gspZzbm.setEnabled(false);
                    addRepairBtn.setVisibility(View.GONE);
                    yyzzBc.setVisibility(View.GONE);
                    if (remove_icons != null) {
                        remove_icons.setVisibility(View.GONE);
                    }
                    // Removes the first child of imgviews, if it has one.
                    if (imgviews.getChildCount() > 0) {
                        imgviews.removeViewAt(0);
                    }
                    getNews();
                }
            }
        });

        init();
    }

    /**
     * Seeds year, month and day with today, so the picker opens on today until a date is chosen.
     */
    private void getDate() {
        // 初始化Calander
        cal = Calendar.getInstance();
        // 获取年月日
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    // 时间设置接口
    protected void showDate(int year, int month, int day) {
        // Pads each part to two digits. For example, month 0 and day 5 become "01" and "05".
        gspYxq.setText(addZero(year) + "-" + addZero(month + 1) + "-"
                + addZero(day));
    }


    /**
     * Reads the current user and returns early when none is stored.
     */
    private void getNews() {
        User user = DBService.getUser();
        if (user == null) {
            return;
        }

    }


    private void init() {
        // initPopMenu must run before the add button can be clicked, because the listener below
        // calls pop.show().
        user = DBService.getUser();
        initPopMenu();
        calcPhotoDeviceWidth();
        getDate();
        // 添加图片
        addRepairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });
        //选择有效期
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while the label reads "放弃", that is, in edit mode.
                if ("放弃".equals(bianji.getText())) {
                    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int month, int day) {
                            // Keeps the chosen date, so reopening the picker starts on it rather
                            // than on today.
                            GSPRzzs2Activity.this.year = year;
                            GSPRzzs2Activity.this.month = month;
                            GSPRzzs2Activity.this.day = day;
                            showDate(year, month, day);

                        }
                    };
                    // The dialog dims the activity window while it is visible: lightoff runs in
                    // onStart and lighton runs in onStop.
                    DatePickerDialog dialog = new DatePickerDialog(
                            GSPRzzs2Activity.this, R.style.orange_dialog_date, listener, year, month, day) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            lightoff();
                        }

                        @Override
                        protected void onStop() {
                            super.onStop();
                            lighton();
                        }
                    };
                    dialog.show();
                }
            }
        });
        //保存
        yyzzBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: the number must be non-empty first. Then the date label must
                // no longer hold its placeholder text, which means a date was picked.
                if (gspZzbm.getText().toString().equals("")) {
                    toast("药品经营许可证编号不能为空");
                } else if (gspYxq.getText().toString().equals("药品经营许可证有效期")) {
                    toast("药品经营许可证有效期不能为空");
                } else {
                    if (nowPhotoCount > 0) {
                        try {
                            fileList.clear();
                            for (int i = 0; i < nowPhotoCount; i++) {
                                // Each child of the container is an inflated photo item whose
                                // first child is the image view, as appendImageView2 builds it.
                                ImageView imageView = (ImageView) ((ViewGroup) myRepairPhotoContainer.getChildAt(i)).getChildAt(0);
                                Uri imgUri = (Uri) imageView.getTag();
                                File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                File file;
                                // A Uri tag is resolved to a file path through the media store.
                                // Without one, the plain path stored under tag_1 is used.
                                if (imgUri != null) {
                                    file = new File(getRealPathFromURI(imgUri));
                                } else {
                                    file = new File(imageView.getTag(R.id.tag_1).toString());
                                }

                                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                                // The first decode reads only the dimensions into newOpts and
                                // returns no pixels. The flag is then cleared for the real decode.
                                newOpts.inJustDecodeBounds = true;
                                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
                                newOpts.inJustDecodeBounds = false;

                                submitType = 1;//需要压缩图片
                                int w = newOpts.outWidth;
                                int h = newOpts.outHeight;
                                float hh = 800f;
                                float ww = 600f;

                                int be = 1;
                                // For example, a landscape 3000x2000 photo gives 3000/600 = 5, and
                                // a portrait 1200x1600 photo gives 1600/800 = 2. A square photo
                                // matches neither branch and keeps 1.
                                if (w > h && w > ww) {
                                    be = (int) (newOpts.outWidth / ww);
                                } else if (w < h && h > hh) {
                                    be = (int) (newOpts.outHeight / hh);
                                }
                                if (be <= 0) {
                                    be = 1;
                                }
                                // BitmapFactory rounds inSampleSize down to a power of two, so 5
                                // decodes at one quarter of the size.
                                newOpts.inSampleSize = be;
                                bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
                                File file2 = turnBitmap2File(bmp);

                                fileList.add(file2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            cancelDialog();
                        }
                        if (submitType == 1) {
                        }
                    } else {
                        // With no photos, the number and date text go to deleceContract.
                        deleceContract(gspZzbm.getText().toString(), gspYxq.getText().toString());
                    }
                }

            }
        });


    }

    //背光关闭
    private void lightoff() {
        // Sets window alpha to 0.3 while the date dialog is showing; lighton restores it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    //背光恢复
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void deleceContract(String text, String time) {
    }


    /**
     * Prefixes "0" to any value below 10, so 7 gives "07" and 12 gives "12".
     */
    public String addZero(int num) {
        String str = "";
        if (num < 10) {
            str = "0" + num;
        } else {
            str = "" + num;
        }
        return str;
    }

    /**
     * 展示图片
     *
     * @param container 图片展示容器
     * @param path      当前展示图片路径
     */
    private void appendImageView3(final LinearLayout container, String path) {
        // Builds one view_add_photo2 item, sizes it like appendImageView2 does, and loads path
        // with Glide. Tapping the image opens Pic2Activity, and the delete icon hides imgviews.
        View view = inflater.inflate(R.layout.view_add_photo2, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.photo);  //得到image
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.photo_frame_layout);
        remove_icons = (ImageView) view.findViewById(R.id.remove_icon);
        //设置imageView 宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        imageView.setLayoutParams(layoutParams);

        //设置frameLayout宽高
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        frameParams.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(frameParams);
        //设置imageView 图片
        Bitmap bitmap = getZipImageBitmap(imageView);
        imageView.setImageDrawable(new BitmapDrawable(bitmap));
        Glide.with(GSPRzzs2Activity.this)
                .load(path)
                .dontAnimate()
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        container.addView(view);
        //查看大图
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GSPRzzs2Activity.this, Pic2Activity.class);
                intent.putExtra("picpath",picpath);
                startActivity(intent);
            }
        });
        //删除图片
        remove_icons.setVisibility(View.GONE);
        remove_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion hides the whole imgviews container and shows the add button again. No
                // view is removed here.
                imgviews.setVisibility(View.GONE);
                addRepairBtn.setVisibility(View.VISIBLE);
            }
        });

        if (container.getVisibility() == View.GONE) container.setVisibility(View.VISIBLE);
    }


    /*
     * Bitmap 对象保存图片到本地文件夹
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {

        // Compresses the bitmap to a JPEG at quality 100 in memory, then writes it to a new file
        // in the app's pictures directory. The file is named by the current time in milliseconds.
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 将位图信息压缩到字节流中
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        File file = new File(ownPicFile, "tmp_bos_" + new Date().getTime() + ".jpg");
        file.createNewFile();
        // 将字节流写入文件
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();

        return file;

    }

    /*
     * 根据图片本地路径获取绝对路径
     */
    private String getRealPathFromURI(Uri contentUri) {
        // Returns the DATA column of the first row. If the query gives no cursor it falls back to
        // the Uri's own path, and for an empty result it returns null, which makes new File throw
        // in the save loop.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else

        {
            res = contentUri.getPath();
        }
        return res;
    }

    /**
     * 初始化actionmenu
     */
    private void initPopMenu() {
        // The menu is anchored to the add button. Its two items lead to the gallery or the camera,
        // and every click reports the event as handled.
        pop = new PopupMenu(this, addRepairBtn);
        MenuInflater inflater = pop.getMenuInflater();
        inflater.inflate(R.menu.menu_add_repair, pop.getMenu());
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.select_from_phone:
                        //从手机相册选择
                        selectFromGallery();
                        break;
                    case R.id.take_photo:
                        //拍照
                        invokeCamera();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 从手机相册选择图片
     */
    private void selectFromGallery() {
        // Requests only the remaining slots. For example, with imgMaxCount 1 and no photo yet, 1 -
        // 0 = 1.
        Album.startAlbum(GSPRzzs2Activity.this, RequestCodeBox.SELECT_PIC_FROM_GALLERY,
                imgMaxCount - nowPhotoCount, ContextCompat.getColor(GSPRzzs2Activity.this, R.color.colorPrimary)
                , ContextCompat.getColor(GSPRzzs2Activity.this, R.color.colorPrimaryDark));
    }

    /**
     * 调用相机拍照
     * android M 特殊处理
     */
    private void invokeCamera() {
        // From Android M on, camera permission is checked at run time; if denied it is only
        // requested, and the camera is not started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(GSPRzzs2Activity.this, Manifest.permission.CAMERA);
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (permissionResult == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(GSPRzzs2Activity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    /**
     * 调用相机
     */
    private void startCamera() {
        // createImgFile sets photoPath, and photoUri points at the same file. Both are read when
        // the INVOKE_CAMERA result arrives.
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    /**
     * 创建相机照片文件存放路径
     */
    private File createImgFile() {
        // An existing file with the same name is deleted before an empty one is created. A
        // creation error is only printed, and the path is still returned.
        String fileName = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(ownPicFile, fileName);
        try {

            if (file.exists()) {
                file.delete(); // 删除已存储
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getAbsolutePath();
        return file;
    }


    /*
     * 获取压缩后的位图对象 设置该位图的大小短片宽高
     */
    private Bitmap getZipImageBitmap(ImageView photoImageView) {
        // Both appendImageView methods set MATCH_PARENT before calling this, so the target becomes
        // a perPhotoWidth square.
        int targetWidth = photoImageView.getLayoutParams().width;
        int targetHeight = photoImageView.getLayoutParams().height;
        if (targetWidth == ViewGroup.LayoutParams.MATCH_PARENT ||
                targetHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            targetWidth = perPhotoWidth;
            targetHeight = targetWidth;
        }
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bitmapOptions);

        int photoWidth = bitmapOptions.outWidth;
        int photoHeight = bitmapOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = 1;
        // Taking the smaller ratio keeps both sides at or above the target. For example, a
        // 4000x3000 photo with a 500 target gives ratios 8 and 6, so the scale is 6. A photo that
        // fits keeps 1.
        if ((photoWidth > targetWidth) || (photoHeight > targetHeight)) {
            int widthRatio = Math.round((float) photoWidth / targetWidth);
            int heightRatio = Math.round((float) photoHeight / targetHeight);
            scaleFactor = Math.min(widthRatio, heightRatio);
        }

        // Decode the image file into a Bitmap sized to fill the view
        bitmapOptions.inSampleSize = scaleFactor;
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(photoPath, bitmapOptions);

        return bm;

    }

    /**
     * 计算相机拍照图片展示容器的尺寸,图片显示设置计算相机拍照图表的大小
     */
    private void calcPhotoDeviceWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;

        // Posting defers the measurement until after layout, when getWidth and getHeight return
        // real sizes.
        myRepairPhotoContainer.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight = myRepairPhotoContainer.getHeight();

                float perRate = 1;
                // With perRate 1, each photo equals the container size and the margin starts at 0
                // before the +4. For example, a 300 px container gives a 300 square frame with 2
                // px side margins and a 4 px image inset.
                perPhotoWidth = Math.round(perPhotoContainerWidth * perRate);
                perPhotoHeight = Math.round(perPhotoContainerHeight * perRate);
                perPhotoMargin = perPhotoContainerWidth - perPhotoWidth;
                // The add button is resized to the same size as one photo.
                ViewGroup.LayoutParams layoutParams = addRepairBtn.getLayoutParams();
                layoutParams.height = perPhotoHeight;
                layoutParams.width = perPhotoWidth;
                perPhotoMargin += 4;
                addRepairBtn.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * 更新手机图库
     */
    private void refreshGallery() {
        // Broadcasts a media scan for photoUri so the new camera file appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 接收从系统相册或相机取得的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            //相机返回
            if (resultCode == RESULT_OK) {
                // For the camera, the count rises before the view is added. photoPath and photoUri
                // were already set by startCamera.
                nowPhotoCount++;
                if (nowPhotoCount >= imgMaxCount)
                    addRepairBtn.setVisibility(View.GONE);
                try {
                    appendImageView2(myRepairPhotoContainer, photoPath);
                    refreshGallery();
                    detection();//检测规则
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (RequestCodeBox.REMOVE_PHOTO == requestCode) {
            //查看大图返回  提示删除成功
            if (data != null) {
                // A "del" extra of 1 removes the photo at selectedImgIndex. An optional "delMsg"
                // extra is shown as a toast.
                int del = data.getIntExtra("del", -1);
                if (del == 1) {//删除成功
                    removePhoto(selectedImgIndex);
                }
                String delMsg = data.getStringExtra("delMsg");
                if (delMsg != null)
                    Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
            }

        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) {
            if (resultCode == RESULT_OK) {
                List<String> pathList = Album.parseResult(data);
                List<Uri> list2 = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    // Maps each chosen path to a media store Uri by matching its file name. The
                    // result may be null.
                    list2.add(getMediaUriFromPath(GSPRzzs2Activity.this, pathList.get(i)));
                }

                for (int i = 0; i < list2.size(); i++) {
                    // photoUri and photoPath are set before appendImageView2 because it reads
                    // both, for the tag and for the downsampled bitmap.
                    photoUri = list2.get(i);
                    photoPath = pathList.get(i);
                    appendImageView2(myRepairPhotoContainer, pathList.get(i));
                    nowPhotoCount++;
                    if (nowPhotoCount >= imgMaxCount)
                        addRepairBtn.setVisibility(View.GONE);
                    detection();//检测规则
                }

            }
        }
    }

    /**
     * Looks for an image whose DISPLAY_NAME equals the last path segment, so "/a/b/x.jpg" matches
     * "x.jpg". If several match, the first row's _ID wins; with no match it returns null.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * 展示图片
     *
     * @param container 图片展示容器
     * @param path      当前展示图片路径
     */
    private void appendImageView2(final LinearLayout container, String path) {
        // Builds one view_add_photo item at the measured size. It stores photoUri as the default
        // tag and path under tag_1, which is what the save loop reads back.
        View view = inflater.inflate(R.layout.view_add_photo, null, false);
        RoundImageView imageView = (RoundImageView) view.findViewById(R.id.added_photoView);  //得到image
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) view.findViewById(R.id.remove_icon);
        //设置imageView 宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        imageView.setLayoutParams(layoutParams);

        //设置frameLayout宽高
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        frameParams.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(frameParams);
        //设置imageView 图片
        Bitmap bitmap = getZipImageBitmap(imageView);
        imageView.setImageDrawable(new BitmapDrawable(bitmap));

        imageView.setTag(photoUri);
        imageView.setTag(R.id.tag_1, path);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        container.addView(view);
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得onClick事件对应的组件View
                ViewParent owner = v.getParent();
                //获得onClick事件对应组在父组件的位置
                int selectedImgIndex = ((ViewGroup) owner.getParent()).indexOfChild(((View) owner));
                // removePhoto receives 0, so the first photo view is removed; with imgMaxCount 1
                // that is the only one.
                removePhoto(0);
            }
        });
        if (container.getVisibility() == View.GONE) container.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转到照片查看页面
     *
     * @param v 被点击的图片
     */
    private void newPhotoClick(View v) {
        // Collects the tag_1 path of every item in the clicked view's container. A missing tag
        // becomes the text "null". It then opens the viewer at the clicked item's index.
        ArrayList<String> list = new ArrayList<>();
        ViewGroup container = (ViewGroup) v.getParent().getParent();
        for (int i = 0; i < container.getChildCount(); i++) {
            String path = "" + ((ViewGroup) container.getChildAt(i)).getChildAt(0).getTag(R.id.tag_1);
            list.add(path);
        }
        int curIndex = ((ViewGroup) v.getParent().getParent()).indexOfChild(((View) v.getParent()));
        Mind.showPhotoViewPager(this, list, 1, curIndex);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//页面转场动画
    }

    /**
     * 删除第 selectedImgIndex 张图片
     * 移除布局中相应位置的ImageView
     */
    private void removePhoto(int selectedImgIndex) {
        myRepairPhotoContainer.removeViewAt(selectedImgIndex);
        nowPhotoCount--;
        if (addRepairBtn.getVisibility() == View.GONE) {
            addRepairBtn.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        if (nowPhotoCount == 0) {
            myRepairPhotoContainer.setVisibility(View.GONE);
        }
        detection();
    }

    /**
     * 检测规则
     */
    private void detection() {

    }


    /**
     * 返回
     */
    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    /**
     * Plain holder for three image strings, with a getter and setter for each.
     */
    public class ImageBody {
        private String smallphoto;
        private String photo;
        private String imgname;

        public ImageBody(String smallphoto, String photo, String imgname) {
            this.smallphoto = smallphoto;
            this.photo = photo;
            this.imgname = imgname;
        }

        public String getSmallphoto() {
            return smallphoto;
        }

        public void setSmallphoto(String smallphoto) {
            this.smallphoto = smallphoto;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getImgname() {
            return imgname;
        }

        public void setImgname(String imgname) {
            this.imgname = imgname;
        }
    }
}
