/*
 * Lists the drug requests fetched with adopt=0 in pages of ten, and opens a detail screen for a
 * tapped row. After binding views and creating the adapter over arrayList, onCreateView requests
 * page 1. A swipe down returns to page 1 and a scroll to the end asks for the next page. The reply
 * callback rebuilds or extends arrayList, toggles the empty-state layout on the first page,
 * notifies the adapter and clears the refresh and loading states. Rows are labelled with a fixed
 * status text.
 */
package cn.zalverix.app.activity.doctor.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.doctor.Appointment_details_Activity;
import cn.zalverix.app.activity.doctor.bean.Appointment;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Appointment_unFragment extends Fragment {

    /**
     * Empty-state layout: starts hidden and becomes visible when the first page returns nothing.
     */
    @InjectView(R.id.kshuju8)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Current page, starting at 1. loadMore raises it, refresh and initView reset it, and the
     * callback compares it with 1 to choose between clear-then-add and plain append.
     */
    private int pageNo;
    /**
     * Shared between the callback, which fills it, and the adapter, which reads the outer field
     * for count and rows.
     */
    private ArrayList<Appointment> arrayList = new ArrayList<Appointment>();
    private ListAdapter listAdapter;
    User user;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    String STATUS = "0";
    /**
     * Overwritten by each getView call with that row's status. Every click listener reads the
     * value present at click time.
     */
    String s;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_un, container, false);
        // The injected fields are null until this call, so every line below depends on it.
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Appointment_unFragment());
        user = DBService.getUser();
        // The first request is issued after listAdapter is created, so the callback can always
        // notify it.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer and sets pageNo back to 1 before refetching, so the reply
                // replaces rather than extends the list.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    getAppointmet();
                }
                // Hides the refresh spinner immediately; the callback hides it again after parsing
                // if it is still showing.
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
     * Example: with pageNo 2, load-more sends current=3 with size=10, and the rows returned are
     * appended.
     */
    private void loadMore() {
        pageNo++;
        getAppointmet();
    }

    private void initView() {
        pageNo = 1;
        getAppointmet();
    }

    /**
     * Query parameters are current=pageNo, size=10 and adopt=0. The returned value is the
     * arrayList field, filled only when the callback runs.
     */
    private ArrayList getAppointmet() {
        Map<String, String> map = new HashMap<>();


        map.put("current", String.valueOf(pageNo));
        map.put("size", String.valueOf(10));
        map.put("adopt", "0");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // The views may have been reset to null by onDestroyView before an error arrives.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The body must be a JSON array of objects. A JSONException from a missing key
                // ends the loop, and rows added before it remain.
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Clearing happens only for page 1, so refresh replaces content and
                        // load-more appends to it.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (kshuju != null) {
                                if (jsonArray.length() <= 0) {
                                    kshuju.setVisibility(View.VISIBLE);
                                } else {
                                    kshuju.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                // Field order follows the Appointment constructor, with
                                // producerName repeated and a fixed ninth argument.
                                Appointment list = new Appointment(jsonObject.getString("drugId"), jsonObject.getString("patientName")
                                        , jsonObject.getString("id"), jsonObject.getString("genericName"), jsonObject.getString("model"), jsonObject.getString("approveDrugStatus"),
                                        jsonObject.getString("smallPhoto"), jsonObject.getString("producerName"), "无", jsonObject.getString("createDate"), jsonObject.getString("producerName"));
                                list.setAUTHORIZE_NO(jsonObject.getString("authorizeNo"));
                                list.setBIDDING_PRICE(jsonObject.getString("finalPrice"));
                                list.setShenheyijian(jsonObject.getString("remark"));
                                list.setImgs(jsonObject.getString("file"));
                                arrayList.add(list);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no body, page 1 is cleared and the empty state is shown; later pages
                    // leave existing rows untouched.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Notifies after either branch, then stops whichever indicator is active,
                // mirroring doAfterError.
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/pat/drugRequest/list", map);
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the injected fields are null, which the callbacks guard against.
        ButterKnife.reset(this);
    }

    /**
     * Adapter over the outer arrayList field. Its constructor reassigns that field to the list
     * passed in and does not use the fragment argument.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Appointment> indexLists, Appointment_unFragment activity) {
            arrayList = indexLists;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // The position is returned as the item, not the Appointment.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // This only runs for a valid position of a non-empty list, so the empty state ends up
            // hidden.
            if (arrayList.size() > 0 || i != 0) {
                kshuju.setVisibility(View.GONE);
            } else {
                kshuju.setVisibility(View.VISIBLE);
            }
            final Appointment Appointment = arrayList.get(i);
            // Inflates a fresh row each time instead of reusing the view argument.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_appointmentlist, null, false);
            ImageView img_drugs = (ImageView) view1.findViewById(R.id.img_drugs);
            TextView drug_name = (TextView) view1.findViewById(R.id.drug_names);
            TextView drug_guige = (TextView) view1.findViewById(R.id.drug_guiges);
            TextView drug_ruku = (TextView) view1.findViewById(R.id.drug_shenqing);
            TextView drug_status = (TextView) view1.findViewById(R.id.daipeiyao);
            drug_name.setText(Appointment.getGENERIC_NAME());
            drug_guige.setText(Appointment.getMODEL());
            drug_ruku.setText(Appointment.getCREATOR());
            drug_status.setText("未通过");
            s = Appointment.getSTATUS();
            // Glide loads the photo only for a non-empty SMALL_PHOTO; equals on a null value
            // throws NullPointerException.
            if (!Appointment.getSMALL_PHOTO().equals("")){
                Glide.with(Appointment_unFragment.this)
                        .load(Appointment.getSMALL_PHOTO())
                        .dontAnimate()
                        .into(img_drugs);
            }

            final LinearLayout deati2 = (LinearLayout) view1.findViewById(R.id.manufacturers2);
            // Opens Appointment_details_Activity with the row's ID, YID, patient name, photo and
            // Appointment object, plus the shared status s as ST.
            deati2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = Appointment.getID();
                    String patient_name = Appointment.getPATIENT_NAME();
                    String createDate = Appointment.getCreateDate();
                    Intent mIntent = new Intent(getActivity(), Appointment_details_Activity.class);
                    Log.e("YAG", Appointment.getID());
                    mIntent.putExtra("ID", id);
                    mIntent.putExtra("YID", Appointment.getYID());
                    mIntent.putExtra("ST", s);
                    mIntent.putExtra("PA", patient_name);
                    mIntent.putExtra("PIC", Appointment.getSMALL_PHOTO());
                    mIntent.putExtra("appointment", Appointment);
                    startActivity(mIntent);
                }
            });
            return view1;
        }
    }
}
