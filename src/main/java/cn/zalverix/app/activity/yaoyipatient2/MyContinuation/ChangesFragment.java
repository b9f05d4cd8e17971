/*
 * Shows MyContinuation items in a pull-to-refresh list with load-more paging. A tapped row is
 * handled by the ListView's item-click listener, which opens ContinuousSquareActivity with that
 * item's status and recipe id. onCreateView binds the views, hides the empty-state layout,
 * attaches a ListAdapter that reads the fragment's arrayList, installs the handlers and calls
 * getRecipeStatus. Refresh resets pageNo to 1 and empties arrayList and id before calling
 * getRecipeStatus again; load-more advances pageNo and calls it.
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

public class ChangesFragment extends Fragment {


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
     * One list shared by the fragment, the adapter and the item-click listener, so a row position
     * indexes straight into it.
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
     * Overwritten by every getView call, so it holds the status of the last row bound.
     */
    private String StatusVal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changes, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        // The adapter is created before initEvent, which captures it in the refresh listener.
        listAdapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        lvRecipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position and is used directly as an index into arrayList, the same
                // list the adapter's getCount and getView read.
                String repice_id = arrayList.get(i).getRecipe_id();
                Intent intent = new Intent(getActivity(), ContinuousSquareActivity.class);
                intent.putExtra("status", arrayList.get(i).getStatusVal());
                intent.putExtra("id", repice_id);
                Log.e("repice_id", repice_id);
                startActivity(intent);
            }
        });
        // Runs after the adapter and listeners are in place.
        getRecipeStatus();
        return view;
    }

    /**
     * Loads the stored user, keeps its id card in id_card and returns arrayList as it stands.
     */
    private ArrayList getRecipeStatus() {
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
                // Resets the page before emptying both lists so the next getRecipeStatus starts at
                // page 1. For example, after two load-mores pageNo goes from 3 back to 1.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                getRecipeStatus();
                // Refreshes the list and hides the indicator only if it is still showing.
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
     * The first load-more after a refresh moves pageNo from 1 to 2.
     */
    private void loadMore() {
        pageNo = pageNo + 1;
        getRecipeStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispatches to ChangesFragment$$ViewInjector.reset, which nulls the bound views until
        // onCreateView runs again.
        ButterKnife.reset(this);
    }

    /**
     * The constructor points the outer arrayList at indexLists, which onCreateView passes as that
     * same list.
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
         * Returns the boxed position rather than the MyContinuation; the click listener reads
         * items through arrayList instead.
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
            final MyContinuation item = arrayList.get(i);
            // A new activity_recipe_list6 row is inflated on every call, replacing the recycled
            // view passed in.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_recipe_list6, null, false);
            final TextView ch_statusVal = (TextView) view.findViewById(R.id.ch_statusVal);
            final TextView ch_statusVal2 = (TextView) view.findViewById(R.id.ch_statusVal2);
            TextView ch_diag_name = (TextView) view.findViewById(R.id.ch_diag_name);
            TextView ch_doc_name = (TextView) view.findViewById(R.id.ch_doc_name);
            TextView ch_org_name = (TextView) view.findViewById(R.id.ch_org_name);
            TextView ch_pres_date_time = (TextView) view.findViewById(R.id.ch_pres_date_time);
            TextView ch_pres_id = (TextView) view.findViewById(R.id.ch_pres_id);
            ch_pres_date_time.setText(item.getPRES_DATE_TIME());
            ch_diag_name.setText(item.getDIAG_NAME());

           StatusVal = item.getStatusVal();
            // A null status counts as not reviewed, because equals is called on the literal. Any
            // status other than 已审核 shows ch_statusVal2 and hides ch_statusVal.
            if (!"已审核".equals(StatusVal)) {
                ch_statusVal2.setVisibility(View.VISIBLE);
                ch_statusVal.setVisibility(View.GONE);

            }

            ch_doc_name.setText(item.getDOC_NAME());
            ch_org_name.setText(item.getORG_NAME());
            ch_pres_id.setText(item.getPRES_NO());
            return view;
        }
    }
}
