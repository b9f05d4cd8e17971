/*
 * Supplies the three prescription tabs to a ViewPager. The titles embed the counts given to the
 * constructor. Each page is a new PrescriptionFragment whose arguments carry its tab position.
 */
package cn.zalverix.app.activity.yaoyipatient2.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment;

/**
 * 复诊处方标签页：全部 / 医院自取 / 送药到家，每页一个按配送方式（deliveryType 0/1/2）列出的处方列表
 */
public class TyContinuationdapter extends FragmentPagerAdapter {
    private String[] mTitles;

    public TyContinuationdapter(FragmentManager fm, Integer hospitalSelfNum, Integer toHomeNum) {
        super(fm);
        // With counts 2 and 5 the titles read 医院自取(2) and 送药到家(5); a null count prints as null.
        mTitles = new String[]{"全部", "医院自取(" + hospitalSelfNum + ")", "送药到家(" + toHomeNum + ")"};
    }

    @Override
    public Fragment getItem(int position) {
        PrescriptionFragment fragment = new PrescriptionFragment();
        Bundle bundle = new Bundle();
        // The tab position is passed as the deliveryType argument, so reordering the titles
        // changes which list each tab shows.
        bundle.putInt("deliveryType", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
