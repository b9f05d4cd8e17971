/*
 * Fragment page that only inflates the fragment_all_grounding layout into its container, without
 * attaching it, and adds no behaviour of its own.
 */
package cn.zalverix.app.activity.doctor.grounding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalverix.app.activity.R;

public class All_groundingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_grounding, container, false);
    }
}
