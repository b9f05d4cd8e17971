/*
 * A drug detail screen: it reads a Product from the intent extra "product", fetches that catalog
 * entry by id, fills its views from the first object of the JSON array response and copies the
 * same fields into drugDetail. The view fields are filled by ButterKnife through the generated
 * ViewInjector, the plus and minus views step the purchase quantity shown in tv_edit_buy_number,
 * and the back view finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.drugsDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Product;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.bean.DrugDetail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

public class DrugDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_edit_subtract)
    ImageView iv_edit_subtract;
    @InjectView(R.id.tv_edit_buy_number)
    TextView tv_edit_buy_number;
    @InjectView(R.id.iv_edit_add)
    ImageView iv_edit_add;
    /**
     * The last quantity text read from tv_edit_buy_number, rewritten by each stepper tap.
     */
    private String number;
    @InjectView(R.id.img_product)
    ImageView img_product;
    @InjectView(R.id.tv_price)
    TextView tv_price;
    @InjectView(R.id.type)
    ImageView type;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_product_jixing)
    TextView tv_product_jixing;
    @InjectView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @InjectView(R.id.tv_pizhun_wenhao)
    TextView tv_pizhun_wenhao;
    @InjectView(R.id.tv_youxiaoqi)
    TextView tv_youxiaoqi;
    @InjectView(R.id.tv_use_method)
    TextView tv_use_method;
    @InjectView(R.id.tv_jibing)
    TextView tv_jibing;
    @InjectView(R.id.btn_add_cart)
    Button btn_add_cart;
    @InjectView(R.id.btn_buy)
    Button btn_buy;

    private DrugDetail drugDetail=new DrugDetail();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_detail);
        // Must follow setContentView so the id lookups find the inflated views; after this every
        // annotated field is non-null.
        ButterKnife.inject(this);
        // The intent must carry a "product" extra, or getId() throws a NullPointerException.
        Product product= (Product) getIntent().getSerializableExtra("product");
        // The request is asynchronous, so the views hold their layout defaults until the callback
        // fills them.
        initData(product.getId());




        iv_edit_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = tv_edit_buy_number.getText().toString();
                // The quantity never drops below 1: "3" becomes "2", while "1" stays "1". The text
                // must parse as an integer, or a NumberFormatException is thrown.
                if (Integer.parseInt(number) > 1) {
                    number = String.valueOf(Integer.valueOf(number) - 1);
                    tv_edit_buy_number.setText(number);
                }
            }
        });
        iv_edit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number = tv_edit_buy_number.getText().toString();
                // There is no upper bound: "9" becomes "10".
                number = String.valueOf(Integer.valueOf(number) + 1);
                tv_edit_buy_number.setText(number);
            }
        });
        btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Reached through the back listener set in the generated injector; the switch handles only the
     * back id.
     */
    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                this.finish();
                break;
        }
    }
    /**
     * Sends storeCatalogId as the only query parameter. With REQUEST_FAILED_READ_CACHE the network
     * is tried first and the cached copy is used only when that fails; the cache key includes the
     * id, e.g. "42" gives "storeCatalogPage42", so each product caches separately.
     */
    public  void initData(String id){
        Map<String, String> map = new HashMap<>();
        map.put("storeCatalogId",id);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                // The response must be a JSON array; an empty array leaves every view and
                // drugDetail unchanged.
                JSONArray jsonArray=JSONArray.parseArray(info);
                if(jsonArray.size()>0){
                    JSONObject jsonObject1=jsonArray.getJSONObject(0);
                    // Only the exact string "1" picks the yibao drawable; any other value,
                    // including a missing key, shows zifei.
                    if("1".equals(jsonObject1.getString("isYibao"))){
                        type.setBackgroundResource(R.drawable.yibao);
                    }else{
                        type.setBackgroundResource(R.drawable.zifei);
                    }
                    // Generic name and model are joined with no separator, e.g. "Aspirin" and
                    // "100mg" give "Aspirin100mg".
                    tv_name.setText(jsonObject1.getString("genericName")+jsonObject1.getString("model"));
                    tv_jibing.setText(jsonObject1.getString("indication"));
                    tv_pinpai.setText(jsonObject1.getString("name"));
                    tv_use_method.setText(jsonObject1.getString("dosageand"));
                    tv_pizhun_wenhao.setText(jsonObject1.getString("permitNo"));
                    tv_youxiaoqi.setText(jsonObject1.getString("expiryDate"));
                    // Glide loads the image only for a non-null, non-empty url; otherwise a
                    // bundled default image is shown.
                    if(jsonObject1.getString("url")!=null&&!"".equals(jsonObject1.getString("url"))){
                        Glide.with(DrugDetailActivity.this).load(jsonObject1.getString("url")).dontAnimate().into(img_product);
                    }else{
                        img_product.setImageResource(R.drawable.drug_moren_biaoqian);
                    }
                    tv_product_jixing.setText(jsonObject1.getString("dosageForm"));
                    tv_price.setText("¥"+jsonObject1.getString("price"));
                    // Calls the JSONObject overload, not this method again, to copy the same
                    // object into drugDetail.
                    initData(jsonObject1);
                }
            }
        }, "http://203.0.113.26:8090/api/contract/conStoreCatalog/page", map, CacheMode.REQUEST_FAILED_READ_CACHE,"storeCatalogPage"+id,null);

    }

    /**
     * Copies the response fields into drugDetail one to one; getString returns numeric values as
     * their text.
     */
    private  void initData( JSONObject jsonObject1){
        drugDetail.setGenericName(jsonObject1.getString("genericName"));
        drugDetail.setName(jsonObject1.getString("name"));
        drugDetail.setStoreCatalogId(jsonObject1.getString("storeCatalogId"));
        drugDetail.setStore(jsonObject1.getString("store"));
        drugDetail.setIsYibao(jsonObject1.getString("isYibao"));
        drugDetail.setModel(jsonObject1.getString("model"));

        drugDetail.setAction(jsonObject1.getString("action"));
        drugDetail.setExpiryDate(jsonObject1.getString("expiryDate"));
        drugDetail.setInstructions(jsonObject1.getString("instructions"));
        drugDetail.setDosageand(jsonObject1.getString("dosageand"));
        drugDetail.setSideEffects(jsonObject1.getString("sideEffects"));
        drugDetail.setPrecaution(jsonObject1.getString("precaution"));

        drugDetail.setSideEffects(jsonObject1.getString("sideEffects"));
        drugDetail.setContraindications(jsonObject1.getString("contraindications"));
        drugDetail.setIndication(jsonObject1.getString("indication"));
        drugDetail.setSescription(jsonObject1.getString("sescription"));
        drugDetail.setUrl(jsonObject1.getString("url"));
        drugDetail.setPresType(jsonObject1.getString("presType"));
        drugDetail.setGoodsNum(jsonObject1.getString("goodsNum"));
        drugDetail.setPermitNo(jsonObject1.getString("permitNo"));
        drugDetail.setProducerName(jsonObject1.getString("producerName"));
        drugDetail.setUnit(jsonObject1.getString("unit"));
        drugDetail.setProducerName(jsonObject1.getString("producerName"));
        drugDetail.setDosageForm(jsonObject1.getString("dosageForm"));


    }
}
