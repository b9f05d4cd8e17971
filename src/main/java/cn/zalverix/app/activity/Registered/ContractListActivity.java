/*
 * Shows the contracts stored in the local database as a list, lets the user tick entries in an
 * edit mode and deletes the ticked ones from both the database and the list. onCreate binds the
 * views, attaches the inner adapter and fills contractLists from AppContract rows. The adapter
 * renders straight from that shared list, and its checkbox listeners write the ticked state back
 * into it. The edit button toggles the delete button's visibility, and getView reads that
 * visibility to decide whether row checkboxes appear, so both rely on notifyDataSetChanged to
 * redraw the rows.
 */
package cn.zalverix.app.activity.Registered;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ContractList;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.AppContract;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.AppContractDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContractListActivity extends BaseActivity {
    private static final String TAG = "ContractListActivity";
    String id_cards;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.bianji)
    TextView bianji;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshLayout pushRecipeList;
    @InjectView(R.id.shanchu)
    TextView shanchu;
    User user;
    /**
     * The session comes from the application object during construction, so the DAO below is ready
     * before onCreate runs.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    private AppContractDao hetongDao = daoSession.getAppContractDao();
    private ListAdapter adapter;
    /**
     * Shared by the activity and the adapter: rows render from it, checkboxes write into it, and
     * deletions remove from it.
     */
    private ArrayList<ContractList> contractLists = new ArrayList<>();
    private int currentPosition;
    private String filepath;
    private int contractCount;
    private int itemHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        // setContentView must come first because inject and zoomInViewSize1 both look views up in
        // the inflated layout.
        ButterKnife.inject(this);
        zoomInViewSize1();
        adapter = new ListAdapter(contractLists, this);
        lvRecipe.setAdapter(adapter);
        // Filling happens after the first adapter is attached; getRecipe then attaches a fresh
        // adapter over the same list.
        getRecipe();
    }

    //从本地数据库读取合同列表
    private ArrayList getRecipe() {
        // A null user from DBService would fail here; the user's id card number is kept in
        // id_cards.
        user = DBService.getUser();
        id_cards = user.getIdCard();
        // Selects every contract row with a non-null id; each becomes a ContractList with its id
        // turned into a decimal string, e.g. id 42 becomes "42".
        List<AppContract> appContracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
        JSONObject jsonObject = new JSONObject();
        for (int j = 0; j < appContracts.size(); j++) {
            AppContract appContract = appContracts.get(j);
            Long id = appContract.getId();
            String ID = Long.toString(id);
            String HOSPITAL_ID = appContract.getHOSPITAL_ID();
            String EXPIRY_DATE = appContract.getEXPIRY_DATE();
            String FILE_PATH = appContract.getFILE_PATH();
            String FULL_NAME = appContract.getFULL_NAME();
            String STATUS = appContract.getSTATUS();
            ContractList contractList = new ContractList(ID, HOSPITAL_ID, EXPIRY_DATE, FILE_PATH, FULL_NAME, STATUS);
            // Entries are appended to whatever contractLists already holds; the list is not
            // cleared first.
            contractLists.add(contractList);
        }

        adapter = new ListAdapter(contractLists, this);
        lvRecipe.setAdapter(adapter);

        new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                Log.v("okgo_m_4","cache");
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.v("okgo_m_4",response.getException().getMessage());
                Toast.makeText(ContractListActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        // Returns the same shared list the adapter displays.
        return contractLists;
    }
    private void zoomInViewSize1() {
        // Stores the refresh layout's configured height in itemHeight and hands the parameters
        // back unchanged.
        View view = findViewById(R.id.push_recipe_list);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        itemHeight = lp.height;
        view.setLayoutParams(lp);
    }
    private void zoomInViewSize() {
        contractCount = contractLists.size();
        View view = findViewById(R.id.push_recipe_list);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = itemHeight;
        for(int j=0;j<contractCount-1;j++){
            lp.height+=itemHeight;
        }
        view.setLayoutParams(lp);
    }
    @OnClick({R.id.back, R.id.bianji, R.id.shanchu, R.id.jixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bianji:
                // Edit mode is marked only by the delete button's visibility; switching the label
                // and that visibility, then redrawing, makes getView show or skip the row
                // checkboxes.
                if ("编辑".equals(bianji.getText())) {
                    bianji.setText("完成");
                    shanchu.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    bianji.setText("编辑");
                    shanchu.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.shanchu:
                // Logs every stored contract name before deleting, to compare with the log written
                // afterwards.
                List<AppContract> appContracts1 = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
                if (appContracts1.size() > 0) {
                    for (int j = 0; j < appContracts1.size(); j++) {
                        Log.d("before delete", appContracts1.get(j).getFULL_NAME());
                    }
                }
                // Walks backwards so removing index i does not shift indices still to be visited;
                // with three entries and 0 and 2 ticked, 2 is removed first and 0 keeps its index.
                for (int i = contractLists.size() - 1; i >= 0; i--) {
                    // A null checked flag counts as unticked.
                    if (contractLists.get(i).getChecked() != null && contractLists.get(i).getChecked()) {
                        Log.d("test", contractLists.get(i).getFULL_NAME().toString());
                        // Deletes the database row whose id matches the entry before dropping the
                        // entry from the list; executeDeleteWithoutDetachingEntities leaves
                        // entities already loaded in the session attached.
                        hetongDao.queryBuilder()
                                .where(AppContractDao.Properties.Id.eq(contractLists.get(i).getId()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        contractLists.remove(i);
                    }
                }
                Log.d("after delete", "after delete");
                List<AppContract> appContracts2 = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
                if (appContracts2.size() > 0) {
                    for (int j = 0; j < appContracts2.size(); j++) {
                        Log.d("after delete", appContracts2.get(j).getFULL_NAME());
                    }
                }
                // Redraws the rows from the shortened contractLists.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<ContractList> prescriptionLists, FragmentActivity activity) {

        }

        class ViewHolder {

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        @Override
        public int getCount() {
            // Counts the shared outer list, so changes to it show after notifyDataSetChanged.
            return contractLists.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the ContractList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ContractList item = contractLists.get(i);
            // A new row is inflated on every call rather than reusing the passed-in view, so all
            // child views and listeners are rebuilt each time.
            View v = LayoutInflater.from(ContractListActivity.this).inflate(R.layout.activity_contract_list_item, null, false);
            TextView full_name = (TextView)v.findViewById(R.id.full_name);
            TextView yxq = (TextView)v.findViewById(R.id.yxq);
            TextView status = (TextView)v.findViewById(R.id.status);
            final View ig1 = v.findViewById(R.id.ig1);
            final View ig2 = v.findViewById(R.id.ig2);
            ImageView img1 = (ImageView)v.findViewById(R.id.img1);
            ImageView img2 = (ImageView)v.findViewById(R.id.img2);
            ImageView img3 = (ImageView)v.findViewById(R.id.img3);
            CheckBox r_number = (CheckBox) v.findViewById(R.id.r_number);
            // The position is kept as the tag so the click listener knows which entry to update.
            r_number.setTag(i);
            r_number.setChecked(item.getChecked() != null && item.getChecked());
            // Checkboxes are shown only while the delete button is visible; otherwise they keep
            // the layout's own visibility.
            if (shanchu.getVisibility() == View.VISIBLE) {
                r_number.setVisibility(View.VISIBLE);
            }
            r_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox ckb = (CheckBox) v;
                    // Writes the new state into the entry, which the delete branch later reads to
                    // choose what to remove.
                    contractLists.get((Integer) ckb.getTag()).setChecked(ckb.isChecked());
                }
            });
            // Paths are split on commas, e.g. "a,b" gives two; the first loads into img1, img2
            // with ig1 appears only for a second path, img3 with ig2 only for a third, and further
            // paths are ignored. The split paths come from the database row at index i, queried
            // again here.
            if (!StringUtil.isBlank(item.getFILE_PATH())) {
                List<AppContract> appContracts = hetongDao.queryBuilder().where(AppContractDao.Properties.Id.isNotNull()).list();
                String p = appContracts.get(i).getFILE_PATH();
                String[] pic = p.split("[,]");
                String pic1 = item.getFILE_PATH();
                String[] pic2 = pic1.split(",");
                if (pic.length>0)
                    Glide.with(ContractListActivity.this).load(pic[0].toString()).dontAnimate().into(img1);
                if (pic.length>1){
                    img2.setVisibility(View.VISIBLE);
                    ig1.setVisibility(View.VISIBLE);
                    Glide.with(ContractListActivity.this).load(pic[1].toString()).dontAnimate().into(img2);
                }
                if (pic.length>2){
                    img3.setVisibility(View.VISIBLE);
                    ig2.setVisibility(View.VISIBLE);
                    Glide.with(ContractListActivity.this).load(pic[2].toString()).dontAnimate().into(img3);
                }
            }
            full_name.setText(item.getFULL_NAME());
            yxq.setText(item.getEXPIRY_DATE());
            // Only status "10" sets a label; other values leave the layout's default text.
            if ("10".equals(item.getSTATUS())){
                status.setText("未审核");
            }
            LinearLayout deatil = (LinearLayout) v.findViewById(R.id.pic_1);
            // Rows without a file path get no click handling on the picture area.
            if (!StringUtil.isBlank(item.getFILE_PATH())) {
                deatil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filepath = item.getFILE_PATH();
                    }
                });
            }
            return v;
        }
    }

}
