/*
 * Shows long-prescription drug items in a RecyclerView with a side index bar and sticky section
 * headers, fetching the items through ProductManager. loadDataSource shows the progress bar,
 * clears the current items and starts one of two asynchronous requests chosen by a DataSource
 * constant. Each request's callback wraps the response rows in LongDrugItemBean objects and hands
 * them to setDataSource, which hides the progress bar and gives the same list to the adapter, the
 * IndexBar and the SuspensionDecoration, so all three read one shared list. Item-click and
 * checkbox listeners are passed straight through to the adapter.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.modules;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.product.ProductManager;
import cn.zalverix.app.activity.api.product.model.LongList;
import cn.zalverix.app.activity.api.product.model.SignHosLongList;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.bean.LongDrugItemBean;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.component.indexlib.suspension.SuspensionDecoration;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

public class LongPresDrugListView extends LinearLayout {
    private static final String TAG = LongPresDrugListView.class.getSimpleName();

    private static final String INDEX_STRING_TOP = "↑";

    private TextView search;

    private ImageView zoom;

    private User user;

    private ImageView empty;

    private LinearLayout searchview;

    private String patName;

    private RecyclerView mRv;

    private ProgressBar mContactLoadingBar;

    /**
     * Given to both the adapter and the decoration in init; setDataSource replaces it and hands
     * the new list to each of them again.
     */
    private List<LongDrugItemBean> mData = new ArrayList<>();

    private LongPresDrugAdapter mAdapter;

    private CustomLinearLayoutManager mManager;

    private SuspensionDecoration mDecoration;

    private IndexBar mIndexBar;

    private TextView mTvSideBarHint;

    public LongPresDrugListView(Context context) {
        super(context);
        init();
    }

    public LongPresDrugListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongPresDrugListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor, so the view is wired the same way whether built in code or
     * inflated from XML. The layout is inflated into this LinearLayout itself, and the adapter and
     * the SuspensionDecoration are built on the same mData list.
     */
    private void init(){
        inflate(getContext(), R.layout.long_pres_drug_list, this);
        user = DBService.getUser();
        mRv         = (RecyclerView)findViewById(R.id.contact_member_list);
        mManager    = new CustomLinearLayoutManager(getContext());
        mRv.setLayoutManager(mManager);
        mAdapter    = new LongPresDrugAdapter(mData, getContext());
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), mData));


        mTvSideBarHint  = (TextView) findViewById(R.id.contact_tvSideBarHint);
        mIndexBar       = (IndexBar) findViewById(R.id.contact_indexBar);
        // The index bar gets the same layout manager as the RecyclerView, so it scrolls the list
        // this view shows.
        mIndexBar.setPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(mManager);

        mContactLoadingBar = (ProgressBar) findViewById(R.id.contact_loading_bar);


        searchview = (LinearLayout) findViewById(R.id.searchview);
        empty = (ImageView) findViewById(R.id.empty);
        search = (TextView) findViewById(R.id.search);
        zoom = (ImageView) findViewById(R.id.zoom);
    }

    public LongPresDrugAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * 设置数据源
     * @param data
     */
    public void setDataSource(List<LongDrugItemBean> data){
        // Hides the loading bar in every case, including the empty list passed in after a failed
        // request.
        mContactLoadingBar.setVisibility(View.GONE);
        mData.clear();
        // mData is replaced before the calls below, so the adapter, the index bar and the
        // decoration all receive the same new list.
        mData = data;
        mAdapter.setDataSource(mData);
        mIndexBar.setSourceDatas(mData)
                .invalidate();
        mDecoration.setDatas(mData);
    }

    /**
     * 开启单选模式
     * @param mode
     */
    public void setSingleSelectMode(boolean mode){
        mAdapter.setSingleSelectMode(mode);
    }


    public void setOnSelectChangeListener(OnSelectChangedListener selectChangeListener){
        mAdapter.setOnSelectChangedListener(selectChangeListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mAdapter.setOnItemClickListener(listener);
    }

    /**
     * 加载数据源
     * @param dataSource
     */
    public void loadDataSource(int dataSource){
        // The bar stays visible until a request callback reaches setDataSource.
        mContactLoadingBar.setVisibility(View.VISIBLE);
        mData.clear();
        switch (dataSource){
            case DataSource.LONG_LIST:
                loadLongListDataAsync(null);
                break;
            case DataSource.SIGN_HOS_LONG_LIST:
                loadSignHosLongListDataAsync(null);
                break;
            default:

                break;
        }
        // Redraws the list with the cleared items right away, before the asynchronous response
        // arrives.
        mAdapter.notifyDataSetChanged();
    }

    private void loadLongListDataAsync(String patName) {
        TUIKitLog.i(TAG, "loadLongListDataAsync");
        ProductManager.getInstance().getLongList(patName, new HttpRespCallBackAdapter<List<LongList>>() {
            @Override
            public void doAfterError(int responseCode, String msg) {
                // On error the list becomes a new empty list, which also hides the loading bar.
                setDataSource(new ArrayList<LongDrugItemBean>());
            }

            @Override
            public void doAfterSuccess(List<LongList> callBackObjs) {
                // Each response row is wrapped in its own LongDrugItemBean, keeping the order; for
                // example, three LongList rows give a three-item list in the same order.
                List<LongDrugItemBean> longLists = new ArrayList<>();
                for (LongList list : callBackObjs) {
                    longLists.add(new LongDrugItemBean(list));
                }
                setDataSource(longLists);
            }
        });
    }

    /**
     * Follows the same flow as loadLongListDataAsync, but calls getSignHosLongList and wraps
     * SignHosLongList rows.
     */
    private void loadSignHosLongListDataAsync(String patName) {
        TUIKitLog.i(TAG, "loadSignHosLongListDataAsync");
        ProductManager.getInstance().getSignHosLongList(patName, new HttpRespCallBackAdapter<List<SignHosLongList>>() {
            @Override
            public void doAfterError(int responseCode, String msg) {
                setDataSource(new ArrayList<LongDrugItemBean>());
            }

            @Override
            public void doAfterSuccess(List<SignHosLongList> callBackObjs) {
                List<LongDrugItemBean> longLists = new ArrayList<>();
                for (SignHosLongList list : callBackObjs) {
                    longLists.add(new LongDrugItemBean(list));
                }
                setDataSource(longLists);
            }
        });
    }

    /**
     * 数据源
     */
    public static class DataSource {
        /**
         * Values accepted by loadDataSource; UNKNOWN matches none of its cases.
         */
        public static final int UNKNOWN                 = -1;
        public static final int LONG_LIST               = 1;
        public static final int SIGN_HOS_LONG_LIST      = 2;
        public static final String FLAG                 = "dataSouce";
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener{
        /**
         * Receives the adapter position and the item at that position.
         */
        void onItemClick(int position, LongDrugItemBean data);
    }

    /**
     * 复选框状态变化
     */
    public interface OnSelectChangedListener{
        /**
         * isChecked is the new checkbox state for data.
         */
        void onSelectChanged(LongDrugItemBean data, boolean isChecked);
    }
}
