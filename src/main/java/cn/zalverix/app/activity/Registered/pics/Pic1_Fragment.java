/*
 * Shows the first image of a comma-separated path list passed to the hosting activity's intent
 * under the extra "file_path", loading it with Glide into ivBigImage. Views are bound right after
 * inflation and released in onDestroyView.
 */
package cn.zalverix.app.activity.Registered.pics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Pic1_Fragment extends Fragment {

    @InjectView(R.id.iv_big_image)
    ImageView ivBigImage;
    @InjectView(R.id.rl_big_image)
    RelativeLayout rlBigImage;
    private ArrayList<String> idArr = new ArrayList<>();
    private String file_path;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public Pic1_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic1, container, false);
        ButterKnife.inject(this, view);
        file_path = getActivity().getIntent().getExtras().getString("file_path");
        if (!StringUtil.isBlank(file_path)) {
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," gives two entries and
            // this fragment loads a.jpg.
            String[] pic = file_path.split(",");
            if(pic.length>0){
                Glide.with(this).load(pic[0]).dontAnimate().into(ivBigImage);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


}
