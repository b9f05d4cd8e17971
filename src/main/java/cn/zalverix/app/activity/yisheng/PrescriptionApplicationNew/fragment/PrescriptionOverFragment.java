/*
 * Shows a paged, pull-to-refresh list of prescription applications, always fetched with status 3,
 * and opens a detail screen when an item is tapped. The fragment owns the list that the adapter
 * displays. PrescriptionManager.search fills that same list in place and notifies the adapter, so
 * pageNo is the only paging state kept here. Refreshing, returning from the detail screen and
 * becoming visible all reset pageNo to 1, while load-more increments it.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.adapter.PrescriptionAdapter;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.dao.PrescriptionDao;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.manager.PrescriptionManager;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.PerscriptionApplicationDetailActivity;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionOverFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Sent as the "current" page; a value of 1 also makes the manager empty the list before it
     * adds the results.
     */
    private int pageNo;
    private PrescriptionAdapter adapter;

    Integer status;
    /**
     * The adapter and the manager both hold this exact list object and change it in place, so it
     * must be cleared rather than replaced.
     */
    private List<PerscriptionApplication> perscriptionApplications = new ArrayList<PerscriptionApplication>();

    /**
     * Handed to the adapter; it starts the detail screen with the tapped item under the extra key
     * "perscriptionApplication" and request code 1, which is the only code onActivityResult acts
     * on.
     */
    private PrescriptionDao prescriptionDao =new PrescriptionDao() {
        @Override
        public void goDetail(PerscriptionApplication perscriptionApplication) {
            Intent intent=new Intent(getContext(), PerscriptionApplicationDetailActivity.class);
            intent.putExtra("perscriptionApplication",perscriptionApplication);
            PrescriptionOverFragment.this.startActivityForResult(intent, 1);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prescription_application_doctor_fragment, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        // The value 10 is the same as the page size the manager requests.
        pushRecipeList.setItemCount(10);
        // The adapter must exist before initView, because search passes it to the network
        // callbacks that call notifyDataSetChanged on it.
        adapter = new PrescriptionAdapter(perscriptionApplications, getActivity(), prescriptionDao);
        initView();
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        return view;
    }

    private void initView() {
        pageNo = 1;
        search();
    }

    private void initEvent(final PrescriptionAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // A refresh restarts paging: the footer is reset, the page goes back to 1 and
                    // the list is emptied before page 1 is requested.
                    pushRecipeList.resetFoot();
                    pageNo = 1;
                    perscriptionApplications.clear();
                    search();
                }

                // If the spinner is still showing after the request is started, the list is
                // redrawn and the spinner is stopped here.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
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

    private void loadMore() {
        // The page number is incremented before the request, so after page 1 the next call asks
        // for page 2.
        pageNo++;
        search();
    }

    private void search() {
        PrescriptionManager.search(3,pageNo,getContext(),perscriptionApplications,pushRecipeList,adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, which goDetail uses, reloads the list from page 1; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                perscriptionApplications.clear();
                pageNo = 1;
                search();
                // Notifying here redraws the list in its cleared state right away.
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView. The null check skips loading until the
        // views are bound. The list is not cleared here; the manager clears it when the page-1
        // result arrives.
        if (isVisibleToUser && lvRecipe != null) {
            pageNo = 1;
            search();
        }

    }
}
