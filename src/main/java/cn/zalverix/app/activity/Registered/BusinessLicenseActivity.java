/*
 * Lets the user enter a code in the xxdm field and attach one photo, from the gallery or the
 * camera, then on the save button decodes each attached photo at a reduced sample size and
 * rewrites it as a JPEG in the app's pictures folder. The photo container's children hold the
 * attachments: each one carries an image view tagged with a media Uri and a file path, and
 * nowPhotoCount is used as the bound when those children are read. detection swaps the two save
 * buttons whenever the text or the photo count changes. On start, the last stored Qualification
 * row with a non-null id and code prefills the form.
 */
package cn.zalverix.app.activity.Registered;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import java.util.Date;
import java.util.List;

/**
 * 资质证件
 */
public class BusinessLicenseActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;

    @InjectView(R.id.xxdm)
    EditText xxdm;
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
     * Built in initPopMenu, which init runs before it sets the add button listener that shows this
     * menu.
     */
    PopupMenu pop=null;

    private static final int PERMISSION_REQUEST_CAMERA=201;//相机权限申请


    /**
     * Caps the count passed to the gallery picker and hides the add button once reached; with 1,
     * the first photo hides it.
     */
    int imgMaxCount=1;//最大可获得的图片数量

    /**
     * Becomes 1 inside the save loop as soon as one photo's bounds are decoded.
     */
    private int submitType=0;

     /**
      * Raised in onActivityResult and lowered in removePhoto; the save loop uses it as the number
      * of container children to read.
      */
     private int nowPhotoCount=0;//当前附件照片数量

    /**
     * Second resolution: two captures in the same second get the same name, and createImgFile
     * deletes the older file.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * getZipImageBitmap decodes from this field, not from the path it is handed, so it must be set
     * before each appendImageView2 call.
     */
    private String photoPath=null;//当前图片路径
    /**
     * Stored as the plain tag of every appended photo view: a file Uri after a camera capture, a
     * media Uri or null after a gallery pick.
     */
    Uri photoUri=null;//当前图片的Uri


    private int windowWidth=0,windowHeight=0;

    /**
     * All filled by the runnable posted in calcPhotoDeviceWidth; they stay 0 until the container
     * has been laid out.
     */
    private int perPhotoWidth,perPhotoHeight;
    private int perPhotoContainerWidth=0,perPhotoContainerHeight=0;
    private int perPhotoMargin;

    LayoutInflater inflater=null;
    private int selectedImgIndex=-1;

    private List<ImageBody> imageBodyList=new ArrayList<ImageBody>();//{ smallphoto，photo，imgname}
    String token;//保存用户token

    Qualification qualification;
    List<Qualification> zizhi;
    /**
     * Non-null only when the query found a row; uploadRepair then updates this row instead of
     * inserting a new one.
     */
    Qualification zzhi;
    /**
     * Rebuilt on each save press, holding the compressed copies in photo order.
     */
    private List<File> fileList;//压缩后的bitmap转成的file
    private String xxdms;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license);
        ButterKnife.inject(this);
        // With empty text and no photos this hides yyzzBc and shows yyzzBc2.
        detection();
        token = DBService.getUserAccessToken(this);
        inflater = LayoutInflater.from(this);
        fileList = new ArrayList<File>();
        init();
        // The DAO fields are set by field initializers at construction, so they exist before this
        // query runs.
        zizhi = qdtDao.queryBuilder()
                .where(QualificationDao.Properties.Id.isNotNull())
                .where(QualificationDao.Properties.XXDM.isNotNull())
                .list();
        if (zizhi.size() > 0) {
            // Takes the last row in the returned list; no ordering is set on the query.
            zzhi = zizhi.get(zizhi.size() - 1);
            xxdm.setText(zzhi.getXXDM());
            // The stored image goes into imgView, not the photo container, so it does not count
            // toward nowPhotoCount.
            Glide.with(this).load(zzhi.getYYZZ_TP()).dontAnimate().into(imgView);
        }
        // The prefill sets text but leaves nowPhotoCount at 0, so yyzzBc2 still shows.
        detection();
        TextWatcher textWatcher = new TextWatcher() {//*文本监听
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // detection only reads the current state, so running it from both callbacks leaves
                // the same button state.
                detection();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                detection();
            }
        };
        // Attached after the prefill setText, so the prefill does not fire it.
        xxdm.addTextChangedListener(textWatcher);

    }
    private void login_guest() {
        // A failed save only shows a message; init carries on.
        boolean saveOk=DBService.saveUserInfo2DB2(this);
        if( !saveOk ) toast("保存用户信息失败");
    }

    private void init() {
        login_guest();
        // Must precede the add button listener, which shows pop.
        initPopMenu();
        // The photo sizes it sets come later, once the posted runnable runs after layout.
        calcPhotoDeviceWidth();//计算设备宽度
        //开始拍摄/选择图片
        addRepairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });

        yyzzBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked first, so when both the code and the photo are missing, only
                // the code message shows.
                if (xxdm.getText().toString().equals("") ){
                    toast("信用代码不能为空");
                } else
                if (nowPhotoCount <= 0 ) {//检查是否有上传图片
                    toast("请上传图片");
                    v.setClickable(true);
                } else {
                    try {
                        fileList.clear();
                        // Walks the first nowPhotoCount children of the container, in the order
                        // they were added.
                        for (int i = 0; i < nowPhotoCount; i++) {
                            // Expects each inflated photo item to have the tagged photo view as
                            // its first child.
                            ImageView preView = (ImageView) ((ViewGroup) myRepairPhotoContainer.getChildAt(i)).getChildAt(0);
                            Uri uri = (Uri) preView.getTag();
                            File zoomFile = null;
                            File picPathDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            // The media Uri is used first; a null Uri falls back to the path
                            // stored under tag_1.
                            if (uri != null) {
                                zoomFile = new File(getRealPathFromURI(uri));
                            } else {
                                zoomFile = new File(preView.getTag(R.id.tag_1).toString());
                            }
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            //只decode图片宽高
                            options.inJustDecodeBounds = true;
                            // A bounds-only decode returns no bitmap and only fills outWidth and
                            // outHeight.
                            Bitmap bitmap = BitmapFactory.decodeFile(zoomFile.getAbsolutePath(), options);
                            // 恢复标志
                            options.inJustDecodeBounds = false;
                            submitType = 1;
                            int w = options.outWidth;
                            int h = options.outHeight;
                            float ZOOM_MIN_WIDTH = 600, ZOOM_MIN_HEIGHT = 800;
                            int zoomRatio = 1;//压缩比率
                            // For 3000x2000, the width exceeds 600, so the ratio is 3000/600 = 5;
                            // for 1500x4000 it is 4000/800 = 5. A square image matches neither
                            // branch and is decoded at ratio 1.
                            if (w > h && w > ZOOM_MIN_WIDTH) {
                                zoomRatio = (int) (w / ZOOM_MIN_WIDTH);
                            } else if (w < h && h > ZOOM_MIN_HEIGHT) {
                                zoomRatio = (int) (h / ZOOM_MIN_HEIGHT);
                            }
                            // Keeps the sample size at least 1.
                            if (zoomRatio <= 0) zoomRatio = 1;
                            options.inSampleSize = zoomRatio;
                            bitmap = BitmapFactory.decodeFile(zoomFile.getAbsolutePath(), options);
                            // 再把压缩后的bitmap转成文件
                            zoomFile = turnBitmap2File(bitmap);
                            fileList.add(zoomFile);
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





    private void detection() {
        xxdms=this.xxdm.getText().toString();
        // Example: text "abc" with 0 photos still shows yyzzBc2; yyzzBc appears only with
        // non-empty text and at least one photo.
        if("".equals(xxdms)||nowPhotoCount<=0){
            yyzzBc.setVisibility(View.GONE);
            yyzzBc2.setVisibility(View.VISIBLE);

        }else{

            yyzzBc.setVisibility(View.VISIBLE);
            yyzzBc2.setVisibility(View.GONE);
        }


    }


    //上传
    private void uploadRepair() {
        // Reads the photo of the first ImageBody entry.
        String YYZZ_TP=imageBodyList.get(0).getPhoto();
        String XXDM=xxdm.getText().toString();
        // Updates the prefilled row when one was loaded, otherwise saves a new Qualification built
        // from the code and photo.
        if(zzhi != null){
            zzhi.setXXDM(XXDM);
            zzhi.setYYZZ_TP(YYZZ_TP);
            qdtDao.update(zzhi);
        }else {
            qualification = new Qualification(XXDM,YYZZ_TP);
            qdtDao.save(qualification);
        }

    }


    /**
     * 将压缩后的bitmap写到新file里
     */
    private File turnBitmap2File(Bitmap bm) throws IOException{
        File picPathDir=getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        // Encodes the whole bitmap as JPEG at quality 100 in memory before writing it out.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // The millisecond time names the file; if the name already exists, createNewFile returns
        // false and the stream overwrites it.
        File file=new File(picPathDir, "tmp_bos_"+ new Date().getTime() + ".jpg");
        file.createNewFile();
        FileOutputStream fos=new FileOutputStream(file);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return file;
    }

    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj= {MediaStore.Images.Media.DATA};
        // Asks only for the DATA column, which holds the file path.
        Cursor cursor=this.getContentResolver().query(contentUri, proj, null, null, null);
        if(cursor!=null){
            // An empty cursor leaves res null, so new File(null) in the save loop throws
            // NullPointerException, which that loop's catch handles.
            if(cursor.moveToFirst()){
                int column_index= cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res=cursor.getString(column_index);
            }
            cursor.close();
        }else {
            // A null cursor falls back to the Uri's own path, which for a file Uri such as the
            // camera's is the file path.
            res = contentUri.getPath();
        }
        return res;
    }


    /**
     * 初始化 显示方式选择菜单
     */
    private void initPopMenu() {
        // Anchored to the add button, so the menu opens next to it.
        pop=new PopupMenu(this, addRepairBtn);
        final MenuInflater inflater=pop.getMenuInflater();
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
                // Returning true marks any item click as handled.
                return true;
            }
        });
    }

    //相册图片选择动作
    private void selectFromGallery(){
        // The picker may return at most imgMaxCount minus nowPhotoCount items; the add button is
        // visible only below the cap, so this is at least 1 when the menu is reachable.
        Album.startAlbum(
                this // context
                , RequestCodeBox.SELECT_PIC_FROM_GALLERY //requestcode
                , imgMaxCount-nowPhotoCount  // 可选数量
                , ContextCompat.getColor(this, R.color.colorPrimary) //ToolbarColor
                , ContextCompat.getColor(this, R.color.colorPrimaryDark) //statusbarColor
        );
    }


    private void invokeCamera(){
        // 1.1 检查APP是否有相机权限
        // 1.2 调用相机
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            // From Android 6.0 the camera permission is granted at runtime and must be checked
            // first.
            int checkCamPermission= ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if(checkCamPermission == PackageManager.PERMISSION_GRANTED){
                startCamera();
            }else if(checkCamPermission == PackageManager.PERMISSION_DENIED){
                // Asks for the permission under request code 201; the camera is not started in
                // this branch.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},PERMISSION_REQUEST_CAMERA);
            }
        }else{
            // Below Android 6.0 the permission comes with installation, so the camera opens
            // directly.
            startCamera();
        }
    }

    private void startCamera() {
        // Sets photoPath as a side effect of creating the empty target file.
        File photoFile=createImgFile();
        // photoUri and photoPath are set before launching, so the capture result (INVOKE_CAMERA) can append
        // and scan this file.
        photoUri= Uri.fromFile(photoFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, photoFile); //* AlbumUtils 见 com.yanzhenjie.album.util
    }

    private File createImgFile(){
        // The name is a fixed prefix plus the sdf timestamp, then .jpg.
        String photoName="IMG_WDIT_APP"+ sdf.format(new Date())+".jpg";

        File imgStoreDir=getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file=new File(imgStoreDir, photoName);
        try {
            //删除老同名文件
            if (file.exists()) {
                file.delete();
            }
            // An IOException is only printed; the File is still returned and photoPath is still
            // set.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = file.getAbsolutePath();
        return file;
    }


    private Bitmap getZipImageBitmap(ImageView photoImageView){
        // appendImageView2 gives the view MATCH_PARENT in both directions (-1), so a square target
        // of perPhotoWidth is used instead.
        int targetW=photoImageView.getLayoutParams().width;
        int targetH=photoImageView.getLayoutParams().height;
        if(targetW==-1 || targetH==-1){//布局尺寸为MATCH_PARENT时
            targetW=perPhotoWidth;
            targetH=targetW;
        }
        BitmapFactory.Options options=new BitmapFactory.Options();
        //只decode图片宽高
        options.inJustDecodeBounds=true;
        // Decodes the photoPath field, not a path taken from the view.
        Bitmap bitmap=BitmapFactory.decodeFile(photoPath, options);


        int photoW=options.outWidth;
        int photoH=options.outHeight;
        int scaleFactor=1; //scale factor ==1 不缩放
        if(photoW>targetW || photoH>targetH){
            final int widthRatio=Math.round((float)photoW/targetW);
            final int heightRatio=Math.round((float)photoH/targetH);
            // Example: a 4000x3000 photo for a 1000 square target gives ratios 4 and 3, so the
            // sample size is 3; taking the smaller ratio keeps the result at least the target size
            // in one direction.
            scaleFactor= Math.min(widthRatio, heightRatio);
        }
        //设置缩放因子
        options.inSampleSize=scaleFactor;

        //恢复标志
        options.inJustDecodeBounds=false;

        bitmap=BitmapFactory.decodeFile(photoPath, options);

        return bitmap;
    }


    private void calcPhotoDeviceWidth(){
        //获取设备宽度
        final DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windowWidth=displayMetrics.widthPixels;
        windowHeight=displayMetrics.heightPixels;
        /*
         * 出现问题：
         *      此代码执行的时候是初始化Activity时，此时Activity还没有将视图加载完毕，
         *       此时获取到的高度为0。
         * 解决方案
         *      使用View,post()
         *  */
        myRepairPhotoContainer.post(new Runnable() {
            public void run() {
                perPhotoContainerWidth=myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight=myRepairPhotoContainer.getHeight();
                // Factor 1 makes each photo as large as the container, so the margin starts at 0
                // and ends at 4 after the later increment.
                perPhotoWidth=Math.round(perPhotoContainerWidth*1);
                perPhotoHeight=Math.round(perPhotoContainerHeight*1);
                perPhotoMargin=perPhotoContainerWidth - perPhotoWidth;
                ViewGroup.LayoutParams lps=addRepairBtn.getLayoutParams();
                // Example: a 1000x600 container gives an add button of 1000 by 600 pixels, each
                // less 15dp converted to pixels.
                lps.height=perPhotoHeight-dip2px(BusinessLicenseActivity.this, 15);
                lps.width=perPhotoWidth-dip2px(BusinessLicenseActivity.this, 15);
                // Added after the button size is set, so only appended photo views use the extra 4
                // pixels.
                perPhotoMargin+=4;
                addRepairBtn.setLayoutParams(lps);
            }
        });

    }


    //刷新相册以便有新拍摄图片可看见
    private void refreshGallery(){
        Intent scanIntent=new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // After a capture, photoUri is the file Uri of the new photo set in startCamera.
        scanIntent.setData(photoUri);
        sendBroadcast(scanIntent);
    }


    //处理拍摄图片转化面板
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== RequestCodeBox.INVOKE_CAMERA){//拍摄图片 -- action:android.media.action.IMAGE_CAPTURE
            if(resultCode==RESULT_OK){
                // The counter goes up before the view is appended.
                nowPhotoCount=nowPhotoCount+1;
                // With a cap of 1, the first capture hides the add button.
                if(nowPhotoCount>=imgMaxCount){
                    addRepairBtn.setVisibility(View.GONE);
                }
                try {
                    // Uses the photoPath and photoUri fields set in startCamera.
                    appendImageView2(myRepairPhotoContainer, photoPath);
                    refreshGallery();
                    detection();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        else if(RequestCodeBox.REMOVE_PHOTO == requestCode){ //图片预览面板返回消息
            if(data!=null){
                // A del value of 1 removes the photo at selectedImgIndex; -1 is the default when
                // the extra is absent.
                int del=data.getIntExtra("del", -1);
                if(del == 1){ //删除照片
                    removePhoto(selectedImgIndex);
                }
                String delMsg=data.getStringExtra("delMsg");
                if(delMsg!=null){
                    // Shows whatever message the preview screen returned, even when nothing was
                    // deleted.
                    Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        else if(RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode){//选择图片　返回消息
            if(resultCode==RESULT_OK){
                // The Uri lookup runs by full path. An entry with no match gives null, and that
                // item later falls back to its path tag.
                List<String> pathes=Album.parseResult(data);
                // One Uri per returned path, so both lists have the same length and index.
                List<Uri> uris=new ArrayList<Uri>();
                for(int i=0;i<pathes.size();i++){
                    uris.add(getMediaUriFromPath(this, pathes.get(i)));
                }
                for(int i=0;i<uris.size();i++){
                    // Both fields are set before each append because appendImageView2 and
                    // getZipImageBitmap read them rather than their arguments.
                    photoUri=uris.get(i);
                    photoPath=pathes.get(i);
                    appendImageView2(myRepairPhotoContainer, pathes.get(i));
                    nowPhotoCount=nowPhotoCount+1;
                    if(nowPhotoCount>=imgMaxCount){
                        addRepairBtn.setVisibility(View.GONE);
                    }
                    detection();
                }

            }
        }
    }


    public static Uri getMediaUriFromPath(Context context, String path) {
        // Queries the external images table of MediaStore.
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Matches on DATA equal to the full path. No match returns null.
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DATA + "= ?",
                new String[] {path},
                null);

        Uri uri = null;
        if(cursor.moveToFirst()) {
            // The first match's _ID is appended to the table Uri; an id of 42 gives that Uri
            // followed by /42.
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }


    // 照片容器更新逻辑
    private void appendImageView2(LinearLayout container , String path){
        // Inflated with no parent, so the layout params set below decide the item size.
        View v=inflater.inflate(R.layout.view_add_photo, null, false);
        final RoundImageView itemPhotoImageView=v.findViewById(R.id.added_photoView);
        final FrameLayout frameLayout=v.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon=v.findViewById(R.id.remove_icon);
        FrameLayout.LayoutParams lps=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The photo fills its frame, inset by perPhotoMargin on every side.
        lps.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        itemPhotoImageView.setLayoutParams(lps);
        // The frame is a square whose side is the container width; the height is not used.
        FrameLayout.LayoutParams lpss=new FrameLayout.LayoutParams(perPhotoContainerWidth,perPhotoContainerWidth);
        // Half the margin on each side and a fixed 50 pixels on top.
        lpss.setMargins(perPhotoMargin/2,50,perPhotoMargin/2,0);
        frameLayout.setLayoutParams(lpss);
        // Scaled from the current photoPath to the square set in getZipImageBitmap.
        final Bitmap photoBitmap =getZipImageBitmap(itemPhotoImageView);
        itemPhotoImageView.setImageDrawable(new BitmapDrawable(photoBitmap));
        // The save loop reads this Uri tag first and falls back to the tag_1 path when it is null.
        itemPhotoImageView.setTag(photoUri);
        itemPhotoImageView.setTag(R.id.tag_1,path);
        itemPhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //添加到照片容器
        container.addView(v);

        //给删除图标设置删除监听器
        remove_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewParent _rl = view.getParent();
                // The icon's parent is the inflated item and its grandparent is the container; the
                // index is found at click time, so it stays correct after earlier items are
                // removed.
                int index=((ViewGroup)_rl.getParent()).indexOfChild((View) _rl);
                removePhoto(index);
            }
        });

        // Shows the container again after removePhoto hid it at zero photos.
        if(container.getVisibility()==View.GONE){
            container.setVisibility(View.VISIBLE);
        }
    }

    private void newPhotoClick (View v) {
        ArrayList<String> list=new ArrayList<String>();
        ViewGroup container=(ViewGroup) v.getParent().getParent();
        for(int i=0;i< container.getChildCount(); i++){
            ViewGroup item = (ViewGroup) container.getChildAt(i);
            View photoView = item.getChildAt(0);
            // A missing tag_1 is joined as the text "null".
            String img=photoView.getTag(R.id.tag_1)+"";
            list.add(img);
        }
        // Position of the clicked view's parent within the container, the same chain used by the
        // remove icon.
        int curIndex=((ViewGroup)
                ((ViewGroup) v.getParent()).getParent()
        ).indexOfChild((View) v.getParent());
        Mind.showPhotoViewPager(this, list, 1, curIndex);
        // 页面切换动画：这里实现原理是使上一个页面的消失，当前页面出现
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void removePhoto(int i){
        // The index must be a valid child index of the container.
        myRepairPhotoContainer.removeViewAt(i);
        nowPhotoCount=nowPhotoCount-1;
        // Any removal brings the add button back, since the count is now below the cap of 1.
        if(addRepairBtn.getVisibility()== View.GONE){
            addRepairBtn.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        // Example: removing the only photo leaves 0, so the container is hidden and detection
        // shows yyzzBc2.
        if(nowPhotoCount==0){
            myRepairPhotoContainer.setVisibility(View.GONE);
        }
        detection();
    }


    /**
     * Holds three strings per image; uploadRepair reads photo from the first entry.
     */
    public class ImageBody{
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
     * Field initializers run at construction, before onCreate, so MyApplication must already hold
     * a DAO session by then.
     */
    DaoSession daoSession=MyApplication.getDaoSession();
    QualificationDao qdtDao=daoSession.getQualificationDao();


    /**
     * Closes the screen; the injector binds this same method to the back view's click.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
