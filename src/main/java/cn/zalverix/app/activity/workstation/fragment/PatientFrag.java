/*
 * Shows a placeholder tab: inflates the shared work-station tab layout and fills its title view
 * with 患者.
 */
package cn.zalverix.app.activity.workstation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalverix.app.activity.R;

/**
 * 工作站: 患者页
 */
public class PatientFrag extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false since the fragment manager, not this method, adds the view to
        // container.
        View view = inflater.inflate(R.layout.frag_work_station_tab, container, false);
        ((TextView) view.findViewById(R.id.station_tab_title)).setText("患者");
        return view;
    }
}
