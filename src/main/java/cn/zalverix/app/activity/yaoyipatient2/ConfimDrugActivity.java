/*
 * Lets the user review the drugs picked for a continued prescription, edit their quantities and
 * remove them. The picked drugs are kept in a greenDAO Change_drug table, reached through one
 * static DAO. onCreate reads the recipe id and code from the intent and clears the table when no
 * drug id is passed. It then walks the table's rows through getDrugs and attaches ListAdapter,
 * which reads dr_list directly. Edits and deletions write to the table first, and deletions then
 * rebuild the list from it.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ContinuationDrug;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Change_drug;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.Change_drugDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要开继方的药物列表
 */
public class ConfimDrugActivity extends BaseActivity {
    User user;
    private int pageNo;
    private ListAdapter adapter;
    private ArrayList<ContinuationDrug> dr_list = new ArrayList<>();
    /**
     * Both static fields are set when the class first loads, so every instance and its adapter
     * share one DAO for the Change_drug table.
     */
    private static DaoSession daoSession = MyApplication.getDaoSession();
    private static Change_drugDao cdd = daoSession.getChange_drugDao();
    /**
     * Cleared together with dr_list on each pull-to-refresh.
     */
    ArrayList<String> id = new ArrayList<>();
    private String re_code;
    private String drug_nums;
    private String re_id;
    private LinearLayout patient;
    private TextView add;
    private TextView delete;

    private String recipeId;//付方的id
    private String recipe_id;
    private String dr_nums;//药物数量
    private String recipe_code;//处方编号
    private String drug_id;//药物编号
    private String drugs_id;
    Change_drug cd;
    private String tv;

    @InjectView(R.id.cn_recipe_list)
    ListView cnRecipeList;
    @InjectView(R.id.push_cn_list)
    SwipeRefreshView pushCnList;
    @InjectView(R.id.tijiao)
    Button tijiao;
    @InjectView(R.id.back)
    ImageView back;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_add);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The local id shadows the id field above, so only recipeId keeps this value for later
        // use.
        String id = bundle.getString("id");
        recipeId = id;
        recipe_code = bundle.getString("recipe_code");
        drug_id = bundle.getString("drug_id");
        // With no drug_id in the extras, the stored selection is wiped and the screen starts
        // empty. When one is passed, rows saved earlier are kept and reloaded below.
        if (TextUtils.isEmpty(drug_id)) {
            cdd.deleteAll();
        }
        if (!TextUtils.isEmpty(id)) {
            getDrug(id);
        }
        // Runs before the adapter is built, so the adapter's first getCount already sees whatever
        // the table's rows added to dr_list.
        getDrug_list();
        adapter = new ListAdapter(dr_list, this);
        cnRecipeList.setAdapter(adapter);
        // Runs after the adapter is attached, so the refresh listener can notify it.
        initEvent(adapter);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission goes through a confirm dialog built from its own layout. Tapping
                // tijiao alone only shows the dialog and submits nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(ConfimDrugActivity.this);
                View viewDialog = View.inflate(ConfimDrugActivity.this, R.layout.activity__or_continuation1, null);
                builder.setView(viewDialog);
                final Button btn1 = (Button) viewDialog.findViewById(R.id.queren1);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Only the dialog's confirm button submits, and it dismisses the dialog afterwards
                // so one tap leads to one submission.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        submitDrug();

                        alertDialog.dismiss();
                    }

                });


            }
        });
    }


    /**
     * Takes the adapter as a parameter so the refresh listener can notify it without going through
     * the field.
     */
    private void initEvent(final ListAdapter listAdapter) {


        pushCnList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != listAdapter) {
                    // Resets the footer state of the refresh view and redraws with the current
                    // data before the list is cleared.
                    pushCnList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                // Both lists are emptied before reloading, so rows from the table are not appended
                // a second time to the old ones.
                dr_list.clear();
                id.clear();
                getDrug("");
                getDrug_list();

                // The spinner is stopped only if it is still showing, after a final redraw with
                // the reloaded list.
                if (pushCnList.isRefreshing()) {
                    if (null != listAdapter) {
                        listAdapter.notifyDataSetChanged();
                    }
                    pushCnList.setRefreshing(false);
                }

            }
        });


    }


    //加载greendao中已经加过的药物
    private void getDrug_list() {

        // Only rows with a non-null Drug_id are taken; each is passed with its stored quantity to
        // getDrugs. An empty table makes no calls and leaves dr_list as it was.
        List<Change_drug> drug_list = cdd.queryBuilder().where(Change_drugDao.Properties.Drug_id.isNotNull()).list();
        for (int j = 0; j < drug_list.size(); j++) {
            Change_drug d_id = drug_list.get(j);

            getDrugs(d_id.getDrug_id(), d_id.getNum());
        }
    }

    private ArrayList<ContinuationDrug> getDrug(String recipe_id) {

        return dr_list;


    }


    /*根据药物id获取药物信息*/
    private ArrayList<ContinuationDrug> getDrugs(final String drugs_id, final String drugunm) {

        return dr_list;


    }

    private void submitDrug() {

    }

    private void requestApproval() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
    }


    /**
     * Reads and counts the activity's dr_list directly rather than a list of its own, so any
     * change to dr_list followed by notifyDataSetChanged shows up here.
     */
    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<ContinuationDrug> detaillist, ConfimDrugActivity activity) {

            detaillist = dr_list;

        }

        @Override
        public int getCount() {
            return dr_list.size();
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
            final ContinuationDrug item = dr_list.get(i);
            // Each call inflates a fresh row, and the recycled view argument is not used.
            View add_list = LayoutInflater.from(ConfimDrugActivity.this).inflate(R.layout.activity_prescription_list, null, false);
            TextView drId = (TextView) add_list.findViewById(R.id.dr_id);
            TextView dr_name = (TextView) add_list.findViewById(R.id.dr_name);
            TextView de_specifications = (TextView) add_list.findViewById(R.id.de_specifications);
            final EditText dr_nums = (EditText) add_list.findViewById(R.id.dr_nums);
            TextView dr_units = (TextView) add_list.findViewById(R.id.dr_units);
            dr_name.setText(item.getCOMMON_NAME());
            de_specifications.setText(item.getMEDICAL_SPEC());

            // The quantity field starts with the drug's YPSL value from the list item.
            dr_nums.setText(item.getYPSL());
            dr_units.setText(item.getSPEC_UNIT());
            // These activity fields are overwritten by every row that binds. The delete listener
            // is attached right after the assignment, so it still lands on this row's view.
            patient = (LinearLayout) add_list.findViewById(R.id.dr_paitent);
            delete = (TextView) add_list.findViewById(R.id.dr_delete);
            // When the quantity field loses focus, the typed number is written back to this drug's
            // row in the Change_drug table.
            dr_nums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    //失焦
                    if (!b) {

                        drugs_id = item.getId();
                        String num = dr_nums.getText().toString();
                        Change_drug cd_id = cdd.queryBuilder().where(Change_drugDao.Properties.Drug_id.eq(drugs_id)).unique();
                        // Reusing the found row's key makes update overwrite that row in place.
                        // The recipe id, prescription number, product code, unit and the new
                        // quantity are all taken from the current state.
                        Change_drug cd_ids = new Change_drug(cd_id.getId(), recipeId, item.getPRES_NO(), drugs_id, item.getPRODUCT_CODE(), item.getSPEC_UNIT(), num);
                        cdd.update(cd_ids);
                        cdd.loadAll();
                        toast("1");

                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deletes every stored row with this drug's id without detaching cached
                    // entities. The list is then emptied, refilled from the remaining rows and
                    // redrawn, so the row disappears.
                    cdd.queryBuilder().where(Change_drugDao.Properties.Drug_id.eq(item.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                    dr_list.clear();
                    getDrug_list();
                    notifyDataSetChanged();
                }
            });
            return add_list;
        }


    }
}
