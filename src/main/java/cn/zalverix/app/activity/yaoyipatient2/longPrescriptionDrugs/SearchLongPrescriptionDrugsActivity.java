/*
 * Shows a searchable list of long-prescription drugs, read from one of two product sources chosen
 * by the launching intent. Typing sends a suggestion request whose names fill a drop-down popup. A
 * search key, the search icon, a picked suggestion or a pull-to-refresh each clear the list, reset
 * pageNo to 1 and call loadDataSource with the current keyword. Both sources convert their results
 * to Product and pass them to setData, which refills the list, hides the loading dialog and stops
 * the refresh indicator. The row adapter reads the shared products list, and tapping a row opens
 * that drug's detail screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.product.ProductManager;
import cn.zalverix.app.activity.api.product.model.LongList;
import cn.zalverix.app.activity.api.product.model.SignHosLongList;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Product;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.DrugDetailActivity;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.bean.LongDrugItemBean;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLongPrescriptionDrugsActivity extends BaseActivity  {
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;

    @InjectView(R.id.iv_searchimg)
    LinearLayout ivSearchimg;
    @InjectView(R.id.drugs_searchs)
    TextView drugsSearchs;

    /**
     * Static, so the 3000 ms throttle in isClickAllowed is shared by every instance of this
     * screen; it starts at 0, which lets the first tap through.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    @InjectView(R.id.empty)
    LinearLayout empty;
    @InjectView(R.id.drug_lsitview)
    ListView drugLsitview;
    private Button btn;
    private PopupWindow listPopupWindow;
    @InjectView(R.id.push_drug_list)
    SwipeRefreshView pushDrugList;
    @InjectView(R.id.back)
    LinearLayout back;
    private ArrayList<Product> products = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Keyword passed to loadDataSource; getdrug also overwrites it with the typed text, so a
     * refresh reuses whatever was last typed, except that clearing the field leaves the previous
     * value.
     */
    String likes;
    /**
     * Last suggestion picked from the popup; getdrug and initPopMenu2 compare the text against it
     * to skip a request or keep the popup closed.
     */
    String GName;

    /**
     * Current suggestion names; adapter1 is built on this same list, so refilling it and calling
     * notifyDataSetChanged updates the popup.
     */
    private ArrayList<String> dStrs = new ArrayList<>();
    PopupWindow pop2 = null;
    /**
     * 1 selects the long-prescription list and 2 the hospital list, as dispatched in
     * loadDataSource.
     */
    private int dataSouce;
    private ArrayAdapter<String> adapter1;
    private List<LongDrugItemBean> mData = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_list);
        ButterKnife.inject(this);
        // Falls back to 1 when the extras carry no dataSouce value.
        dataSouce = getIntent().getExtras().getInt("dataSouce", 1);
        pushDrugList.setItemCount(10);
        // Starts the first load with an empty keyword; its result reaches the list through
        // setData.
        initView();
        initEvent(adapter);
         adapter = new ListAdapter(products, this);
        drugLsitview.setAdapter(adapter);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
            }
        });
        ivSearchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickAllowed records every tap, so a rejected tap also restarts the 3000 ms
                // window.
                if (isClickAllowed()) {

                    likes = search.getText().toString();
                    // Clearing and notifying before the request makes the old results vanish at
                    // once; setData clears and refills the list again when the reply arrives.
                    products.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    loadDataSource(dataSouce,likes);
                } else {
                    toast("你点的太快啦！");
                }

            }
        });
        drugLsitview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击直接去药品详情
                Intent intent = new Intent(SearchLongPrescriptionDrugsActivity.this, DrugDetailActivity.class);
                // position indexes products directly, the same list the adapter draws rows from;
                // the cast only succeeds if Product is Serializable.
                intent.putExtra("product", (Serializable) products.get(position));
                startActivity(intent);
            }
        });
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);

        listPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a load; returning false lets the editor
                // still apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    likes = search.getText().toString();
                    products.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    loadDataSource(dataSouce,likes);

                }
                return false;
            }
        });

        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs judge through the text watcher, which hides the clear
                // icon as well.
                search.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText calls made by this class when clearing
                // the field or picking a suggestion.
                judge();
            }
        };
        search.addTextChangedListener(textWatcher);
    }



    /**
     * Runs each time the screen becomes visible, not only at creation, so the login check repeats
     * on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    private void judge() {
        // Non-empty text requests suggestions and shows the clear icon; empty text only hides the
        // icon, leaving likes and the list as they were.
        if (!search.getText().toString().equals("")) {
            pageNo = 1;
            listPopupWindow.dismiss();
            getdrug();
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);

        }
    }

    /**
     * 根据数据来源加载数据
     *
     * @param dataSource 数据来源标识
     * @param name       搜索的数据名
     */
    public void loadDataSource(int dataSource, String name) {
        // showDialog is paired with cancelDialog in setData, which both request callbacks reach; a
        // dataSource other than 1 or 2 starts no request, so nothing calls cancelDialog.
        showDialog();
        switch (dataSource) {
            case 1:
                loadLongListDataAsync(name);
                break;
            case 2:
                loadSignHosLongListDataAsync(name);
                break;
            default:
                break;
        }
    }

    /**
     * 设置数据，通用
     *
     * @param productList 药品数据
     */
    private void setData(List<Product> productList) {
        // Replaces rather than appends, so each load shows only its own results.
        products.clear();

        // A null list, sent by both error callbacks, and an empty one are handled alike: the list
        // stays empty and a "no such drug" toast appears.
        if (productList != null && productList.size() > 0) {
            products.addAll(productList);
        } else {
            Toast.makeText(this, "没有该药品!!!", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        cancelDialog();
        if (pushDrugList.isRefreshing()) {
            pushDrugList.setRefreshing(false);
        }
        // Both refresh flags are cleared on every outcome, success or error, so the widget is
        // ready for the next pull.
        pushDrugList.setLoading(false);
    }

    /**
     * 异步请求，加载长处方数据
     */
    private void loadLongListDataAsync(String name) {
        TUIKitLog.i("AMAP_ERROR", "loadLongListDataAsync");
        ProductManager.getInstance().getLongList(name,new HttpRespCallBackAdapter<List<LongList>>() {
            @Override
            public void doAfterError(int code, String desc) {
                setData(null);
            }

            @Override
            public void doAfterSuccess(List<LongList> callBackObjs) {
                // 转化数据
                List<Product> productList = new ArrayList<>();
                // Each LongList becomes one Product in the same order; an empty response reaches
                // setData as an empty list and shows the toast.
                for (LongList list : callBackObjs) {
                    productList.add(new Product(list));
                }
                // 设置数据
                setData(productList);
            }
        });
    }

    /**
     * 异步请求，加载住院药品数据
     */
    private void loadSignHosLongListDataAsync(String name) {
        TUIKitLog.i("AMAP_ERROR", "loadSignHosLongListDataAsync");
        ProductManager.getInstance().getSignHosLongList(name,new HttpRespCallBackAdapter<List<SignHosLongList>>() {
            @Override
            public void doAfterError(int code, String desc) {
                setData(null);
            }

            @Override
            public void doAfterSuccess(List<SignHosLongList> callBackObjs) {
                // 转化数据
                List<Product> productList = new ArrayList<>();
                // Same conversion as the long-prescription load, one Product per SignHosLongList.
                for (SignHosLongList list : callBackObjs) {
                    productList.add(new Product(list));
                }
                // 设置数据
                setData(productList);
            }
        });
    }


    /**
     * 监听事件
     *
     * @param listAdapter
     */
    private void initEvent(final ListAdapter listAdapter) {
        // 设置下拉刷新监听
        pushDrugList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(listAdapter!=null){
                    pushDrugList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Starts over from page 1 with the keyword in likes, discarding the shown results
                // and the id and status lists before reloading.
                pageNo = 1;
                id.clear();
                status.clear();
                products.clear();
                adapter.notifyDataSetChanged();
                loadDataSource(dataSouce,likes);
            }
        });


    }

    /**
     * 加载数据
     */
    private void initView() {
        // Same reset as a pull-to-refresh, with likes forced to an empty keyword for the first
        // load.
        pageNo=1;
        id.clear();
        status.clear();
        products.clear();
        likes ="";
        loadDataSource(dataSouce,likes);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Returns true only when at least 3000 ms have passed since the previous tap, allowed or not:
     * after an allowed tap, taps 2000 ms and then 2500 ms later are both rejected, since each gap
     * is measured from the tap before it.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    //    药品名称搜索联想
    private void getdrug() {
        // Copies the typed text into likes, so the next search icon tap, refresh or suggestion
        // check uses it.
        likes = search.getText().toString();
        // Skips the request while the text equals the last picked suggestion; GName starts null,
        // so nothing matches it until a pick.
        if (likes.equals(GName)) {
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("keywords", likes);
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterSuccess(String callBackObjs) {

                    try {
                        // The reply is read as a JSON array whose entries become strings; a parse
                        // error is caught and printed, leaving dStrs and the popup unchanged.
                        JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                        Log.d("D_4",String.valueOf(jsonArray));
                        dStrs.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            dStrs.add(jsonArray.getString(i));
                        }
                        Log.d("TAG", String.valueOf(dStrs));

                        initPopMenu2();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "http://203.0.113.10:8090/api/dm/longPrescriptionProduct/store/nameList", map);
        }
    }

    private void initPopMenu2() {
        // Picking a suggestion calls setText before GName is updated, so the text watcher still
        // sends a request for that name; this check drops its reply because likes and GName then
        // match, keeping the popup from reopening.
        if (likes.equals(GName)) {
            return;
        } else {

            View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
            ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // setText fires judge and getdrug synchronously, before GName and likes are
                    // set on the next lines.
                    search.setText(dStrs.get(position));
                    GName = dStrs.get(position);
                    likes = search.getText().toString();
                    products.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    loadDataSource(dataSouce,likes);
                    pop2.dismiss();
                }
            });
            // The popup and adapter1 are built once; later calls reuse them and only resize,
            // refresh and show pop2. Its width is taken from drugsFirst when it is first built.
            if (pop2 == null) {
                adapter1 = new ArrayAdapter<String>(SearchLongPrescriptionDrugsActivity.this, android.R.layout.simple_list_item_1, dStrs); //创建下拉列表的适配器，该适配器将被用于列表中
                lv.setAdapter(adapter1); //将适配器加入到列表对象中

                pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                pop2.setOutsideTouchable(true);
                pop2.setWidth(drugsFirst.getWidth());
            }

            // More than three suggestions caps the popup at 500 pixels: five names give 500, while
            // two wrap to their content.
            if (dStrs.size() > 3) {
                pop2.setHeight(500);
            } else {
                pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // adapter1 wraps dStrs, so this redraws the popup with the names just loaded.
            adapter1.notifyDataSetChanged();
            pop2.update();
            pop2.showAsDropDown(drugsFirst, 0, 0);
        }
    }

    /**
     * Reads the activity's products list for its count and rows, so clearing or refilling products
     * and then calling notifyDataSetChanged is enough to update the list.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Product> IndexList, BaseActivity activity) {
            ArrayList indexList = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Product item = products.get(position);
            View itemView = LayoutInflater.from(SearchLongPrescriptionDrugsActivity.this).inflate(R.layout.long_prescription_drugs_list_view, null, false);
            // 自定义控件
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvModel = itemView.findViewById(R.id.tv_model);
            TextView tvPrice = itemView.findViewById(R.id.tv_price);
            ImageView avatar = itemView.findViewById(R.id.img_adminssionNote);
            View content = itemView.findViewById(R.id.selectable_contact_item);
            View line=itemView.findViewById(R.id.view_line);
            // 赋值操作
            tvName.setText(item.getName());
            tvModel.setText(item.getModel());
            // toPlainString prints the BigDecimal without exponent notation, so a value held as
            // 1E+2 shows as 100.
            tvPrice.setText("¥ " + new BigDecimal(item.getPrice()).toPlainString());

            // 点击事件
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // 加载图片
            if (TextUtils.isEmpty(item.getUrl())) {
                avatar.setImageResource(R.drawable.drug_moren_biaoqian);
            } else {
                Glide.with(SearchLongPrescriptionDrugsActivity.this)
                        .load(item.getUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.drug_moren_biaoqian))
                        .into(avatar);
            }

            return itemView;
        }
    }
}
