/*
 * Drug search screen for the hospital given by the "hospital_id" extra. On start and on each
 * throttled search tap it shows a loading dialog and empties its result lists, and it keeps a
 * clear icon in step with the search box text. Throttling uses a static timestamp shared by all
 * instances, and ListAdapter draws rows from the activity's own manches list.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Manch;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ManchDrugActivity extends BaseActivity {

    @InjectView(R.id.drugs_serc)
    AutoCompleteTextView drugsSerc;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.drug_searchs)
    TextView drugSearchs;
    @InjectView(R.id.drugs_recipe_list)
    ListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;

    private String hospital_id;
    /**
     * search, lv, empty and drug_searchs are looked up with findViewById after injection and point
     * at the same views as drugsSerc, drugsRecipeList, drugsFirst and drugSearchs.
     */
    private AutoCompleteTextView search;
    private ListView lv;
    private TextView drug_searchs;
    private LinearLayout empty;
    private ArrayList<Manch> manches = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    private int pageNo = 1;
    private ArrayList<String> dStrs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drug);
        ButterKnife.inject(this);
        // getExtras() is used without a null check, so the intent must carry extras; initView then
        // makes the first, unfiltered getRecipe call before the other views are looked up.
        hospital_id = getIntent().getExtras().getString("hospital_id");
        initView("",hospital_id);
        getManchDrug(hospital_id);
        lv = (ListView) findViewById(R.id.drugs_recipe_list);
        getdrug();
        search = (AutoCompleteTextView) findViewById(R.id.drugs_serc);
        empty = (LinearLayout) findViewById(R.id.drugs_first);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // search is the same view as drugsSerc, so clearing it also fires the text
                // watcher, which hides the clear icon.
                search.setText("");
            }
        });

        drug_searchs = (TextView) findViewById(R.id.drug_searchs);
        drug_searchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within three seconds of the previous tap are refused with a toast;
                // otherwise the current box text, possibly empty, is passed as the filter.
                if (isClickAllowed()) {
                    String likes = search.getText().toString();
                    getRecipe(likes, hospital_id);
                } else {
                    toast("你点的太快啦！");
                }
            }
        });

        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugsSerc.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });


        // judge runs in all three callbacks; beforeTextChanged still sees the old text, but
        // afterTextChanged runs last, so the icon ends up matching the new text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                judge();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judge();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        drugsSerc.addTextChangedListener(textWatcher);



    }

    // Shows the clear button only while the search field has text
    private void judge() {
        if (!drugsSerc.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }


    private void getdrug() {

    }




    private void initView(String like, String hospital_id) {

        getRecipe(like,hospital_id);


    }


    /**
     * Shows the loading dialog, then empties id and manches and returns manches itself, not a
     * copy, so callers hold the same list ListAdapter reads.
     */
    private ArrayList getRecipe(String like, String hospital_id) {
        showDialog("努力加载中");
        id.clear();
        manches.clear();

        return manches;
    }

    private void getManchDrug(String drug_id) {

    }

    class ListAdapter extends BaseAdapter {
        /**
         * The constructor's arguments are not stored; every method reads the enclosing activity's
         * manches list.
         */
        public ListAdapter(ArrayList<Manch> IndexList, BaseActivity activity) {
            ArrayList list = manches;
        }

        @Override
        public int getCount() {
            return manches.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Manch manch = manches.get(i);
            // Each call inflates a new row; the image is loaded with Glide only when small_photo
            // is not blank, otherwise the row keeps the layout's image.
            View v = LayoutInflater.from(ManchDrugActivity.this).inflate(R.layout.activity_adddrug_list2, null, false);

            ImageView img = (ImageView) v.findViewById(R.id.img_drugs);
            TextView name = (TextView) v.findViewById(R.id.drug_names);
            TextView guige = (TextView) v.findViewById(R.id.drug_guiges);

            name.setText(manch.getName());
            guige.setText(manch.getMODEL());
            if (!StringUtil.isBlank(manch.getSmall_photo())) {
                Glide.with(ManchDrugActivity.this)
                        .load(manch.getSmall_photo())
                        .dontAnimate()
                        .into(img);
            }
            return v;
        }

    }

    /**
     * Static, so shared by every ManchDrugActivity instance for the life of the process; it starts
     * at 0, which makes the first call pass.
     */
    private static long lastClickTime;

    // Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even when the tap is refused, so each refused tap restarts the wait: taps at 0,
        // 1000 and 3500 ms give true, false, false, because 3500 - 1000 = 2500 is below 3000.
        lastClickTime = curClickTime;
        return flag;

    }

    private static final int MIN_CLICK_DELAY_TIME = 3000;

}
