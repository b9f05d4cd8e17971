/*
 * Shows one picture. onCreate reads the picpath extra and has Glide load it into pic without
 * Glide's default animation, and back finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;

import com.bumptech.glide.Glide;

public class Pic2Activity extends AppCompatActivity {

    @InjectView(R.id.pic)
    ImageView pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic2);
        ButterKnife.inject(this);
        // The extra is cast to String. A caller that puts any other Serializable under "picpath"
        // makes this cast throw.
        String picpath = (String) getIntent().getSerializableExtra("picpath");
        Glide.with(this).load(picpath).dontAnimate().into(pic);

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
