/*
 * Shows the third entry of the comma-separated "file_path" extra from the hosting activity's
 * intent in ivBigImage via Glide, with animation turned off. Binding happens in onCreateView and
 * is reset in onDestroyView.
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

public class Pic3_Fragment extends Fragment {

    @InjectView(R.id.iv_big_image)
    ImageView ivBigImage;
    @InjectView(R.id.rl_big_image)
    RelativeLayout rlBigImage;

    String file_path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pic3, container, false);
        ButterKnife.inject(this, view);
        file_path = getActivity().getIntent().getExtras().getString("file_path");
        if (!StringUtil.isBlank(file_path)) {
            String[] pic = file_path.split(",");
            // Needs three parts: "a.jpg,b.jpg" leaves the image empty, while "a.jpg,b.jpg,c.jpg"
            // loads c.jpg.
            if(pic.length>2){
                // Glide.with(this) ties the request to this fragment's lifecycle.
                Glide.with(this).load(pic[2]).dontAnimate().into(ivBigImage);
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
