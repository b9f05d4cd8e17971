/*
 * Shows the manufacturers for one generic drug name passed in the launching intent. onCreate binds
 * the views, shows the name twice and posts it to the server. The reply callback parses each
 * result into a Manufacturer, appends it and its id to two parallel lists, and installs
 * ListAdapter on the grid. Each grid cell shows the producer's thumbnail and name. Tapping a cell
 * opens a dialog with an image banner, the model text and a button that opens InstructionsActivity
 * for that row's id.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Manufacturer;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.StringUtil;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManuFacturerActivity extends BaseActivity implements OnBannerListener {
    /**
     * Server ids in reply order; index i matches manufacturers.get(i), and the instructions button
     * relies on that.
     */
    ArrayList<String> id = new ArrayList<>();
    @InjectView(R.id.manufacturer_gridview)
    GridView manufacturerGridview;
    private String generic_name;
    private static String imgs[] = new String[20];
    private ArrayList<Manufacturer> manufacturers = new ArrayList<>();
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.generic_name)
    TextView genericName;
    @InjectView(R.id.title)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacturer);

        ButterKnife.inject(this);
        // Requires the launching intent to carry extras with a generic_name string; the same value
        // fills both the title and the name label.
        generic_name = getIntent().getExtras().getString("generic_name");
        title.setText(generic_name);

        genericName.setText(generic_name);
        getManuFacurer(generic_name);


    }

    /**
     * Posts the name behind the R2009003| prefix and handles the reply in callbacks. The returned
     * list is the manufacturers field itself, which the callback appends to when a reply arrives,
     * so read it after the adapter is set rather than right after return.
     */
    private ArrayList getManuFacurer(String generic_name) {
        // With REQUEST_FAILED_READ_CACHE a cached reply is used only when the network request
        // fails, and it arrives through onCacheSuccess.
        PostRequest<String> stringPostRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "manufacturer");

        stringPostRequest.params("p", "R2009003|" + generic_name).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.v("ok_4", response.body());
                String info = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // Expects results to be a string that itself parses as a JSON array. A missing
                    // field or bad JSON jumps to the catch and leaves the grid without an adapter,
                    // while entries appended before the failing one stay in both lists.
                    String result = jsonObject.getString("results");
                    JSONArray jsonArray = new JSONArray(result);
                    Log.d("D_4", String.valueOf(jsonArray));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        Log.e("tag_4", String.valueOf(id));
                        // id and manufacturers are only appended, never cleared, so each extra
                        // call of onSuccess adds another copy of every row.
                        String id1 = object.getString("id");
                        id.add(id1);
                        Manufacturer info1 = new Manufacturer(object.getString("id"), object.getString("PRODUCER_NAME"),object.getString("small_photo"),object.getString("GENERIC_NAME"),
                                object.getString("model"));
                        manufacturers.add(info1);
                    }
                    // The constructor reassigns manufacturers to the list it is given, here the
                    // same list, so the grid reads the shared field.
                    ListAdapter listAdapter=new ListAdapter(manufacturers,ManuFacturerActivity.this);
                    manufacturerGridview.setAdapter(listAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCacheSuccess(Response<String> response) {
                Log.v("okgo_m_4", "cache");
                // Sends cached replies through the same parsing, so a cache hit fills the grid
                // exactly like a live reply.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));

                Toast.makeText(ManuFacturerActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return manufacturers;
    }

    @Override
    public void OnBannerClick(int position) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Banner image loader: each path is a URL string from the row's list, shown with zzjz while
     * loading and moren1 if loading fails.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
            Glide.with(context).load((String) path)
                    .placeholder(R.drawable.zzjz)
                    .error(R.drawable.moren1)
                    .into(imageView);
        }
    }

    /**
     * Builds one cell per entry of the outer manufacturers list; getItem and getItemId both return
     * the position itself.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Manufacturer> list, FragmentActivity activity) {
            manufacturers = list;
        }

        @Override
        public int getCount() {
            return manufacturers.size();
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
            final Manufacturer item = manufacturers.get(arg0);

            // Inflates a new list2 cell on every call and ignores the recycled arg1, so each call
            // creates fresh views and listeners.
            arg1 = LayoutInflater.from(ManuFacturerActivity.this).inflate(R.layout.list2, null, false);
            ImageView img = (ImageView) arg1.findViewById(R.id.img);
            TextView tv2 = (TextView) arg1.findViewById(R.id.tv2);
            LinearLayout yaopin= (LinearLayout) arg1.findViewById(R.id.yaopin);
            // The banner gets a one-image list: the server path of this row's small_photo.
            final List list =new ArrayList();
            list.add(Urls.getServerImagePath(item.getSmall_photo()));
            String illness;

            // A blank small_photo falls back to the bundled moren1 drawable; dontAnimate shows the
            // image without a fade.
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                illness = item.getSmall_photo();
                Glide.with(ManuFacturerActivity.this).load(Urls.getServerImagePath(illness)).dontAnimate().into(img);
            } else {
                Glide.with(ManuFacturerActivity.this).load(R.drawable.moren1).dontAnimate().into(img);
            }

            tv2.setText(item.getPRODUCER_NAME());


            // Each tap builds and shows a new dialog. item and arg0 are final, so the dialog reads
            // this row's model and id.
            yaopin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(ManuFacturerActivity.this);
                    View view1 =View.inflate(ManuFacturerActivity.this,R.layout.ac_come4,null);
                    builder.setView(view1);
                    Banner banner= (Banner) view1.findViewById(R.id.yaopin);
                    TextView guige= (TextView) view1.findViewById(R.id.guige);
                    Button shuomingshu= (Button) view1.findViewById(R.id.shuomingshu);

                    guige.setText(item.getModel());

                    final AlertDialog alertDialog2=builder.create();
                    alertDialog2.show();
                    shuomingshu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ManuFacturerActivity.this, InstructionsActivity.class);
                            // Looks up the id by position, which stays aligned with manufacturers
                            // because onSuccess appends to both lists together.
                            intent.putExtra("id", id.get(arg0));

                            startActivity(intent);
                        }
                    });
                    // The banner is set up after the dialog is shown. It loads list through
                    // MyLoader, auto-plays with a 3000 ms delay and sends taps to OnBannerClick,
                    // which does nothing.
                    banner.setImageLoader(new MyLoader());
                    banner.setImages(list);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);
                    banner.setIndicatorGravity(6)
                            .setOnBannerListener(ManuFacturerActivity.this)
                            .start();
                }
            });






            return arg1;
        }
        }

    }
