/*
 * Lists, for the drug id passed in the launching intent, which organisations report having that
 * drug. onCreate posts the id to a procedure endpoint; when the JSON reply arrives, the entry
 * whose id equals the logged-in user's org id fills the header views, and each other entry becomes
 * an OrganIsHave row shown by the inner ListAdapter. The request button then posts a drug-request
 * form built from the user's id card, the header organisation name and the drug id. The header
 * text views and the organ list are state shared between the response callback, the form
 * submission and the adapter.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.OrganIsHave;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.Forms;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MechanismListActivity extends BaseActivity {
    /**
     * Read from the "id" extra in onCreate and reused as the request parameter, the cache key
     * suffix, a form field and the extra sent back when leaving.
     */
    private String drug_id;
    private ListView lv;
    private Button btn;
    /**
     * Rows for every organisation except the user's own, appended in response order by getRecipe's
     * callback and read by ListAdapter.
     */
    private ArrayList<OrganIsHave> organ = new ArrayList<OrganIsHave>();
    private ListAdapter adapter;
    private TextView org_name;
    private TextView is_have;
    User user;
    /**
     * Ids of the same organisations as organ, kept in the same order.
     */
    ArrayList<String> id = new ArrayList<>();
    @InjectView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @InjectView(R.id.shenqing_img)
    Button shenqingImg;
    @InjectView(R.id.tv_qianyue)
    TextView tvQianyue;
    @InjectView(R.id.tv_have)
    TextView tvHave;

    @InjectView(R.id.lv_organ)
    ListView lvOrgan;
    @InjectView(R.id.lv_organ_list)
    SwipeRefreshView lvOrganList;
    @InjectView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_list);
        ButterKnife.inject(this);
        // getExtras() returns null for an intent without extras, so the activity must be started
        // with an "id" string extra.
        drug_id = getIntent().getExtras().getString("id");
        lv = (ListView) findViewById(R.id.lv_organ);
        btn = (Button) findViewById(R.id.shenqing_img);
        // OkGo delivers callbacks on the main thread, so they cannot run before onCreate returns
        // and org_name and is_have below have been looked up.
        getRecipe(drug_id);
        org_name = (TextView) (findViewById(R.id.tv_qianyue));
        is_have = (TextView) (findViewById(R.id.tv_have));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save_drug_request();
            }
        });
    }


    /**
     * Sends parameter p as a fixed prefix joined to the drug id with "|". If the network request
     * fails, OkGo falls back to the response cached under "recipe_list" plus the drug id. The
     * returned list is organ itself, which the callback fills later.
     */
    private ArrayList getRecipe(String drug_id) {
        PostRequest<String> stringPostRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "recipe_list" + drug_id);

        stringPostRequest.params("p", "R2007002|" + drug_id).execute(new MyStringCallBack() {



            @Override
            public void onSuccess(Response<String> response) {
                Log.v("ok_4", response.body());
                String info = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // getString returns the text of either a string or a nested array, and that
                    // text is parsed again as an array.
                    String result = jsonObject.getString("results");
                    JSONArray jsonArray = new JSONArray(result);
                    user = DBService.getUser();
                    // Each entry id is compared against this value with equals, so the stored user
                    // must have an org id.
                    String org_id = user.getOrg_id();
                    Log.d("D_4", String.valueOf(jsonArray));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Log.e("tag_4", String.valueOf(id));

                        String id = object.getString("id");
                        // the user's own organisation goes to the header, the others to the list
                        if (org_id.equals(id)) {
                            org_name.setText(object.getString("full_name"));
                            is_have.setText(object.getString("is_have"));
                            // When the user's own organisation reports this status text, the
                            // request button is disabled and painted opaque grey (ARGB
                            // 0xff888888). For any other status, it keeps its enabled state.
                            if (object.getString("is_have").equals("有货")){
                                btn.setEnabled(false);
                                btn.setBackgroundColor(0xff888888);
                                is_have.setTextColor(0xff000000);
                            }
                        } else {
                            // Qualified with MechanismListActivity.this because the local id
                            // declared above shadows the field.
                            MechanismListActivity.this.id.add(id);
                            OrganIsHave info1 = new OrganIsHave(object.getString("id"), object.getString("full_name"),
                                    object.getString("is_have"));
                            organ.add(info1);
                        }
                    }
                    // The adapter receives organ itself, so the rows it shows are exactly those
                    // collected in this pass.
                    ListAdapter listAdapter = new ListAdapter(organ, MechanismListActivity.this);
                    lv.setAdapter(listAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                Log.v("okgo_m_4", "cache");
                // A cached body goes through the same parsing, so the header and rows are filled
                // just as for a live reply.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // String.valueOf turns a null exception message into the text "null" before
                // logging.
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));

                Toast.makeText(MechanismListActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return organ;
    }


    /**
     * The body is a JSON object holding formId and a register object, sent as the "json" parameter
     * with caching off. Status 0 and valid 1 are always sent as fixed values.
     */
    private void save_drug_request() {
        PostRequest<String> saveGoRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/form/saveFormDataJson", CacheMode.NO_CACHE, null);
        try {
            JSONObject json = new JSONObject();

            JSONObject object = new JSONObject();

            user = DBService.getUser();
            object.put("patient_id_card", user.getIdCard());
            // Takes whatever the header view shows, which getRecipe sets only when the user's own
            // organisation appears in the results.
            object.put("org_name", org_name.getText().toString());
            object.put("drug_id", drug_id);


            object.put("status", 0);
            object.put("valid", 1);


            json.put("formId", Forms.pat_drug_request);
            json.put("register", object);

            Log.v("okgo_m", json.toString());
            saveGoRequest.params("json", json.toString()).execute(new MyStringCallBack() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        Log.v("okgo_m", response.body());
                        JSONObject jsonObject = new JSONObject(response.body());
                        // A reply without "code" shows no toast but still reaches cancelDialog.
                        if (jsonObject.has("code")) {
                            // Only code 1 counts as success. getInt("id") throws JSONException
                            // when "id" is absent, which skips the toast and cancelDialog.
                            if (jsonObject.getInt("code") == 1) {
                                jsonObject.getInt("id");
                                toast("申请成功，等待审核");
                                btn.setEnabled(true);
                                btn.setClickable(true);
                            } else {
                                toast(jsonObject.getString("errorMsg"));
                                btn.setClickable(true);
                            }
                        }
                        cancelDialog();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    toast("申请药品失败");
                    cancelDialog();
                    btn.setClickable(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes clicks by view id to the handlers below.
     */
    @OnClick({R.id.back, R.id.shenqing_img,R.id.tv_quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Going back starts DrugsDetailsActivity again with the same drug id instead of
                // finishing this activity.
                Intent intent = new Intent(MechanismListActivity.this, DrugsDetailsActivity.class);
                intent.putExtra("id", drug_id);
                startActivity(intent);
                break;
            case R.id.tv_quanbu:
                break;
            case R.id.shenqing_img:
                // Shows a confirmation box whose only button dismisses it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.activity_appllication_ok_box, null);
                builder.setView(view1);
                Button btn = (Button) view1.findViewById(R.id.queding);

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Reads the outer organ list directly. getItem and getItemId both return the position rather
     * than the row.
     */
    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return organ.size();
        }

        public ListAdapter(ArrayList<OrganIsHave> IndexList, MechanismListActivity context) {
            // Assigns the outer field. With the call in getRecipe, this is the same list that
            // organ already refers to.
            organ = IndexList;
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int arg0, View arg1, ViewGroup arg2) {
            final OrganIsHave item = organ.get(arg0);
            // arg1 is replaced by a newly inflated row on every call, so no view state carries
            // over between positions.
            arg1 = LayoutInflater.from(MechanismListActivity.this).inflate(R.layout.activity_mechanism_list_item, null, false);
            final TextView org_name = (TextView) arg1.findViewById(R.id.tv_org_name);
            final TextView is_have = (TextView) arg1.findViewById(R.id.tv_is_have);
            org_name.setText(item.getOrg_name());
            is_have.setText(item.getIs_have());

            // Rows whose status equals this text get red text (0xffff0000). All other rows get
            // black text, so each row's colour depends only on its own status.
            if (item.getIs_have().equals("缺货")) {


                is_have.setTextColor(0xffff0000);
            }

            else {is_have.setTextColor(0xff000000);}

            return arg1;
        }
    }
}
