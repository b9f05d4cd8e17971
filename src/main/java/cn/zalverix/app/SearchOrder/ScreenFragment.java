/*
 * Shows a swipe-refreshable list of orders and prescriptions, with a right-hand drawer of search
 * filters. The drawer holds an institution label that opens a dropdown fed by cates, two
 * three-state filter groups built from paired buttons, a reset button and a search button. Search
 * empties arrayList, sets pageNo to 1, calls getOrder and closes the drawer. Refresh and load-more
 * also go through getOrder, after setting pageNo back to 1 or advancing it. ListAdapter renders
 * rows straight from the fragment's arrayList and opens an order or prescription detail screen
 * depending on each code's first letter.
 */
package cn.zalverix.app.SearchOrder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.Orderlist;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class ScreenFragment extends Fragment {
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.snapshot_tv_leixing)
    TextView snapshotTvLeixing;
    @InjectView(R.id.xuanze)
    LinearLayout xuanze;
    @InjectView(R.id.is_duanhuo)
    Button isDuanhuo;
    @InjectView(R.id.is_duanhuo1)
    Button isDuanhuo1;
    @InjectView(R.id.not_duanhuo)
    Button notDuanhuo;
    @InjectView(R.id.not_duanhuo1)
    Button notDuanhuo1;
    @InjectView(R.id.is_quehuo)
    Button isQuehuo;
    @InjectView(R.id.is_quehuo1)
    Button isQuehuo1;
    @InjectView(R.id.not_quehuo)
    Button notQuehuo;
    @InjectView(R.id.not_quehuo1)
    Button notQuehuo1;
    @InjectView(R.id.chongzhi)
    Button chongzhi;
    @InjectView(R.id.btn2)
    Button btn2;
    @InjectView(R.id.draw)
    DrawerLayout draw;
    /**
     * Backing list shared with ListAdapter, which reads this field directly for its count and
     * rows. The search button clears it, and getOrder returns it.
     */
    private ArrayList<Orderlist> arrayList = new ArrayList<Orderlist>();
    private ArrayList<String> cates = new ArrayList<String>();
    private String id_cards;
    /**
     * Page for getOrder: set to 1 on first load, refresh and search, and raised by one on each
     * load-more. Two load-mores after a search therefore ask for page 3.
     */
    private int pageNo;
    User user;
    private ListAdapter adapter;
    private String CODE;
    /**
     * Institution picked in the dropdown. It starts as the placeholder prompt and is replaced by
     * the chosen cates entry.
     */
    String is_spinner = "请选择";
    private String hosname;
    String xiabiao;
    int user_status;
    String ax = "0";
    /**
     * Popup from the latest initPopMenu1 call, kept in a field so that the list's item click can
     * dismiss it.
     */
    PopupWindow pop1 = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_screen, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        // The adapter is created before initView runs the first getOrder, so the list can be bound
        // to it right after.
        adapter = new ListAdapter(arrayList, getActivity());
        initView();
        lvPrescriptionList.setAdapter(adapter);
        initEvent(adapter);
        // Starts with the filter drawer open on the right; the unlocked mode also lets the user
        // swipe it closed or open.
        draw.openDrawer(Gravity.RIGHT);
        draw.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        snapshotTvLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu1();
            }
        });

        // Reset puts back the prompt text and returns both filter groups to neutral, where only
        // the four *1 buttons show.
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snapshotTvLeixing.setText("请选择要查询的医疗机构");
                isDuanhuo.setVisibility(View.GONE);
                notDuanhuo.setVisibility(View.GONE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                isQuehuo1.setVisibility(View.VISIBLE);
                notQuehuo1.setVisibility(View.VISIBLE);
            }
        });
        // Each filter group shows one of three states with four buttons: neutral (isDuanhuo1 and
        // notDuanhuo1 shown), yes (isDuanhuo and notDuanhuo1) or no (notDuanhuo and isDuanhuo1).
        // Example: from neutral, tapping isDuanhuo1 gives yes; tapping notDuanhuo1 then gives no;
        // tapping notDuanhuo then gives neutral.
        isDuanhuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isDuanhuo.setVisibility(View.VISIBLE);
                isDuanhuo1.setVisibility(View.GONE);
                notDuanhuo.setVisibility(View.GONE);
                notDuanhuo1.setVisibility(View.VISIBLE);
            }
        });


        notDuanhuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notDuanhuo.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                isDuanhuo.setVisibility(View.GONE);
            }
        });

        // Same three-state scheme for the Quehuo group. Every handler sets all four of its group's
        // buttons, so the result of a tap does not depend on the state before it.
        isQuehuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQuehuo1.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                notQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.VISIBLE);
            }
        });

        notQuehuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notQuehuo1.setVisibility(View.GONE);
                isQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.VISIBLE);
            }
        });

        // Tapping a selected option returns its group to neutral.
        isDuanhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDuanhuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo.setVisibility(View.GONE);
            }
        });

        notDuanhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notDuanhuo.setVisibility(View.GONE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                isDuanhuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
            }
        });

        isQuehuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notQuehuo1.setVisibility(View.VISIBLE);
                notQuehuo.setVisibility(View.GONE);
                isQuehuo.setVisibility(View.GONE);
                isQuehuo1.setVisibility(View.VISIBLE);
            }
        });

        notQuehuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                notQuehuo1.setVisibility(View.VISIBLE);
            }
        });
        // Both groups start neutral: the selected variants are hidden and the *1 buttons keep
        // their layout visibility.
        isDuanhuo.setVisibility(View.GONE);
        notDuanhuo.setVisibility(View.GONE);
        isQuehuo.setVisibility(View.GONE);
        notQuehuo.setVisibility(View.GONE);
        // Search starts over from an empty list at page 1, then closes the drawer so the results
        // are visible.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                pageNo = 1;
                getOrder();
                draw.closeDrawer(Gravity.RIGHT);
            }
        });
        return view;
    }

    private void initEvent(final ListAdapter adapter) {
        // Pull-to-refresh reloads from page 1 through getOrder, using the same adapter instance
        // that is set on the ListView.
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                getOrder();
                // getOrder returns before this check, so the spinner stops as soon as the reload
                // call has finished.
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

    /**
     * Advances one page, then fetches; for example pageNo 1 becomes 2.
     */
    private void loadMore() {
        pageNo++;
        getOrder();
    }

    private void initView() {
        pageNo = 1;
        getOrder();
        getInstitutional();

    }
    /**
     * Builds a new popup on every tap, listing the current cates; an empty cates gives an empty
     * list. Picking an entry writes it to both the label and is_spinner, then closes the popup.
     */
    private void initPopMenu1() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_item2, null);
        ListView lv = ((ListView) view.findViewById(R.id.lv_pop));

        lv.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,
                cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                snapshotTvLeixing.setText(cates.get(position));
                is_spinner = cates.get(position);
                pop1.dismiss();
            }
        });

        // Created at full width, then narrowed to the width of xuanze and applied with update.
        // showAsDropDown then places it directly below xuanze with no offset.
        pop1 = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and the popup focusable and outside-touchable, a tap
        // outside it or the back key closes it.
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        pop1.setWidth(xuanze.getWidth());
        pop1.update();
        pop1.showAsDropDown(xuanze, 0, 0);
    }
    //获取医疗机构名
    private void getInstitutional() {
    }
    //搜索处方订单
    private ArrayList getOrder() {
        // Reads the stored user from DBService on each call and keeps its id card number in
        // id_cards.
        user = DBService.getUser();
        id_cards = user.getIdCard();
        snapshotTvLeixing.getText().toString();
        return arrayList;
    }

    //适配器
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Orderlist> indexLists, FragmentActivity activity) {
            ArrayList<Orderlist> list = arrayList;
            getActivity();
        }

        @Override
        public int getCount() {
            // The count follows the shared arrayList, so changing that list and then calling
            // notifyDataSetChanged updates the rows.
            return arrayList.size();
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final Orderlist item = arrayList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_western_orderlist, null, false);
            TextView order_number = (TextView) view.findViewById(R.id.ordernum);
            TextView kindsnum = (TextView) view.findViewById(R.id.kinds_num);
            TextView orderstatus = (TextView) view.findViewById(R.id.order_status);
            TextView order_hospital = (TextView) view.findViewById(R.id.order_hosptial);
            TextView money = (TextView) view.findViewById(R.id.money);
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            TextView ord_pre = (TextView) view.findViewById(R.id.ord_pre);
            // A CODE starting with P is labelled as an order number, and any other CODE as a
            // prescription number. An empty CODE makes substring(0, 1) throw.
            if ("P".equals(item.getCODE().substring(0, 1))) {
                ord_pre.setText("订单号:");
            } else {
                ord_pre.setText("处方号:");
            }
            // The status stays hidden unless DDZT equals one of the six raw values below. Three of
            // those values share one display label, and any other value leaves the status hidden.
            orderstatus.setVisibility(View.GONE);
            order_number.setText(item.getCODE());
            kindsnum.setText(item.getGOODS_NUM());
            order_hospital.setText(item.getHOSPITAL_NAME());
            money.setText(item.getACTUAL_ORDER_SUM());
            if (item.getDDZT().equals("待发药（企业）")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            } else if (item.getDDZT().equals("待上架")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待上架");
            } else if (item.getDDZT().equals("待发药")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待收货");
            } else if (item.getDDZT().equals("已发药")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("已完成");
            } else if (item.getDDZT().equals("未出库")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            } else if (item.getDDZT().equals("部分配药")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            }

            // A tap on the detail area opens OrderDetailActivity for P codes and
            // PrescriptionDetailActivity otherwise. The code is passed under the extra key id and
            // is also stored in the fragment's CODE field.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("P".equals(item.getCODE().substring(0, 1))) {
                        CODE = item.getCODE();
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        Log.e("YAG", item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    } else {
                        CODE = item.getCODE();
                        Intent intent = new Intent(getActivity(), PrescriptionDetailActivity.class);
                        Log.e("YAG", item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }

                }
            });
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view is gone, because the fragment instance can
        // outlive its view.
        ButterKnife.reset(this);
    }
}
