/*
 * Shows the current user's contracts in a paged, pull-to-refresh list and lets entries with status
 * "10" be checked and deleted. getContract posts the page number and user id, parses the results
 * array into contractLists and refreshes ListAdapter, which reads that list and the map of checked
 * positions directly. The bianji button switches between normal and edit mode by its own text,
 * showing the shanchu bar and checkboxes and shrinking the list by the height saved in init.
 * Deleting sends one request per checked row, and each successful response reloads page one.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseContract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.Registered.pics.PicActivity;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ContractList;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.box.Urls;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 展示已拥的签约列表
public class EnterpriseContractActivity extends BaseActivity {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;//列表
    @InjectView(R.id.shanchu)
    TextView shanchu;//删除按钮
    @InjectView(R.id.bianji)
    TextView bianji;//编辑
    @InjectView(R.id.jixu)
    LinearLayout jixu;//继续
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;//上拉加载
    @InjectView(R.id.list)
    LinearLayout list;//线性布局
    @InjectView(R.id.shanchuLiner)
    LinearLayout shanchuLiner;//线性布局
    /**
     * Checked state keyed by row position, written by the row checkboxes and read by getView and
     * the delete handler; since keys are positions rather than contract ids, an entry refers to
     * whatever row sits at that position now.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    /**
     * 1-based page that getContract requests; set to 1 by refresh and getLatestInfo, increased by
     * loadMore and stepped back by onError.
     */
    private Integer pageNo = 1;
    private ListAdapter adapter;
    private ArrayList<ContractList> contractLists = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * Size of the list container, measured once in init; it stays zero until then, which is how
     * onWindowFocusChanged knows that measuring is still pending.
     */
    private int perPhotoContainerHeight = 0;
    private int perPhotoContainerWidth = 0;
    /**
     * Layout params of pushRecipeList taken in init and reused by onClick to resize the list; null
     * until init has run.
     */
    private ViewGroup.LayoutParams layoutParams;
    private String filepath;
    private int perPhotoHeight;
    private int perPhotoWidth;
    /**
     * Height reserved for the delete bar: 1.5 times the measured height of shanchuLiner.
     */
    private int shanchuHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_contract);
        ButterKnife.inject(this);//注解
        // 10 is the same page length that getContract sends to the server.
        pushRecipeList.setItemCount(10);
        // The adapter reads contractLists and map from this activity directly, so any change to
        // them only needs notifyDataSetChanged.
        adapter = new ListAdapter(contractLists, EnterpriseContractActivity.this);
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);//实现上拉加载
        //删除选中的合同
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCount = 0;
                for (int i = 0; i < contractLists.size(); i++) {
                    try {
                        // Each checked position gets its own delete request; positions missing
                        // from map or mapped to false are skipped, because Boolean.TRUE.equals
                        // treats null as false.
                        if (Boolean.TRUE.equals(map.get(i))) {
                            String rid = contractLists.get(i).getId();
                            deleceContract(rid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The selection and edit mode are dropped at once, before any delete response
                // arrives; each successful response later reloads page one on its own.
                map.clear();
                bianji.setText("编辑");
                shanchu.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onStart() {
        // Runs every time the screen becomes visible, for example on return from
        // ContractSigning2Activity, so the list restarts at page one.
        super.onStart();
        //获取最新资讯
        getLatestInfo();
    }

    /**
     * Restarts paging at page one; the page-one response clears contractLists before adding the
     * new rows.
     */
    private void getLatestInfo() {
        pageNo = 1;
        getContract();//合同请求后台,
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have no size during onCreate. The first focus change comes after layout, and init
        // runs again on later focus changes for as long as the measured width is still 0.
        if (perPhotoContainerWidth == 0) init();
    }

    /**
     * Fixes pushRecipeList to the size of the list container, so a 1080x1500 container gives a
     * 1080x1500 list. It also stores the delete bar height: a 40 px shanchuLiner gives
     * shanchuHeight 60, and edit mode later sets the list height to 1500 - 60 = 1440.
     */
    private void init() {
        perPhotoContainerWidth = list.getWidth();
        perPhotoContainerHeight = list.getHeight();
        shanchuHeight = shanchuLiner.getHeight();
        perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
        perPhotoHeight = Math.round(perPhotoContainerHeight * 1);
        shanchuHeight = (int) Math.round(shanchuHeight * 1.5);
        layoutParams = pushRecipeList.getLayoutParams();
        layoutParams.height = perPhotoHeight;
        layoutParams.width = perPhotoWidth;
        pushRecipeList.setLayoutParams(layoutParams);
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resets paging and empties the list before the request, so the reloaded page
                // replaces the old rows instead of extending them.
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
                pageNo = 1;
                contractLists.clear();
                getContract();
                // getContract returns before the response arrives, so this stops the spinner
                // straight away; onFinish also clears it when the request ends.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Advanced before the request. If the request fails, onError steps pageNo back so the next
        // load-more asks for the same page; a failed page 3 leaves pageNo at 2.
        pageNo++;
        getContract();  //合同请求
    }

    //合同请求的响应数据
    private ArrayList getContract() {
        // Returns contractLists at once, still holding the old rows; the new page is added later
        // in onSuccess.
        User user = DBService.getUser();
        // The cache key includes pageNo, so each page is cached separately, and with
        // REQUEST_FAILED_READ_CACHE a failed request can fall back to the stored copy of that
        // page.
        PostRequest<String> request = GoService.getInstance().postGoRequest(EnterpriseContractActivity.this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "prescription_list" + "R2008021" + "|" + pageNo);
        // The p parameter joins the procedure code, page number, page length and user id with '|';
        // page 2 for user 7 gives "R2008021|2|10|7".
        request.params("p", "R2008021|" + pageNo + "|" + 10 + "|" + user.getId(), new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.v("ok_4", response.body());
                        String info = response.body();
                        try {
                            // Page one replaces the rows and later pages append. The list is
                            // cleared here rather than before the request, so the old rows stay
                            // visible while the page loads.
                            if (pageNo == 1) {
                                contractLists.clear();
                            }
                            // results is itself a JSON string holding an array, so it is parsed
                            // twice; every field read with getString must be present, or the
                            // exception skips the rest of the array.
                            String results = new JSONObject(info).getString("results");
                            JSONArray js = new JSONArray(results);
                            Log.d("D_4", String.valueOf(js));
                            if (js.length() > 0) {
                                for (int i = 0; i < js.length(); i++) {
                                    JSONObject jr = js.getJSONObject(i);
                                        ContractList contractList = new ContractList(
                                                jr.getString("id"),
                                                jr.getString("FILE_PATH"),
                                                jr.getString("EXPIRY_DATE"),
                                                jr.getString("FILE_NAME"),
                                                jr.getString("STATUS"));
                                        contractLists.add(contractList);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A cached copy is handled exactly like a fresh response, including the
                    // page-one clear.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        Log.v("okgo_m_4", "cache");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Page one is never decremented, so pageNo stays at least 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                        Toast.makeText(EnterpriseContractActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Clears both the refresh spinner and the load-more flag once the request
                    // ends, whichever way it went.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (pushRecipeList.isRefreshing()) {
                            pushRecipeList.setRefreshing(false);
                        }
                        pushRecipeList.setLoading(false);
                    }
                });
        return contractLists;
    }
    private void deleceContract(String rid) {
        // NO_CACHE makes every delete go to the server; p carries a different procedure code
        // followed by the contract id.
        PostRequest<String> request = GoService.getInstance().postGoRequest(EnterpriseContractActivity.this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "drug" + pageNo);
        request.params("p", "R2008020|" + rid, new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.v("ok_4", response.body());
                        String info = response.body();
                        try {
                            String results = new JSONObject(info).getString("results");
                            JSONArray js = new JSONArray(results);
                            Log.d("D_4", String.valueOf(js));
                            // Only the first element's code is checked: "1" counts as deleted and
                            // reloads from page one, and any other value shows a failure toast.
                            String code = js.getJSONObject(0).getString("code");
                            if ("1".equals(code)) {
                                Toast.makeText(EnterpriseContractActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                                getLatestInfo();
                            } else {
                                Toast.makeText(EnterpriseContractActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        Log.v("okgo_m_4", "cache");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Unlike getContract, there is no paging state to roll back here; the user
                        // only sees the exception message.
                        super.onError(response);
                        Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                        Toast.makeText(EnterpriseContractActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads contractLists, map and shanchu of the enclosing activity instead of keeping its own
     * copies.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<ContractList> contractLists, Activity context) {
        }

        @Override
        public int getCount() {
            return contractLists.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the ContractList at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView, so all visibility
            // and checked states start from the layout defaults and are set again below.
            final ContractList item = contractLists.get(position);
            // 每次都重新填充一个新的条目视图
            View itemView = LayoutInflater.from(EnterpriseContractActivity.this).inflate(R.layout.activity_contract_list_item, null, false);
            TextView full_name = (TextView) (itemView.findViewById(R.id.full_name));
            TextView yxq = (TextView) (itemView.findViewById(R.id.yxq));
            TextView status = (TextView) (itemView.findViewById(R.id.status));
            final View ig1 = itemView.findViewById(R.id.ig1);
            final View ig2 = itemView.findViewById(R.id.ig2);
            final ImageView img1 = (ImageView) itemView.findViewById(R.id.img1);
            final ImageView img2 = (ImageView) itemView.findViewById(R.id.img2);
            final ImageView img3 = (ImageView) itemView.findViewById(R.id.img3);

            final CheckBox r_number = (CheckBox) itemView.findViewById(R.id.r_number);
            // The tag lets the click listener find the row's contract, while position is also
            // captured directly for map.
            r_number.setTag(position);
            r_number.setVisibility(View.GONE);
            // Only status "10" gets a label and a checkbox, and the checkbox shows only while
            // shanchu is visible, which means edit mode; other statuses keep the layout's default
            // text.
            final String st = item.getSTATUS();
            if ("10".equals(st)){
                status.setText("未审核");
            }
            if (shanchu.getVisibility() == View.VISIBLE && "10".equals(st)) {
                r_number.setVisibility(View.VISIBLE);
            }
            r_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the state in map so it survives notifyDataSetChanged rebuilding the
                    // row, and also sets it on the ContractList itself.
                    map.put(position, r_number.isChecked());
                    int pos = (int) v.getTag();
                    CheckBox mycheckbox = (CheckBox) v;
                    contractLists.get(pos).setChecked(mycheckbox.isChecked());
                }
            });
            try {
                // Restores the state of a row checked earlier; rows never clicked keep the
                // unchecked default.
                if (map.containsKey(position)) {
                    r_number.setChecked(map.get(position));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String p = null;
            if (!StringUtil.isBlank(item.getFILE_PATH())) {
                p = item.getFILE_PATH();
                // FILE_PATH is a comma-separated list, and up to three thumbnails are shown;
                // "a.jpg,b.jpg" shows img1 and img2 with separator ig1, leaving img3 and ig2 at
                // their layout defaults.
                String[] s = p.split("[,]");
                String[] fil = item.getFILE_PATH().split(",");
                if (s.length > 0) {
                    Glide.with(EnterpriseContractActivity.this)
                            .load(Urls.getServerImagePath(s[0]))
                            .dontAnimate()
                            .into(img1);
                }
                if (s.length > 1) {
                    img2.setVisibility(View.VISIBLE);
                    ig1.setVisibility(View.VISIBLE);
                    Glide.with(EnterpriseContractActivity.this)
                            .load(Urls.getServerImagePath(s[1]))
                            .dontAnimate()
                            .into(img2);
                }


                if (s.length > 2) {
                    img3.setVisibility(View.VISIBLE);
                    ig2.setVisibility(View.VISIBLE);
                    Glide.with(EnterpriseContractActivity.this)
                            .load(Urls.getServerImagePath(s[2]))
                            .dontAnimate()
                            .into(img3);
                }
            }
            full_name.setText(item.getFULL_NAME());
            yxq.setText(item.getEXPIRY_DATE());
            //点击跳转到查看大图页面
            LinearLayout deatil = (LinearLayout) itemView.findViewById(R.id.pic_1);
            // Rows without a path get no click listener; otherwise the whole comma-separated
            // string goes to PicActivity as file_path.
            if(!StringUtil.isBlank(item.getFILE_PATH())) {
                deatil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filepath = item.getFILE_PATH();
                        Intent c = new Intent(EnterpriseContractActivity.this, PicActivity.class);
                        c.putExtra("file_path", filepath);
                        startActivity(c);
                    }
                });
            }
            return itemView;
        }

        //定义一个viewholder类，存放itemView中的组件
        class ViewHolder {
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }


    /**
     * Single handler for the three clickable views. The bianji label doubles as the mode flag, so
     * its two texts must match here and in the delete handler.
     */
    @OnClick({R.id.back, R.id.bianji, R.id.jixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bianji://编辑
                if ("编辑".equals(bianji.getText())) {
                    bianji.setText("完成");
                    // Shows the delete bar, redraws rows so status "10" rows get checkboxes, and
                    // shortens the list by shanchuHeight to make room for the bar.
                    shanchu.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    layoutParams.height = perPhotoHeight-shanchuHeight;
                    layoutParams.width = perPhotoWidth;
                    pushRecipeList.setLayoutParams(layoutParams);
                } else {
                    // Leaves edit mode and restores the full height; entries in map are kept, so
                    // rows checked earlier show as checked when edit mode is entered again.
                    bianji.setText("编辑");
                    shanchu.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    layoutParams.height = perPhotoHeight;
                    layoutParams.width = perPhotoWidth;
                    pushRecipeList.setLayoutParams(layoutParams);
                }
                break;
            case R.id.jixu:
                // Opens the signing screen; the list reloads in onStart when this screen comes
                // back.
                Intent intent = new Intent(EnterpriseContractActivity.this, ContractSigning2Activity.class);
                startActivity(intent);
        }
    }
}
