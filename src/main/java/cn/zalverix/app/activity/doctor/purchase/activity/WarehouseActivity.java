/*
 * Builds a warehouse screen with a back button and a container for one styled button per
 * warehouse. onCreate does not call ButterKnife.inject. It checks each injected field and looks
 * the view up directly when the field is still null, logging when btn_content cannot be found.
 * initButtons turns each entry of warehouses into a centred, 30dp-high TextView and appends it to
 * that container.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.dao.Warehouse;

import java.util.ArrayList;
import java.util.List;

public class WarehouseActivity extends BaseActivity {


    @InjectView(R.id.btn_content)
    LinearLayout btnContent;
    @InjectView(R.id.back_item)
    ImageView backItem;
    private List warehouses = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        // The fields are null unless injection has run, so the view is found by id instead.
        if (btnContent == null) {
            log("btnContent is null");
            btnContent = (LinearLayout) findViewById(R.id.btn_content);
        }

        if (btnContent == null) {
            log("btnContent is null toos");
        }

        if (backItem == null) {
            backItem = (ImageView) findViewById(R.id.back_item);
        }

        // Set directly here as well as through the @OnClick method; both paths call finish.
        backItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initButtons() {

        if (btnContent == null) {
            log("btnContent is null");
        }

        // Each entry is cast to Warehouse, so the list must hold only Warehouse objects. Both the
        // height and the top margin come from dip2px(this, 30).
        for (int i = 0; i < warehouses.size(); i++) {

            final TextView textview = new TextView(this);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(this, 30));

            layoutparams.setMargins(0, dip2px(this, 30), 0, 0);
            textview.setLayoutParams(layoutparams);
            textview.setIncludeFontPadding(false);
            textview.setGravity(Gravity.CENTER);
            textview.setText(((Warehouse) warehouses.get(i)).getName());
            textview.setTextSize(14);
            textview.setTextColor(getResources().getColor(R.color.white));
            textview.setBackground(getResources().getDrawable(R.drawable.purchase_btn_bac));
            // Kept final so the click listener can capture the warehouse of this row.
            final Warehouse warehouse = (Warehouse) warehouses.get(i);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Buttons are appended in list order below any children btnContent already has.
            btnContent.addView(textview);
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WarehouseActivity.class);
        context.startActivity(intent);
    }

    /**
     * back_item is the only id handled, and it closes the screen.
     */
    @OnClick(R.id.back_item)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
        }
    }
}
