/*
 * Shows pictures in a swipeable pager. The comma-separated file_path extra is counted, and one
 * fragment page is created per picture, up to three. Each page uses its own fragment class. The
 * back view closes the page.
 */
package cn.zalverix.app.activity.Registered.pics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同图片大图：file_path 为逗号分隔的图片地址，前三张各由一个 Pic_Fragment 显示
 */
public class PicActivity extends BaseActivity {

    @InjectView(R.id.pic_pager)
    ViewPager picPager;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        // Injection must come after setContentView, because it looks the views up in the inflated
        // layout. It must also come before picPager is used below.
        ButterKnife.inject(this);
        String file_path = getIntent().getStringExtra("file_path");
        // A null or blank extra gives 0 pages. Otherwise split drops trailing empty pieces, so
        // "a.jpg,b.jpg" gives 2 and "a.jpg," gives 1.
        int size = StringUtil.isBlank(file_path) ? 0 : file_path.split(",").length;
        if (size > 0) {
            fragments.add(new Pic1_Fragment());
        }
        if (size > 1) {
            fragments.add(new Pic2_Fragment());
        }
        if (size > 2) {
            fragments.add(new Pic3_Fragment());
        }
        // The adapter reads the same list, so the list must be filled before setAdapter. With five
        // paths the count is still 3.
        picPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
