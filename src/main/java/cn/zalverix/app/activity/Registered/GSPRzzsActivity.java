/*
 * Runs a screen for entering a GSP certificate number, a validity date and exactly one photo, then
 * storing them locally. onCreate prefills the fields from the last matching Qualification row, and
 * detection keeps the save button visible only while all three inputs are present. Photos come
 * from the gallery picker or the camera through onActivityResult. Each photo is decoded at a
 * reduced size and appended as a thumbnail whose view tags carry its uri and path. On save, every
 * thumbnail's file is downsampled, re-encoded to JPEG and uploaded as multipart. The server's
 * image list then feeds uploadRepair, which updates or inserts the row and opens
 * CertificationActivity. Shared state such as photoPath, photoUri, nowPhotoCount and the measured
 * photo sizes ties these steps together, so their order matters.
 */
package cn.zalverix.app.activity.Registered;

import android.Manifest;
import android.app.Activity;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Qualification;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.QualificationDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.box.Urls;
import cn.zalverix.app.util.view.image.RoundImageView;
import cn.zalverix.app.util.view.intent.Mind;
import cn.zalverix.app.util.box.RequestCodeBox;

import com.bumptech.glide.Glide;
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

/**
 * Extends BaseActivity, whose toast, showDialog, cancelDialog, postGoRequest, dip2px and log
 * helpers are used throughout.
 */
public class GSPRzzsActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.gsp_yxq)
    TextView gspYxq;
    @InjectView(R.id.gsp_bc)
    Button gspBc;
    @InjectView(R.id.gsp_bc2)
    Button gspBc2;
    @InjectView(R.id.gsp_zzbm)
    EditText gspZzbm;
    /**
     * Holds the gallery/camera popup anchored to the add button. It is built in initPopMenu before
     * the add button's click listener can show it.
     */
    PopupMenu pop = null;
    @InjectView(R.id.my_repair_photo_container)
    LinearLayout myRepairPhotoContainer;
    /**
     * Caps the number of photos. The add button is hidden once nowPhotoCount reaches this value,
     * and the gallery is asked for only the remaining slots.
     */
    int imgMaxCount = 1;
    /**
     * Set to 1 while a photo file is being prepared, which selects the multipart upload branch. It
     * starts at 0 and nothing shown sets it back.
     */
    private int submitType = 0;
    /**
     * Counts the thumbnails in myRepairPhotoContainer. It rises on each camera or gallery result
     * and falls in removePhoto, and the submit loop reads exactly this many container children.
     */
    private int nowPhotoCount = 0;
    @InjectView(R.id.add_repair_btn)
    FrameLayout addRepairBtn;
    /**
     * Formats timestamps to the second for camera file names. Two shots within the same second
     * therefore share a name, and createImgFile deletes the older file.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Holds the path of the most recent camera file or gallery pick. getZipImageBitmap decodes
     * this field rather than its caller's argument.
     */
    private String photoPath = null;
    /**
     * Holds a file uri for a camera shot or a media-store uri for a gallery pick. It becomes the
     * thumbnail's default tag and the media-scan target.
     */
    Uri photoUri = null;
    /**
     * Request code passed when asking the system for the camera permission.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    /**
     * Per-photo sizes stay 0 until the runnable posted in calcPhotoDeviceWidth runs after the
     * first layout pass.
     */
    private int perPhotoWidth;
    private int windowWidth = 0;
    private int windowHeight = 0;
    private int perPhotoHeight;
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    private int perPhotoMargin;
    LayoutInflater inflater = null;
    /**
     * Index passed to removePhoto when a REMOVE_PHOTO result carries del == 1. It starts at -1.
     */
    private int selectedImgIndex = -1;
    /**
     * Holds the compressed JPEG files sent as the "files" multipart parts. It is rebuilt on every
     * save.
     */
    private List<File> fileList;
    /**
     * Image records parsed from the upload response. Only the first entry's photo path is
     * persisted.
     */
    private List<ImageBody> imageBodyList = new ArrayList<ImageBody>();
    /**
     * Field initializers run before onCreate, so the application's DaoSession must already exist
     * when this activity is constructed.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    QualificationDao qdtDao = daoSession.getQualificationDao();
    Qualification qualification;
    /**
     * Rows with a non-null Id and GSP_BH. The last one in the returned order becomes zzhi, the row
     * that uploadRepair updates instead of inserting.
     */
    List<Qualification> zizhi;
    Qualification zzhi;
    @InjectView(R.id.img_view)
    ImageView imgView;
    /**
     * Date shown when the picker opens. The month is zero-based, as Calendar and DatePicker use
     * it.
     */
    private int year, month, day;
    private Calendar cal;
    private String gspZzbms, gspYxqs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsprzzs);
        // Injection must come before init, because init attaches listeners to and measures the
        // injected views.
        ButterKnife.inject(this);
        inflater = LayoutInflater.from(this);
        fileList = new ArrayList<>();
        init();

        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.GSP_BH.isNotNull()).list();
        if (zizhi.size() > 0) {
            zzhi = zizhi.get(zizhi.size() - 1);
            gspZzbm.setText(zzhi.getGSP_BH());

            gspYxq.setText(zzhi.getGSP_YXQ());

            // The stored photo goes into imgView, not into the photo container. nowPhotoCount
            // stays 0, so a prefilled record alone does not reveal the save button.
            Glide.with(this).load(Urls.getServerImagePath(zzhi.getGSP_TP())).dontAnimate().into(imgView);
        }
        // Sets the initial button state from the prefilled text before any edits happen.
        detection();
        // Shared watcher that re-evaluates the save button. detection only reads state, so running
        // it twice per change is harmless.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                detection();
            }
        };
        gspZzbm.addTextChangedListener(textWatcher);
        // gspYxq is not editable text, but showDate's setText still fires this watcher.
        gspYxq.addTextChangedListener(textWatcher);

    }

    /**
     * Shows gspBc only when the number and validity texts are both non-empty and at least one
     * photo exists. Otherwise gspBc2 takes its place. Example: a filled number and date with
     * nowPhotoCount 0 leaves gspBc GONE.
     */
    private void detection() {
        gspZzbms = this.gspZzbm.getText().toString();
        gspYxqs = this.gspYxq.getText().toString();
        if (!"".equals(gspZzbms) && nowPhotoCount > 0 && !"".equals(gspYxqs)) {
            this.gspBc.setVisibility(View.VISIBLE);
            gspBc2.setVisibility(View.GONE);

        } else {
            this.gspBc.setVisibility(View.GONE);
            gspBc2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示选择时间
     */
    protected void showDate(int year, int month, int day) {

        // Adds 1 to the zero-based month. Example: month 2 and day 7 become "03" and "07", joined
        // with dashes after the year.
        gspYxq.setText(this.addZero(year) + "-" + this.addZero(month + 1) + "-" + this.addZero(day));
    }

    /**
     * Left-pads values below 10 with one zero, e.g. 9 becomes "09" while 12 stays "12".
     */
    public String addZero(int num) {
        String res;
        if (num < 10) {
            res = "0" + num;
        } else {
            res = num + "";
        }
        return res;

    }

    /**
     * 获取当前日期
     */
    private void getDate() {
        // Seeds year, month and day with today so the first picker opens on the current date.
        cal = Calendar.getInstance();
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH);
        this.day = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 弹框显示时调暗窗口背景
     */
    private void lightoff() {
        // Dims the whole window to 30% opacity. lighton restores full opacity, and the two are
        // paired through the date dialog's onStart and onStop.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * login_guest runs first. initPopMenu needs the injected addRepairBtn as its anchor, and
     * getDate must run before the picker can open.
     */
    private void init() {
        login_guest();
        initPopMenu();
        calcPhotoDeviceWidth();
        getDate();
        gspYxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        //保存当前的时间

                        GSPRzzsActivity.this.year = year;
                        // Remembers the picked date so the next picker opens on it instead of
                        // today.
                        GSPRzzsActivity.this.month = month;
                        GSPRzzsActivity.this.day = day;
                        //重新显示时间
                        showDate(year, month, day);
                    }
                };
                // Anonymous subclass that dims the window while the dialog is started and restores
                // it when the dialog stops.
                DatePickerDialog dialog = new DatePickerDialog(GSPRzzsActivity.this, R.style.orange_dialog_date, onDateSetListener, year, month, day) {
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
        });

        addRepairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });

        // Save handler. It validates the inputs, builds compressed files from every thumbnail,
        // uploads them, and lets the response drive uploadRepair.
        gspBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GSPRzzsActivity.this.gspZzbm.getText().toString().equals("")) {
                    GSPRzzsActivity.this.toast("GSP认证证书编码不能为空");
                } else if (GSPRzzsActivity.this.gspYxq.getText().toString().equals("GSP证书有效期")) {
                    GSPRzzsActivity.this.toast("GSP认证证书有效期不能为空");
                } else if (nowPhotoCount <= 0) {
                    GSPRzzsActivity.this.toast("请上传图片");
                    v.setClickable(true);
                } else {
                    try {

                        // Cleared first so a repeated save does not resend files from an earlier
                        // attempt.
                        fileList.clear();
                        for (int i = 0; i < nowPhotoCount; i++) {
                            // Each container child is an inflated photo view whose first child
                            // carries the uri tag and the tag_1 path set in appendImageView2.
                            ViewGroup innerView = (ViewGroup) myRepairPhotoContainer.getChildAt(i);
                            ImageView imgview = (ImageView) innerView.getChildAt(0);
                            Uri uri = (Uri) imgview.getTag();
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                            File tmpFile = null;
                            // Falls back to the stored path when the uri tag is null, which
                            // happens when a gallery path had no media-store row.
                            if (uri != null) {
                                tmpFile = new File(getRealPathFromURI(uri));
                            } else {
                                tmpFile = new File(imgview.getTag(R.id.tag_1).toString());
                            }

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // This first decode only fills outWidth and outHeight, without
                            // allocating pixels.
                            opts.inJustDecodeBounds = true;

                            BitmapFactory.decodeFile(tmpFile.getAbsolutePath(), opts);
                            opts.inJustDecodeBounds = false;
                            submitType = 1;

                            // Landscape images wider than 600 scale by w/600, and portrait images
                            // taller than 800 by h/800. Example: 3000x2000 gives be 5, and
                            // 1200x4000 gives be 5. Square images keep be 1, and the decoder
                            // rounds be down to a power of two.
                            int w = opts.outWidth, h = opts.outHeight;
                            float hh = 800f;
                            float ww = 600f;
                            int be = 1;
                            if (w > h && w > ww) {
                                be = (int) (w / ww);
                            } else if (w < h && h > hh) {
                                be = (int) (h / hh);
                            }
                            if (be <= 0) be = 1;
                            opts.inSampleSize = be;
                            Bitmap bitmap = BitmapFactory.decodeFile(tmpFile.getAbsolutePath(), opts);
                            // Re-encodes the sampled bitmap as a new JPEG in the app's pictures
                            // directory. That file, not the original, is uploaded.
                            tmpFile = turnBitmap2File(bitmap);
                            fileList.add(tmpFile);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelDialog();
                        return;
                    }

                    PostRequest<String> request = null;
                    if (submitType == 1) {
                        showDialog("正在上传照片");
                        request = postGoRequest("http://203.0.113.26:80/app_patient/photo/fileUploadDownLoad/fileImages", CacheMode.NO_CACHE, null);
                        request.tag(this)
                                .isMultipart(true)
                                .addFileParams("files", fileList)
                                .execute(new MyStringCallBack() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Each result object needs smallImagePath, imagePath and
                                        // imageName. A missing key throws and leaves the list
                                        // partly filled.
                                        showDialog("图片上传成功");
                                        imageBodyList.clear();
                                        try {
                                            JSONObject rbj = new JSONObject(response.body());
                                            if (rbj.getInt("code") == 1) {
                                                if (rbj.getJSONArray("results").length() > 0) {
                                                    JSONArray resultsArr = rbj.getJSONArray("results");
                                                    for (int i = 0; i < resultsArr.length(); i++) {
                                                        JSONObject tobj = resultsArr.getJSONObject(i);
                                                        ImageBody temp = new ImageBody(
                                                                tobj.getString("smallImagePath"),
                                                                tobj.getString("imagePath"),
                                                                tobj.getString("imageName")
                                                        );
                                                        imageBodyList.add(temp);
                                                    }
                                                }

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Called even when the code is not 1 or parsing failed.
                                        // uploadRepair then reports failure itself if no image was
                                        // parsed.
                                        uploadRepair();
                                    }


                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        toast(getRequestError());
                                        gspBc.setClickable(true);
                                    }

                                    @Override
                                    public void uploadProgress(Progress progress) {
                                        super.uploadProgress(progress);
                                        // progress.fraction runs from 0 to 1, so 0.5 displays as
                                        // 50.0%.
                                        showDialog("图片上传进度:" + progress.fraction * 100 + "%");
                                        Log.v("okgo_m", progress.fraction + "");
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        // Runs after both success and error, so the progress
                                        // dialog is always dismissed.
                                        cancelDialog();
                                        BaseActivity.log("submitted");
                                    }
                                });
                    } else {
                        // Branch without file parts. Here uploadRepair runs only when the response
                        // code is 1.
                        request = postGoRequest("http://203.0.113.26:80/app_patient/photo/fileUploadDownLoad/fileImages", CacheMode.NO_CACHE, null);
                        request.tag(this)
                                .isMultipart(true)
                                .execute(new MyStringCallBack() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject rbj = new JSONObject(response.body());
                                            if (rbj.getInt("code") == 1) {
                                                uploadRepair();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        toast(getRequestError());
                                        gspBc.setClickable(true);
                                    }


                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        cancelDialog();
                                        BaseActivity.log("submitted");
                                    }
                                });
                    }
                }
            }
        });

    }

    /**
     * Holds one uploaded image's thumbnail path, full path and name as returned by the server.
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

    /**
     * Persists the number, the first uploaded image path and the validity text. It updates zzhi
     * when a row was loaded and inserts a new Qualification otherwise, then opens
     * CertificationActivity with status "2" while this activity stays on the back stack.
     */
    private void uploadRepair() {
        if (imageBodyList.isEmpty()) {
            toast("图片上传失败");
            return;
        }
        String GSP_BH = gspZzbm.getText().toString();

        String GSP_TP = imageBodyList.get(0).getPhoto();
        String GSP_YXQ = gspYxq.getText().toString();
        if (zzhi != null) {
            zzhi.setGSP_BH(GSP_BH);
            zzhi.setGSP_TP(GSP_TP);
            zzhi.setGSP_YXQ(GSP_YXQ);
            qdtDao.update(zzhi);
        } else {
            qualification = new Qualification(GSP_BH, GSP_TP, GSP_YXQ);
            qdtDao.save(qualification);
        }
        Intent  it = new Intent(GSPRzzsActivity.this, CertificationActivity.class);
        it.putExtra("status", "2");
        startActivity(it);

    }

    /**
     * Compresses at JPEG quality 100 into memory, then writes the bytes to a file named with the
     * current millisecond. IO errors and a null bitmap propagate to the save handler's catch.
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        File bosFile = new File(ownPicFile, "tmp_bos_" + (new Date().getTime()) + ".jpg");
        bosFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(bosFile);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return bosFile;
    }

    /**
     * Resolves the file path through the DATA column. A null cursor falls back to the uri's own
     * path, and an empty cursor returns null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            res = contentUri.getPath();
        }

        return res;
    }


    /**
     * Routes the two menu items to the gallery or the camera. Returning true marks every click as
     * handled.
     */
    private void initPopMenu() {
        pop = new PopupMenu(this, addRepairBtn);
        MenuInflater inflater = pop.getMenuInflater();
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
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void selectFromGallery() {
        // Requests only the free slots, e.g. 1 - 0 = 1 with no photo yet.
        Album.startAlbum(
                this
                , RequestCodeBox.SELECT_PIC_FROM_GALLERY
                , imgMaxCount - nowPhotoCount
                , ContextCompat.getColor(this, R.color.colorPrimary)
                , ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * On Android M and later the camera starts only if permission is already granted. Otherwise
     * the request is made and this call ends without opening the camera.
     */
    private void invokeCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (permissionResult == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            //sdk当前版本不用动态获取调用摄像头的权限
            startCamera();
        }
    }

    /**
     * The output file is created and its uri recorded before launch, because the camera writes
     * into that file and onActivityResult reads photoPath afterwards.
     */
    private void startCamera() {
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    /**
     * Deletes any same-named file first so the camera writes to a fresh one. Creation errors are
     * only logged, and photoPath is still set.
     */
    private File createImgFile() {
        String fileName = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";
        File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File img = new File(filesDir, fileName);
        try {
            if (img.exists()) {
                img.delete();
            }
            img.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = img.getAbsolutePath();
        return img;
    }

    /**
     * Both layout sizes are MATCH_PARENT here, so the target becomes perPhotoWidth on each side.
     * The sample size is the smaller of the two rounded ratios. Example: 4000x3000 into 500 gives
     * min(8, 6) = 6, and 600x100 gives min(1, 0) = 0, which the decoder treats as 1.
     */
    private Bitmap getZipImageBitmap(ImageView photoImageView) {

        int targetWidth = photoImageView.getLayoutParams().width;
        int targetHeight = photoImageView.getLayoutParams().height;
        if (targetWidth == ViewGroup.LayoutParams.MATCH_PARENT || targetHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            targetHeight = targetWidth = this.perPhotoWidth;
        }

        int photoWidth = 0, photoHeight = 0;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        photoWidth = options.outWidth;
        photoHeight = options.outHeight;
        int scaleFactor = 1;

        if (photoWidth > targetWidth || photoHeight > targetHeight) {
            int mWR = Math.round(photoWidth * 1.0F / targetWidth);
            int mHW = Math.round(photoHeight * 1.0F / targetHeight);
            scaleFactor = Math.min(mWR, mHW);
        }

        options.inSampleSize = scaleFactor;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(photoPath, options);
        return bitmap;
    }


    /**
     * Screen metrics are read at once. The container size is only known after layout, so the
     * posted runnable computes the photo sizes, shrinks the add button by 15 dp per side and sets
     * the margin.
     */
    private void calcPhotoDeviceWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;
        myRepairPhotoContainer.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight = myRepairPhotoContainer.getHeight();
                perPhotoWidth = Math.round((perPhotoContainerWidth) * 1);
                perPhotoHeight = Math.round((perPhotoContainerHeight) * 1);

                ViewGroup.LayoutParams bParams = addRepairBtn.getLayoutParams();
                bParams.height = perPhotoHeight - dip2px(GSPRzzsActivity.this, 15);
                bParams.width = perPhotoWidth - dip2px(GSPRzzsActivity.this, 15);
                // Adds to the current value, so each run of this runnable grows the margin by
                // another 4 pixels.
                perPhotoMargin += 4;
                addRepairBtn.setLayoutParams(bParams);
            }
        });
    }


    /**
     * 通知媒体库扫描新拍摄的图片
     */
    private void refreshGallery() {
        // Asks the media scanner to index the new camera file so it appears in the gallery.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera shot counts first and hides the add button at the cap, then appends
        // the thumbnail from photoPath and rechecks the save button.
        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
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
        } else if (RequestCodeBox.REMOVE_PHOTO == requestCode) {
            // A REMOVE_PHOTO result removes the photo only when "del" is 1, and shows any "delMsg"
            // text as a toast.
            if (data != null) {
                String msg = null;
                int del = data.getIntExtra("del", -1);
                if (del == 1) {
                    removePhoto(selectedImgIndex);
                }

                msg = data.getStringExtra("delMsg");
                if (msg != null) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            }

        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode && resultCode == Activity.RESULT_OK) {
            // Each picked path is resolved to a media-store uri. photoUri and photoPath are set
            // before every append because appendImageView2 reads them from the fields.
            List<String> pathes = Album.parseResult(data);
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < pathes.size(); i++) {
                uris.add(getMediaUriFromPath(this, pathes.get(i)));
            }
            for (int i = 0; i < uris.size(); i++) {
                photoUri = uris.get(i);
                photoPath = pathes.get(i);
                appendImageView2(myRepairPhotoContainer, pathes.get(i));
                nowPhotoCount++;
                if (nowPhotoCount >= imgMaxCount) {
                    addRepairBtn.setVisibility(View.GONE);
                }
                detection();
            }
        }
    }

    /**
     * Looks up the external image whose DATA column equals the path and builds its content uri
     * from _ID. It returns null when no row matches.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DATA + "= ?",
                new String[]{path},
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
     * 追加一个imageview组件到线性布局容器中
     *
     * @param container 线性布局容器
     * @param photopath 图片路径
     */
    private void appendImageView2(LinearLayout container, String photopath) {
        View view = inflater.inflate(R.layout.view_add_photo, null, false);
        RoundImageView added_photoView = (RoundImageView) view.findViewById(R.id.added_photoView);
        FrameLayout photo_frame_layout = (FrameLayout) view.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) view.findViewById(R.id.remove_icon);

        FrameLayout.LayoutParams massParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        massParams.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);

        added_photoView.setLayoutParams(massParams);

        FrameLayout.LayoutParams piccontentParams = new FrameLayout.LayoutParams(
                perPhotoContainerWidth,
                perPhotoContainerWidth
        );
        piccontentParams.setMargins(perPhotoMargin / 2, 50, perPhotoMargin / 2, 0);
        photo_frame_layout.setLayoutParams(piccontentParams);


        // Decodes from the photoPath field, so callers must set it to this photo's path before
        // calling.
        Bitmap bm = getZipImageBitmap(added_photoView);
        added_photoView.setImageDrawable(new BitmapDrawable(bm));
        added_photoView.setTag(photoUri);
        added_photoView.setTag(R.id.tag_1, photopath);
        added_photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        container.addView(view);
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position of the icon's parent inside its grandparent.
                ViewParent parent = v.getParent();
                ViewGroup vp = ((ViewGroup) parent.getParent());
                int indexOfChild = vp.indexOfChild((View) parent);
                removePhoto(indexOfChild);
            }
        });
        // Makes the container visible again after removePhoto hid it when the count reached zero.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects every sibling's tag_1 path and opens the photo pager at the clicked entry's
     * position with a fade transition.
     */
    private void newPhotoClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        ViewGroup vp = ((ViewGroup) (v.getParent().getParent()));
        for (int i = 0; i < vp.getChildCount(); i++) {
            String path = ((ViewGroup) (vp.getChildAt(i))).getChildAt(0).getTag(R.id.tag_1) + "";
            list.add(path);
        }
        int curIndex = ((ViewGroup) (v.getParent().getParent())).indexOfChild((View) v.getParent());
        Mind.showPhotoViewPager(this, list, 1, curIndex);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Removing any photo frees a slot, so the add button returns. The container is hidden at zero,
     * and the save button is rechecked.
     */
    private void removePhoto(int selectedImgIndex) {
        myRepairPhotoContainer.removeViewAt(selectedImgIndex);
        this.nowPhotoCount--;

        if (addRepairBtn.getVisibility() == View.GONE) {
            addRepairBtn.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        if (nowPhotoCount == 0) {
            myRepairPhotoContainer.setVisibility(View.GONE);
        }
        detection();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Saves user info through DBService and only toasts when the save reports false. Setup
     * continues either way.
     */
    private void login_guest() {

        boolean resultBoolean = DBService.saveUserInfo2DB2(this);

        if (!resultBoolean) {
            toast("保存用户信息失败");
        }

    }
}
