/*
 * A screen with a name field, an add button and a back icon. onCreate sets the layout and binds
 * the views, and a tap on the button copies the field's text into address.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.greendao.User;

public class AddAddressActivity extends BaseActivity {

    @InjectView(R.id.cl_name)
    EditText clName;
    @InjectView(R.id.cl_addadress)
    Button clAddadress;
    @InjectView(R.id.back)
    ImageView back;
    private String address;

    private String id_cards;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding has to come after setContentView, because the views are looked up in the content
        // that call sets.
        ButterKnife.inject(this);

    }


    private void addAddress() {
       // Stores the text exactly as typed, which is an empty string when the field is blank.
       address = clName.getText().toString();
    }


    @OnClick({R.id.cl_addadress, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_addadress:
                 addAddress();
                break;
            case R.id.back:

                break;
        }
    }
}
