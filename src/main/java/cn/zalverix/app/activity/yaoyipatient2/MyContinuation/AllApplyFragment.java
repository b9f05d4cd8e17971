/*
 * Shows MyContinuation items in a pull-to-refresh list with load-more paging. onCreateView binds
 * the views and hides the empty-state layout. It then attaches a ListAdapter that reads the
 * fragment's own arrayList, installs the refresh and load-more handlers, and calls getRecipe.
 * Refresh resets pageNo to 1 and empties arrayList and id before calling getRecipe again;
 * load-more advances pageNo and calls it. Each row's detail area opens ContinuousSquareActivity
 * with that item's status and recipe id.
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

//申请列表
public class AllApplyFragment extends Fragment {

    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;

    /**
     * Cleared together with arrayList on every refresh.
     */
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    /**
     * Backing list shared with the adapter, which reads this same field. Changes here appear on
     * screen after notifyDataSetChanged.
     */
    private ArrayList<MyContinuation> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    private int type;
    private int status;
    private String id_card;

    private LinearLayout list_con_deatil;

    /**
     * Page counter: 1 after a refresh, raised by one for each load-more.
     */
    private int pageNo = 1;
    User user;
    /**
     * Overwritten by every getView call, so it holds the status of the last row bound, not that of
     * a tapped row.
     */
    private String StatusVal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_apply, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        // The adapter must exist before initEvent, because the refresh listener captures it.
        listAdapter = new ListAdapter(arrayList, getActivity());
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Runs after the adapter is attached, so the list is already wired when the user data is
        // read.
        getRecipe();
        return view;
    }

    private void initView() {

    }

    /**
     * Loads the stored user, keeps its id card in id_card and returns arrayList as it stands.
     */
    private ArrayList getRecipe() {
        user = DBService.getUser();
        id_card = user.getIdCard();
        return arrayList;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the adapter captured in initEvent. The footer is reset before the page and
                // lists are cleared below.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Resets the page before emptying both lists so getRecipe starts again from the
                // first page. For example, after three load-mores pageNo goes from 4 back to 1.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                getRecipe();
                // Refreshes the list and hides the indicator only while it is still showing.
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
     * The first load-more after a refresh moves pageNo from 1 to 2, then calls getRecipe with the
     * same arrayList.
     */
    private void loadMore() {
        pageNo = pageNo + 1;
        getRecipe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispatches to AllApplyFragment$$ViewInjector.reset, which nulls the three bound views.
        // The view fields must not be used after this until onCreateView runs again.
        ButterKnife.reset(this);
    }


    /**
     * The constructor assigns indexLists to the outer arrayList. onCreateView passes that same
     * list, so adapter and fragment keep sharing one list.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<MyContinuation> indexLists, FragmentActivity activity) {
            arrayList = indexLists;
            activity = getActivity();
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        /**
         * Returns the boxed position, not the MyContinuation. To get the item, use
         * arrayList.get(i).
         */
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
            // Inflates a fresh activity_recipe_list6 row on every call, so the recycled view
            // passed in is replaced rather than reused.
            final MyContinuation item = arrayList.get(i);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_recipe_list6, null, false);
            final TextView ch_statusVal = (TextView) view.findViewById(R.id.ch_statusVal);
            final TextView ch_statusVal2 = (TextView) view.findViewById(R.id.ch_statusVal2);
            TextView ch_diag_name = (TextView) view.findViewById(R.id.ch_diag_name);
            TextView ch_doc_name = (TextView) view.findViewById(R.id.ch_doc_name);
            TextView ch_org_name = (TextView) view.findViewById(R.id.ch_org_name);
            TextView ch_pres_date_time = (TextView) view.findViewById(R.id.ch_pres_date_time);
            TextView ch_pres_id = (TextView) view.findViewById(R.id.ch_pres_id);
            LinearLayout ch_deatil = (LinearLayout) view.findViewById(R.id.ch_deatil);

            ch_pres_date_time.setText(item.getPRES_DATE_TIME());
            ch_diag_name.setText(item.getDIAG_NAME());
           StatusVal = item.getStatusVal();
            // Comparing from the literal makes a null status count as not reviewed instead of
            // throwing. Null or any status other than 已审核 shows ch_statusVal2 and hides
            // ch_statusVal; a 已审核 item keeps the layout's own visibility.
            if (!"已审核".equals(StatusVal)) {
                ch_statusVal2.setVisibility(View.VISIBLE);
                ch_statusVal.setVisibility(View.GONE);
            }

            ch_doc_name.setText(item.getDOC_NAME());
            ch_org_name.setText(item.getORG_NAME());
            ch_pres_id.setText(item.getPRES_NO());

            // The click reads the final item captured for this row. It starts
            // ContinuousSquareActivity with extras "status" and "id" and logs the id.
            ch_deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String repice_id = item.getRecipe_id();
                    Intent intent = new Intent(getActivity(), ContinuousSquareActivity.class);
                    intent.putExtra("status",item.getStatusVal());
                    intent.putExtra("id", repice_id);
                    Log.e("repice_id", repice_id);
                    startActivity(intent);

                }
            });

            return view;
        }

    }


}
