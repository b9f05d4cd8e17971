/*
 * Shows prescription applications in a paged, pull-to-refresh list, passing 1 as the first
 * argument to PrescriptionManager.search; PrescriptionCheckedFragment is the same except that it
 * passes 2. The adapter and every search call share one list, and all loading goes through search
 * with the current pageNo. Refresh, return from the detail screen and becoming visible set pageNo
 * back to 1, and load-more advances it. A tapped row opens the detail activity with request code
 * 1.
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

public class PrescriptionFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * The adapter and each search receive this same object, so it is cleared in place and never
     * replaced.
     */
    private List<PerscriptionApplication> perscriptionApplications=new ArrayList<PerscriptionApplication>();

    /**
     * Page sent with each search: reset to 1 by the first load, refresh, detail return and
     * visibility, and incremented by load-more.
     */
    private int pageNo;
    Integer status;

    private PrescriptionAdapter adapter;

    /**
     * Opens the detail activity with the tapped entry under the extra key perscriptionApplication;
     * onActivityResult reacts to request code 1.
     */
    private PrescriptionDao prescriptionDao=new PrescriptionDao() {
        @Override
        public void goDetail(PerscriptionApplication perscriptionApplication) {
            Intent intent =new Intent(getContext(), PerscriptionApplicationDetailActivity.class);
            intent.putExtra("perscriptionApplication",perscriptionApplication);
            startActivityForResult(intent,1);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.prescription_application_doctor_fragment,container,false);
        // The fields used below are null until this injection runs.
        ButterKnife.inject(this,view);
        //隐藏空数据占位View
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        // Created before initView, since search passes the adapter field and would otherwise hand
        // the manager null.
        adapter=new PrescriptionAdapter(perscriptionApplications,getActivity(),prescriptionDao);

        initView();

        lvRecipe.setAdapter(adapter);

        initEvent(adapter);
        return view;
    }

    private void initView(){
        pageNo = 1;
        search();
    }

    private void initEvent(final PrescriptionAdapter adapter){
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(adapter == null){

                }else{
                    // A refresh restarts paging: footer reset, page 1, list emptied, then page 1
                    // is requested.
                    pushRecipeList.resetFoot();
                    pageNo = 1;
                    perscriptionApplications.clear();
                    search();
                }
                // Only while the spinner is showing: the adapter redraws from the list and the
                // spinner is stopped.
                if(pushRecipeList.isRefreshing()){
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



    private void loadMore(){
        // Incremented first, so the first load-more requests page 2.
        pageNo++;
        search();
    }
    private void search(){
        // The page number goes along with the fragment's list, refresh view and adapter.
        PrescriptionManager.search(1,pageNo,getContext(),perscriptionApplications,pushRecipeList,adapter);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Request code 1 comes from goDetail; resultCode is ignored, so any return from the
            // detail screen reloads from page 1.
            case 1:
                //从详情页返回后重新加载列表
                perscriptionApplications.clear();
                pageNo = 1;
                search();
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Visibility can change before onCreateView has injected the views; this check keeps
            // search from running until lvRecipe is set.
            if (lvRecipe!=null){
                pageNo = 1;
                search();
            }

        }
    }
}
