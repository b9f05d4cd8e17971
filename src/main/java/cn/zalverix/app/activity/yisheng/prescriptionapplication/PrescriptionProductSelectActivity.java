/*
 * Lets the user pick products from a paged server catalogue and hands the chosen ones back to the
 * calling screen. One product list is shared by the adapter, the selection callback, the loader
 * and the return step. initData fetches a page and appends it to the list, the callback flips the
 * select flag of rows, and returnTo sends the flagged rows back as the result. A search resets the
 * page counter to 1 and scrolling to the end raises it. A page-1 load keeps selected rows and
 * drops the rest, so choices survive a new search. Each load shows a dialog first, and the success
 * callback closes it.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yisheng.entity.PrescriptionProduct;
import cn.zalverix.app.activity.yisheng.entity.PrescriptionProductList;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.adapter.PrescriptionProductAdapter;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.dao.IPrescriptionProductDao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionProductSelectActivity extends BaseActivity implements IPrescriptionProductDao {

    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.iv_searchimg)
    LinearLayout iv_searchimg;
    @InjectView(R.id.rlv_product)
    RecyclerView rlv_product;
    @InjectView(R.id.btn_save)
    Button btn_save;
    @InjectView(R.id.number)
    TextView tvNumber;

    private PrescriptionProductAdapter prescriptionProductAdapter;
    private Context context;
    /**
     * Sent as pageNo; starts at 1 and is changed only by the listeners in onCreate, each time just
     * before initData runs.
     */
    private Integer page = 1;
    /**
     * Backing list for the adapter; it is changed in place and never replaced, because the adapter
     * holds this same reference.
     */
    private List<PrescriptionProduct> prescriptionProducts = new ArrayList<>();
    /**
     * Handed to the adapter, which calls updateSelect when a row is tapped.
     */
    private IPrescriptionProductDao prescriptionProductDao = new IPrescriptionProductDao() {

        @Override
        public void updateSelect(PrescriptionProduct prescriptionProduct) {
            // Toggles every entry whose productId equals the tapped one and counts the selected
            // entries in the same pass. Example: A is selected and B and C are not; tapping B
            // selects it, the count reaches 2 and the label shows ×2.
            int number = 0;
            for (PrescriptionProduct prescriptionProduct1 : prescriptionProducts) {
                // The tapped product's productId must be non-null here, or equals throws.
                if (prescriptionProduct.getProductId().equals(prescriptionProduct1.getProductId())) {
                    if (prescriptionProduct1.getSelect())
                        prescriptionProduct1.setSelect(false);
                    else
                        prescriptionProduct1.setSelect(true);
                }
                if (prescriptionProduct1.getSelect()) {
                    number ++;
                }
            }
            // The label is written only for a count above zero; with none selected it keeps its
            // previous text.
            if (number > 0) {
                tvNumber.setText("×"+number);
            }
            // Redraws all rows so the changed check marks show.
            prescriptionProductAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_product_select);
        // Must run right after setContentView and before any injected field is used below, since
        // those views are null until then.
        ButterKnife.inject(this);

        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_product.setLayoutManager(linearLayoutManager);
        // The adapter reads the same list instance that initData fills, so a notifyDataSetChanged
        // after each change is enough to refresh it.
        prescriptionProductAdapter = new PrescriptionProductAdapter(context, prescriptionProducts, prescriptionProductDao);
        rlv_product.setAdapter(prescriptionProductAdapter);

        // The first page loads as soon as the screen is built; cancelDialog in the success
        // callback closes this dialog.
        showDialog("数据加载中.....");
        initData();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnTo();
            }
        });


        iv_searchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting again at page 1 makes the success callback drop the unselected entries
                // instead of appending.
                page = 1;
                showDialog("数据加载中.....");
                initData();
            }
        });


        // Load the next page once the list comes to rest at its last item
        rlv_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // True when the last visible position reaches the last item. For example, with
                    // 10 items loaded and position 9 visible, the page is raised by one and the
                    // next page is requested.
                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        page = page + 1;
                        showDialog("数据加载中.....");
                        initData();
                    }
                }
            }
        });


        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads; returning false lets the text view go
                // on with its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    showDialog("数据加载中.....");
                    initData();
                }
                return false;
            }
        });

    }

    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // No result is set here, so the caller receives the default cancelled code.
                finish();
                break;
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(page));
        // Ten rows per request; keywords is added only when the search box holds text, so an empty
        // box requests the unfiltered catalogue.
        map.put("pageSize", "10");
        if (search.getText().toString() != null && !"".equals(search.getText().toString())) {
            map.put("keywords", search.getText().toString());
        }
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    // On a first page the unselected rows are removed from the end backwards, so
                    // each removal does not shift the indices still to visit; selected rows stay.
                    if (page == 1) {
                        for (int i = prescriptionProducts.size() - 1; i >= 0; i--) {
                            if (!prescriptionProducts.get(i).getSelect()) {
                                prescriptionProducts.remove(i);
                            }
                        }
                    }
                    String info = callBackObjs;
                    Log.v("ok_4", info);

                    // The response body is read as a JSON array of product objects.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // A selected product is still in the list from an earlier load, so adding
                        // it again would show it twice.
                        if (isSelectedProduct(jsonObject1.getString("productId"))) {
                            continue;
                        }
                        PrescriptionProduct prescriptionProduct = new PrescriptionProduct();
                        prescriptionProduct.setName(jsonObject1.getString("name"));
                        prescriptionProduct.setModel(jsonObject1.getString("model"));
                        prescriptionProduct.setPrice(jsonObject1.getString("price"));
                        prescriptionProduct.setProductId(jsonObject1.getString("productId"));
                        prescriptionProduct.setProducerName(jsonObject1.getString("producerName"));
                        prescriptionProduct.setUnit(jsonObject1.getString("unit"));
                        prescriptionProduct.setUrl(jsonObject1.getString("url"));
                        prescriptionProduct.setVirtualFlag(jsonObject1.getString("virtualFlag"));
                        // Fresh entries start unselected; entries already selected are kept in the
                        // list and not added again.
                        prescriptionProduct.setSelect(false);
                        prescriptionProducts.add(prescriptionProduct);
                    }
                    prescriptionProductAdapter.notifyDataSetChanged();

                }
                // Runs even when the body is null, so the dialog opened before the request is
                // closed in both cases.
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/contract/conHospitalCatalogGoods/page", map, CacheMode.NO_CACHE, "conHospitalCatalogGoods", true);
    }


    /**
     * True only for a selected entry with a non-null productId equal to the given one; unselected
     * entries never count.
     */
    private boolean isSelectedProduct(String productId) {
        for (PrescriptionProduct prescriptionProduct : prescriptionProducts) {
            if (prescriptionProduct.getSelect() && prescriptionProduct.getProductId() != null
                    && prescriptionProduct.getProductId().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    // Selection changes are handled by prescriptionProductDao
    @Override
    public void updateSelect(PrescriptionProduct prescriptionProduct) {
    }

    /**
     * Copies the selected entries, in list order, into a new list wrapped in a
     * PrescriptionProductList. It returns that wrapper under the prescriptionProductList extra
     * with RESULT_OK and closes the screen.
     */
    private void returnTo() {
        PrescriptionProductList prescriptionProductList = new PrescriptionProductList();
        List<PrescriptionProduct> prescriptionProductList1 = new ArrayList<>();
        for (PrescriptionProduct prescriptionProduct : prescriptionProducts) {
            if (prescriptionProduct.getSelect()) {
                prescriptionProductList1.add(prescriptionProduct);
            }
        }
        prescriptionProductList.setPrescriptionProducts(prescriptionProductList1);
        Intent intent = new Intent();
        intent.putExtra("prescriptionProductList", prescriptionProductList);
        setResult(RESULT_OK, intent);
        finish();
    }

}
