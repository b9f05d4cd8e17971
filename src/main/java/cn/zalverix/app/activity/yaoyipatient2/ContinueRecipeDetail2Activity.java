/*
 * Shows one herbal or patent-medicine prescription: its date, taken from the intent, and its drugs
 * as a three-column grid. onCreate reads the prescription id and time and formats the time as a
 * day. It then attaches ListAdapter over chineselist before calling getRecipe and
 * getPatRecipeDetail with the id. The adapter keeps its own reference to the list, and update
 * swaps that reference and redraws.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ChineseDrugDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//中药，中成药，类似的处方点击后的页面
public class ContinueRecipeDetail2Activity extends BaseActivity {
    /**
     * Prescription id from the intent extras, passed to both getRecipe and getPatRecipeDetail.
     */
    private String id;
    private ArrayList<ChineseDrugDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private ListAdapter adapter;
    private int pageNo = 0;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;
    private String tv9;
    private String tv10;
    private String tv11;
    private String tv12;
    /**
     * Must hold milliseconds since the epoch as decimal text for the date line to be shown.
     */
    private String time;
    private ImageView img;

    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.cr_time)
    TextView crTime;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_recipe_detail2);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // A missing or non-numeric time makes Long.valueOf throw. The catch only logs it, so
        // crTime keeps its layout text and onCreate carries on building the list.
        try {
            id = bundle.getString("id");
            time = bundle.getString("time");


            // SimpleDateFormat uses the device's default time zone and locale, so the day shown
            // depends on the device's settings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(new Date(Long.valueOf(time)));
            crTime.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter receives the same list object as the field, so anything added to chineselist
        // is visible once the adapter is notified.
        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This replaces the horizontal LinearLayoutManager set just above, so items are laid out
        // in a vertical grid, three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Passing the list the adapter already holds only forces a full redraw.
        adapter.update(chineselist);

        getRecipe(id);

        getPatRecipeDetail(id);



    }

    private ArrayList<ChineseDrugDetail> getRecipe(String recipe_id) {


        return chineselist;
    }

    private ArrayList<ChineseDrugDetail> getPatRecipeDetail(String recipe_id) {


        return chineselist;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        /**
         * Its own reference, which can point somewhere other than the activity's field once update
         * has been called with another list.
         */
        ArrayList<ChineseDrugDetail> chineselist;


        public ListAdapter(Context context, ArrayList<ChineseDrugDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps the backing list and redraws every item. It also works for the same list object
         * when its contents have changed.
         */
        public void update(ArrayList<ChineseDrugDetail> list) {
            this.chineselist = list;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent so its layout params apply, but not attached; RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chinese_detail_list2, parent, false);
            return new MyHolder(view);
        }


        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Binds the drug's common name and medical spec; the click listeners set here have
            // empty bodies.
            ChineseDrugDetail s = chineselist.get(position);
            holder.tv_name.setText(s.getCOMMON_NAME());
            holder.tv_number.setText(s.getMedical_spec());

            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }

            });


        }


        @Override
        public int getItemCount() {
            // Counts the adapter's own list reference, so it reflects the latest update call.
            return chineselist.size();
        }


        /**
         * Looks up the two text views once when the holder is created, so binding a reused holder
         * needs no further findViewById calls.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_number;
            TextView tv_unit;
            TextView cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            }
        }
    }

}
