/*
 * Lets the user view and edit one drug business licence record: its number, its validity date and
 * at most imgMaxCount photos. The bianji label switches between read-only and edit mode, which
 * enables the number field, the save button and the date picker. Photos come from the camera or
 * the Album picker through the popup on addRepairBtn. onActivityResult adds each one to
 * myRepairPhotoContainer through appendImageView2 and counts it in nowPhotoCount, which
 * removePhoto lowers again. Each photo view carries its Uri and path as tags. On save these are
 * read back, downsampled and written again as JPEG files into fileList. Tile sizes come from the
 * container after layout, in calcPhotoDeviceWidth.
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

/**
 * 经营资质 药品经营许可证
 */

public class DrugJyzs2Activity extends BaseActivity {
    /**
     * These view fields are filled by DrugJyzs2Activity$$ViewInjector.inject during onCreate. They
     * stay null until then, and every listener set up below needs them.
     */
    @InjectView(R.id.add_repair_btn)
    FrameLayout addRepairBtn;
    @InjectView(R.id.my_repair_photo_container)
    LinearLayout myRepairPhotoContainer;
    @InjectView(R.id.yyzz_bc)
    Button yyzzBc;
    @InjectView(R.id.drug_number)
    EditText drugNumber;
    @InjectView(R.id.bianji)
    TextView bianji;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.drug_yxq)
    TextView drugYxq;
    @InjectView(R.id.youxiao)
    LinearLayout youxiao;
    @InjectView(R.id.imgviews)
    LinearLayout imgviews;
    /**
     * Points at the remove icon of the last view built by appendImageView3, not at the icons in
     * myRepairPhotoContainer; the edit toggle skips it while it is null.
     */
    private ImageView remove_icons;
    private List<ImageView> remove_iconList = new ArrayList<ImageView>();

    /**
     * Loaded from DBService in init.
     */
    User user;
    /**
     * Built in initPopMenu and anchored on addRepairBtn; a click on that button shows it.
     */
    PopupMenu pop = null;
    /**
     * Upper bound on photos: the gallery asks for imgMaxCount - nowPhotoCount images, and the add
     * button hides once the count reaches this value.
     */
    int imgMaxCount = 1;
    /**
     * Set to 1 inside the save loop once a photo is being converted.
     */
    private int submitType = 0;
    /**
     * Raised for each appended photo and lowered by removePhoto. The save loop reads exactly this
     * many children of myRepairPhotoContainer.
     */
    private int nowPhotoCount = 0;//当前图片数量
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Absolute path of the latest camera file or gallery pick. getZipImageBitmap decodes this
     * field, not anything taken from its argument.
     */
    private String photoPath = null;
    /**
     * Uri of the current photo. appendImageView2 stores it as the view's default tag, and
     * refreshGallery broadcasts it.
     */
    Uri photoUri = null;
    private int windowWidth = 0;// 屏幕宽
    private int windowHeight = 0;// 屏幕高
    /**
     * The perPhoto sizes are set by the runnable that calcPhotoDeviceWidth posts, and they are
     * zero until it runs.
     */
    private int perPhotoHeight;
    private int perPhotoWidth;
    private int perPhotoMargin;
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    /**
     * Stays -1 unless set elsewhere, so a REMOVE_PHOTO result with del == 1 calls removePhoto(-1) on
     * the container.
     */
    private int selectedImgIndex = -1;

    /**
     * Created in onCreate before init, because appendImageView2 and appendImageView3 inflate
     * through it.
     */
    LayoutInflater inflater = null;
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    /**
     * Cleared on each save and then refilled with one temporary JPEG per photo.
     */
    private List<File> fileList = new ArrayList<File>();
    private List<ImageBody> imageBodyList = new ArrayList<ImageBody>();
    private String ids;

    private Calendar cal;
    /**
     * year, month and day are the date the picker opens on. They start as today, from getDate, and
     * then hold the last picked date. month is zero-based, as in Calendar.
     */
    private int year;
    private int month;
    private int day;
    private String picpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_jyzs2);
        // Must run before any code below touches the view fields.
        ButterKnife.inject(this);

        // Runs before the listeners are set, so the date picker already has a starting date.
        getDate();
        getNews();
        inflater = LayoutInflater.from(this);
        bianji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label also serves as the mode flag: 编辑 means read-only and 放弃 means edit
                // mode.
                if ("编辑".equals(bianji.getText())) {
                    bianji.setText("放弃");
                    drugNumber.setEnabled(true);
                    yyzzBc.setVisibility(View.VISIBLE);
                    if (remove_icons != null) {
                        remove_icons.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Leaving edit mode throws away the pending photo and restores the read-only
                    // state.
                    bianji.setText("编辑");
                    if (nowPhotoCount != 0) {
                        removePhoto(0);
                    }
                    drugNumber.setEnabled(false);
                    // removePhoto just made the add button visible; this hides it again.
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
        youxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dates can be picked only in edit mode.
                if ("放弃".equals(bianji.getText())) {
                    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                        // 绑定监听器
                        public void onDateSet(DatePicker view, int year, int month,
                                              int day) {
                            // Stored so that a reopened picker starts on the last chosen date.
                            DrugJyzs2Activity.this.year = year;
                            DrugJyzs2Activity.this.month = month;
                            DrugJyzs2Activity.this.day = day;
                            showDate(year, month, day);

                        }
                    };

                    DatePickerDialog dialog = new DatePickerDialog(DrugJyzs2Activity.this,
                            R.style.orange_dialog_date, listener, year, month, day) {
                        // Dims the activity window while the dialog is on screen and restores it
                        // when the dialog stops.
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


        init();

    }

    //关掉灯光，在控制
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A window alpha of 0.3 leaves the activity 30 % opaque behind the dialog.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    //打开灯光，再控制
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void getDate() {
        // 获取当前时间
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR); // 获取年
        month = cal.get(Calendar.MONTH); // 获取月份，0表示1月份
        day = cal.get(Calendar.DAY_OF_MONTH); // 获取当前天数

    }

    protected void showDate(int year, int month, int day) {
        // month is zero-based, hence the + 1. For example, month 0 and day 5 give the suffix
        // -01-05. Once this runs, the text no longer equals the placeholder that the save check
        // looks for.
        drugYxq.setText(addZero(year) + "-" + addZero(month + 1) + "-" + addZero(day));

    }

    private void getNews() {
        DBService.getUser();
    }

    /**
     * Needs the injected views: it anchors the popup on addRepairBtn and schedules the size
     * calculation on myRepairPhotoContainer.
     */
    private void init() {
        user = DBService.getUser();
        initPopMenu();
        calcPhotoDeviceWidth();

        // 添加按钮
        addRepairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });

        yyzzBc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: an empty number, then a validity text still equal to
                // its placeholder (no date picked), then whether any photos exist.
                if (drugNumber.getText().toString().equals("")) {

                    toast("药品经营许可证编号不能为空");

                } else if (drugYxq.getText().toString().equals("药品经营许可证有效期")) {

                    toast("药品经营许可证有效期不能为空");

                } else if (nowPhotoCount <= 0) {
                    // With no photos, only the number and the date are passed on.
                    deleceContract(drugNumber.getText().toString()
                            , drugYxq.getText().toString()
                    );
                } else {

                    File file = null;

                    try {
                        fileList.clear();

                        // Reads the first nowPhotoCount children of the container. The first child
                        // of each tile is the image view that appendImageView2 filled.
                        for (int i = 0; i < nowPhotoCount; i++) {
                            ImageView photoImageView = (ImageView) ((ViewGroup) myRepairPhotoContainer.getChildAt(i))
                                    .getChildAt(0);

                            // A non-null Uri tag is turned into a path through the media store.
                            // The tag is null when getMediaUriFromPath found no match, and then
                            // the path string in tag_1 is used instead.
                            Uri electronicphotouri = (Uri) photoImageView.getTag();

                            getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            //判断是相机图片还是本来就是裁剪后的图片
                            if (electronicphotouri != null) {

                                String path = getRealPathFromURI(electronicphotouri);
                                file = new File(path);

                            } else {
                                file = new File(photoImageView.getTag(R.id.tag_1).toString());
                            }
                            // The first decode reads only the bounds, so bmp is null here and no
                            // pixels are allocated.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            options.inJustDecodeBounds = false;
                            submitType = 1;
                            int w = options.outWidth;
                            int h = options.outHeight;
                            float hh = 800f;
                            float ww = 600f;
                            int be = 1;
                            // The scale factor compares the longer side with 600x800. For example,
                            // 3000x2000 gives 3000/600 = 5, and 1000x1500 gives (int)(1500/800) =
                            // 1. Square images match neither branch and stay at 1.
                            if (w > h && w > ww) {
                                be = (int) (w / ww);
                            } else if (w < h && h > hh) {
                                be = (int) (h / hh);
                            }
                            if (be <= 0) {
                                be = 1;
                            }
                            options.inSampleSize = be;
                            bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // Encodes the downsampled bitmap again into a new temporary JPEG.
                            File tempFile = turnBitmap2File(bmp);
                            fileList.add(tempFile);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelDialog();
                    }
                    if (submitType == 1) {
                    }
                }
            }

        });
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, while 12 stays 12.
     */
    public String addZero(int time) {
        String str;
        if (time < 10) {
            str = "0" + time;
        } else {
            str = time + "";
        }
        return str;
    }

    private void deleceContract(String text, String s) {
    }

    /*添加图片*/
    private void appendImageView3(LinearLayout imgs, String templet_image) {
        View photoWrap = inflater.inflate(R.layout.view_add_photo2, null, false);
        final ImageView photoImageView = (ImageView) photoWrap.findViewById(R.id.photo);
        FrameLayout mLyout = (FrameLayout) photoWrap.findViewById(R.id.photo_frame_layout);
        remove_icons = (ImageView) photoWrap.findViewById(R.id.remove_icon);
        // 设置imagview边距
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        ll.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin,
                perPhotoMargin);
        photoImageView.setLayoutParams(ll);
        // 设置frameLayout大小
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                perPhotoContainerWidth, perPhotoContainerWidth);
        flp.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        mLyout.setLayoutParams(flp);
        // First decodes the photoPath field as a local preview; Glide then loads templet_image
        // into the same view.
        Bitmap bitmap = getZipImageBitmap(photoImageView);
        photoImageView.setImageDrawable(new BitmapDrawable(bitmap));

        Glide.with(this).load(templet_image)
                .dontAnimate()
                .into(photoImageView);
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        imgs.addView(photoWrap);
        // Replaces the empty listener set above, and opens Pic2Activity with the picpath field.
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(DrugJyzs2Activity.this, Pic2Activity.class);
                intent.putExtra("picpath", picpath);
                startActivity(intent);

            }
        });
        // Starts hidden; the edit toggle shows it.
        remove_icons.setVisibility(View.GONE);
        remove_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on remove hides the whole imgviews row and shows the add button instead.
                // No file or record is deleted here.
                imgviews.setVisibility(View.GONE);
                addRepairBtn.setVisibility(View.VISIBLE);


            }
        });
        if (imgs.getVisibility() == View.GONE)
            imgs.setVisibility(View.VISIBLE);
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then writes the bytes to
     * tmp_bos_<epoch millis>.jpg in the app's external pictures directory. An IOException goes up
     * to the save loop.
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        File parentDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        File tempFile = new File(parentDir, "tmp_bos_" + (new Date()).getTime() + ".jpg");
        tempFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(tempFile);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return tempFile;
    }

    /**
     * 从Uri中获得真实路径
     */
    private String getRealPathFromURI(Uri contentUri) {
        // A null cursor falls back to the Uri's own path, and an empty cursor gives null.
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            res = contentUri.getPath();
        }
        return res;
    }

    /**
     * Menu items lead to invokeCamera or selectFromGallery. Other ids are ignored, and returning
     * true marks the click as handled.
     */
    private void initPopMenu() {
        // 创建一个PopupMenu对象
        pop = new PopupMenu(DrugJyzs2Activity.this, addRepairBtn);
        //将R.menu.menu_add_repair菜单资源加载到popup菜单中
        MenuInflater inflater = pop.getMenuInflater();
        inflater.inflate(R.menu.menu_add_repair, pop.getMenu());
        // 为popup菜单的菜单项单击事件绑定事件监听器
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.take_photo:
                        invokeCamera();
                        break;
                    case R.id.select_from_phone:
                        selectFromGallery();
                        break;

                }
                return true;
            }
        });
    }

    /*从相册取照片*/
    private void selectFromGallery() {
        // Asks for at most the free slots, e.g. 1 - 0 = 1. The picks come back under
        // SELECT_PIC_FROM_GALLERY.
        Album.startAlbum(DrugJyzs2Activity.this, RequestCodeBox.SELECT_PIC_FROM_GALLERY
                , imgMaxCount - nowPhotoCount,
                ContextCompat.getColor(DrugJyzs2Activity.this, R.color.colorPrimary),
                ContextCompat.getColor(DrugJyzs2Activity.this, R.color.colorPrimaryDark));
    }

    private void invokeCamera() {
        // Runtime permission is checked from Android 6 on; below that the camera starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6及以上 需要进行权限判断
            int camera = ContextCompat.checkSelfPermission(DrugJyzs2Activity.this, Manifest.permission.CAMERA);
            // When permission is denied, it is requested with PERMISSION_REQUEST_CAMERA, and this
            // call does not start the camera.
            if (camera == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (camera == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(DrugJyzs2Activity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // photoPath (set by createImgFile) and photoUri are both set before the camera starts,
        // because the INVOKE_CAMERA result reads them.
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(DrugJyzs2Activity.this,
                RequestCodeBox.INVOKE_CAMERA,
                imgFile
        );
    }

    private File createImgFile() {

        // The name has one-second precision, so a second shot within the same second deletes and
        // then recreates the same file.
        String imgFileName = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";

        File parentDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(parentDir, imgFileName);
        try {
            if (file.exists())
                file.delete();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getAbsolutePath();
        return file;
    }

    /* 压缩大图片，以防OOM */
    private Bitmap getZipImageBitmap(ImageView photoImageView) {
        int targetWidth = photoImageView.getLayoutParams().width;
        int targetHeight = photoImageView.getLayoutParams().height;
        // The views passed in here use MATCH_PARENT (-1), so the target falls back to
        // perPhotoWidth for both sides.
        if (targetWidth == -1 || targetHeight == -1) {
            targetWidth = perPhotoWidth;
            targetHeight = perPhotoWidth;
        }
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // Reads the bounds only; no pixels are decoded yet.
        BitmapFactory.decodeFile(photoPath, bmOptions);
        int photoWidth = bmOptions.outWidth;
        int photoHeight = bmOptions.outHeight;
        // Determine how much to scale down the image
        int scaleFactor = 1;
        // Takes the smaller of the rounded ratios. For example, a 3000x4000 photo with a target of
        // 1000 gives min(3, 4) = 3.
        if ((photoWidth > targetWidth) || (photoHeight > targetHeight)) {
            scaleFactor = Math.min(Math.round((float) photoWidth
                    / (float) targetWidth), Math.round((float) photoHeight
                    / (float) targetHeight));
        }
        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, bmOptions);
    }

    /**
     * @Description 计算图片的显示宽度与高度 根据父控件宽度来定
     */
    private void calcPhotoDeviceWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;
        // The container's size is known only after layout, so the measuring code runs posted.
        // Tiles appended before it runs see zero sizes.
        myRepairPhotoContainer.post(new Runnable() {
            @Override
            public void run() {
                // 这里获取到容器的宽高
                perPhotoContainerWidth = myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight = myRepairPhotoContainer.getHeight();
                // 计算出应该显示多大的图片
                perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
                perPhotoHeight = Math.round(perPhotoContainerHeight * 1);
                // The photo width equals the container width, so the margin is 0 and then becomes
                // 4. For example, a 300 px container gives 300 px photos with 4 px margins.
                perPhotoMargin = perPhotoContainerWidth - perPhotoWidth;//竖排
                ViewGroup.LayoutParams layoutParams = addRepairBtn.getLayoutParams();
                // The add button takes the same size as a photo tile.
                layoutParams.height = perPhotoHeight;
                layoutParams.width = perPhotoWidth;
                perPhotoMargin = perPhotoMargin + 4;
                // 设置好宽高
                addRepairBtn.setLayoutParams(layoutParams);
            }
        });
    }

    private void refreshGallery() {
        // Broadcasts a media scan for photoUri so that the picture appears in the device gallery.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 摄像头回调函数
     */
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The count goes up before the tile is appended; reaching imgMaxCount hides the
                // add button.
                nowPhotoCount++;
                if (nowPhotoCount >= imgMaxCount) {
                    addRepairBtn.setVisibility(View.GONE);
                }
                try {
                    appendImageView2(myRepairPhotoContainer, photoPath);

                    refreshGallery();
                    detection();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (RequestCodeBox.REMOVE_PHOTO == requestCode) {  //显示和删除图片的返回标志
            if (data != null) {
                int del = data.getIntExtra("del", -1);
                if (del == 1) {
                    removePhoto(selectedImgIndex);
                }
                String delMsg = data.getStringExtra("delMsg");
                if (delMsg != null) {
                    Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) { // 相册
            if (resultCode == RESULT_OK) {
                List<String> resultPhotos = Album.parseResult(data);
                List<Uri> photoFileList = new ArrayList<>();
                // Uris are resolved for all picks first. A pick with no match gives a null entry.
                for (int i = 0; i < resultPhotos.size(); i++) {
                    photoFileList.add(getMediaUriFromPath(this, resultPhotos.get(i)));
                }

                for (int i = 0; i < photoFileList.size(); i++) {
                    // Both fields are set for each photo before appendImageView2 runs, because it
                    // tags the view with photoUri and decodes photoPath.
                    photoUri = photoFileList.get(i);
                    photoPath = resultPhotos.get(i);
                    appendImageView2(myRepairPhotoContainer, resultPhotos.get(i));
                    nowPhotoCount++;
                    if (nowPhotoCount >= imgMaxCount) {
                        addRepairBtn.setVisibility(View.GONE);
                    }
                    detection();
                }
            }
        }
    }

    /**
     * Finds the image by display name only, which is the part of the path after the last '/'. For
     * example, /x/y/a.jpg matches a.jpg. The _ID of the first matching row is appended to the
     * external images Uri, and no match gives null.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * 添加图片到容器
     */
    private void appendImageView2(LinearLayout photoContainer, String resultPhotos) {
        // Builds one photo tile with the sizes from calcPhotoDeviceWidth and adds it to
        // photoContainer; the caller updates nowPhotoCount.
        View photoWrap = inflater.inflate(R.layout.view_add_photo, null, false);
        RoundImageView photoImageView = (RoundImageView) photoWrap.findViewById(R.id.added_photoView);
        FrameLayout mLyout = (FrameLayout) photoWrap.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) photoWrap.findViewById(R.id.remove_icon);
        // 设置imagview边距
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        ll.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin,
                perPhotoMargin);
        photoImageView.setLayoutParams(ll);
        // 设置frameLayout大小
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                perPhotoContainerWidth, perPhotoContainerWidth);
        flp.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        mLyout.setLayoutParams(flp);
        Bitmap bitmap = getZipImageBitmap(photoImageView);
        photoImageView.setImageDrawable(new BitmapDrawable(bitmap));
        // The default tag holds the Uri and tag_1 holds the path; the save loop and newPhotoClick
        // read them back.
        photoImageView.setTag(photoUri);
        photoImageView.setTag(R.id.tag_1, resultPhotos);
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        photoContainer.addView(photoWrap);
        // The position is worked out at click time, so it stays correct after earlier tiles have
        // been removed.
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's parent is the tile, and the tile's index among its siblings is used
                // as the index in myRepairPhotoContainer.
                ViewParent parent = v.getParent();
                ViewGroup grandP = (ViewGroup) parent.getParent();
                int i = grandP.indexOfChild((View) parent);
                removePhoto(i);
            }
        });
        if (photoContainer.getVisibility() == View.GONE) {
            photoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看照片
     */
    private void newPhotoClick(View view) {
        // Collects, in order, the tag_1 path of every tile next to the tapped one and opens the
        // pager at the tapped tile's index. A missing tag becomes the string null.
        ArrayList<String> photoPathList = new ArrayList<String>();
        ViewGroup parentLayout = (ViewGroup) view.getParent().getParent();
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            ViewGroup childAt = (ViewGroup) parentLayout.getChildAt(i);
            String s = childAt.getChildAt(0).getTag(R.id.tag_1) + "";
            photoPathList.add(s);
        }
        int curIndex = ((ViewGroup) view.getParent().getParent()).indexOfChild((View) view.getParent());
        Mind.showPhotoViewPager(DrugJyzs2Activity.this, photoPathList, 1, curIndex);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 删除图片
     */
    private void removePhoto(int i) {
        // i must be a valid child index of myRepairPhotoContainer. The add button is shown again,
        // and the container hides once the count reaches zero.
        myRepairPhotoContainer.removeViewAt(i);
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

    private void detection() {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Holds the three strings of one image entry. As an inner class, each instance keeps a
     * reference to its activity.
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
