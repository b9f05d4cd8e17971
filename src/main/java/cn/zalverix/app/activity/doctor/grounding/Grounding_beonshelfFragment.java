/*
 * Fragment page whose only work is inflating fragment_grounding_beonshelf with attachToRoot false,
 * leaving the fragment manager to add the returned view to the container.
 */
package cn.zalverix.app.activity.doctor.grounding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalverix.app.activity.R;

public class Grounding_beonshelfFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_grounding_beonshelf, container, false);
    }
}
