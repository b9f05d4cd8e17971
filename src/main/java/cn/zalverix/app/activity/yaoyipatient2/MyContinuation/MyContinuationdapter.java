/*
 * Supplies three pager pages. getCount comes from the title array, getItem maps positions 0 and 1
 * to their own fragment types and every other position to ContinuationFragment, and getPageTitle
 * reads the same array.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyContinuationdapter extends FragmentPagerAdapter{
    private String[] mTitles={"全部","待审核","已审核"};

    public MyContinuationdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Builds a new fragment instance on each call instead of reusing one.
        if (position==0){
        return new AllApplyFragment();
        }else if (position==1){
            return new ChangesFragment();
        } else {
            return new ContinuationFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
