/*
 * Collects a drug business license number, its validity date and one license photo, uploads the
 * photo and stores the details in the local Qualification table. onCreate binds views, wires
 * listeners through init and prefills the form from the last stored Qualification row, while
 * detection keeps the two submit buttons in step with whether number, date and photo are present.
 * Photos come from the gallery or the camera through onActivityResult, and appendImageView2 adds
 * each one to myRepairPhotoContainer, reading the shared photoUri and photoPath fields. On submit
 * each photo is downsampled into a temporary JPEG and posted as multipart, and uploadRepair then
 * saves the returned image path with the form values and opens CertificationActivity.
 */
package cn.zalverix.app.activity.Registered;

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

public class DrugJyzsActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.drug_number)
    EditText drugNumber;
    @InjectView(R.id.drug_yxq)
    TextView drugYxq;
    @InjectView(R.id.my_repair_photo_container)
    LinearLayout myRepairPhotoContainer;
    @InjectView(R.id.add_repair_btn)
    FrameLayout addRepairBtn;
    @InjectView(R.id.img_view)
    ImageView imgView;
    @InjectView(R.id.yyzz_bc)
    Button yyzzBc;
    @InjectView(R.id.repair_sheet)
    LinearLayout repairSheet;
    @InjectView(R.id.yyzz_bc2)
    Button yyzzBc2;

    /**
     * Built by initPopMenu during init and only shown from addRepairBtn's click listener, so it
     * must exist before that button can be tapped.
     */
    PopupMenu pop = null;


    /**
     * zizhi holds the query result from onCreate; zzhi is its last element, or stays null when no
     * row matched, and that null check decides between update and insert in uploadRepair.
     */
    List<Qualification> zizhi;
    Qualification zzhi;
    /**
     * year, month and day are the date the picker opens at. month is zero-based as Calendar
     * returns it, and showDate adds one for display.
     */
    private int year;
    /**
     * 月
     */
    private int month;
    /**
     * 日
     */
    private int day;
    private Calendar cal;
    /**
     * Snapshots of the two inputs, refreshed by every detection call.
     */
    private String drugNumbers;
    private String drugYxqs;
    LayoutInflater inflater = null;
    /**
     * The photo sizes below stay zero until the runnable posted in calcPhotoDeviceWidth runs after
     * the container has been laid out.
     */
    private int perPhotoHeight;
    private int perPhotoWidth;
    private int perPhotoContainerWidth;
    private int perPhotoContainerHeight;
    /**
     * Caps the number of photos; with the value 1 the first photo added hides addRepairBtn and the
     * gallery is asked for one image.
     */
    int imgMaxCount = 1;
    private int perPhotoMargin;
    /**
     * Set to 1 inside the submit loop for each photo prepared, which selects the upload branch
     * that sends fileList.
     */
    private int submitType = 0;
    /**
     * Number of photo items in myRepairPhotoContainer. The submit loop reads that many children,
     * so it has to match the container's child count.
     */
    private int nowPhotoCount = 0;
    private int selectedImgIndex = -1;
    /**
     * Filled from the upload response and cleared at the start of every submit; uploadRepair
     * treats an empty list as a failed upload.
     */
    private List<ImageBody> imageBodyList = new ArrayList<>();
    Qualification qualification;
    /**
     * Both DAO fields are initialised when the activity object is constructed, before onCreate, so
     * the application's DaoSession has to be available by then.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    QualificationDao qdtDao = daoSession.getQualificationDao();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_jyzs);
        // Binds the @InjectView fields; everything below reads those views, so this has to come
        // first.
        ButterKnife.inject(this);
        // Used later by appendImageView2 to inflate each photo item.
        inflater = LayoutInflater.from(this);
        // fileList is declared further down the class and is only created here; submit calls clear
        // on it, so it must exist first.
        fileList = new ArrayList<>();
        // init runs before the query so that listeners and the popup are in place even when the
        // form is prefilled.
        init();
        // Loads every Qualification with a non-null Id and license number. When several match, the
        // last one in the list is the one edited.
        zizhi = qdtDao.queryBuilder()
                .where(QualificationDao.Properties.Id.isNotNull())
                .where(QualificationDao.Properties.JYXK_BH.isNotNull())
                .list();
        if (zizhi.size() > 0) {
            zzhi = zizhi.get(zizhi.size() - 1);
            drugNumber.setText(zzhi.getJYXK_BH());
            drugYxq.setText(zzhi.getJYXK_YQX());
            // The stored image goes into imgView, not into myRepairPhotoContainer, so
            // nowPhotoCount stays 0 and the main submit button stays hidden until a new photo is
            // added.
            Glide.with(this)
                    .load(Urls.getServerImagePath(zzhi.getJYXK_TP()))
                    .dontAnimate()
                    .into(imgView);
        }
        // Run once before the watchers are attached so the buttons reflect the prefilled values.
        detection();
        // The watcher calls detection on both onTextChanged and afterTextChanged. Because
        // detection only sets visibility from the current values, the repeated call ends in the
        // same state.
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                detection();
            }
        };
        drugNumber.addTextChangedListener(mTextWatcher);
        // drugYxq is a TextView filled by showDate, and this watcher is what makes a picked date
        // re-run detection.
        drugYxq.addTextChangedListener(mTextWatcher);
    }

    /**
     * Shows yyzzBc only when the number is non-empty, the date text is non-empty and at least one
     * photo is present; otherwise yyzzBc2 is shown in its place. For example, with a number and a
     * photo but an empty date, yyzzBc2 is visible.
     */
    private void detection() {
        drugNumbers = drugNumber.getText().toString();
        drugYxqs = drugYxq.getText().toString();
        if ("".equals(drugNumbers) || nowPhotoCount <= 0 || "".equals(drugYxqs)) {
            yyzzBc.setVisibility(View.GONE);
            yyzzBc2.setVisibility(View.VISIBLE);
        } else {
            yyzzBc.setVisibility(View.VISIBLE);
            yyzzBc2.setVisibility(View.GONE);
        }
    }
    /**
     * Only the failure case is reported, as a toast; a successful save has no visible effect here.
     */
    private void login_guest() {
        boolean success = DBService.saveUserInfo2DB2(this);
        if (!success) {
            toast("保存用户信息失败");
        }
    }

    /**
     * month arrives zero-based, so month 0 with day 5 shows as "-01-05" after the year. Each part
     * goes through addZero so single digits get a leading zero.
     */
    protected void showDate(int year, int month, int day) {
        drugYxq.setText(new StringBuilder().append(addZero(year)).append(
                "-").append(addZero(month + 1)).append("-")
                .append(addZero(day)));

    }

    /**
     * Pads values below 10 with one leading zero, for example 7 becomes "07"; 10 and above are
     * returned unchanged.
     */
    public String addZero(int str) {
        if (str < 10) {
            return "0" + str;
        }
        return str + "";
    }

    /**
     * 获取日期
     */
    private void getDate() {
        // Seeds the picker fields with the current date, so the first dialog opens on today.
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Dims the whole window to 30 percent alpha. lighton sets it back to 1; the date dialog pairs
     * them in onStart and onStop.
     */
    private void lightoff() {
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Order matters: initPopMenu must run before addRepairBtn can show pop, and
     * calcPhotoDeviceWidth posts the sizing that appendImageView2 later relies on.
     */
    private void init() {

        login_guest();
        initPopMenu();
        getDate();
        calcPhotoDeviceWidth();
        //点击日期
        drugYxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // Stores the chosen date in the fields so the next dialog opens on it
                        // instead of today.
                        DrugJyzsActivity.this.year = year;
                        DrugJyzsActivity.this.month = month;
                        DrugJyzsActivity.this.day = day;
                        showDate(year, month, day);
                    }
                };
                // Subclassed only to dim the window while the dialog is visible and restore it
                // when the dialog stops.
                DatePickerDialog dialog = new DatePickerDialog(
                        DrugJyzsActivity.this, R.style.orange_dialog_date, dateListener, year,
                        month, day) {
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
        });//选择或者拍照
        // Checks the form again before sending anything, because the button can be clicked
        // whenever it is visible.
        yyzzBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (drugNumber.getText().toString().equals("")) {
                    toast("药品经营许可证编号不能为空");
                } else if (drugYxq.getText().toString().equals("药品经营许可证有效期")) {
                    toast("药品经营许可证有效期不能为空");
                } else if (nowPhotoCount <= 0) {
                    toast("请上传图片");
                    v.setClickable(true);
                } else {
                    try {//取出照片并压缩
                        // Both lists are cleared so that a repeated submit neither sends old files
                        // nor counts old server results.
                        fileList.clear();
                        imageBodyList.clear();
                        for (int i = 0; i < nowPhotoCount; i++) {
                            // Relies on each container child being a ViewGroup whose first child
                            // is the ImageView tagged by appendImageView2.
                            ViewGroup photoItem = (ViewGroup) myRepairPhotoContainer.getChildAt(i);
                            ImageView imageView = (ImageView) photoItem.getChildAt(0);
                            Uri photoUri = (Uri) imageView.getTag();
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                            File file;
                            // Gallery picks may carry a content Uri and are resolved through
                            // getRealPathFromURI; when the Uri tag is null, because the media
                            // lookup found no match, the raw path stored under tag_1 is used.
                            if (photoUri != null) {
                                file = new File(getRealPathFromURI(photoUri));
                            } else {
                                file = new File(imageView.getTag(R.id.tag_1).toString());
                            }
                            // 获取资源图片
                            BitmapFactory.Options newOpts = new BitmapFactory.Options();
                            // The first decode only fills outWidth and outHeight, without
                            // allocating pixels, so the sample size can be chosen before the real
                            // decode.
                            newOpts.inJustDecodeBounds = true;
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);

                            newOpts.inJustDecodeBounds = false;
                            submitType = 1;

                            // Targets roughly 600 wide for landscape and 800 high for portrait.
                            // For example 3000x4000 gives be = 4000/800 = 5, 4000x3000 gives
                            // (int)(4000/600) = 6, and a square 1000x1000 matches neither branch
                            // and keeps 1.
                            int w = newOpts.outWidth;
                            int h = newOpts.outHeight;
                            float hh = 800f;
                            float ww = 600f;
                            int be = 1;
                            if (w > h && w > ww) {
                                be = (int) (newOpts.outWidth / ww);
                            } else if (w < h && h > hh) {
                                be = (int) (newOpts.outHeight / hh);
                            }
                            if (be <= 0) be = 1;
                            newOpts.inSampleSize = be;

                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);

                            // The downsampled bitmap is re-encoded to a fresh file so that only
                            // the reduced image is uploaded.
                            File newFile = turnBitmap2File(bitmap);

                            fileList.add(newFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelDialog();
                        return;
                    }

                    if (submitType == 1) {
                        showDialog("正在上传照片");
                        // Sends every prepared file under the multipart field "files".
                        PostRequest<String> postRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/fileUploadDownLoad/fileImages", CacheMode.NO_CACHE, null);
                        postRequest.tag(this)
                                .isMultipart(true)
                                .addFileParams("files", fileList)
                                .execute(new MyStringCallBack() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Results are only read when the response has code 1 and a
                                        // non-empty "results" array; each entry becomes an
                                        // ImageBody.
                                        showDialog("图片上传成功");
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            if (jsonObject.getInt("code") == 1) {
                                                if (jsonObject.getJSONArray("results").length() > 0) {
                                                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject objects = jsonArray.getJSONObject(i);
                                                        ImageBody imageBody = new ImageBody(objects.getString("smallImagePath"), objects.getString("imagePath"), objects.getString("imageName"));
                                                        imageBodyList.add(imageBody);
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Called even when parsing failed or the response held no
                                        // results; uploadRepair then sees the empty list and
                                        // reports the failure.
                                        uploadRepair();
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        toast(getRequestError());
                                        // Makes the submit button clickable again so the user can
                                        // retry after an error.
                                        yyzzBc.setClickable(true);
                                    }

                                    @Override
                                    public void uploadProgress(Progress progress) {
                                        super.uploadProgress(progress);
                                        // fraction runs from 0 to 1, so 0.5 is shown as 50.0
                                        // percent.
                                        showDialog("图片上传进度:" + progress.fraction * 100 + "%");
                                        Log.v("okgo_m", "" + progress.fraction);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        cancelDialog();
                                        log("submitted");
                                    }
                                });
                    } else {
                        PostRequest<String> postRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/fileUploadDownLoad/fileImages", CacheMode.NO_CACHE, null);
                        postRequest
                                .tag(this)
                                .isMultipart(true)
                                .execute(new MyStringCallBack() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            if (jsonObject.getInt("code") == 1) {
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
                                        yyzzBc.setClickable(true);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        cancelDialog();
                                        log("submitted");
                                    }
                                });
                    }


                }
            }
        });
    }


    /**
     * Aborts with a toast and a re-enabled button when the upload produced no image. Otherwise it
     * writes the form values, the first returned image path and the current time into the
     * Qualification row.
     */
    private void uploadRepair() {
        if (imageBodyList.isEmpty()) {
            toast("图片上传失败");
            yyzzBc.setClickable(true);
            return;
        }
        String JYXK_BH = drugNumber.getText().toString();
        String JYXK_YXQ = drugYxq.getText().toString();
        // Only the first result's photo path is stored, which covers the single-photo limit set by
        // imgMaxCount.
        String JYXK_TP = imageBodyList.get(0).getPhoto();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String CREATE_TIME = df.format(date);
        // Updates the row loaded in onCreate when one exists; otherwise it inserts a new
        // Qualification.
        if (zzhi != null) {
            zzhi.setJYXK_BH(JYXK_BH);
            zzhi.setJYXK_YQX(JYXK_YXQ);
            zzhi.setJYXK_TP(JYXK_TP);
            zzhi.setCREATE_TIME(CREATE_TIME);
            qdtDao.update(zzhi);
        }else {
            qualification = new Qualification(JYXK_BH, JYXK_TP, JYXK_YXQ, CREATE_TIME);
            qdtDao.save(qualification);
        }

        // Opens CertificationActivity with status "2"; this activity is not finished, so it stays
        // on the back stack.
        Intent intent = new Intent(DrugJyzsActivity.this, CertificationActivity.class);
        intent.putExtra("status", "2");
        startActivity(intent);
    }

    /**
     * 将bitmap对象保存为文件
     *
     * @param bm
     * @return
     * @throws IOException
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        // Compresses the bitmap to JPEG at quality 100 in memory, then writes the bytes to the
        // app's external pictures folder under a name built from the current millisecond time.
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        File f = new File(ownPicFile, "tmp_bos_" + new Date().getTime() + ".jpg");

        f.createNewFile();
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return f;
    }

    /**
     * Holds one entry from the upload response: thumbnail path, full image path and image name.
     * uploadRepair only reads photo.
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
     * Reads the DATA column for a content Uri. When the resolver returns no cursor it falls back
     * to the Uri's own path, and an empty cursor gives null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (null != cursor) {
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
     * Anchors the menu to addRepairBtn and routes its two items to the gallery or the camera;
     * returning true marks each click as handled.
     */
    private void initPopMenu() {
        pop = new PopupMenu(DrugJyzsActivity.this, addRepairBtn);
        MenuInflater inflater = pop.getMenuInflater();
        inflater.inflate(R.menu.menu_add_repair, pop.getMenu());
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.select_from_phone: //从相册选择
                        selectFromGallery();
                        break;
                    case R.id.take_photo: //拍照
                        invokeCamera();
                        break;
                }
                return true;
            }
        });
    }


    private void selectFromGallery() {
        // Requests only the remaining slots, imgMaxCount minus nowPhotoCount; with one slot and no
        // photo that is 1.
        Album.startAlbum(DrugJyzsActivity.this, RequestCodeBox.SELECT_PIC_FROM_GALLERY, imgMaxCount - nowPhotoCount, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }


    private static final int PERMISSION_REQUEST_CAMERA = 201;
    /**
     * On API 23 and above the camera only starts when the permission is already granted. If it is
     * denied, the permission is requested under code 201 and this method does not start the
     * camera.
     */
    private void invokeCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);   //检查是否有android.permission.CAMERA权限
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {  //有权限
                startCamera();
            } else if (permissionResult == PackageManager.PERMISSION_DENIED) {   //没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);  //重新申请权限
            }
        } else {
            startCamera();
        }
    }


    /**
     * createImgFile sets photoPath, and photoUri points at the same file; onActivityResult relies
     * on both when the camera returns.
     */
    private void startCamera() {
        // 创建File对象，用于存储拍照后的图片
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    /**
     * The name carries a timestamp to the second; an existing file with that name is deleted and
     * recreated empty, and a failure to create it is only logged. photoPath is set as a side
     * effect.
     */
    private File createImgFile() {
        String photoFileNmae = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";
        File ownPicFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(ownPicFile, photoFileNmae);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getAbsolutePath();
        return file;
    }

    DisplayMetrics dm;
    /**
     * Second-precision timestamp format used for camera file names.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * photoPath and photoUri describe the most recent captured or picked image. appendImageView2
     * reads both, so they must be set before it is called.
     */
    private String photoPath = null;
    Uri photoUri = null;
    private List<File> fileList;
    /**
     * Screen width and height in pixels, filled by calcPhotoDeviceWidth.
     */
    private int windowWidth = 0;
    private int windowHeight = 0;


    /**
     * Decodes the image at photoPath, not at any path passed to appendImageView2, downsampled to
     * fit the view. MATCH_PARENT params report -1, so the target becomes a perPhotoWidth square.
     * For example a 3000x4000 photo against 300x300 gives ratios 10 and 13, and the smaller one,
     * 10, becomes inSampleSize.
     */
    private Bitmap getZipImageBitmap(ImageView photoImageView) {
        int targetWidth = photoImageView.getLayoutParams().width;
        int targetHeight = photoImageView.getLayoutParams().height;

        if (targetWidth == -1 || targetHeight == -1) {
            targetWidth = perPhotoWidth;
            targetHeight = targetWidth;
        }
        BitmapFactory.Options bmpFactoryOps = new BitmapFactory.Options();
        bmpFactoryOps.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bmpFactoryOps);
        int photoWidth = bmpFactoryOps.outWidth;
        int photoHeight = bmpFactoryOps.outHeight;
        int scallingFactory = 1;
        if (photoWidth > targetWidth || photoHeight > targetHeight) {
            int widthScallingRatio = Math.round((float) photoWidth / (float) targetWidth);
            int heightScallingRatio = Math.round((float) photoHeight / (float) targetHeight);
            scallingFactory = Math.min(widthScallingRatio, heightScallingRatio);
        }
        bmpFactoryOps.inSampleSize = scallingFactory;
        bmpFactoryOps.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, bmpFactoryOps);
    }


    /**
     * Records the screen size in pixels, then defers the size calculation until the container has
     * been measured, because getWidth returns 0 before layout.
     */
    private void calcPhotoDeviceWidth() {
        dm = new DisplayMetrics(); //获取宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;


        myRepairPhotoContainer.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight = myRepairPhotoContainer.getHeight();
                float factory = 1;
                // With factory 1 a photo slot is exactly the container's size.
                perPhotoWidth = Math.round(perPhotoContainerWidth * factory);
                perPhotoHeight = Math.round(perPhotoContainerHeight * factory);

                //弹出窗中的照相按钮直接定义成和myRepairPhotoContainer里面照片一样的样式
                ViewGroup.LayoutParams params = addRepairBtn.getLayoutParams();
                // The add button is sized to the photo slot minus 15dp in each dimension, so it
                // matches the photos added to myRepairPhotoContainer.
                params.height = perPhotoHeight - dip2px(DrugJyzsActivity.this, 15);
                params.width = perPhotoWidth - dip2px(DrugJyzsActivity.this, 15);
                // Increments rather than assigns, so after the single call made from init the
                // margin is 4.
                perPhotoMargin += 4;
                addRepairBtn.setLayoutParams(params);
            }
        });
    }

    /**
     * Asks the media scanner to index the file at photoUri so it appears in the gallery.
     */
    private void refreshGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodeBox.INVOKE_CAMERA) { //拍照
            if (resultCode == RESULT_OK) {
                // The count is raised before the view is added; when it reaches imgMaxCount the
                // add button is hidden.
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
            if (data != null) {
                // A "del" extra of 1 removes the photo at selectedImgIndex; any "delMsg" text is
                // shown as a toast.
                int del = data.getIntExtra("del", -1);
                if (del == 1) {
                    //delete image from here
                    removePhoto(selectedImgIndex);
                }
                String delMsg = data.getStringExtra("delMsg");
                if (delMsg != null) {
                    Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
                }

            }
        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) {
            if (resultCode == RESULT_OK) {
                // Each picked path is mapped to a media Uri, which can be null when the media
                // store has no matching row.
                List<String> pathList = Album.parseResult(data); //解析相册选择的结果
                List<Uri> uris = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    uris.add(getMediaUriFromPath(DrugJyzsActivity.this, pathList.get(i)));
                }
                for (int i = 0; i < uris.size(); i++) {
                    // photoUri and photoPath are set for each image before appendImageView2,
                    // because it reads both fields.
                    photoUri = uris.get(i);
                    photoPath = pathList.get(i);
                    appendImageView2(myRepairPhotoContainer, pathList.get(i));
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
     * Looks up the media store row whose DATA column equals path and builds a content Uri from its
     * _ID, for example id 42 becomes the external images Uri ending in /42. It returns null when
     * no row matches.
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
            uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        cursor.close();
        return uri;
    }


    /**
     * Inflates one photo item, sizes it from the values calculated in calcPhotoDeviceWidth,
     * decodes the thumbnail and attaches it to container.
     */
    private void appendImageView2(LinearLayout container, String path) {
        View items = inflater.inflate(R.layout.view_add_photo, null, false);//加载单张照片的布局
        RoundImageView imageView = (RoundImageView) items.findViewById(R.id.added_photoView);//向布局中加入照片
        FrameLayout frameLayout = (FrameLayout) items.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) items.findViewById(R.id.remove_icon);

        FrameLayout.LayoutParams photoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int marginX = perPhotoMargin;
        photoParams.setMargins(marginX, marginX, marginX, marginX);
        imageView.setLayoutParams(photoParams);

        // The frame is square, using the container's width for both sides, with a fixed top margin
        // of 50 pixels.
        FrameLayout.LayoutParams photoFrame_params = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        int frameMarginX = perPhotoMargin / 2;
        photoFrame_params.setMargins(frameMarginX, 50, frameMarginX, 0);
        frameLayout.setLayoutParams(photoFrame_params);

        // The image view's MATCH_PARENT params are already set here, so getZipImageBitmap falls
        // back to the perPhotoWidth square.
        Bitmap bmp = getZipImageBitmap(imageView);

        imageView.setImageDrawable(new BitmapDrawable(bmp));

        // The Uri tag and the tag_1 path are what the submit loop later reads to find the file
        // behind this view.
        imageView.setTag(photoUri);
        imageView.setTag(R.id.tag_1, path);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        container.addView(items);
        // Finds its own item's position from the remove icon's parent chain, so it assumes the
        // icon is a direct child of the inflated item root.
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent item = v.getParent();
                ViewGroup parent = (ViewGroup) item.getParent();
                int childIndex = parent.indexOfChild((View) item);
                removePhoto(childIndex);
            }
        });
        // Makes the container visible again after removePhoto has hidden it at zero photos.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
    }


    //显示大图
    private void newPhotoClick(View v) {
        // Collects the tag_1 path of every photo in the same container and opens a pager at the
        // clicked item's index.
        ArrayList<String> imgUriList = new ArrayList<String>();
        ViewGroup imgContainer = (ViewGroup) v.getParent().getParent();
        for (int i = 0; i < imgContainer.getChildCount(); i++) {
            String url = ((ViewGroup) imgContainer.getChildAt(i)).getChildAt(0).getTag(R.id.tag_1) + "";
            imgUriList.add(url);
        }
        int index = ((ViewGroup) v.getParent().getParent()).indexOfChild((View) (v.getParent()));
        Mind.showPhotoViewPager(this,imgUriList,1,index);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Removes the item at the given index and lowers the count. The add button is shown again, the
     * container is hidden when nothing is left, and detection updates the submit buttons.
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



    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
