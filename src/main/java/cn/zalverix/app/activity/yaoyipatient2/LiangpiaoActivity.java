/*
 * Drives an invoice entry screen: it lists detail rows read from a local greenDAO table, lets the
 * user attach up to three photos from the gallery or camera, and shrinks and uploads them on
 * submit. Each attached photo is a child frame of the photos layout, and nowPhotoCount tracks how
 * many there are; the add button hides at imgMaxCount and comes back when one is removed.
 * Submitting reads each photo's Uri or path tag, downsamples the image, rewrites it as a JPEG in
 * the app's pictures directory, and posts all the files as one multipart request. The server's
 * result list becomes ImageBody items, and the first one feeds uploadRepair.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.activity.yaoyipatient2.bean.Western;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Qualification;
import cn.zalverix.app.domain.greendao.Westernx;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.WesternxDao;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.view.image.RoundImageView;
import cn.zalverix.app.util.view.intent.Mind;
import cn.zalverix.app.util.box.RequestCodeBox;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class LiangpiaoActivity extends BaseActivity {
    /**
     * Today's date from getDate, used as the date picker's initial selection. month is zero-based,
     * as Calendar returns it.
     */
    private int year, month, day;
    private int pageNo;
    /**
     * Server paths of the first uploaded image, set in uploadRepair.
     */
    private String Photo;
    private String Smallphoto;

    @InjectView(R.id.fapiaoqiye)
    EditText fapiaoqiye;
    @InjectView(R.id.jieshouqiye)
    EditText jieshouqiye;
    @InjectView(R.id.fapiao)
    EditText fapiao;
    @InjectView(R.id.fapiao_date)
    EditText fapiaoDate;
    @InjectView(R.id.fapiao_money)
    EditText fapiaoMoney;
    @InjectView(R.id.mingxi)
    LinearLayout mingxi;
    @InjectView(R.id.status1)
    TextView status1;
    @InjectView(R.id.yyzz)
    LinearLayout yyzz;
    @InjectView(R.id.image)
    FrameLayout image;
    @InjectView(R.id.photos)
    LinearLayout photos;
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.tijiao)
    Button tijiao;
    @InjectView(R.id.Submission)
    LinearLayout Submission;
    @InjectView(R.id.or_recipe_list)
    MyListView2 orRecipeList;

    Qualification zzhi;
    /**
     * Rebuilt on every submit from compressed copies of the attached photos, then sent as the
     * "files" multipart field.
     */
    private List<File> fileList = new ArrayList<>();
    PopupMenu pop = null;
    /**
     * Path of the most recently captured or picked image. getZipImageBitmap decodes this field
     * rather than a parameter, so it must be set before appendImageView2 runs.
     */
    private String photoPath = null;
    private int perPhotoWidth;
    private int perPhotoHight;
    private int perPhotoMargin;
    /**
     * Measured from image2 once layout has run (see calcPhotoDeviceWidth). Until then they stay 0.
     */
    private int perPhotoContainerWidth = 0;
    private int perPhotoContainerHeight = 0;
    /**
     * Uri of the latest image. appendImageView2 stores it as the photo view's plain tag, and init2
     * prefers that tag over the path tag.
     */
    Uri photoUri = null;
    /**
     * Upper limit on attached photos. It also caps each gallery pick at imgMaxCount -
     * nowPhotoCount.
     */
    int imgMaxCount = 3;
    /**
     * Becomes 1 only when at least one photo was processed with no exception, and it gates the
     * upload in init2.
     */
    private int submitType = 0;
    private int nowPhotoCount = 0;
    private int windowWidth = 0;
    private int windowHeight = 0;
    /**
     * Index of the photo removed when a REMOVE_PHOTO result reports del == 1.
     */
    private int selectedImgIndex = -1;
    /**
     * Names camera files to the second. Two captures in the same second get the same name, and
     * createImgFile then deletes the older file.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private List<ImageBody> imageBodyList = new ArrayList<>();
    LayoutInflater inflater = null;
    /**
     * Launch flag from the intent. "0" or a missing extra means a fresh screen and wipes the
     * detail table.
     */
    private String STA = "0";
    private static final int PERMISSION_REQUEST_CAMERA = 201;

    /**
     * Resolved when the activity is constructed, so MyApplication's session must exist before this
     * activity is created.
     */
    private DaoSession daoSession = MyApplication.getDaoSession();
    private WesternxDao wes = daoSession.getWesternxDao();
    private ListAdapter listAdapter;

    private ArrayList<Western> arrayList = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liangpiao2);
        // Must follow setContentView so the injector can find every id.
        ButterKnife.inject(this);
        try {
            // A non-String extra throws before the assignment. The catch then leaves STA as "0"
            // and skips the delete.
            STA = (String) getIntent().getSerializableExtra("STA");
            // A null STA, meaning no extra at all, also counts as a fresh start, and every stored
            // detail row is removed before anything is shown.
            if ("0".equals(STA) || STA == null) {
                wes.deleteAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // appendImageView2 uses this inflater for every photo frame.
        inflater = LayoutInflater.from(this);
        listAdapter = new ListAdapter(arrayList, new LiangpiaoActivity());
        orRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Matches every row with a non-null Id. An empty result hides the detail section.
        List<Westernx> list = wes.queryBuilder().where(WesternxDao.Properties.Id.isNotNull()).list();
        if (list.size() == 0) {
            mingxi.setVisibility(View.GONE);
        } else {
            mingxi.setVisibility(View.VISIBLE);
            //如果不为空把数据显示出来
            getWes();
        }
        // The submit button's listener is set here in code rather than through the injector.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init2();
            }
        });

        // pop must exist before the image click below can show it. calcPhotoDeviceWidth only posts
        // its measurement, so the sizes fill in after layout.
        initPopMenu();
        calcPhotoDeviceWidth();

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });
        getDate();
    }

    //判断系统时间
    private void getDate() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    /**
     * 返回更新view
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is rebuilt every time the screen
        // comes back, including its first showing.
        listAdapter = new ListAdapter(arrayList, new LiangpiaoActivity());
        orRecipeList.setAdapter(listAdapter);
        List<Westernx> list = wes.queryBuilder().where(WesternxDao.Properties.Id.isNotNull()).list();
        if (list.size() == 0) {
            mingxi.setVisibility(View.GONE);
        } else {
            mingxi.setVisibility(View.VISIBLE);
            //如果不为空把数据显示出来
            arrayList.clear();
            // getWes appends, so this clear stops rows already added in onCreate or an earlier
            // resume from appearing twice.
            getWes();
        }
    }

    private void initEvent(ListAdapter listAdapter) {
    }

    /**
     * 加载下一页
     */
    private void loadMore() {
        pageNo++;
        getWes();
    }

    /**
     * 读取本地数据库中的明细并加入列表
     */
    private ArrayList getWes() {
        // Appends one Western per stored row to the shared arrayList without clearing it, and
        // returns that same list. Callers must clear it first to avoid duplicates.
        List<Westernx> list = wes.queryBuilder().where(WesternxDao.Properties.Id.isNotNull()).list();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Westernx datas = list.get(i);
                // Only id, generic name, bidding price and model are carried into the list item.
                Western wenzhen = new Western(datas.getId(), datas.getGENERIC_NAME(), datas.getBIDDING_PRICE(), datas.getMODEL()
                );
                arrayList.add(wenzhen);
            }
        }

        return arrayList;
    }

    /**
     * 跳转页面
     *
     * @param v
     */
    @OnClick({R.id.back, R.id.fapiao_date, R.id.yyzz})
    public void onClick(View v) {
        // Dispatches by view id. These are the three ids the injector wires to this method.
        switch (v.getId()) {
            case R.id.back://返回上层
                finish();
                break;
            case R.id.fapiao_date:
                //选择时间
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // m is zero-based, so picking the third month gives m = 2 and shows 3. The
                        // text has the form "y - m - d" with spaces and no zero padding.
                        String s = y + " - " + (m + 1) + " - " + d;
                        fapiaoDate.setText(s);
                    }
                };
                // The initial selection is the date captured in onCreate, not whatever the field
                // currently shows.
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.orange_dialog_date, listener, year, month, day) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onStop() {
                        super.onStop();
                    }
                };
                dialog.show();

                break;
            case R.id.yyzz://营业执照
                Intent intent = new Intent(LiangpiaoActivity.this, Two_details_Activity.class);
                startActivity(intent);
                break;
        }
    }

    private void init2() {
        //遍历图片个数
        try {
            fileList.clear();
            submitType = 0;
            // Walks the first nowPhotoCount children of photos. Each child is a frame inflated by
            // appendImageView2, and its first child is the image view carrying the tags.
            for (int i = 0; i < nowPhotoCount; i++) {
                //获取指定位置ImageView控件的引用
                ImageView view = (ImageView) ((ViewGroup) photos.getChildAt(i)).getChildAt(0);
                //获取ImageView控件中携带的uri
                Uri uri = (Uri) view.getTag();
                File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file;
                // A Uri tag (a gallery content Uri, or the camera file's Uri) is resolved to a
                // file path. With no Uri, the path string in tag_1 is used.
                if (uri != null) {
                    file = new File(getRealPathFromURI(uri));
                } else {
                    file = new File(view.getTag(R.id.tag_1).toString());
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;//不解码出图片的像素，可计算大小
                // With inJustDecodeBounds set, this pass only fills outWidth and outHeight; the
                // second decode below loads the pixels.
                BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                opts.inJustDecodeBounds = false;
                // Set before decoding the pixels. Any later exception resets it to 0 in the catch.
                submitType = 1;

                int w = opts.outWidth;
                int h = opts.outHeight;
                float al = 600, ah = 800;
                int zoomRatio = 1;//默认为原比例
                // Integer ratio of the long side to a 600 x 800 box. For example, 4000 x 3000
                // gives 4000 / 600 = 6.67, so 6; 3000 x 4000 gives 4000 / 800 = 5. A square image
                // matches neither branch and stays at 1. The decoder may round inSampleSize down
                // to a power of two.
                if (w > h && w > al) {//如果宽度大的话根据宽度压缩
                    zoomRatio = (int) (w / al);
                } else if (w < h && h > ah) {//如果高度高的话根据高度固定大小缩放
                    zoomRatio = (int) (h / ah);
                }
                if (zoomRatio <= 0) {
                    zoomRatio = 1;
                }
                opts.inSampleSize = zoomRatio;
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                // A null bitmap from a failed decode makes turnBitmap2File throw, and the catch
                // below handles it.
                File newFile = turnBitmap2File(bmp);
                fileList.add(newFile);

            }
        } catch (Exception e) {
            // A failure on any one photo abandons the whole batch: submitType returns to 0, so
            // nothing is uploaded.
            e.printStackTrace();
            submitType = 0;
            cancelDialog();
        }


        // With no photos attached, submitType stays 0 and nothing is sent or shown.
        if (submitType == 1) {
            showDialog("正在上传照片");
            // Sends one multipart request with no caching and tags it with this activity.
            PostRequest<String> postRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/fileUploadDownLoad/fileImages", CacheMode.NO_CACHE, null);
            postRequest.tag(this)//
                    .isMultipart(true)       //上传文件时强制设置为true.
                    .addFileParams("files", fileList)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            showDialog("图片上传成功");
                            imageBodyList.clear();
                            try {
                                // Results are read only when code is 1. Each entry becomes an
                                // ImageBody of small path, full path and name. A parse failure
                                // leaves the list empty, so uploadRepair returns early.
                                JSONObject json_data = new JSONObject(response.body());
                                int code = json_data.getInt("code");
                                if (code == 1) {
                                    if (json_data.getJSONArray("results").length() > 0) {
                                        JSONArray jsonArray = json_data.getJSONArray("results");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject data = jsonArray.getJSONObject(i);
                                            ImageBody ib = new ImageBody(data.getString("smallImagePath"), data.getString("imagePath"), data.getString("imageName"));
                                            imageBodyList.add(ib);//循环遍历数据，存入集合
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Called even when parsing failed; the empty-list check in
                            // uploadRepair covers that case.
                            uploadRepair();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            toast(getRequestError());
                            // Makes the submit button clickable again after a failed request.
                            tijiao.setClickable(true);
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // fraction runs from 0 to 1 and is scaled to a percentage, so 0.5
                            // shows as 50.0%.
                            showDialog("图片上传进度:" + progress.fraction * 100 + "%");
                            Log.v("okgo_m", progress.fraction + "");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // okgo calls onFinish after success or error, so this closes whichever
                            // dialog is showing, including the success message set in onSuccess.
                            cancelDialog();
                            log("submitted");
                        }
                    });
        }
    }

    private void uploadRepair() {
        if (imageBodyList.isEmpty()) {
            return;
        }
        // Only the first returned image's paths are used; any others are ignored.
        Photo = imageBodyList.get(0).getPhoto();
        Smallphoto = imageBodyList.get(0).getSmallphoto();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String CREATE_TIME = formatter.format(curDate);
        // The qualification record is updated only when one is present.
        if (zzhi != null) {
            zzhi.setJYXK_TP(Photo);
            zzhi.setCREATE_TIME(CREATE_TIME);
        }
        adopt("4");
    }

    public void adopt(String statuss) {
    }


    /**
     * 把产生的图片变成文件
     *
     * @param bm
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Writes the bitmap as a quality-100 JPEG into the app-specific pictures directory. The
        // millisecond timestamp in the name keeps successive copies apart.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        File file = new File(ownPicFile, "tmp_bos_" + new Date().getTime() + ".jpg");
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return file;
    }

    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Looks up the DATA column for the Uri. With no cursor, the Uri's own path is used. An
        // empty cursor returns null, and new File(null) in init2 then throws.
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
     * 初始化添加图片弹窗
     */
    private void initPopMenu() {
        //添加图片
        pop = new PopupMenu(this, image);
        MenuInflater inflater = pop.getMenuInflater();
        // The menu's two items route to the gallery picker or the camera.
        inflater.inflate(R.menu.menu_add_repair, pop.getMenu());
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.select_from_phone:
                        selectFromGallery();
                        break;
                    case R.id.take_photo:
                        invokeCamera();
                        break;
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * 本地相册
     */
    private void selectFromGallery() {
        // Passes the remaining slots as the pick limit, so with one photo already attached up to
        // two more can be chosen.
        Album.startAlbum(this, RequestCodeBox.SELECT_PIC_FROM_GALLERY, imgMaxCount - nowPhotoCount,
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * 唤起相机
     */
    private void invokeCamera() {
        // On API 23 and above, the camera permission is checked at runtime. If it is denied, this
        // requests it and returns without starting the camera.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission_camera_state = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permission_camera_state == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (permission_camera_state == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    /**
     * 拍照
     */
    private void startCamera() {
        // createImgFile also sets photoPath, which onActivityResult later uses to build the
        // thumbnail.
        File mFile = createImgFile();
        photoUri = Uri.fromFile(mFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, mFile);
    }

    /**
     * 根据时间戳创建文件(用于存放图片)
     *
     * @return
     */
    private File createImgFile() {
        String strTmp = sdf.format(new Date());
        File mFile = null;
        String imgName = "IMG_WDIT_APP" + strTmp + ".jpg";
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        mFile = new File(ownPicFile, imgName);
        try {
            // An existing file with the same name is replaced by an empty one. An IOException is
            // only logged, and the path is still returned.
            if (mFile.exists()) {
                mFile.delete();
            }
            mFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = mFile.getAbsolutePath();
        return mFile;
    }

    /**
     * 通过各种方法计算图片显示的大小
     */
    private void calcPhotoDeviceWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;

        // Posting defers the work until photos has been laid out, so image2 reports its real size.
        // The factor of 1 makes each photo the size of its container, so the margin is 0 and then
        // becomes 4 pixels.
        photos.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = image2.getWidth();
                perPhotoContainerHeight = image2.getHeight();
                perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
                perPhotoHight = Math.round(perPhotoContainerHeight * 1);
                perPhotoMargin = perPhotoContainerWidth - perPhotoWidth;


                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.height = perPhotoHight;
                layoutParams.width = perPhotoWidth;
                perPhotoMargin = perPhotoMargin + 4;
                // The image slot is resized to one photo cell, so the add button lines up with the
                // thumbnails.
                image.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 刷新图片文件
     */
    private void refreshGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the file behind photoUri so the camera shot shows up in
        // the device gallery.
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * 回调函数==============================================================
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否从相机回来的


        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The count rises before the thumbnail is added. At three photos the add button
                // hides.
                nowPhotoCount++;

                if (nowPhotoCount >= imgMaxCount) {
                    image.setVisibility(View.GONE);
                }
                try {
                    appendImageView2(photos, photoPath);
                    refreshGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (RequestCodeBox.REMOVE_PHOTO == requestCode) {
            if (data != null) {
                // A del value of 1 removes the photo at selectedImgIndex. Any delMsg is shown as a
                // toast.
                int del = data.getIntExtra("del", -1);
                if (del == 1) {
                    removePhoto(selectedImgIndex);
                }
                String msg = data.getStringExtra("delMsg");
                if (msg != null) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) {
            if (resultCode == RESULT_OK) {
                List<String> pathList = Album.parseResult(data);
                List<Uri> imagePathList = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    // Each picked path is mapped to a MediaStore content Uri. The result is null
                    // when the path isn't indexed, and init2 then falls back to the path tag.
                    Uri imgUri = getMediaUriFromPath(this, pathList.get(i));
                    imagePathList.add(imgUri);
                }

                for (int i = 0; i < imagePathList.size(); i++) {
                    // Both fields are set for each item before appending, because appendImageView2
                    // and getZipImageBitmap read them.
                    photoUri = imagePathList.get(i);
                    photoPath = pathList.get(i);
                    appendImageView2(photos, pathList.get(i));
                    nowPhotoCount = nowPhotoCount + 1;

                    if (nowPhotoCount >= imgMaxCount) {
                        image.setVisibility(View.GONE);
                    }
                    photos.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private Bitmap getZipImageBitmap(ImageView photoImageView) {
        int tagWidth = photoImageView.getLayoutParams().width;
        int tagHeight = photoImageView.getLayoutParams().height;
        // appendImageView2 always gives this view FILL_PARENT (-1) params, so the target becomes a
        // square of perPhotoWidth.
        if (tagWidth == -1 || tagHeight == -1) {//如果获取的Layout为-1,强制设为普通ImageView的显示宽度
            tagWidth = tagHeight = perPhotoWidth;
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options1);
        int photoWidth = options1.outWidth;
        int photoHeight = options1.outHeight;
        int totalInSample = 1;
        if (photoWidth > tagWidth || photoHeight > tagHeight) {
            int widthRatio = Math.round((float) photoWidth / tagWidth);
            int heightRatio = Math.round((float) photoHeight / tagHeight);
            // Takes the smaller of the two rounded ratios. For a 3000 x 4000 photo and a 300-pixel
            // target, 10 and 13 give 10.
            totalInSample = Math.min(widthRatio, heightRatio);
        }
        options1.inSampleSize = totalInSample;
        options1.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, options1);
    }

    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Finds the MediaStore row whose DATA equals the path and builds a content Uri from its
        // _ID. It returns null when no row matches.
        Cursor cursor = context.getContentResolver().query(mediaUri, null, MediaStore.Images.Media.DATA + "= ?",
                new String[]{path}, null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    private void appendImageView2(LinearLayout baseLayout, String path) {
        View view = inflater.inflate(R.layout.view_add_photo, null, false);

        RoundImageView imageView = view.findViewById(R.id.added_photoView);
        FrameLayout frameLayout = view.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = view.findViewById(R.id.remove_icon);

        // The image fills its frame inside a margin of perPhotoMargin (4 pixels after measuring).
        // The frame is a square of the container width, with half that margin on the left and
        // right.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        imageView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        params2.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(params2);

        Bitmap bm = getZipImageBitmap(imageView);
        imageView.setImageDrawable(new BitmapDrawable(bm));
        // The plain tag holds the Uri and tag_1 holds the path. init2 and newPhotoClick read
        // these, and they take the inflated root's first child as this view, so the layout must
        // keep it first.
        imageView.setTag(photoUri);
        imageView.setTag(R.id.tag_1, path);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        baseLayout.addView(view);

        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks up from the icon to its item and then to photos, so the index removed is
                // the item's current position, which stays right after earlier removals.
                ViewGroup parent = (ViewGroup) v.getParent();
                ViewGroup mGridLayout = (ViewGroup) parent.getParent();
                int index = mGridLayout.indexOfChild(parent);
                removePhoto(index);
            }
        });

        // Shows the photo row again if removePhoto hid it at zero.
        if (baseLayout.getVisibility() == View.GONE) {
            baseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看图片点击事件
     *
     * @param v
     */
    private void newPhotoClick(View v) {

        // Gathers the tag_1 path of every sibling frame and opens the photo pager at the tapped
        // frame's index.
        ArrayList<String> list = new ArrayList<>();
        ViewGroup parent = (ViewGroup) v.getParent().getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup parent1 = (ViewGroup) parent.getChildAt(i);
            View o = parent1.getChildAt(0);
            String path = "" + o.getTag(R.id.tag_1);
            list.add(path);
        }

        int curIndex = ((ViewGroup) v.getParent().getParent()).indexOfChild((View) v.getParent());

        Mind.showPhotoViewPager(this, list, 1, curIndex);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 移除图片
     *
     * @param gridViewIndex
     */
    private void removePhoto(int gridViewIndex) {
        // Removes the frame and lowers the count, which brings back the add button. When the count
        // reaches zero, the photo row is hidden.
        photos.removeViewAt(gridViewIndex);
        nowPhotoCount--;
        if (image.getVisibility() == View.GONE) {
            image.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        if (nowPhotoCount == 0) {
            photos.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one uploaded image's server-side paths and name, as parsed from the upload response.
     */
    public class ImageBody {
        private String smallphoto;//缩略图路径
        private String photo;//路径
        private String imgname;//图片名称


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

        public ImageBody(String smallphoto, String photo, String imgname) {
            this.smallphoto = smallphoto;
            this.photo = photo;
            this.imgname = imgname;
        }
    }

    /**
     * Reads the activity's arrayList directly, so clearing and refilling that list changes what
     * the list shows.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Western> indexLists, LiangpiaoActivity fragment) {
            ArrayList<Western> arrayList = LiangpiaoActivity.this.arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the row object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Western datas = arrayList.get(i);
            // Inflates a new row on every call; the recycled view argument is not reused.
            View itemView = LayoutInflater.from(LiangpiaoActivity.this)
                    .inflate(R.layout.invoice_list2, null, false);
            // Hides the heng view on the last row only, so with three rows it is hidden just for i
            // = 2.
            if ((i + 1) == arrayList.size()) {
                LinearLayout heng = itemView.findViewById(R.id.heng);
                heng.setVisibility(View.GONE);
            }
            TextView GENERIC_NAME = itemView.findViewById(R.id.name_1);//名称
            TextView BIDDING_PRICE = itemView.findViewById(R.id.danjia);//单价
            TextView money = itemView.findViewById(R.id.money);

            GENERIC_NAME.setText(datas.getGENERIC_NAME());
            BIDDING_PRICE.setText(datas.getBIDDING_PRICE());


            return itemView;
        }
    }


}
