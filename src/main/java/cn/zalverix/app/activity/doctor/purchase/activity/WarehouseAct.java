/*
 * Shows one button per warehouse of the user's organisation. Tapping a button opens
 * WarehouseDetailAct for that warehouse and passes it the whole list. onCreate sends the warehouse
 * query, and its onFinish builds the buttons from whatever was parsed, so an empty or failed
 * response leaves the container without buttons.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.dao.Warehouse;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseAct extends BaseActivity {

    @InjectView(R.id.btn_content)
    LinearLayout btnContent;
    /**
     * Filled only by the query response. The buttons read it by index.
     */
    private List<Warehouse>warehouses = new ArrayList<>();

    /**
     * Callers open this screen through this method, which needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WarehouseAct.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        ButterKnife.inject(this);
        queryWarehouse();
    }

    private void queryWarehouse() {
        // Uses the same procedure and organisation id as the warehouse filter in QueryOrderAct,
        // with no caching.
        PostRequest<String> warehouseRequest = postGoRequest("http://203.0.113.26:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "warehouse");
        warehouseRequest.params("p", "R2001016|" + DBService.getUser().getOrg_id(), new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        try {
                            JSONArray results = new JSONObject(info).getJSONArray("results");
                            if (results.length()>0){
                                for (int i = 0; i < results.length(); i++) {
                                    JSONObject obj = results.getJSONObject(i);
                                    Warehouse warehouse = new Warehouse(obj.getString("id"),obj.getString("NAME"));
                                    warehouses.add(warehouse);
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error keeps the warehouses added before the bad row, and
                            // buttons are still built for them.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the buttons are built exactly once per
                        // query.
                        initButtons();
                    }
                });
    }

    /**
     * Each warehouse gets a full-width button 30dp tall with a 30dp top margin. Three warehouses
     * give three buttons, each one 30dp below the one before it.
     */
    private void initButtons() {
        for (int i = 0; i < warehouses.size(); i++) {
            TextView textView=new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(this, 30));
            params.setMargins(0,dip2px(this,30),0,0);
            textView.setLayoutParams(params);
            textView.setIncludeFontPadding(false);
            textView.setGravity(Gravity.CENTER);
            textView.setText(warehouses.get(i).getName());
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.purchase_btn_bac));
            // The anonymous listener needs a final copy of the loop index, so each button opens
            // its own warehouse.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list passed here is the same one this screen holds, which is sent along
                    // with the chosen id and name.
                    WarehouseDetailAct.start(WarehouseAct.this, warehouses.get(finalI).getId(),warehouses.get(finalI).getName(),warehouses);
                }
            });
            btnContent.addView(textView);
        }

    }

    @OnClick(R.id.back_item)
    public void onViewClicked(View view) {
        // Only the back control is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
        }
    }
}
