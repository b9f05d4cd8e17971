/*
 * Shows one drug under trial and lets the reviewer pass or reject it, with a written comment and
 * up to three photos. onCreate loads the drug and its earlier suggestions by a GET request and
 * fills the detail fields and the suggestion list. Photos come from the camera or the gallery
 * through onActivityResult, and each one becomes a removable thumbnail in imgContent, tagged with
 * its Uri and its file path. On pass or reject, uploadPic shrinks every tagged image into a
 * temporary JPEG, and submitComments posts them as Base64 with the verdict and comment. The shared
 * fields photoPath and photoUri must hold the current photo before appendImageView2 runs, and
 * nowPhotoCount must equal the number of thumbnails.
 */
package cn.zalverix.app.activity.drugReview.activity;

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
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.SP_Util;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.adapter.SuggestAdapter;
import cn.zalverix.app.activity.drugReview.dao.Suggest;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;
import cn.zalverix.app.util.view.image.RoundImageView;
import cn.zalverix.app.util.box.RequestCodeBox;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.util.AlbumUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements OnTouchListener only so that the comment box can scroll inside the outer ScrollView.
 */
public class SubmissionDetailAct extends BaseActivity implements View.OnTouchListener {

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_format)
    TextView tvFormat;
    @InjectView(R.id.tv_wenhao)
    TextView tvWenhao;
    @InjectView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.detail_pic)
    ImageView detailPic;
    @InjectView(R.id.d_name)
    TextView dName;
    @InjectView(R.id.d_format)
    TextView dFormat;
    @InjectView(R.id.d_wenhao)
    TextView dWenhao;
    @InjectView(R.id.d_manufacturer)
    TextView dManufacturer;
    @InjectView(R.id.d_price)
    TextView dPrice;
    @InjectView(R.id.d_time)
    TextView dTime;
    @InjectView(R.id.judge_ll)
    LinearLayout judgeLl;
    @InjectView(R.id.suggest_lv)
    WrapContentListView suggestLv;
    @InjectView(R.id.sv)
    ScrollView sv;
    @InjectView(R.id.pass)
    TextView pass;
    @InjectView(R.id.unpass)
    TextView unpass;
    @InjectView(R.id.submit_ll)
    LinearLayout submitLl;
    @InjectView(R.id.et_suggest)
    EditText etSuggest;
    @InjectView(R.id.img_content)
    LinearLayout imgContent;
    @InjectView(R.id.add_pic)
    LinearLayout addPic;
    private String drugId;
    /**
     * Holds the stored "isInitiator" preference as a string, and only "1" reveals the submit
     * section.
     */
    private String bool;
    private SuggestAdapter adapter;
    private List<Suggest> suggestList = new ArrayList<Suggest>();
    /**
     * A new menu is built on each add-photo click.
     */
    PopupMenu pop = null;
    /**
     * At most this many photos can be attached, and the gallery picker is asked for only the
     * remaining free slots.
     */
    int imgMaxCount = 3;
    /**
     * Counts the thumbnails in imgContent. uploadPic reads exactly this many children, so every
     * add and every remove must update it.
     */
    private int nowPhotoCount = 0;
    /**
     * Gives camera files a timestamp down to the second, so two shots in the same second reuse one
     * name and the older file is deleted.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    /**
     * The Uri of the most recent photo, which appendImageView2 stores as the thumbnail tag and
     * refreshGallery broadcasts.
     */
    Uri photoUri = null;
    /**
     * Emptied and refilled on every submit with the shrunk copies, and sent in thumbnail order.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * The path that getZipImageBitmap decodes. It is static, so every instance of the screen
     * shares it.
     */
    private static String photoPath;
    private List<String> imageList = new ArrayList<>();
    private List<String> sImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With pan mode the window shifts instead of resizing, which keeps the comment box visible
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_submission_detail);
        // Must run right after setContentView, because everything below uses the injected views.
        ButterKnife.inject(SubmissionDetailAct.this);
        bool = (String) SP_Util.getData(this, "isInitiator", "0");
        if ("1".equals(bool)) {
            submitLl.setVisibility(View.VISIBLE);
        }
        drugId = getIntent().getStringExtra("drugId");
        setText();
        initData();
        initListView();
        // Starts the screen at the top, even if focus or content changes move the scroll position.
        sv.smoothScrollTo(0, 0);
        etSuggest.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.et_suggest) {
            if (canVerticalScroll(etSuggest)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Example: content 500 px high and visible area 300 px gives a difference of 200. At scrollY 0
     * the test 0 < 199 is true, so the parent yields. When content is shorter, say a difference of
     * -100, scrollY 0 fails both tests and the parent keeps the touch.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // Any positive scroll returns true, even at the bottom edge.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initListView() {
        adapter = new SuggestAdapter(suggestList, SubmissionDetailAct.this);
        suggestLv.setAdapter(adapter);
        initListData();
    }

    /**
     * Only empties the list; the suggestions arrive in the initData callback.
     */
    private void initListData() {
        suggestList.clear();
    }

    private void setText() {
        // The padding spaces line these labels up in one column.
        tvName.setText("药  品  名：");
        tvFormat.setText("规        格：");
        tvWenhao.setText("批准文号：");
        tvManufacturer.setText("生产企业：");
        tvPrice.setText("单        价：");
        tvTime.setText("有  效  期：");
        pass.setText("提  交  通  过");
    }

    private void initData() {
        // The drug is fetched by the id from the launching intent. If no id was passed, "null"
        // becomes part of the request path.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body leaves all fields as they are.
                if (callBackObjs == null) {
                    return;
                }
                JSONObject drug = JSONObject.parseObject(callBackObjs);
                Glide.with(SubmissionDetailAct.this).load(drug.getString("imgUrl"))
                        .placeholder(R.drawable.shequ5)
                        .dontAnimate()
                        .into(detailPic);
                dName.setText(drug.getString("name"));
                dFormat.setText(drug.getString("format"));
                dWenhao.setText(drug.getString("wenhao"));
                dManufacturer.setText(drug.getString("manufacturer"));
                dPrice.setText(drug.getString("price") + "元");
                dTime.setText(drug.getString("time"));
                // Clearing before adding means a repeated callback replaces the suggestions
                // instead of appending to them. If "suggests" is missing or parses to null, the
                // list stays empty.
                suggestList.clear();
                Suggest[] suggests = new Gson().fromJson(drug.getString("suggests"), Suggest[].class);
                if (suggests != null) {
                    suggestList.addAll(Arrays.asList(suggests));
                }
                adapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/" + drugId, null);
    }

    /**
     * Sends the result (1 = pass, 0 = reject), the comment and the photos in fileList; on success
     * the list that opened this screen (request 101) reloads.
     */
    private void submitComments(int isPass) {
        showDialog("");
        // The request body carries the id, the result as the string "1" or "0", the comment text,
        // today's date as yyyy-MM-dd, and the pics array.
        JSONObject param = new JSONObject();
        param.put("drugId", drugId);
        param.put("result", String.valueOf(isPass));
        param.put("suggest", etSuggest.getText().toString());
        param.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JSONArray pics = new JSONArray();
        try {
            for (File f : fileList) {
                // Each file is read whole into a byte array sized from its length, and encoded
                // with NO_WRAP so each Base64 string has no line breaks.
                byte[] bytes = new byte[(int) f.length()];
                FileInputStream in = new FileInputStream(f);
                in.read(bytes);
                in.close();
                pics.add(Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        param.put("pics", pics);
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                cancelDialog();
                toast("提交成功");
                // The "success" extra of 1 tells the caller that a review was sent.
                setResult(RESULT_OK, new Intent().putExtra("success", 1));
                finish();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/submit", param);
    }

    /**
     * Pass and reject differ only in the flag that uploadPic passes on: 1 or 0.
     */
    @OnClick({R.id.pass, R.id.back_item, R.id.unpass, R.id.add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass:
                //提交
                uploadPic(1);
                break;
            case R.id.back_item:
                finish();
                break;
            case R.id.unpass:
                //提交
                uploadPic(0);
                break;
            case R.id.add_pic:
                //选择拍照或者本地上传
                initPopMenu(addPic);
                break;
        }
    }

    /**
     * Rebuilds fileList from the thumbnails currently in imgContent, in order, as shrunk JPEG
     * copies, then submits. Any exception stops the loop, shows a message and does not submit.
     */
    private void uploadPic(int isPass) {
        try {
            fileList.clear();
            for (int i = 0; i < nowPhotoCount; i++) {
                // Each child of imgContent is a thumbnail container, and its first child holds the
                // two tags set in appendImageView2.
                ImageView v = (ImageView) ((ViewGroup) (imgContent.getChildAt(i))).getChildAt(0);
                Uri uri = (Uri) v.getTag();//更新了可以删除的图片fileList中放的是改过后的图片
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file;
                // A Uri tag is resolved through the content provider. Without one, as when a
                // gallery path was not found in MediaStore, the stored file path is used instead.
                if (uri != null) {
                    file = new File(getRealPathFromURI(uri));
                } else {
                    file = new File(v.getTag(R.id.tag_1).toString());
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                opts.inJustDecodeBounds = false;
                // Only the bounds were decoded above. Example: 3000x2000 is wider than 600, so be
                // = 3000 / 600 = 5. For 1200x1600, the height is over 800, so be = 2. For a square
                // 1000x1000, neither branch runs and be stays 1. The decoder reduces a sample size
                // to a power of two.
                int w = opts.outWidth;
                int h = opts.outHeight;
                float hh, ww;
                ww = 600;
                hh = 800;
                int be = 1;
                if (w > h && w > ww) {
                    be = (int) (w / ww);
                } else if (w < h && h > hh) {
                    be = (int) (h / hh);
                }
                if (be <= 0) be = 1;
                opts.inSampleSize = be;
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                // A failed decode gives a null bitmap, which throws in turnBitmap2File, and the
                // catch below then stops the submit.
                File f = turnBitmap2File(bmp);
                fileList.add(f);
            }

        } catch (Exception e) {
            e.printStackTrace();
            toast("图片读取失败");
            return;
        }
        submitComments(isPass);
    }

    private void initPopMenu(LinearLayout addPhoto) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The menu is anchored to the add-photo button and offers the camera or the gallery.
        pop = new PopupMenu(this, addPhoto);
        MenuInflater in = pop.getMenuInflater();
        in.inflate(R.menu.menu_add_repair, pop.getMenu());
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
        pop.show();
    }

    private void selectFromGallery() {
        // Lets the user pick only as many images as there are free slots; SELECT_PIC_FROM_GALLERY is matched in
        // onActivityResult.
        Album.startAlbum(this, RequestCodeBox.SELECT_PIC_FROM_GALLERY, imgMaxCount - nowPhotoCount, ContextCompat.getColor(this, R.color.c_0099FF), ContextCompat.getColor(this, R.color.c_0099FF));
    }

    private void startCamera() {
        // Creating the file also sets photoPath, which the camera branch of onActivityResult
        // decodes after the shot.
        File imgFile = createImgFile();//别注释掉
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    private void invokeCamera() {
        // Before API 23 the permission is granted at install, so the camera starts at once. From
        // API 23 on, a missing grant makes a request under PERMISSION_REQUEST_CAMERA instead of
        // opening the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else if (permissionResult == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else
            startCamera();
    }

    private File createImgFile() {
        // Create an image file name
        String timeStamp = sdf.format(new Date());
        // The file goes in the app's own pictures directory. An old file of the same name is
        // deleted so that createNewFile makes a new empty one.
        String imageFileName = "IMG_YaoyiPatient" + timeStamp + ".jpg";
        File storageDir;
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(storageDir, imageFileName);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The counter is raised before the thumbnail is added, and the add button is
                // hidden once three photos are attached.
                nowPhotoCount++;
                if (nowPhotoCount >= imgMaxCount) addPic.setVisibility(View.GONE);
                try {
                    appendImageView2(imgContent, photoPath);
                    refreshGallery();//照相后相册更新
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode && resultCode == RESULT_OK) {
            // The picker returns file paths, and each one is looked up in MediaStore to get a
            // content Uri for the thumbnail tag.
            List<String> pathes = Album.parseResult(data);
            List<Uri> uris = new ArrayList<>();
            // 截取path
            for (int i = 0; i < pathes.size(); i++) {
                // The lookup is by full path, so it may return null if the file is not indexed.
                uris.add((getMediaUriFromPath(SubmissionDetailAct.this, pathes.get(i))));
            }
            for (int i = 0; i < uris.size(); i++) {
                // Both shared fields are set before appendImageView2, because the thumbnail
                // decodes photoPath and is tagged with photoUri.
                photoUri = uris.get(i);
                photoPath = pathes.get(i);
                appendImageView2(imgContent, pathes.get(i));
                nowPhotoCount++;
                if (nowPhotoCount >= imgMaxCount) addPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes are in dp: a 60 dp image with a 5 dp top margin, inside a 70 dp frame with a 15 dp
     * right margin.
     */
    private void appendImageView2(LinearLayout photoLayout, String imagePath) {
        View photo_ll = LayoutInflater.from(this).inflate(R.layout.view_add_photo, null, false);
        RoundImageView photoImageView = (RoundImageView) photo_ll.findViewById(R.id.added_photoView);
        FrameLayout layout = (FrameLayout) photo_ll.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) photo_ll.findViewById(R.id.remove_icon);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip2px(this, 60), dip2px(this, 60)); //引号里面的是像素，xml里面是dp
        lp.setMargins(0, dip2px(this, 5), 0, 0);
        photoImageView.setLayoutParams(lp);
        FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(dip2px(this, 70), dip2px(this, 70));
        lpp.setMargins(0, 0, dip2px(this, 15), 0);
        layout.setLayoutParams(lpp);
        // Decodes from photoPath, not from imagePath, so the caller must set photoPath to the same
        // file first.
        Bitmap zipImageBitmap = getZipImageBitmap(photoImageView);
        photoImageView.setImageDrawable(new BitmapDrawable(zipImageBitmap));

        // The default tag holds the Uri, which may be null, and tag_1 holds the path. uploadPic
        // prefers the first and falls back to the second.
        photoImageView.setTag(photoUri);
        photoImageView.setTag(R.id.tag_1, imagePath);
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        photoLayout.addView(photo_ll);
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's parent's position inside its own parent is used as the thumbnail's
                // index in imgContent.
                View v = (View) view.getParent();
                ViewGroup parent = (ViewGroup) v.getParent();
                int selectedImgIndex = parent.indexOfChild(v);
                removePhoto(selectedImgIndex);
            }
        });
        // imgContent is hidden when its last photo is removed, so it is shown again here.
        if (photoLayout.getVisibility() == View.GONE) {
            photoLayout.setVisibility(View.VISIBLE);
        }
    }

    private Bitmap getZipImageBitmap(ImageView photoImageView) {

        // If either size is MATCH_PARENT (-1), a 70 dp square is used instead.
        int targetWidth = photoImageView.getLayoutParams().width;
        int targetHeight = photoImageView.getLayoutParams().height;
        if (targetWidth == -1 || targetHeight == -1) {
            targetWidth = dip2px(this, 70);
            targetHeight = targetWidth;
        }
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bmOptions);
        int photoWidth = bmOptions.outWidth;
        int photoHeight = bmOptions.outHeight;
        int scaleFactor = 1;
        // Example: a 3000x4000 photo into 120x120 gives ratios 25 and 33.3, rounded to 25 and 33.
        // The smaller one, 25, is chosen so that neither side is cut below the target.
        if ((photoWidth > targetWidth) || (photoHeight > targetHeight)) {
            Float pw = (float) photoWidth / (float) targetWidth;
            Float ph = (float) photoHeight / (float) targetHeight;
            int widthRatio = Math.round(pw);
            int heightRatio = Math.round(ph);
            // Determine how much to scale down the image 根据宽高比获得缩放大小
            scaleFactor = Math.min(widthRatio, heightRatio);
        }
        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, bmOptions);
    }

    /**
     * @description 刷新相册，将手机拍摄图片加入相册。
     */
    private void refreshGallery() {
        // 把文件插入到图库
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // For a camera shot this is the file Uri set in startCamera, so the scanner adds the new
        // photo to the gallery.
        mediaScanIntent.setData(photoUri);
        sendBroadcast(mediaScanIntent);
    }

    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches on DATA equal to the full path. A null cursor would throw here.
        Cursor cursor = context.getContentResolver().query(mediaUri, null, MediaStore.Images.Media.DATA + "= ?", new String[]{path}, null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            // The row's _ID is appended to the images collection Uri. For example, id 42 gives
            // that collection Uri ending in /42.
            uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * The add button comes back whenever a slot frees up, and imgContent is hidden once no photos
     * are left.
     */
    private void removePhoto(int selectedImgIndex) {
        imgContent.removeViewAt(selectedImgIndex);
        nowPhotoCount--;
        if (addPic.getVisibility() == View.GONE) {
            addPic.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        if (nowPhotoCount == 0) {
            imgContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the provider has no row. A null cursor means no provider answered, so the
     * Uri's own path is used, as for a file Uri.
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
     * Each call writes a new JPEG at quality 100, named with the current millisecond time, into
     * the app's pictures directory. These files are not deleted in this code.
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        File storageDir;
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        File f = new File(storageDir, "tmp_bos_" + new Date().getTime() + ".jpg");
        f.createNewFile();
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return f;
    }

}
