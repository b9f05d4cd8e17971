/*
 * Shows a shared Chinese medicine prescription: header fields come straight from the
 * SharePrescription passed in the intent, while the drug list is fetched from the server and laid
 * out in an eight-column grid. onCreate injects the views, builds the adapter over an empty list
 * and fills the header via getRecipe1. It then starts the request in getDrug, whose success
 * callback appends items and refreshes the adapter. ListAdapter flattens each drug into name,
 * amount and separator cells, so three drugs fill one grid row.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugOfOriginal;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetailItem;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.Change_drugDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 转发-查看中药处方详情
 */
public class ZhongYaoSharePrescriptionActivity extends BaseActivity {
    /**
     * Static, so the session and DAO are fetched once when the class loads and are shared by all
     * instances; onCreate uses the DAO to clear its table.
     */
    private static DaoSession daoSession = MyApplication.getDaoSession();
    private static Change_drugDao cdd = daoSession.getChange_drugDao();

    @InjectView(R.id.or_rescription_number) TextView orRescriptionNumber; //处方编号
    @InjectView(R.id.or_department) TextView orDepartment;  //科室
    @InjectView(R.id.or_docname) TextView orDocname;    //医生姓名
    @InjectView(R.id.or_pat_type) TextView orPatType;   //支付类型
    @InjectView(R.id.or_time) TextView orTime;  //处方时间
    @InjectView(R.id.or_diag_name) TextView orDiagName; //诊断
    @InjectView(R.id.or_price) TextView orPrice;
    @InjectView(R.id.yiyuan) TextView yiyuan; //所属医院
    @InjectView(R.id.jishu) TextView jishu; //贴数
    @InjectView(R.id.yongfa) TextView yongfa; //患者用法
    @InjectView(R.id.recyclerView) RecyclerView recyclerView; //中药药品


    /**
     * Span count for the grid and modulus in both setList and onBindViewHolder; that cell pattern
     * assumes eight cells per row, made of three name/amount pairs with a separator after the
     * first two.
     */
    public final int INT_COLS_NUM = 8; // 表格的列数
    private ArrayList<DrugOfOriginal> olist = new ArrayList<>();
    private ListAdapter adapter;
    private List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems = new ArrayList<>();

    User user;
    private SharePrescription sharePrescription;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhongyao_share_prescription);
        ButterKnife.inject(this);

        user = DBService.getUser();
        // getExtras is read directly, so the intent must carry a serializable SharePrescription
        // under this key.
        sharePrescription = (SharePrescription)getIntent().getExtras().getSerializable("sharePrescription");
        // Removes every row from the Change_drug table each time this screen is created.
        cdd.deleteAll();

        adapter = new ListAdapter(this, chinesePrescriptionDetailItems);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, INT_COLS_NUM));

        // The list is still empty here; the grid fills only when the drug request in getDrug
        // succeeds.
        adapter.update(chinesePrescriptionDetailItems);

        // Sent to prescriptionDrug along with the prescription id; getDrug reads this field, so it
        // must be set before that call.
        type="1";
        getRecipe1(sharePrescription);
        getDrug(sharePrescription);
        if (sharePrescription.getJishu()!=null) {
            jishu.setText(sharePrescription.getJishu());
        }
    }
    ArrayList<String> id = new ArrayList<String>();


    private void getRecipe1(SharePrescription sharePrescription) {
        yiyuan.setText(sharePrescription.getHospitalName());              //所属医院
        orRescriptionNumber.setText(sharePrescription.getPresNo());       //处方编号
        orDepartment.setText(sharePrescription.getDepartmentName());
        orDocname.setText(sharePrescription.getDocName());                //医生姓名
        // Amount is shown with two decimals and a yuan sign, e.g. 12.5 becomes ¥12.50; a null
        // amount leaves the price blank.
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal totalPrice = sharePrescription.getAmount();             //总价格
        if (totalPrice != null) {
            orPrice.setText("¥" + df.format(totalPrice));
        } else {
            orPrice.setText("");
        }
        orTime.setText(sharePrescription.getPresDateTime());              //处方时间
        orDiagName.setText(sharePrescription.getDiagName());              //诊断
        // When getType gives null, the pay type view is left unchanged.
        Constans.SharePayType payType = Constans.SharePayType.getType(sharePrescription.getPayType());    //支付类型
        if(payType!=null){
            orPatType.setText(payType.getName());
        }
    }


    /**
     * Requests this prescription's drug lines asynchronously; the returned value is the olist
     * field, not the fetched drugs, which arrive only through the callback.
     */
    private ArrayList getDrug(SharePrescription sharePrescription) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    // Set once per item, so the usage view ends up showing the last item's usage
                    // and frequency.
                    yongfa.setText(prescriptionInfoItem.getMedUsage()+"  " + prescriptionInfoItem.getUseFreq());
                    ChinesePrescriptionDetailItem chinesePrescriptionDetailItem = new ChinesePrescriptionDetailItem();
                    chinesePrescriptionDetailItem.setName(prescriptionInfoItem.getDrugName());
                    chinesePrescriptionDetailItem.setUnit(prescriptionInfoItem.getUseEtUnit());
                    chinesePrescriptionDetailItem.setGoodsNum(prescriptionInfoItem.getYpsl());

                    // Items are appended without clearing, so each successful response adds to
                    // what earlier responses put in the list.
                    chinesePrescriptionDetailItems.add(chinesePrescriptionDetailItem);
                }
                // update rebuilds the flattened cell list from all items and redraws the grid.
                adapter.update(chinesePrescriptionDetailItems);
            }
        }, (sharePrescription.getId()) + "", type);
        return olist;
        }

    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }


    /**
     * Adapts a flat list of strings rather than the drug items: each position is one grid cell,
     * and its role is decided from the position alone.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        List<String> chineselist = new ArrayList<String>();
        Context context;

        public ListAdapter(Context context, List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems) {
            this.context = context;
            setList(chinesePrescriptionDetailItems);
        }

        public void update(List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems) {
            setList(chinesePrescriptionDetailItems);
            notifyDataSetChanged();
        }

        /**
         * Clears and refills chineselist; a null list yields no cells.
         */
        public void setList(List<ChinesePrescriptionDetailItem> items) {
            chineselist.clear();
            if (items != null) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ChinesePrescriptionDetailItem detailItem = items.get(i);
                    chineselist.add(detailItem.getName());
                    // Amount and unit are joined by string concatenation into one cell.
                    chineselist.add(detailItem.getGoodsNum() + detailItem.getUnit());

                    // Example with three drugs: the first drug's name and amount bring the size to
                    // 2, so point is 2 and a bar follows (size 3). The second ends at 5, then a
                    // bar (6). The third ends at 8, so point is 0, no bar is added and the next
                    // drug starts a new row. No bar follows the last drug.
                    int point = chineselist.size() % INT_COLS_NUM;
                    if (point != 3 && point != 6 && point != 0 && i != (size - 1)) {
                        chineselist.add("|");
                    }
                }
            }
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chinese_detail_list3, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            String item = chineselist.get(position);
            // Positions map back to roles by the same eight-cell pattern: remainders 1, 4 and 7
            // are names, 2, 5 and 0 are amounts, and 3 and 6 are separators. Each branch sets all
            // three containers' visibility because holders are reused across roles.
            int point = ((position + 1) % INT_COLS_NUM);
            if (point == 1 || point == 4 || point == 7) {
                holder.tv_name.setText(item);
                holder.ll_name.setVisibility(View.VISIBLE);
                holder.ll_num_unit.setVisibility(View.GONE);
                holder.ll_split_bar.setVisibility(View.GONE);
            } else if (point == 2 || point == 5 || point == 0) {
                holder.tv_number_unit.setText(item);
                holder.ll_name.setVisibility(View.GONE);
                holder.ll_num_unit.setVisibility(View.VISIBLE);
                holder.ll_split_bar.setVisibility(View.GONE);
            } else {
                holder.ll_name.setVisibility(View.GONE);
                holder.ll_num_unit.setVisibility(View.GONE);
                holder.ll_split_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return chineselist.size();
        }

        /**
         * Looks up its views once per inflated cell, so binding only sets text and visibility.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_number_unit;
            LinearLayout ll_name;
            LinearLayout ll_num_unit;
            LinearLayout ll_split_bar;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number_unit = (TextView) itemView.findViewById(R.id.tv_number_unit);
                ll_name = (LinearLayout) itemView.findViewById(R.id.ll_name);
                ll_num_unit = (LinearLayout) itemView.findViewById(R.id.ll_num_unit);
                ll_split_bar = (LinearLayout) itemView.findViewById(R.id.ll_split_bar);
            }
        }
    }
}
