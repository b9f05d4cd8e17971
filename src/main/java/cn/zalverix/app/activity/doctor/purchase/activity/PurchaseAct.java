/*
 * A menu screen whose buttons open the order query, the purchase list or the warehouse screen, and
 * whose back item finishes it. All clicks go through one handler that switches on the view id.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

public class PurchaseAct extends BaseActivity {

    /**
     * Needs no extras; callers only supply the context used to launch the screen.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, PurchaseAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.inject(this);
    }

    /**
     * An id not in this switch does nothing. The purchase button goes through WarehouseAct.start,
     * while the other two targets are started with a plain intent.
     */
    @OnClick({R.id.order, R.id.plan, R.id.purchase,R.id.back_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.order:
                startActivity(new Intent(this,QueryOrderAct.class));
                break;
            case R.id.plan:
                startActivity(new Intent(this,PurchaseLsitAct.class));
                break;
            case R.id.purchase:
                WarehouseAct.start(this);
                break;
        }
    }
}
