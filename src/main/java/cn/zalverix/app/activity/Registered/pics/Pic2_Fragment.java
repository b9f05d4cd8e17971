/*
 * Shows the second entry of the comma-separated "file_path" extra from the hosting activity's
 * intent. Glide loads it into ivBigImage with animation turned off. Views are bound after
 * inflation and released when the view is destroyed.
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

/**
 * 图片展示fragment
 */
public class Pic2_Fragment extends Fragment {

    @InjectView(R.id.iv_big_image)
    ImageView ivBigImage;
    @InjectView(R.id.rl_big_image)
    RelativeLayout rlBigImage;
    String file_path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic2, container, false);
        ButterKnife.inject(this, view);
        file_path = getActivity().getIntent().getExtras().getString("file_path");
        if (!StringUtil.isBlank(file_path)) {
            String[] pic = file_path.split(",");
            // Index 1 needs at least two parts: "a.jpg" alone loads nothing, while "a.jpg,b.jpg"
            // loads b.jpg.
            if(pic.length>1){
                Glide.with(this).load(pic[1]).dontAnimate().into(ivBigImage);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps no references to a destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }


}
