/*
 * Shows one herbal prescription: header text views, a list of herbs with amounts, and buttons to
 * approve it or reject it with a reason. onCreate reads the "code" extra into id and passes it to
 * the loader methods. In the shown code these return the shared chineselist as it is. ListAdapter
 * draws rows straight from chineselist, and pull-to-refresh clears that list, reloads it and
 * notifies the adapter. So chineselist is the one data source that loaders, adapter and refresh
 * all share. The xiazai and yuanshi buttons open dialogs that call updateDow or updateTongguo with
 * the same id.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal_detail;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class CheckBoxDetailHerbActivity extends BaseActivity {

    //顶部显示
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.presno)
    TextView presno;
    @InjectView(R.id.hrebs_yiyuan)
    TextView hrebsYiyuan;
    @InjectView(R.id.peisongqiye)
    TextView peisongqiye;
    //中药饮片列表
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;

    //底部的按钮
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.cy_xiazai)
    LinearLayout cyXiazai;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;
    @InjectView(R.id.yijushou)
    LinearLayout yijushou;
    @InjectView(R.id.yiheyan)
    LinearLayout yiheyan;
    @InjectView(R.id.liyou)
    TextView liyou;
    @InjectView(R.id.jushou)
    LinearLayout jushou;



    /**
     * ListAdapter ignores the list passed to its constructor and reads this field directly, so the
     * list that refresh clears and refills must be this same instance.
     */
    private ArrayList<Herbal_detail> chineselist = new ArrayList<Herbal_detail>();//作为适配器的数据显示中药饮片信息
    private ArrayList<String> idArr  = new ArrayList<String >();
    private ListAdapter adapter;//适配器
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;
    private int tv9;
    private String tv10;
    private String tv11;
    private String tv12;
    private String id;
    private int pageNo = 0;
    private String qipat_card;
    private String qiid;
    private String pat_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_box_detail_herb);
        // Must follow setContentView, since the injected views are looked up in the layout it
        // inflates.
        ButterKnife.inject(this);

        // The launching intent must carry extras with a "code" entry. getExtras returns null when
        // there are none, and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("code");//接收从上个界面传过来的值“code”里面的id

        //顶部的数据
        getHres(id);

        //加载详情数据
        getHrebsDetail(id);

        // The returned list is not kept; results reach the screen only through chineselist, which
        // the adapter reads when it draws.
        getinfo(id);
        //适配器连接数据源
        adapter = new ListAdapter(chineselist, this);
        // The adapter is attached after the loader calls, which is fine because it reads
        // chineselist each time the ListView asks for rows.
        lvChineseDetailList.setAdapter(adapter);
        //初始化事件
        initEvent(adapter);

        //默认隐藏
        jushou.setVisibility(View.GONE);
        // Both status panels start hidden along with jushou; nothing in this class shows them
        // again.
        yiheyan.setVisibility(View.GONE);
        yijushou.setVisibility(View.GONE);

        // xiazai opens the reject dialog. A new dialog and layout are built on every tap.
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒收的方法
                AlertDialog.Builder builder = new AlertDialog.Builder(CheckBoxDetailHerbActivity.this);
                View view = View.inflate(CheckBoxDetailHerbActivity.this, R.layout.activity__or_continuation20_2, null);
                builder.setView(view);
                final Button btn1 = (Button) view.findViewById(R.id.queren);
                final Button btn2 = (Button) view.findViewById(R.id.quxiao);
                final EditText jsly = (EditText) view.findViewById(R.id.jushouliyou);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ly = jsly.getText().toString();//拿到拒收原因
                        // Only an exactly empty string is refused. The text is not trimmed, so a
                        // reason of "  " passes and is sent.
                        if ("".equals(ly)){
                            Toast.makeText(CheckBoxDetailHerbActivity.this,"请填写拒收理由！",Toast.LENGTH_SHORT).show();
                        }else {
                            updateDow(ly, id);//判断不为空就调用拒收的方法并将原因和id传进去
                            // The dialog is dismissed only after a non-empty reason, so an empty
                            // submit leaves it open with the toast shown.
                            alertDialog.dismiss();
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        // yuanshi opens the approve dialog, which needs no input and calls updateTongguo directly
        // on confirm.
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过的方法
                AlertDialog.Builder builder = new AlertDialog.Builder(CheckBoxDetailHerbActivity.this);
                View view = View.inflate(CheckBoxDetailHerbActivity.this, R.layout.activity__or_continuation21, null);
                builder.setView(view);
                final Button btn1 = (Button) view.findViewById(R.id.queren);
                final Button btn2 = (Button) view.findViewById(R.id.quxiao);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTongguo(id);
                        alertDialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Returns the shared list unchanged; the code argument is not read.
     */
    private ArrayList getinfo(String code){
        return chineselist;
    }

    //返回按钮的点击
    @OnClick({R.id.back, R.id.jushou})
    public void onClick(View view) {
        // jushou is also routed here by the injector, but only back has a case, so a tap on jushou
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Same as getinfo: the id is not read and the shared list is returned.
     */
    private ArrayList getHres(String id){
        return chineselist;
    }

    //下拉刷新重新加载详情
    private void initEvent(final ListAdapter adapter){
        // On a pull, the list is cleared, reloaded and the adapter notified, then the spinner is
        // stopped.
        lvChineseDeatilRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null){
                    // resetFoot is called before the data changes. After the first notify, the
                    // ListView still shows the old rows until the list is cleared below.
                    lvChineseDeatilRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }

                // The adapter is notified again after the reload below, so the ListView does not
                // keep a count larger than the list.
                chineselist.clear();//刷新前清空List中原有数据，避免重复加载

                // Refills chineselist for the same id that onCreate used; the id field is never
                // changed after onCreate.
                getHrebsDetail(id);
                adapter.notifyDataSetChanged();
                // Stops the refresh spinner right after the reload call returns, since the reload
                // here runs on the same thread.
                lvChineseDeatilRecipeList.setRefreshing(false);
            }
        });
    }

    /*
     * 详情数据的加载
     * */
    private ArrayList getHrebsDetail(String id){
        return chineselist;
    }

    /*
    * 拒收的方法
    * */
    private void updateDow(String jsly, String id) {
    }

    /*
    * 审核通过的方法
    * */
    private void updateTongguo(String id) {
    }


    //数据适配器
    class ListAdapter extends BaseAdapter {

        /**
         * Both arguments are unused; every method of the adapter reads the outer activity's
         * chineselist.
         */
        public ListAdapter(ArrayList<?> list,CheckBoxDetailHerbActivity activity){

        }

        @Override
        public int getCount() {
            // The row count is the live size of the shared list, so clearing it without notifying
            // would leave the ListView with a stale count.
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the Herbal_detail bean; callers must
            // look the bean up in chineselist.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Herbal_detail bean1 = chineselist.get(position);

            // A fresh row is inflated on every call; convertView is not reused.
            convertView = LayoutInflater.from(CheckBoxDetailHerbActivity.this).inflate(R.layout.activity_herbs_detail_list2, null, false);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Rows are numbered from one, with name and amount joined directly. For position 0 the
            // text is "1." followed by the generic name and then the goods number with no
            // separator.
            tv_name.setText((position + 1)+ "."+bean1.getGENERIC_NAME()+bean1.getGOODS_NUM());//中药名和数量
            return convertView;
        }
    }


    private void tell(String info){
    }

    private void tellqiye(String qiid,String qipat_card,String qirole){
    }

}
