/*
 * Screen that shows three images and switches each one between its natural size and a full-screen
 * stretch when it is tapped. onCreate binds the views through Butter Knife, reads the display size
 * once and installs one click listener per image. Each listener decodes its drawable again,
 * computes per-axis scale factors from the saved screen size and swaps the view's bitmap. The
 * boolean num is shared by all three listeners, so each click sets the mode for whichever image is
 * tapped next.
 */
package cn.zalverix.app.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class TestActivity2 extends Activity {
    @InjectView(R.id.iv_test)
    ImageView ivTest;
    @InjectView(R.id.iv_test1)
    ImageView ivTest1;
    @InjectView(R.id.iv_test2)
    ImageView ivTest2;
    /**
     * Looked up by the same id as ivTest, so it refers to the same view. It is used only to show
     * the initial bitmap.
     */
    ImageView imageview;
    /**
     * Decoded once in onCreate for the first display. The listeners decode their own copies.
     */
    Bitmap bp = null;
    int h;
    /**
     * When false, the next click shows the bitmap at 1:1 and sets this to true. When true, the
     * next click stretches the bitmap to the screen and sets this to false. It starts false, so
     * the first click on any image is unscaled.
     */
    boolean num = false;
    /**
     * Recomputed on every click from the screen size and the pixel size of the tapped drawable.
     */
    float scaleWidth, scaleHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test2);
        ButterKnife.inject(this);//黄油刀
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        imageview = (ImageView) this.findViewById(R.id.iv_test);
        bp = BitmapFactory.decodeResource(getResources(), R.drawable.head);
        // Screen size captured once here. The listeners read these final locals, not the field h.
        final int w = dm.widthPixels;
        final int h = dm.heightPixels;
        imageview.setImageBitmap(bp);
        ivTest.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {


                Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.head);
                // For example, a 1080x1920 screen and a 200x400 bitmap give scaleWidth 5.4 and
                // scaleHeight 4.8. The stretched copy is then 1080x1920, so the aspect ratio is
                // not kept.
                scaleWidth = ((float) w) / bp.getWidth();
                scaleHeight = ((float) h) / bp.getHeight();
                if (num) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight); //长和宽放大缩小的比例
                    // createBitmap with the matrix produces a new bitmap of the scaled size. The
                    // true flag asks for filtering while scaling.
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = false;
                } else {
                    Matrix matrix = new Matrix();
                    // A scale of 1 copies the bitmap at its own size, which replaces any stretched
                    // version shown in the view.
                    matrix.postScale(1f, 1f); //长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = true;
                }
            }
        });

        // Same toggle as above for the second image, using its own drawable.
        ivTest1.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {


                Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.agreement);
                scaleWidth = ((float) w) / bp.getWidth();
                scaleHeight = ((float) h) / bp.getHeight();
                if (num) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight); //长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = false;
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(1f, 1f); //长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = true;
                }
            }
        });

        // Same toggle for the third image, using its own drawable.
        ivTest2.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {


                Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.clock_red);
                scaleWidth = ((float) w) / bp.getWidth();
                scaleHeight = ((float) h) / bp.getHeight();
                if (num) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight); //长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = false;
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(1f, 1f); //长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
                    ((ImageView) v).setImageBitmap(resizeBmp);
                    num = true;
                }
            }
        });
    }
}
