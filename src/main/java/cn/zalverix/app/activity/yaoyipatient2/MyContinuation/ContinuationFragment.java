/*
 * Lists a user's continuation prescriptions and opens one on tap. onCreateView binds views, hides
 * kshuju, attaches a ListAdapter that reads arrayList directly and wires refresh and load-more
 * through initEvent. It then calls getRecipe, which reads the current user from DBService and
 * keeps the id card number. Refresh resets pageNo to 1 and empties arrayList and id before calling
 * getRecipe again; load-more increments pageNo and calls it. Tapping a row starts
 * ContinuousSquareActivity with that row's status text and recipe id.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyContinuation;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class ContinuationFragment extends Fragment {

    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    private ListAdapter listAdapter;
    private LinearLayout list_con_deatil;
    /**
     * Single backing list for both the adapter and the item click handler, which index it by
     * position. Changes must be followed by notifyDataSetChanged so the ListView stays consistent
     * with it.
     */
    private ArrayList<MyContinuation> arrayList = new ArrayList<>();
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    /**
     * Page counter starting at 1. Refresh sets it back to 1 and each load-more adds one, so after
     * a refresh and two load-mores it is 3.
     */
    private int pageNo = 1;
    private String id_card;
    User user;
    private int type;
    private int status;
    private String StatusVal;

    public ContinuationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_continuation, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        // initEvent receives this same adapter instance, and its refresh callback notifies it.
        listAdapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        lvRecipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arrayList directly, which matches only while lvRecipe has no
                // header views.
                MyContinuation rtb = arrayList.get(position);
                String repice_id = rtb.getRecipe_id();
                Intent detail = new Intent(getActivity(), ContinuousSquareActivity.class);
                // ContinuousSquareActivity reads these as "status" and "id", so the keys must stay
                // in step with that activity.
                detail.putExtra("status", rtb.getStatusVal());
                detail.putExtra("id",repice_id);
                Log.e("repice_id", repice_id);
                startActivity(detail);
            }
        });
        getRecipe();
        return view;

    }
    private ArrayList getRecipe() {
        // A stored user must exist here, since getIdCard is called on the result directly.
        user = DBService.getUser();
        id_card = user.getIdCard();

        // Returns the same arrayList instance the adapter reads.
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The null guard only matters if initEvent gets no adapter; onCreateView always
                // passes one.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // State is reset before reloading: pageNo returns to 1 and both the row list and
                // the id list are emptied, so a refresh starts from the first page instead of
                // appending.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                getRecipe();
                // The spinner is stopped only if it is still showing, after one more redraw so the
                // list matches arrayList.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    /**
     * Advances the page before fetching, so the first load-more after the initial page 1 asks for
     * page 2.
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }
    /**
     * Row count and rows come from the fragment's arrayList field on each call.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<MyContinuation> indexLists, FragmentActivity activity) {
            arrayList = arrayList;
            activity = getActivity();

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        /**
         * Both return the position rather than the MyContinuation, so callers index arrayList
         * themselves, as the click handler does.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyContinuation bean = arrayList.get(position);
            // A fresh row is inflated on every call and convertView is never reused, so visibility
            // changes on one row cannot carry over to another.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_recipe_list6, null, false);
            TextView ch_statusVal = inflate.findViewById(R.id.ch_statusVal);
            TextView ch_statusVal2 = inflate.findViewById(R.id.ch_statusVal2);
            TextView con_diag_name = inflate.findViewById(R.id.ch_diag_name);
            TextView con_doc_name = inflate.findViewById(R.id.ch_doc_name);
            TextView con_org_name = inflate.findViewById(R.id.ch_org_name);
            TextView con_pres_date_time = inflate.findViewById(R.id.ch_pres_date_time);
            TextView con_pres_id = inflate.findViewById(R.id.ch_pres_id);


            con_pres_date_time.setText(bean.getPRES_DATE_TIME());
            // Also writes the fragment's StatusVal field, which after drawing holds the status of
            // whichever row was drawn last.
            StatusVal = bean.getStatusVal();
            // For "已审核" the layout's default visibility is kept. Any other status, including null,
            // shows ch_statusVal2 and hides ch_statusVal, because equals on the literal is
            // null-tolerant.
            if ("已审核".equals(StatusVal)) {
            } else {
                ch_statusVal2.setVisibility(View.VISIBLE);
                ch_statusVal.setVisibility(View.GONE);
            }
            con_diag_name.setText(bean.getDIAG_NAME());
            con_doc_name.setText(bean.getDOC_NAME());
            con_org_name.setText(bean.getORG_NAME());
            con_pres_id.setText(bean.getPRES_NO());

            return inflate;
        }
    }

}
