/*
 * Lists the products offered by one institution in a grid and opens a detail view for a tapped
 * product. onCreate reads the institution id and name from the intent, shows the name and posts a
 * query. It also wires the search bar to a search screen for that institution. The response
 * callback turns each result row into a Mechanism in the shared mechanisms list and then sets a
 * new adapter. That adapter reads the list directly to build one row view per product. Tapping a
 * product image opens a web page, opens an image carousel or shows a toast, depending on the
 * product's purchase type.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Mechanism;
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

public class InstitutionalMedicineActivity extends BaseActivity {


    @InjectView(R.id.gridview1)
    GridView gridview1;
    @InjectView(R.id.hos_name)
    TextView hosName;
    @InjectView(R.id.searchview)
    LinearLayout searchview;

    private String id;
    private String hos_name;
    /**
     * Product ids in response order, collected alongside mechanisms.
     */
    ArrayList<String> idArr = new ArrayList<String>();
    /**
     * Filled only by the response callback and read by the adapter; it stays empty until a
     * response, network or cached, is parsed.
     */
    private ArrayList<Mechanism> mechanisms = new ArrayList<>();
    /**
     * Points at the image of the most recently built row.
     */
    private ImageView img1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_medicine2);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        // Both extras must be present in the starting intent; id is sent with the query and passed
        // on to the search screen as hospital_id.
        id = bundle.getString("id");
        hos_name = bundle.getString("hos_name");

        hosName.setText(hos_name);
        getMedicine(id);

        searchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InstitutionalMedicineActivity.this, ManchDrugActivity.class);
                intent.putExtra("hospital_id",id);
                startActivity(intent);
            }
        });

    }

    /**
     * Posts asynchronously and returns mechanisms before it is filled; the grid is populated from
     * the callback, not from this return value.
     */
    private ArrayList getMedicine(String recipe_id) {
        PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this,"http://203.0.113.10:80/app_patient/photo/data/procedure",CacheMode.REQUEST_FAILED_READ_CACHE,"jigou");
        // The p parameter is a fixed code, a pipe and the institution id.
        postRequest.params("p", "R2006005|"+recipe_id).execute(new MyStringCallBack() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.v("ok_4", response.body()); //body为返回的数据
                String info = response.body();

                try {
                    JSONObject jsonObject1 = new JSONObject(info);
                    String results = jsonObject1.getString("results");

                    JSONArray jsonArray = new JSONArray(results);
                    Log.d("D_4", String.valueOf(jsonArray));
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Logs the ids gathered so far, before this row's id is added.
                        Log.e("tag_4", String.valueOf(idArr));

                        String str = jsonObject.getString("PRODUCT_ID");
                        idArr.add(str);

                        // getString throws JSONException if any of the five keys is missing, which
                        // ends the loop and skips setting the adapter; rows read before it remain
                        // in mechanisms.
                        Mechanism mechanism = new Mechanism(jsonObject.getString("PRODUCT_ID"),
                                jsonObject.getString("small_photo"),
                                jsonObject.getString("FULL_NAME"),
                                jsonObject.getString("PURCHASE_TYPE"),
                                jsonObject.getString("NAME"));
                        mechanisms.add(mechanism);
                    }

                    // An empty result still gets an adapter, so the grid shows zero rows while the
                    // toast explains why.
                    if (mechanisms.size() == 0) {
                        Toast.makeText(InstitutionalMedicineActivity.this, "该机构下,暂无药品!!!", Toast.LENGTH_SHORT).show();
                    }

                    ListAdapter adapter = new ListAdapter(mechanisms, InstitutionalMedicineActivity.this);
                    gridview1.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                //由于是CacheMode.REQUEST_FAILED_READ_CACHE,
                //先请求网络,如果请求网络失败,则读取缓存,如果读取缓存失败就会回调onError方法
                Log.v("okgo_m_4", "cache");
                // Cached bodies go through the same parsing as network ones.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                Toast.makeText(InstitutionalMedicineActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        return mechanisms;
    }


    /**
     * Grid adapter backed by the activity's mechanisms field rather than by its constructor
     * arguments; getCount and getView both read that field.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Mechanism> list, FragmentActivity activity) {
            list = mechanisms;
        }

        @Override
        public int getCount() {
            return mechanisms.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position; row data is taken from mechanisms in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            final Mechanism mechanism = mechanisms.get(position);

            //动态布局
            LayoutInflater flater = LayoutInflater.from(InstitutionalMedicineActivity.this);
            // A fresh row is inflated on every call, and the recycled view argument is not used.
            View layout = flater.inflate(R.layout.list, null, false);
            TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
            final ImageView image = (ImageView) layout.findViewById(R.id.img);
            TextView tv2 = (TextView) layout.findViewById(R.id.tv2);
            TextView drug_name = (TextView) layout.findViewById(R.id.tv_name);

            tv1.setText(mechanism.getPURCHASE_TYPE());
            tv2.setText(mechanism.getFULL_NAME());
            drug_name.setText(mechanism.getNAME());

            // A blank small_photo loads the bundled default image instead of a server path.
            if(!StringUtil.isBlank(mechanism.getSmall_photo())){
                Glide.with(InstitutionalMedicineActivity.this).load(Urls.getServerImagePath(mechanism.getSmall_photo())).dontAnimate().into(image);
            }else{
                Glide.with(InstitutionalMedicineActivity.this).load(R.drawable.moren1).dontAnimate().into(image);
            }

            img1 = (ImageView) layout.findViewById(R.id.img);
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String type = mechanism.getPURCHASE_TYPE();

                    // Purchase type decides the tap: "虚拟" opens the web page screen with no
                    // extras, "实体" opens the carousel for this product when it has a small photo,
                    // and anything else, or an empty small photo, shows a toast.
                    if (type.equals("虚拟")) {
                        Intent intent = new Intent(InstitutionalMedicineActivity.this, WebViewActivity.class);
                        startActivity(intent);
                    } else if (type.equals("实体")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InstitutionalMedicineActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(InstitutionalMedicineActivity.this);
                        View inflate = inflater.inflate(R.layout.activity_img_bunner, null);

                        if(mechanism.getSmall_photo().equals("")){
                            Toast.makeText(InstitutionalMedicineActivity.this, "暂无图片", Toast.LENGTH_SHORT).show();
                        }else{
                            // The carousel receives the product id under the product_id key that
                            // BannerImageActivity reads.
                            Intent intent = new Intent(InstitutionalMedicineActivity.this, BannerImageActivity.class);
                            intent.putExtra("product_id",mechanism.getPRODUCT_ID());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(InstitutionalMedicineActivity.this, "暂无图片", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            return layout;
        }
    }

}
