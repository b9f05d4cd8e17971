/*
 * Shows an editable address taken from the launching intent and handles two buttons. The
 * `cl_addadress` button reads the edited text into `address`. The `back` button closes the screen.
 * The intent's "id" and "address" extras are stored in fields when the activity is created.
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

public class UpdateAddressActivity extends BaseActivity {

    @InjectView(R.id.cl_name)
    EditText clName;
    @InjectView(R.id.cl_addadress)
    Button clAddadress;
    @InjectView(R.id.back)
    ImageView back;
    private String address;
    private String address_id;
    private String addres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.inject(this);
        // The launching intent must carry extras. Without them `bundle` is null and the
        // `getString` calls throw.
        Bundle bundle = getIntent().getExtras();
        address_id = bundle.getString("id");
        addres = bundle.getString("address");
        clName.setText(addres);
    }

    @OnClick({R.id.cl_addadress, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_addadress:
                upDate();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Copies the current contents of the edit field into `address`.
     */
    private void upDate() {
        address = clName.getText().toString();

    }




}
