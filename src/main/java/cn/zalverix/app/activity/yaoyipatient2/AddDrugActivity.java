/*
 * A drug-picking screen with a search box and clear icon, a search action, and a swipe-refreshed
 * list in which each row has a button to add that drug. onCreate binds the views, sets the adapter
 * over druglist and registers the listeners. Pull-to-refresh, load-more, the search label and the
 * keyboard's search action all call getRecipe, which shows a loading dialog and empties druglist,
 * id and status. A row's button looks for a stored Change_drug with the same drug id and calls
 * getDrug only when none matches.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.AddDrug;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Change_drug;
import cn.zalverix.app.greendao.gen.Change_drugDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AddDrugActivity extends BaseActivity {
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
    /**
     * The adapter reads this list directly, so this list, not the one passed to the adapter's
     * constructor, decides what the rows show.
     */
    private ArrayList<AddDrug> druglist = new ArrayList();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();
    private ArrayList<String> dStrs = new ArrayList<>();
    Change_drug cd;
    private ListAdapter adapter;
    private TextView drug_searchs;
    private LinearLayout empty;
    /**
     * Starts at 0; a refresh sets it to 1 and each load-more adds one.
     */
    private int pageNo;
    private AutoCompleteTextView search;
    private String re_code;
    private String re_id;
    private boolean isadd;
    private String dr_id;
    private String drug_id;
    /**
     * The minimum gap in milliseconds between accepted taps on the search label, checked by
     * isClickAllowed.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so every instance of this screen shares one last-tap time and keeps it across
     * instances.
     */
    private static long lastClickTime;
    /**
     * Resolved once, when the class initialises, so MyApplication must already have its DAO
     * session ready before this class is first loaded.
     */
    private static DaoSession daoSession = MyApplication.getDaoSession();
    private static Change_drugDao cdd = daoSession.getChange_drugDao();
    private Button btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drug);
        ButterKnife.inject(this);

        adapter = new ListAdapter(druglist, this);
        drugsRecipeList.setAdapter(adapter);

        pushDrugsList.setItemCount(10);
        getdrug();
        initView("");
        initEvent(adapter);

        search = (AutoCompleteTextView) findViewById(R.id.drugs_serc);
        empty = (LinearLayout) this.findViewById(R.id.drugs_first);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
            }
        });
        drug_searchs = (TextView) findViewById(R.id.drug_searchs);
        drug_searchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refused tap only shows a toast and runs no search.
                if (isClickAllowed()) {
                    String likes = search.getText().toString();
                    getRecipe(likes);
                } else {
                    toast("你点的太快啦！");
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String likes = search.getText().toString();
                    getRecipe(likes);
                }
                return false;
            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugsSerc.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        // All three callbacks call judge, and afterTextChanged runs last with the new text, so
        // that call settles whether the clear icon is shown.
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
            public void afterTextChanged(Editable s) {
                judge();
            }
        };
        drugsSerc.addTextChangedListener(textWatcher);

    }

    private void judge() {
        // Shows the clear icon when the box holds any text, spaces included, and hides it when the
        // box is empty.
        if (!drugsSerc.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // A refresh restarts paging at page 1 and empties druglist and id before calling
                // getRecipe with no filter.
                pageNo = 1;
                druglist.clear();
                id.clear();
                getRecipe("");
                // Stops the spinner in the same callback, right after getRecipe returns.
                if (pushDrugsList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushDrugsList.setRefreshing(false);
                }
            }
        });
        pushDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Load-more also passes an empty filter, so paging does not look at the search box text.
        pageNo++;
        getRecipe("");
    }

    private void initView(String like) {
        getRecipe(like);
    }

    /**
     * Returns druglist itself after emptying it along with id and status; the callers in this
     * class ignore the returned value.
     */
    private ArrayList getRecipe(String like) {
        showDialog("努力加载中");
        id.clear();
        status.clear();
        druglist.clear();

        return druglist;
    }

    /**
     * Compares the current time with the previous call, then records the current time whether or
     * not the tap was accepted. Example: taps at t, t+1000 and t+3500 give true, false, false,
     * because the third tap comes only 2500 ms after the second. The first call passes because
     * lastClickTime starts at 0.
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


    private void getdrug(){

    }

    private void getDrug(String drug_id){

    }
    class ListAdapter extends BaseAdapter {

        /**
         * The arguments are not stored; every method reads the activity's druglist.
         */
        public ListAdapter(ArrayList<AddDrug> IndexList, BaseActivity ac) {
            ArrayList<AddDrug> list = druglist;
        }

        @Override
        public int getCount() {
            return druglist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, the same value that getItemId returns.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final AddDrug item = druglist.get(i);
            View convertView = null;
            convertView = LayoutInflater.from(AddDrugActivity.this)
                    .inflate(R.layout.activity_adddrug_list, null, false);
            ImageView iv = (ImageView) convertView.findViewById(R.id.img_drugs);

            TextView name = (TextView) convertView.findViewById(R.id.drug_names);
            TextView guige = (TextView) convertView.findViewById(R.id.drug_guiges);

            name.setText(item.getGENERIC_NAME());
            guige.setText(item.getMODEL());
            // A row whose photo URL is blank keeps the layout's default image.
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                Glide.with(AddDrugActivity.this).
                        load(item.getSmall_photo()).dontAnimate().into(iv);
            }
            // btn is a field and is overwritten by every row that is built; the click listener
            // uses item from this call, not btn.
            btn = (Button) convertView.findViewById(R.id.manufacturers);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drug_id = item.getId();
                    // Loads every stored Change_drug whose id is not null, to compare against the
                    // tapped drug.
                    List<Change_drug> ids = cdd.queryBuilder()
                            .where(Change_drugDao.Properties.Id
                                    .isNotNull()).list();
                    // Each row that does not match resets isadd, and the first match sets it and
                    // stops the loop. With an empty table the loop never runs and isadd keeps its
                    // value from the previous tap.
                    for (int j = 0; j < ids.size(); j++) {
                        Change_drug rd = ids.get(j);
                        dr_id = rd.getDrug_id();
                        if(drug_id.equals(dr_id)){
                            isadd = true;
                            break;
                        }else{
                            isadd = false;
                        }
                    }
                    // A drug already stored is turned away with a toast; any other drug goes to
                    // getDrug.
                    if(!isadd){
                        getDrug(drug_id);
                    }else{
                        Toast.makeText(AddDrugActivity.this,"已存在相同药品",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return convertView;
        }
    }
}
