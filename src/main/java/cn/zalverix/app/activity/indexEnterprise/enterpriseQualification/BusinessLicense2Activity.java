/*
 * Lets the user view and edit a business-license record made of the xxdm text and at most one
 * photo. The bianji label toggles edit mode, and the add button opens a popup that chooses gallery
 * or camera. onActivityResult turns the returned image into a thumbnail item inside
 * myRepairPhotoContainer and tags it with its Uri and path. The save button reads those tags back,
 * downsamples each image and rewrites it as a JPEG file in fileList. nowPhotoCount, photoPath and
 * photoUri are shared state that keep the picker, the thumbnails and the save step in step with
 * each other.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.Manifest;
import android.app.Activity;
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
import java.util.Date;
import java.util.List;

public class BusinessLicense2Activity extends BaseActivity {
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @InjectView(R.id.xxdm)
    EditText xxdm;
    @InjectView(R.id.yyzz_bc)
    Button yyzzBc;
    @InjectView(R.id.bianji)
    TextView bianji;
    private List<ImageView> remove_iconList = new ArrayList<ImageView>();
    /**
     * Created in initPopMenu, which runs in init, so it exists before the add button's click
     * listener can call show().
     */
    PopupMenu pop = null;
    User user;
    @InjectView(R.id.add_repair_btn)
    FrameLayout addRepairBtn;
    @InjectView(R.id.my_repair_photo_container)
    LinearLayout myRepairPhotoContainer;
    @InjectView(R.id.imgviews)
    LinearLayout imgviews;
    /**
     * Refers only to the remove icon most recently inflated by appendImageView3; the edit toggle
     * shows and hides this icon.
     */
    private ImageView remove_icons;  // 删除图片按钮
    private static final int PERMISSION_REQUEST_CAMERA = 201;
    private String picpath;
    int imgMaxCount = 1;  // 上传最大图片数
    private int submitType = 0; // 上传类型，1 表示已处理待上传的图片
    /**
     * Counts the thumbnails in myRepairPhotoContainer; removePhoto decrements it, while the two
     * result branches increment it.
     */
    private int nowPhotoCount = 0;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Set by createImgFile or by the gallery loop just before appendImageView2 runs, because
     * getZipImageBitmap decodes from this path and not from the path argument.
     */
    private String photoPath = null;
    Uri photoUri = null;
    private int windowWidth = 0;
    private int windowHeight = 0;


    /**
     * All of these stay 0 until the posted runnable in calcPhotoDeviceWidth measures the
     * container, so thumbnails added before layout get zero sizes.
     */
    private int perPhotoMargin, perPhotoHeight, perPhotoWidth, perPhotoContainerHeight, perPhotoContainerWidth = 0;
    /**
     * Read only by the REMOVE_PHOTO result branch.
     */
    private int selectedImgIndex = -1;
    LayoutInflater inflater = null;


    private String ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_license2);
        // Injection must happen before any view field is used, including the listener set up just
        // below and the one in init.
        ButterKnife.inject(this);
        user = DBService.getUser();
        getNews();

        inflater = LayoutInflater.from(this);
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is stored only in the label text: while it reads the edit word, a tap
                // enables editing, shows the save button and shows the current remove icon.
                if ("编辑".equals(bianji.getText())) {
                    bianji.setText("放弃");
                    xxdm.setEnabled(true);
                    yyzzBc.setVisibility(View.VISIBLE);
                    if (remove_icons != null) {
                        remove_icons.setVisibility(View.VISIBLE);
                    }
                } else{
                    // Leaving edit mode discards the first thumbnail and the first imgviews child,
                    // hides the edit controls and reloads the data.
                    bianji.setText("编辑");
                    if (nowPhotoCount != 0) {
                        removePhoto(0);
                    }
                    xxdm.setEnabled(false);
                    addRepairBtn.setVisibility(View.GONE);
                    yyzzBc.setVisibility(View.GONE);
                    if (remove_icons != null) {
                        remove_icons.setVisibility(View.GONE);
                    }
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
     * Calls DBService.getUser() and discards its result.
     */
    private void getNews(){
        DBService.getUser();
    }

    /**
     * Builds a view_add_photo2 item sized from the measured per-photo values and adds it to
     * container. The item shows a downsampled placeholder first, and Glide then loads path into
     * the same view. Tapping the image opens Pic2Activity with picpath. Tapping the remove icon
     * hides imgviews and shows the add button again.
     */
    private void appendImageView3(LinearLayout container, String path) {
        final View view = inflater.inflate(R.layout.view_add_photo2, null, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.photo);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.photo_frame_layout);
        remove_icons = (ImageView) view.findViewById(R.id.remove_icon);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);

        imageView.setLayoutParams(params);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        frameParams.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(frameParams);
        // The placeholder bitmap is decoded from photoPath, so it shows whatever image that field
        // held when this was called.
        Bitmap bitmap = getZipImageBitmap(imageView);

        imageView.setImageDrawable(new BitmapDrawable(bitmap));
        Glide.with(BusinessLicense2Activity.this).load(path).dontAnimate().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        container.addView(view);
        // This call replaces the empty listener set just above, since a view holds only one click
        // listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(BusinessLicense2Activity.this,Pic2Activity.class);
                intent.putExtra("picpath",picpath);
                startActivity(intent);

            }
        });

        // The icon starts hidden and becomes visible only when the bianji toggle enters edit mode.
        remove_icons.setVisibility(View.GONE);
        remove_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgviews.setVisibility(View.GONE);
                addRepairBtn.setVisibility(View.VISIBLE);
            }
        });

        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
    }



    private void init() {
        initPopMenu();
        // Sizing is posted to run after layout, so the add button takes its final size only once
        // the container has been measured.
        calcPhotoDeviceWidth();
        addRepairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show();
            }
        });
        yyzzBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传
                if (xxdm.getText().toString().equals("")){
                    toast("信用代码不能为空");
                    return;
                }
                // With no thumbnail, only the xxdm text is passed on to deleceContract.
                if (nowPhotoCount <= 0) {
                    deleceContract(xxdm.getText().toString());
                } else {
                    try {
                        fileList.clear();
                        for (int i = 0; i < nowPhotoCount; i++) {
                            // Each container child is the inflated item whose first child is the
                            // image view that appendImageView2 tagged.
                            ImageView imageView = (ImageView) ((ViewGroup) myRepairPhotoContainer.getChildAt(i)).getChildAt(0);
                            Uri uri = (Uri) imageView.getTag();
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            File newfile = null;
                            // Gallery picks carry a content Uri and resolve through the media
                            // store; otherwise the path stored under tag_1 is used.
                            if (uri != null) {
                                // 有 Uri 时从 Uri 取得路径
                                newfile = new File(getRealPathFromURI(uri));

                            } else {
                                // 否则使用保存的图片路径
                                String tag_1 = imageView.getTag(R.id.tag_1).toString();
                                newfile = new File(tag_1);
                            }
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first decode reads only the bounds, and the second one decodes
                            // pixels using the sample size worked out from them.
                            options.inJustDecodeBounds = true;

                            BitmapFactory.decodeFile(newfile.getAbsolutePath(), options);
                            options.inJustDecodeBounds = false;
                            submitType = 1;
                            int w = options.outWidth;
                            int h = options.outHeight;
                            float hh = 800f, ww = 600f;
                            int be = 1;
                            // Example: 2400x1800 is landscape and wider than 600, so be = 4;
                            // 1200x1600 is portrait and taller than 800, so be = 2.
                            if (w > h && w > ww) {
                                be = (int) (w / ww);
                            } else if (w < h && h > hh) {
                                be = (int) (h / hh);
                            }
                            if (be <= 0) {
                                be = 1;
                            }

                            options.inSampleSize = be;
                            Bitmap bitmap = BitmapFactory.decodeFile(newfile.getAbsolutePath(), options);
                            // Every image, resampled or not, is re-encoded to a new JPEG file and
                            // added to fileList.
                            File file1 = turnBitmap2File(bitmap);
                            fileList.add(file1);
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
     * Cleared at the start of each save that has photos, so it holds only the files from the
     * latest attempt.
     */
    private List<File> fileList = new ArrayList<>();
    private void deleceContract(String scgs) {
    }

    /**
     * Encodes the bitmap at JPEG quality 100 into memory and writes the bytes to a file named with
     * the current millisecond time in the app's external pictures directory.
     */
    private File turnBitmap2File(Bitmap bm) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        File file = new File(dir, "tmp_bos_" + new Date().getTime() + ".jpg");
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bos.toByteArray());
        fos.flush();
        fos.close();
        return file;
    }

    /* 从Uri转换为字符串路径 */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj,
                null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(proj[0]);
                res = cursor.getString(column_index);
            }
            cursor.close();
        } else {
            res = contentUri.getPath();
        }
        return res;
    }

    private void initPopMenu() {
        // The menu is anchored to the add button, so it opens next to the button that triggers it.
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
                }
                // Returning true marks every item click as handled, including ids that match no
                // case.
                return true;
            }
        });
    }

    private void selectFromGallery() {
        // The album is limited to the slots still free: with imgMaxCount 1 and no photo it allows
        // 1, and with one photo it allows 0.
        Album.startAlbum(this, RequestCodeBox.SELECT_PIC_FROM_GALLERY, imgMaxCount - nowPhotoCount, ContextCompat.getColor(this, R.color.colorPrimary)
                , ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void invokeCamera() {
        // On API 23 and above the camera starts only if permission is already granted; otherwise
        // permission is requested with PERMISSION_REQUEST_CAMERA and this call does not start the
        // camera.
        if (Build.VERSION.SDK_INT >= 23) { // Android 6+
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED) { // 有权限，执行拍照
                startCamera();
            } else if (cameraPermission == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        // createImgFile also sets photoPath, and photoUri becomes a file Uri for the same file;
        // the camera result branch then uses both.
        File imgFile = createImgFile();
        photoUri = Uri.fromFile(imgFile);
        AlbumUtils.startCamera(this, RequestCodeBox.INVOKE_CAMERA, imgFile);
    }

    private File createImgFile() {
        // The name has one-second resolution, so two shots taken within the same second reuse the
        // same file, which is deleted and recreated first.
        String imgName = "IMG_WDIT_APP" + sdf.format(new Date()) + ".jpg";
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imgFile = new File(dir, imgName);
        try {
            if (imgFile.exists()) imgFile.delete();
            imgFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoPath = imgFile.getAbsolutePath(); // 保存照片路径

        return imgFile;
    }

    private Bitmap getZipImageBitmap(ImageView photoImageView) {
        // Layout params set to MATCH_PARENT are negative constants rather than sizes, so the
        // measured perPhotoWidth is used as a square target instead.
        int width = photoImageView.getLayoutParams().width;
        int height = photoImageView.getLayoutParams().height;
        if (width == FrameLayout.LayoutParams.MATCH_PARENT || height == FrameLayout.LayoutParams.MATCH_PARENT) {
            width = perPhotoWidth;
            height = perPhotoWidth;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(photoPath, opts);
        int photoWidth = opts.outWidth;
        int photoHeight = opts.outHeight;
        int inSimpleSize = 1;

        if (photoWidth > width || photoHeight > height) {
            // Example: a 1200x900 photo with a 300-pixel target gives wr = 4 and hr = 3, so the
            // sample size is 3; taking the smaller ratio keeps the bitmap at least as large as the
            // target on one side.
            int wr = Math.round((float) photoWidth / width);
            int hr = Math.round((float) photoHeight / height);
            inSimpleSize = Math.min(wr, hr);
        }
        opts.inSampleSize = inSimpleSize;
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(photoPath, opts);
    }

    private void calcPhotoDeviceWidth() {
        //获得当前窗体大小
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windowWidth = displayMetrics.widthPixels;
        windowHeight = displayMetrics.heightPixels;

        // Posting defers the reads until after layout, when getWidth and getHeight return real
        // sizes rather than 0.
        myRepairPhotoContainer.post(new Runnable() {
            @Override
            public void run() {
                perPhotoContainerWidth = myRepairPhotoContainer.getWidth();
                perPhotoContainerHeight = myRepairPhotoContainer.getHeight();

                perPhotoWidth = Math.round(perPhotoContainerWidth * 1f);
                perPhotoHeight = Math.round(perPhotoContainerHeight * 1f);

                // perPhotoWidth equals the container width, so this difference is 0 and the margin
                // ends up at 4; for example a 320-pixel container gives a 320-pixel add button and
                // a margin of 4.
                perPhotoMargin = perPhotoContainerWidth - perPhotoWidth;

                ViewGroup.LayoutParams params = addRepairBtn.getLayoutParams();
                params.height = perPhotoHeight;
                params.width = perPhotoWidth;
                perPhotoMargin = perPhotoMargin + 4;
                addRepairBtn.setLayoutParams(params);
            }
        });
    }

    private void refreshGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the photo the camera just saved, using the file Uri set
        // in startCamera.
        mediaScanIntent.setData(photoUri);
        this.sendBroadcast(mediaScanIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeBox.INVOKE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The count is raised before the thumbnail is added, and the add button is hidden
                // once it reaches imgMaxCount.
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
            // The result may omit data; a "del" value of 1 removes the thumbnail at
            // selectedImgIndex, and any delMsg is shown as a toast.
            if (data != null) {
                if (data.getIntExtra("del", -1) == 1) {
                    removePhoto(selectedImgIndex);
                }
                String delMsg = data.getStringExtra("delMsg");
                if (delMsg != null) {
                    Toast.makeText(this, delMsg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (RequestCodeBox.SELECT_PIC_FROM_GALLERY == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = Album.parseResult(data);
                List<Uri> uris = new ArrayList<>();

                for (int p = 0; p < pathList.size(); p++) {
                    // Each picked path is matched to a media-store Uri by its file name, and the
                    // entry is null when no row matches.
                    uris.add(getMediaUriFromPath(this, pathList.get(p)));
                }
                for (int i = 0; i < uris.size(); i++) {
                    // photoUri and photoPath are set before each append because appendImageView2
                    // tags the view with photoUri and decodes from photoPath.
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
     * Looks up the first external image whose display name equals the text after the last slash,
     * so "/a/b/x.jpg" queries "x.jpg", and builds its content Uri from the _ID. It returns null
     * when nothing matches.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)}, null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * Inflates a view_add_photo item, sizes it from the measured per-photo values, shows a
     * downsampled bitmap and appends it to container.
     */
    private void appendImageView2(LinearLayout container, String path) {  // 添加图片

        final View view = inflater.inflate(R.layout.view_add_photo, null, false);
        RoundImageView imageView = (RoundImageView) view.findViewById(R.id.added_photoView);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.photo_frame_layout);
        ImageView remove_icon = (ImageView) view.findViewById(R.id.remove_icon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(perPhotoMargin, perPhotoMargin, perPhotoMargin, perPhotoMargin);
        imageView.setLayoutParams(params);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(perPhotoContainerWidth, perPhotoContainerWidth);
        frameParams.setMargins(perPhotoMargin / 2, 0, perPhotoMargin / 2, 0);
        frameLayout.setLayoutParams(frameParams);
        Bitmap bitmap = getZipImageBitmap(imageView);

        imageView.setImageDrawable(new BitmapDrawable(bitmap));
        // The untagged slot holds the Uri and tag_1 holds the path; the save handler and
        // newPhotoClick read the image back through these tags.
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
                // The index of the icon's parent within its own parent is used as the container
                // index, so this works only while the icon sits directly in the item's root view.
                ViewParent parent = v.getParent();
                int index1 = ((ViewGroup) parent.getParent()).indexOfChild((View) parent);
                removePhoto(index1);
            }
        });
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Collects the tag_1 path of every sibling item and opens the photo pager at the position of
     * the tapped item, with a fade transition.
     */
    private void newPhotoClick(View v) {
        ArrayList<String> list = new ArrayList<String>();
        ViewGroup parent = (ViewGroup) v.getParent().getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) parent.getChildAt(i);
            String smallPhoto = item.getChildAt(0).getTag(R.id.tag_1) + "";
            list.add(smallPhoto);
        }
        int curIndex = ((ViewGroup) v.getParent().getParent()).indexOfChild((View) v.getParent());
        Mind.showPhotoViewPager(this, list, 1, curIndex);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    private void removePhoto(int index) {
        // The index must name an existing child of myRepairPhotoContainer; the count and the add
        // button are then updated to match.
        myRepairPhotoContainer.removeViewAt(index);
        nowPhotoCount--;
        if (addRepairBtn.getVisibility() == View.GONE) {
            addRepairBtn.setVisibility(View.VISIBLE);
            log("show cam btn");
        }
        // The container is hidden once no thumbnail remains, and appendImageView2 shows it again
        // on the next add.
        if (nowPhotoCount == 0) {
            myRepairPhotoContainer.setVisibility(View.GONE);
        }
        detection();
    }

    private void detection() {

    }


    /**
     * A plain holder for three strings, declared as an inner class, so each instance is bound to
     * an activity instance.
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
