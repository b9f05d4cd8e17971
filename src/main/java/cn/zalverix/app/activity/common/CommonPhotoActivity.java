/*
 * Full-screen picture pager fed from the static pathes list, which must be set before the activity
 * starts. Each page is a fresh ImageView loaded by Glide, added when the pager asks for it and
 * removed when the pager drops it.
 */
package cn.zalverix.app.activity.common;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.box.Urls;

import java.util.List;

/**
 * 图片查看：左右滑动浏览 pathes 中的图片，从 curIndex 开始；isFull 为 1 时地址已是全URL，否则加上服务器图片路径。
 * 由 util.view.intent.Mind 打开，点击图片关闭。
 */
public class CommonPhotoActivity extends BaseActivity {

    /** 显示用的图片地址，由 Mind 在打开前设置 */
    public static List<String> pathes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_photo);
        // A missing isFull extra defaults to 1, so paths count as full URLs unless the caller
        // passes some other value.
        final boolean full = getIntent().getIntExtra("isFull", 1) == 1;
        ViewPager pager = (ViewPager) findViewById(R.id.common_photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty pager instead of a crash.
                return pathes == null ? 0 : pathes.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so an identity check is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(CommonPhotoActivity.this);
                String path = pathes.get(position);
                Glide.with(CommonPhotoActivity.this).load(full ? path : Urls.getServerImagePath(path)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container here and returned, because destroyItem
                // later removes that same object.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index applies to real pages. ViewPager clamps it to the
        // page range, so an index past the end shows the last picture.
        pager.setCurrentItem(getIntent().getIntExtra("curIndex", 0));
    }
}
