/*
 * Shows the photos of one product as an auto-playing image carousel. onCreate reads the product id
 * from the intent extras and posts a query for it. The callback parses the JSON results, splits
 * each row's comma-separated photo field into server image paths and feeds them to the banner. The
 * banner's loader then draws each path with Glide. A cached response, used when the network
 * request fails, goes through the same parsing.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Image;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.box.Urls;

import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//图片浏览器
public class BannerImageActivity extends BaseActivity implements OnBannerListener {


    @InjectView(R.id.banner)
    Banner banner;

    private String product_id;
    /**
     * Replaced by each split of a photo field, so it holds the names of the row being processed,
     * not a fixed buffer of twenty.
     */
    private static String[] img = new String[20];
    /**
     * Full image URLs in arrival order, shared by every row; the banner is given this whole list
     * each time it grows.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    private ArrayList<Image> imgs = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_image);
        ButterKnife.inject(this);
        //点击屏幕以外区域无反应
        setFinishOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry extras with a product_id string.
        product_id = bundle.getString("product_id");

        getDrugImg(product_id);

    }

    /**
     * Sends the request asynchronously and returns imgs at once, before any response arrives; imgs
     * and list_path are filled later inside the callback.
     */
    private ArrayList getDrugImg(String product_id) {

        PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this,"http://203.0.113.10:80/app_patient/photo/data/procedure",CacheMode.REQUEST_FAILED_READ_CACHE,"jigou");
        // The p parameter is a fixed code, a pipe and the product id.
        postRequest.params("p", "R2006007|"+product_id).execute(new MyStringCallBack() {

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
                        Image image = new Image(jsonObject.getString("drug_id"),jsonObject.getString("photo"));
                        imgs.add(image);

                        String str = jsonObject.getString("photo");

                        // A photo field of "a.jpg,b.jpg" yields two names, each turned into a
                        // server path and appended below; an empty field yields one empty name,
                        // which the check beneath reports with a toast.
                        img = str.split(",");

                        for (int j = 0; j < img.length; j++) {
                            Log.e("photo", img[j]);

                            if(str.equals("")){
                                Toast.makeText(BannerImageActivity.this, "暂无药品图片", Toast.LENGTH_SHORT).show();
                            }

                                list_path.add(Urls.getServerImagePath(img[j]));

                                // The banner is configured and restarted after every appended
                                // path, each time with the whole list_path, so once the loops
                                // finish it holds every image.
                                banner.setImageLoader(new MyLoader());
                                banner.setImages(list_path);
                                banner.setDelayTime(5000);
                                banner.isAutoPlay(true);
                                banner.setIndicatorGravity(6)
                                        .setOnBannerListener(BannerImageActivity.this)
                                        .start();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                //由于是CacheMode.REQUEST_FAILED_READ_CACHE,
                //先请求网络,如果请求网络失败,则读取缓存,如果读取缓存失败就会回调onError方法
                Log.v("okgo_m_4", "cache");
                // Cached bodies are parsed exactly like network ones.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                Toast.makeText(BannerImageActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        return imgs;
    }


    //轮播图开始
    private class MyLoader extends ImageLoader {

        /**
         * Called by the banner for each entry of list_path; path is one of the URL strings added
         * in onSuccess, hence the cast to String.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);

            Glide.with(context).load((String) path)
                    .placeholder(R.drawable.error).error(R.drawable.moren1)
                    .into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected banner field once the activity is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void OnBannerClick(int position) {
    }
    //轮播图结束

}
