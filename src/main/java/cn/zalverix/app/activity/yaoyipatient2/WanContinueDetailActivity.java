/*
 * Shows one prescription's details through two server procedure calls keyed by the id extra.
 * getRecipe fills the header text views from the results array, and only after that parse does it
 * wire the yuanshi button to open WanContinuePrescriptionActivity with the same id.
 * getPatRecipeDetail turns each result row into a DrugDetail2, appends it to the shared alist and
 * sets a ListAdapter that renders that list. Both requests run independently, so the header and
 * the items can arrive in either order. Both also parse cached responses the same way when the
 * network request fails.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.box.Urls;

import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WanContinueDetailActivity extends BaseActivity{

    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.lv_recipe_detail_list)
    ListView lvRecipeDetailList;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Hold the parsed header values. Each is overwritten per result row, so with three rows only
     * the third row's values reach the views.
     */
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv6;
    private String tv7;
    private String tv8;
    private String tv9;
    /**
     * Appended to on each parsed detail response and read by ListAdapter for its count and rows;
     * nothing here ever clears it.
     */
    private ArrayList<DrugDetail2> alist=new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();

    private int pageNo=1;
    private String id;
    private ImageView img;
    @InjectView(R.id.pizhong)
    TextView pizhong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wancontinue_detail);
        ButterKnife.inject(this);
        // Lets the diagnosis text scroll inside its own view when it is longer than the view.
        diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());
         // Extras must be present. The id is kept in a field because the button listener reads it
         // later, and a missing id becomes the text null in both request parameters.
         id = getIntent().getExtras().getString("id");
        getRecipe(id);
        getPatRecipeDetail(id);
    }

    /**
     * Posts the id after a fixed procedure prefix joined by a vertical bar; on success it sets six
     * header views and then the button listener.
     */
    private void getRecipe(String recipe_id ) {
        PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure",
                CacheMode.REQUEST_FAILED_READ_CACHE, "drug");
        postRequest.params("p", "R2015009|" + recipe_id, new boolean[]{}).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.v("ok_4", response.body());
                String info = response.body();
                try {

                    JSONObject jsonObject = new JSONObject(info);
                    String result1 = jsonObject.getString("results");
                    JSONArray jsonArray = new JSONArray(result1);
                    Log.d("D_4", String.valueOf(jsonArray));
                    //循环解析jsonarray数据
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Any missing key throws JSONException, which is only printed. Fields set
                        // before the throw keep their values, but no header view is set and the
                        // button gets no listener.
                        tv1 = jsonObject1.getString("DIAG_NAME");
                        tv2 = jsonObject1.getString("PRES_NO");
                        tv3 = jsonObject1.getString("KINDS_NUM");
                        tv4 = jsonObject1.getString("ORG_NAME");
                        tv6 = jsonObject1.getString("TOTAL_PRICE");
                        tv7 = jsonObject1.getString("DOC_NAME");
                        tv8 = jsonObject1.getString("dosage");
                        tv9 = jsonObject1.getString("decoction");
                    }

                    // With an empty results array the fields stay null, and setText(null) leaves
                    // the views empty.
                    diagnosis.setText(tv1);
                    tvChufang.setText(tv2);
                    pizhong.setText(tv3);
                    hospital.setText(tv4);
                    tvPrice.setText(tv6);
                    tvDoctors.setText(tv7);
                    // The button works only after a successful parse; it passes the activity's id
                    // field, the same id used for both requests.
                    yuanshi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(WanContinueDetailActivity.this,WanContinuePrescriptionActivity.class);
                            Log.e("YAG",id);
                            intent.putExtra("id",id);
                          startActivity(intent);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                Log.v("okgo_m_4", "cache");
                // Cached responses reuse the same parse, so the header still fills offline when a
                // cache exists.
                onSuccess(response);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                Toast.makeText(WanContinueDetailActivity.this, response.getException().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returns alist at once, while the request is still pending, so the caller gets the shared
     * field and it fills later; onCreate ignores the result.
     */
    private ArrayList  getPatRecipeDetail(String  recipe_id ) {
        PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure",
                CacheMode.REQUEST_FAILED_READ_CACHE, "recipe_detail1");
        postRequest.params("p", "R2016001|" + recipe_id, new boolean[]{}).execute(new MyStringCallBack() {

            @Override
            public void onSuccess(Response<String> response) {

                Log.v("ok_4", response.body());
                String info = response.body();
                try {

                    JSONObject jsonObject = new JSONObject(info);
                    String result1 = jsonObject.getString("results");
                    JSONArray jsonArray = new JSONArray(result1);
                    Log.d("D_4", String.valueOf(jsonArray));
                    //循环解析jsonarray数据
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // This local id shadows the activity's id field only inside the loop.
                        String id = jsonObject1.getString("id");
                        idArr.add(id);
                        // The argument order must match DrugDetail2's constructor, and the
                        // trailing numbers count the twelve positions. A missing key throws and
                        // ends the loop, leaving the rows added so far in alist with no new
                        // adapter set.
                        DrugDetail2 list = new DrugDetail2(jsonObject1.getString("id"),//1
                                jsonObject1.getString("COMMON_NAME"),//2
                                jsonObject1.getString("MEDICAL_SPEC") ,//3
                                jsonObject1.getString("YPSL"),//4
                                jsonObject1.getString("SPEC_UNIT"),//5
                                jsonObject1.getString("USE_ET_QTY"),//6
                                jsonObject1.getString("USE_FREQ"),//7
                                jsonObject1.getString("MED_USAGE"),//8
                                jsonObject1.getString("small_photo"),//9
                                jsonObject1.getString("product_id"),//10
                                jsonObject1.getString("RETAIL_PRICE"),//11
                                jsonObject1.getString("USE_ET_UNIT")//12
                        );

                        alist.add(list);

                    }
                    // A new adapter is set after each successful parse; it reads the activity's
                    // alist, so it shows every row appended so far.
                    ListAdapter adapter = new ListAdapter(alist,
                           WanContinueDetailActivity.this);
                    lvRecipeDetailList.setAdapter(adapter);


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
                super.onError(response);
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                Toast.makeText(WanContinueDetailActivity.this, response.getException().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
        return alist;

    }

    /**
     * Every read goes to the enclosing activity's alist field, so getCount and getView always see
     * the current list.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugDetail2> alist, WanContinueDetailActivity listActivity) {
            ArrayList<DrugDetail2> alist1 = WanContinueDetailActivity.this.alist;

        }

        @Override
        public int getCount() {
            return alist.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a fresh row with no parent and fills its text views from the DrugDetail2 at
         * position i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            DrugDetail2 item = alist.get(i);
            View inflate = LayoutInflater.from(WanContinueDetailActivity.this).inflate(R.layout.activity_drug_details_list2, null, false);
            TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            TextView tv_drug_specifications = (TextView) inflate.findViewById(R.id.tv_drug_specifications);
            TextView tv_count = (TextView) inflate.findViewById(R.id.tv_count);
            TextView tv_packing_unit = (TextView) inflate.findViewById(R.id.tv_packing_unit);
            final ImageView tv_photo = (ImageView) inflate.findViewById(R.id.tv_photo);
            TextView tv_quantity = (TextView) inflate.findViewById(R.id.tv_quantity);
            TextView tv_frequency = (TextView) inflate.findViewById(R.id.tv_frequency);

            TextView tv_way = (TextView) inflate.findViewById(R.id.tv_way);
            TextView sq_price = (TextView) inflate.findViewById(R.id.sq_price);
            TextView tv_quantity2 = (TextView) inflate.findViewById(R.id.tv_quantity2);
            tv_quantity2.setText(item.getUSE_ET_UNIT());
            sq_price.setText(item.getRETAIL_PRICE());
            tv_name.setText(item.getCOMMON_NAME());
            tv_drug_specifications.setText(item.getMedical_spec());
            tv_count.setText(item.getYpsl());
            tv_packing_unit.setText(item.getSpec_unit());
            tv_quantity.setText(item.getUse_et_qty());
            tv_frequency.setText(item.getUse_freq());
            tv_way.setText(item.getMed_usage());
            // A blank small_photo leaves the layout's own image; otherwise Glide loads the server
            // path from Urls.getServerImagePath without its default animation.
            if (!StringUtil.isBlank(item.getSmall_photo())) {

                Glide.with(WanContinueDetailActivity.this).load(Urls.getServerImagePath(item.getSmall_photo())).dontAnimate().into(tv_photo);
            }
            return inflate;
        }
    }

    /**
     * Closes the detail screen; reached through the listener that the injector puts on the back
     * layout.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
