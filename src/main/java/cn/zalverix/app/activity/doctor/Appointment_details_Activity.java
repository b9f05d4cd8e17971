/*
 * Shows one drug-request appointment passed in through intent extras and lets the reviewer reject
 * or approve it with a remark and an optional photo. onCreate fills the detail views from the
 * serialized Appointment. When the status extra is "0" or "2" the screen becomes read-only and
 * shows the stored remark and image; otherwise getHres reloads the record from the server and the
 * approval controls stay visible. A photo picked from the gallery or camera is appended as a
 * preview into the photos container, and pressing a button sets stat. init2 then decodes the
 * previews and uploads the first one before adopt sends status, remark and file code in a PUT
 * request; nowPhotoCount, photoPath and photoUri carry the photo state between picking, previewing
 * and uploading.
 */
package cn.zalverix.app.activity.doctor;

import android.Manifest;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.Img.ImgManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.appointment.Approval_appointment_Activity;
import cn.zalverix.app.activity.doctor.bean.Appointment;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.Qualification;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.QualificationDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.AdjustResizeHelper;
import cn.zalverix.app.util.view.image.RoundImageView;
import cn.zalverix.app.util.view.intent.Mind;
import cn.zalverix.app.util.box.RequestCodeBox;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Progress;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.util.AlbumUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Appointment_details_Activity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.yisheng_name)
    TextView yishengName;
    @InjectView(R.id.date_1)
    TextView date1;
    @InjectView(R.id.huanzhe_name)
    TextView huanzheName;
    /**
     * Backing list handed to ListAdapter and returned by getHres; nothing in this class adds
     * entries to it.
     */
    private ArrayList<Appointment> chineselist = new ArrayList<Appointment>();
    private ArrayList<String> idArr = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Bitmaps decoded by init2 from the current previews, rebuilt on every submit; only element 0
     * is uploaded.
     */
    private List<Bitmap> fileList;
    @InjectView(R.id.tv_drug_name)
    TextView tvDrugName;
    @InjectView(R.id.tv_specification)
    TextView tvSpecification;
    @InjectView(R.id.tv_batch_number)
    TextView tvBatchNumber;
    @InjectView(R.id.tv_qiye)
    TextView tvQiye;
    @InjectView(R.id.tv_box)
    TextView tvBox;
    @InjectView(R.id.tv_youxiao)
    TextView tvYouxiao;
    @InjectView(R.id.shenhe)
    EditText shenhe;
    @InjectView(R.id.ok)
    Button ok;
    @InjectView(R.id.no)
    Button no;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.photos)
    LinearLayout photos;
    @InjectView(R.id.shurukuang)
    LinearLayout shurukuang;
    @InjectView(R.id.image2)
    ImageView image2;
    private int pageNo = 0;
    /**
     * Request id from the "ID" extra; it is the query parameter in getHres and the "id" field of
     * the check request body.
     */
    private String id;
    /**
     * Status from the "ST" extra; onCreate calls equals on it, so the extra must be present. "0"
     * or "2" selects read-only mode.
     */
    private String s;
    /**
     * Thumbnail URL from the "PIC" extra; null or whitespace-only shows the default drawable
     * instead.
     */
    private String small_photo;
    /**
     * Remark text read from the shenhe field at the moment adopt runs.
     */
    private String Appointments;
    /**
     * Decision chosen by the buttons, "0" for reject and "2" for approve; init2 and uploadRepair
     * both route it into adopt, so it must be set before init2 is called.
     */
    private String stat;

    @InjectView(R.id.tv_photo)
    ImageView tvPhoto;
    @InjectView(R.id.imagetext)
    TextView imagetext;
    @InjectView(R.id.yijian)
    TextView yijian;

    /**
     * Container size measured from the add-photo view after layout; 0 means it has not been
     * measured yet, which makes onWindowFocusChanged measure again.
     */
    private int perPhotoContainerWidth = 0;
    private int perPhotoContainerHeight = 0;
    private int perPhotoWidth;
    private int perPhotoHeight;
    /**
     * With the scale factor of 1 used in calcPhotoDeviceWidth this ends as 0 + 4 = 4 pixels, used
     * as inner margin of each preview and split in half as the outer margin of its frame.
     */
    private int perPhotoMargin;
    /**
     * URI of the latest photo: a file URI from startCamera or a MediaStore content URI per gallery
     * pick. appendImageView2 stores it as the preview's tag, so it must be set before each append.
     */
    Uri photoUri = null;
    /**
     * Upper bound on previews; once nowPhotoCount reaches it the add-photo view is hidden. The
     * gallery picker is also limited to the remaining slots.
     */
    int imgMaxCount = 1;
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    private int windowWidth = 0;
    private int windowHeight = 0;
    LayoutInflater inflater = null;

    private int selectedImgIndex = -1;//当前选中图片的index。对图片的大图查看要用到

    PopupMenu pop = null;
    Qualification qualification;

    /**
     * Both DAO fields are resolved at construction time, so the application's DaoSession must
     * exist before this activity is created.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    QualificationDao qdtDao = daoSession.getQualificationDao();
    RecyclerView recyclerView;

    private List<Image> imageBodyList = new ArrayList<>();

    User user;
    private String FILE;
    private int submitType = 0;// 1表示上传／修改
    /**
     * Number of previews in photos; camera and gallery results increment it, removePhoto
     * decrements it, and init2 iterates exactly this many children.
     */
    private int nowPhotoCount = 0;
    /**
     * Second-resolution timestamp used in camera file names, so two shots within the same second
     * produce the same name.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Absolute path of the latest photo; getZipImageBitmap decodes from this field rather than
     * from its argument, so it must point at the new file before appendImageView2 runs.
     */
    private String photoPath = null;

    /**
     * Qualification that uploadRepair updates in place when non-null; when null a new one is built
     * instead.
     */
    Qualification zzhi;
    /**
     * Uploaded image whose code becomes the "file" field of the check request; init2 clears it
     * first so a submission without a photo sends no file.
     */
    private Image imageJYXK_TP;

    /**
     * 禁止输入表情回调处理
     */
    InputFilter emojiFilter = new InputFilter() {
        /**
         * 过滤表情的正则表达式
         */
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // find scans the whole inserted text, so one matching character rejects the entire
            // typed or pasted chunk; returning "" drops it, while returning null keeps the input
            // unchanged.
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                Toast.makeText(Appointment_details_Activity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }

            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        // The keyboard starts hidden, and the window resizes instead of panning so the remark
        // field can stay visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before any @InjectView field is used; every view access below depends on it.
        ButterKnife.inject(this);
        AdjustResizeHelper.assistActivity(this);
        user = DBService.getUser();

        image.setVisibility(View.VISIBLE);
        inflater = LayoutInflater.from(this);
        fileList = new ArrayList<>();

        // The extras must carry "ID", "ST", "PIC" and a Serializable "appointment"; a missing
        // appointment or status makes the following calls throw.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("ID");
        s = bundle.getString("ST");

        small_photo = bundle.getString("PIC");
        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter.update(chineselist);
        // setFilters replaces any filters declared in the layout, so the emoji filter is the only
        // one on the remark field.
        shenhe.setFilters(new InputFilter[]{emojiFilter});

        Appointment appointment = (Appointment) bundle.getSerializable("appointment");
        yishengName.setText(appointment.getCREATOR());
        date1.setText(appointment.getCreateDate());
        huanzheName.setText(appointment.getCREATOR());
        tvDrugName.setText(appointment.getGENERIC_NAME());
        tvSpecification.setText(appointment.getMODEL());
        tvBatchNumber.setText(appointment.getAUTHORIZE_NO());
        tvQiye.setText(appointment.getPRODUCER_NAME());
        tvBox.setText(appointment.getBIDDING_PRICE());
        // The trim means a whitespace-only URL counts as missing and shows the default drawable.
        if (small_photo != null && !"".equals(small_photo.trim())) {
            Glide.with(this)
                    .load(small_photo).dontAnimate()
                    .into(tvPhoto);
        } else {

            tvPhoto.setImageResource(R.drawable.drug_moren_biaoqian);
        }
        // "0" and "2" are the values adopt sends for reject and approve, so an already decided
        // request is shown read-only: the buttons, the add-photo view, its hint and the input row
        // are hidden and the stored remark appears in yijian.
        if (s.equals("0") || s.equals("2")) {
            ok.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            imagetext.setVisibility(View.GONE);

            shurukuang.setVisibility(View.GONE);
            yijian.setVisibility(View.VISIBLE);

            // Only an empty remark is skipped, leaving yijian with its layout text.
            if (!"".equals(appointment.getShenheyijian()) ){
                yijian.setText(appointment.getShenheyijian());
            }
            // The attached image view is revealed only when the stored file URL is not empty.
            if(!"".equals(appointment.getImgs())) {
                image2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(appointment.getImgs()).dontAnimate()
                        .into(image2);
            }
        } else {
            // Any other status reloads the record from the server before the reviewer acts on it.
            getHres();
        }

        // Runs in both modes; it builds the photo menu and starts measuring the add-photo view.
        init();
    }


    /**
     * Sends a GET with the id and parses the reply as a JSON array. Each element is turned into an
     * Appointment and written straight into the views, so with several elements the last one is
     * what remains shown. Keys map as authorizeNo to the approval number, finalPrice to the price,
     * remark to the review remark and file to the image URL.
     */
    private ArrayList getHres() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    if (callBackObjs != null) {
                        JSONArray array = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(array));
                        int length = array.length();
                        if (length > 0) {
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // The constructor is positional: the ninth argument is the fixed
                                // text "无", and producerName is passed twice.
                                Appointment appointment = new Appointment(jsonObject.getString("drugId"), jsonObject.getString("patientName"),
                                        jsonObject.getString("id"), jsonObject.getString("genericName"),
                                        jsonObject.getString("model"), jsonObject.getString("approveDrugStatus"),
                                        jsonObject.getString("smallPhoto"), jsonObject.getString("producerName"), "无", jsonObject.getString("createDate")
                                        , jsonObject.getString("producerName"));
                                appointment.setAUTHORIZE_NO(jsonObject.getString("authorizeNo"));
                                appointment.setBIDDING_PRICE(jsonObject.getString("finalPrice"));
                                appointment.setShenheyijian(jsonObject.getString("remark"));
                                appointment.setImgs(jsonObject.getString("file"));

                                yishengName.setText(appointment.getCREATOR());
                                date1.setText(appointment.getCreateDate());
                                huanzheName.setText(appointment.getCREATOR());
                                tvDrugName.setText(appointment.getGENERIC_NAME());
                                tvSpecification.setText(appointment.getMODEL());
                                tvBatchNumber.setText(appointment.getAUTHORIZE_NO());
                                tvQiye.setText(appointment.getPRODUCER_NAME());
                                tvBox.setText(appointment.getBIDDING_PRICE());
                                // Uses the "PIC" extra from the intent, not the smallPhoto value
                                // just parsed from the server.
                                if (small_photo != null && !"".equals(small_photo.trim())) {
                                    Glide.with(Appointment_details_Activity.this)
                                            .load(small_photo).dontAnimate()
                                            .into(tvPhoto);
                                } else {

                                    tvPhoto.setImageResource(R.drawable.drug_moren_biaoqian);
                                }

                                if (s.equals("0") || s.equals("2")) {
                                    ok.setVisibility(View.GONE);
                                    no.setVisibility(View.GONE);
                                    image.setVisibility(View.GONE);
                                    imagetext.setVisibility(View.GONE);
                                    if ("".equals(appointment.getShenheyijian())) {
                                        shurukuang.setVisibility(View.GONE);
                                    } else {
                                        shenhe.setText(appointment.getShenheyijian());
                                    }
                                    shenhe.setEnabled(false);
                                    if(!"".equals(appointment.getImgs())) {
                                        image2.setVisibility(View.VISIBLE);
                                        Glide.with(Appointment_details_Activity.this)
                                                .load(appointment.getImgs()).dontAnimate()
                                                .into(image2);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/pat/drugRequest/list", map);

        return chineselist;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen without sending any decision.
        finish();
    }

    /**
     * Both buttons share one path; only the status stored in stat differs, and init2 decides
     * whether a photo upload comes before the check request.
     */
    @OnClick({R.id.no, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no:
                stat = "0";
                init2();

                break;
            case R.id.ok:
                stat = "2";
                init2();
                break;
        }
    }

    /**
     * Builds a fastjson body with status, the current remark text, the optional uploaded file code
     * and the request id, then sends it with WebPutManager. On success it shows a toast matching
     * the decision, opens Approval_appointment_Activity with the status as an extra and finishes,
     * so Back does not return to the decided request. On error the server's description is shown
     * and the screen stays open for another try.
     */
    public void adopt(final String statuss) {
        Appointments = shenhe.getText().toString();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();

        object.put("status", statuss);
        object.put("remark", Appointments);

        // Present only after uploadRepair has stored a successful upload; otherwise the key is
        // omitted.
        if (imageJYXK_TP != null) {
            object.put("file", imageJYXK_TP.getCode());
        }

        object.put("id", id);


        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Appointment_details_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                if (statuss.equals("0")) {
                    toast("不予通过！");

                } else {
                    toast("审批已通过！");

                }
                Intent intent = new Intent(Appointment_details_Activity.this, Approval_appointment_Activity.class);

                intent.putExtra("status", statuss);
                startActivity(intent);
                finish();
            }
        }, "http://203.0.113.10:8090/api/pat/drugRequest/check", object);

    }

    /**
     * If the measurement from init ran before layout and got 0, it is repeated when the window
     * gains focus; once a width is known this does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (perPhotoContainerWidth == 0) {
            calcPhotoDeviceWidth();
        }
    }

    /**
     * The popup is anchored on the add-photo view, and tapping that view opens the gallery/camera
     * choice.
     */
    private void init() {
        initPopMenu();

        calcPhotoDeviceWidth();

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });
    }

    /**
     * Rebuilds the upload list from the previews on screen. For each of the nowPhotoCount items it
     * takes the first child of the item, resolves its file from the URI tag or else from the path
     * tag, and decodes a downsampled bitmap. A decoded photo sets submitType to 1 so the upload
     * runs before the decision is sent.
     */
    private void init2() {

        try {
            fileList.clear();
            // Reset so a submission with no previews goes straight to adopt below.
            submitType = 0;
            imageJYXK_TP = null;
            imageBodyList.clear();


            for (int i = 0; i < nowPhotoCount; i++) {
                ImageView imageView = (ImageView) ((ViewGroup) photos.getChildAt(i))
                        .getChildAt(0);
                Uri uri = (Uri) imageView.getTag();
                File imageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = null;
                // A URI tag is resolved through MediaStore; when a gallery path had no MediaStore
                // row the tag is null and the stored path is used directly.
                if (uri != null) {
                    file = new File(getRealPathFromURI(uri));
                } else {
                    file = new File(imageView.getTag(R.id.tag_1).toString());
                }
                // The first decode only reads the bounds into opts, so the sample size can be
                // chosen before any pixels are loaded.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                opts.inJustDecodeBounds = false;
                submitType = 1;

                int w = opts.outWidth;
                int h = opts.outHeight;
                float hh = 800f;
                float ww = 600f;
                //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                int be = 1;//be=1表示不缩放
                // Landscape images are limited by width and portrait by height. For 3000x2000, w >
                // h and 3000 > 600, so be = (int)(3000 / 600) = 5; for 1500x2400, be = (int)(2400
                // / 800) = 3; a square 1000x1000 matches neither branch and stays at 1.
                if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
                    be = (int) (w / ww);
                } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
                    be = (int) (h / hh);
                }
                if (be <= 0)
                    be = 1;
                // The decoder may round this value down to a power of two, so the result can be
                // somewhat larger than w / be.
                opts.inSampleSize = be;//设置缩放比例
                //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                fileList.add(bitmap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            cancelDialog();
        }

        // With a photo, the decision is sent from uploadRepair after the upload succeeds; without
        // one it is sent immediately.
        if (submitType == 1) {
            showDialog("正在上传照片");
            // Only the first decoded bitmap is uploaded, under the approve-drug-file photo type.
            ImgManager.getInstance().uploadImg(fileList.get(0), Constans.UserPhotoType.APPROVE_DRUG_FILE, new HttpRespCallBackAdapter<Image>() {
                @Override
                public void doAfterError(int code, String desc) {
                    // On upload failure the dialog is closed and no decision is sent; the reviewer
                    // has to press a button again.
                    super.doAfterError(code, desc);
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(Image image) {
                    showDialog("图片上传成功");
                    // The uploaded image must be in imageBodyList before uploadRepair reads index
                    // 0 from it.
                    imageBodyList.add(image);

                    uploadRepair();
                    cancelDialog();
                }

                @Override
                public void uploadProgress(Progress progress) {
                    // fraction runs from 0 to 1, so 0.25 is shown as 25.0%.
                    showDialog("图片上传进度:" + progress.fraction * 100 + "%");
                }
            });
        } else {
            if ("0".equals(stat)) {
                adopt("0");
            } else if ("2".equals(stat)) {
                adopt("2");
            }
        }
    }

    /**
     * Takes the first uploaded image, stamps the current time as "yyyyMMdd HH:mm:ss", writes URL
     * and time into zzhi or a new Qualification, and then sends the decision held in stat.
     */
    private void uploadRepair() {
        imageJYXK_TP = imageBodyList.get(0);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String CREATE_TIME = formatter.format(curDate);

        if (zzhi != null) {
            zzhi.setJYXK_TP(imageJYXK_TP.getUrl());
            zzhi.setCREATE_TIME(CREATE_TIME);
        } else {
            qualification = new Qualification(imageJYXK_TP.getUrl(), CREATE_TIME);
        }

        if ("0".equals(stat)) {
            adopt("0");
        } else if ("2".equals(stat)) {
            adopt("2");
        }
    }

    /**
     * Reads the DATA column for the URI. A null cursor falls back to the URI's own path; a cursor
     * with no rows returns null, which then fails in init2 when building the File.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().
                query(contentUri, proj, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.
                        getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            res = contentUri.getPath();
        }
        return res;
    }

    private void initPopMenu() {
        pop = new PopupMenu(this, image);
        MenuInflater inflater = pop.getMenuInflater();
        // The menu offers the gallery and camera items handled below; returning true marks any
        // click as consumed.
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

                return true;
            }
        });
    }


    private void selectFromGallery() {
        // The picker may return at most the remaining slots; with imgMaxCount 1 and no preview yet
        // that is 1 - 0 = 1.
        Album.startAlbum(this, RequestCodeBox.SELECT_PIC_FROM_GALLERY, imgMaxCount - nowPhotoCount, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * From API 23 the camera permission is checked at run time; if it is denied, permission is
     * requested and the camera does not start on this tap. Older versions start the camera
     * directly.
     */
    private void invokeCamera() {
        // adb shell pm grant cn.zalverix.app.activity android.permission.CAMERA
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (permissionResult == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    /**
     * Creates the target file first, keeps its file URI in photoUri for the preview tag and the
     * media scan, and passes the file to the camera so the shot is written there.
     */
    private void startCamera() {
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    //创建image
    private File createImgFile() {
        // Name is a fixed prefix plus the sdf timestamp, so a second shot in the same second
        // replaces the earlier file.
        String imageFileName = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";

        // Files go into the app's own external pictures directory.
        File ownPicFile = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(ownPicFile, imageFileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            // An IOException is only logged; the File object is returned and photoPath set either
            // way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        photoPath = file.getAbsolutePath();
        return file;
    }

    /**
     * Stores the screen size, then posts the measuring step to the view's queue so it runs after
     * layout, when getWidth and getHeight return real values. The factor of 1 makes each photo
     * exactly the container size, and the layout params of the add-photo view are then reset to
     * that size.
     */
    private void calcPhotoDeviceWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windowWidth = displayMetrics.widthPixels;
        windowHeight = displayMetrics.heightPixels;

        image.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = image.getWidth();
                perPhotoContainerHeight = image.getHeight();
                perPhotoWidth = Math.round(1 * perPhotoContainerWidth);
                perPhotoHeight = Math.round(1 * perPhotoContainerHeight);

                perPhotoMargin = perPhotoContainerWidth - perPhotoWidth;

                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.height = perPhotoHeight;
                layoutParams.width = perPhotoWidth;
                perPhotoMargin = perPhotoMargin + 4;
                image.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Asks the media scanner to index the camera file so it appears in the device gallery.
     */
    private void refreshGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote to the file created in startCamera, so photoPath and photoUri already
        // refer to it.
        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {//1002拍照
            if (resultCode == RESULT_OK) {

                nowPhotoCount++;
                // Reaching imgMaxCount swaps the add-photo view for the previews container.
                if (nowPhotoCount >= imgMaxCount) {
                    image.setVisibility(View.GONE);
                    photos.setVisibility(View.VISIBLE);
                }

                try {
                    appendImageView2(photos, photoPath);
                    refreshGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (RequestCodeBox.REMOVE_PHOTO == requestCode) {//大图删除通知
            if (data != null) {
                int del = data.getIntExtra("del", -1);
                if (del == 1) {//表示删除
                    removePhoto(selectedImgIndex);
                }
                String delMsg = data.getStringExtra("delMsg");
                if (delMsg != null) {
                    Toast.makeText(Appointment_details_Activity.this, delMsg, Toast.LENGTH_SHORT).show();
                }
            }

        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) {
            // Album returns plain paths; each is converted to a MediaStore content URI, which is
            // null for a path not in MediaStore.
            if (resultCode == RESULT_OK) {
                List<String> pathList = Album.parseResult(data);
                List<Uri> uris = new ArrayList<>();//因为Album返回的path需要在转换成Uri
                for (int i = 0; i < pathList.size(); i++) {
                    uris.add(getMediaUriFromPath(this, pathList.get(i)));
                }
                for (int i = 0; i < uris.size(); i++) {
                    // photoUri and photoPath must be set before appendImageView2, because the
                    // preview's tags and bitmap are taken from these fields.
                    photoUri = uris.get(i);
                    photoPath = pathList.get(i);

                    appendImageView2(photos, pathList.get(i));
                    nowPhotoCount++;
                    if (nowPhotoCount >= imgMaxCount) {
                        image.setVisibility(View.GONE);
                        photos.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Picks a sample size from the preview's layout size and decodes the file at photoPath.
     * MATCH_PARENT is -1, so a preview laid out as in appendImageView2 falls back to a square of
     * perPhotoWidth. Example: a 4000x3000 source with a 500x500 target gives ratios 8 and 6, and
     * the smaller, 6, is used so neither side ends below the target.
     */
    private Bitmap getZipImageBitmap(ImageView photo) {
        int desWidth = photo.getLayoutParams().width;
        int desHeight = photo.getLayoutParams().height;

        if (desWidth == -1 || desHeight == -1) {
            desWidth = perPhotoWidth;
            desHeight = desWidth;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int inSampleSize = 1;

        int formatDesWidth = desWidth;
        int formatDesHeight = desHeight;

        if (srcWidth > formatDesWidth || srcHeight > formatDesHeight) {
            int widthRatio = Math.round((float) srcWidth / formatDesWidth);
            int heightRatio = Math.round((float) srcHeight / formatDesHeight);

            inSampleSize = Math.min(widthRatio, heightRatio);
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeFile(photoPath, options);

        return bitmap;
    }

    /**
     * Finds the MediaStore image row whose DATA equals the path and returns its content URI built
     * from _ID; when no row matches it returns null.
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
            uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();

        return uri;
    }

    /**
     * 向现有布局中添加一个业务图片容器
     *
     * @param container linearLayout 如 LinearLayout
     * @param photoPath 本地磁盘图片路径
     */
    private void appendImageView2(LinearLayout container, String photoPath) {

        final View itemView = inflater.inflate(R.layout.view_add_photo, null, false);
        final RoundImageView photo = (RoundImageView) itemView.findViewById(R.id.added_photoView);
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.photo_frame_layout);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.remove_icon);


        // The photo fills its frame minus perPhotoMargin on every side.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        photo.setLayoutParams(lp);

        // Each frame takes the measured size of the add-photo view, so previews line up with it.
        FrameLayout.LayoutParams lf = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerHeight);
        lf.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(lf);

        Bitmap bitmap = getZipImageBitmap(photo);
        photo.setImageDrawable(new BitmapDrawable(bitmap));
        // Two tags per preview: the default one holds the URI and tag_1 the path; init2 and
        // newPhotoClick read them back.
        photo.setTag(photoUri);
        photo.setTag(R.id.tag_1, photoPath);


        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        container.addView(itemView);
        // The remove icon walks up two parents and passes the position of the first in the second
        // to removePhoto.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parentRelativeLayout = (ViewGroup) v.getParent();
                ViewGroup parentLinearLayout = (ViewGroup) parentRelativeLayout.getParent();
                //当前图片位于photos中的index，方便显示大图后删除
                int currSelectImgIndex = parentLinearLayout.indexOfChild(parentRelativeLayout);
                removePhoto(currSelectImgIndex);

            }
        });

        // Makes the container visible after appending in case it was hidden by an earlier removal.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 业务图片Item单个点击事件
     *
     * @param v
     */
    private void newPhotoClick(View v) {
        //将该业务单下的所有图片路径拿到用以查看大图
        ArrayList<String> photoPathList = new ArrayList<String>();
        //获取有多少张图片
        ViewGroup photosContainer = (ViewGroup) v.getParent().getParent();
        for (int i = 0; i < photosContainer.getChildCount(); i++) {
            // The first child of each item holds the path in tag_1; a missing tag becomes the
            // string "null" through the concatenation.
            String everyPhotoPath = ((ViewGroup) photosContainer.getChildAt(i)).getChildAt(0).getTag(R.id.tag_1) + "";
            photoPathList.add(everyPhotoPath);
        }

        //当前图片位于photos中的index，方便显示大图后删除
        int currSelectImgIndex = ((ViewGroup) v.getParent().getParent()).indexOfChild((View) v.getParent());
        // Opens the pager with all paths and the index of the tapped item, then fades between the
        // screens.
        Mind.showPhotoViewPager(this, photoPathList, 1, currSelectImgIndex);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /***
     * 删除图片
     *
     * @param currSelectImgIndex 当前选中图片的index
     */
    private void removePhoto(int currSelectImgIndex) {
        // The index must be a valid position in photos, otherwise removeViewAt throws.
        photos.removeViewAt(currSelectImgIndex);
        nowPhotoCount--;

        // Removing any preview frees a slot, so the add-photo view returns and the container is
        // hidden.
        if (image.getVisibility() == View.GONE) {
            image.setVisibility(View.VISIBLE);
            photos.setVisibility(View.GONE);
            log("show cam btn");
        }

        // With no previews left the container stays hidden as well.
        if (nowPhotoCount == 0) {
            photos.setVisibility(View.GONE);
        }
    }


    /**
     * RecyclerView adapter that shows each Appointment as a numbered line with its generic name;
     * both click listeners are empty.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {

        Context context;
        ArrayList<Appointment> chineselist;

        public ListAdapter(Context context, ArrayList<Appointment> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Replaces the list reference rather than copying it, then redraws every row.
         */
        public void update(ArrayList<Appointment> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list, parent, false);
            return new MyHolder(v);
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            }
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            final Appointment s = chineselist.get(position);
            int num = position + 1;
            // Numbering starts at 1, so position 0 shows as "1.  " followed by the name.
            holder.tv_name.setText(num + ".  " + s.getGENERIC_NAME());

            holder.tv_name.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

        }


        @Override
        public int getItemCount() {
            // Size is read from the current list reference, which update may have replaced.
            return chineselist.size();
        }


    }
}
