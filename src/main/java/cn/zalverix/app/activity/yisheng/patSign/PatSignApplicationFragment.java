/*
 * Shows a paged list of signing applications for one status and lets the user search, refresh,
 * load more and audit an entry. Every path (first display, becoming visible, pull-to-refresh, the
 * search button, keyboard search, load more and a successful audit) sets pageNo and then calls
 * initData. initData requests that page and either replaces or appends to the list the adapter
 * displays. The adapter reports an audit request through the DAO field, which opens the opinion
 * dialog in queren, and a successful audit reloads from page 1.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.SignApplication;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yisheng.patSign.adapter.PatientApplicationV2Adapter;
import cn.zalverix.app.activity.yisheng.patSign.dao.IPatientAppicationDaoV2;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatSignApplicationFragment extends Fragment {
    private PatientApplicationV2Adapter patientApplicationAdapter;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;

    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.auto_search)
    AutoCompleteTextView auto_search;
    @InjectView(R.id.search)
    LinearLayout search;
    /**
     * The adapter holds this same list instance, so it is changed in place and the adapter is
     * notified rather than the field being reassigned.
     */
    private  List<SignApplication> patientSignApplicationList = new ArrayList<>();
    /**
     * The next page to request, counted from 1. A refresh or search resets it to 1, load more
     * increments it, and a failed request steps it back.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 10;
    /**
     * The status filter sent with each request; it is read from the arguments in onCreateView and
     * stays null when the fragment has no arguments.
     */
    private Constans.SignApplicationStatus signApplicationStatus;

    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so the 3-second throttle is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    /**
     * Handed to the adapter; an audit action on an item opens the opinion dialog with that item's
     * id and the target status.
     */
    private IPatientAppicationDaoV2 iPatientAppicationDao = new IPatientAppicationDaoV2() {
        @Override
        public void updateStatus(SignApplication patientSignApplication, Constans.SignApplicationStatus status) {
            queren(patientSignApplication.getId(), status);
        }
    };
    private Boolean isHaveData = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_sign_application, container, false);
        ButterKnife.inject(this, view);
        Bundle arguments = getArguments();
        if(arguments!=null){
            // If the status key is missing, the un-audited status is used.
            int applicationStatus = getArguments().getInt(Constans.SignApplicationStatus.FLAG, Constans.SignApplicationStatus.UN_AUDIT.getStatus());
            signApplicationStatus = Constans.SignApplicationStatus.getStatus(applicationStatus);
        }
        pushRecipeList.setItemCount(10);
        patientApplicationAdapter = new PatientApplicationV2Adapter(patientSignApplicationList,getContext(), iPatientAppicationDao);
        lvRecipe.setAdapter(patientApplicationAdapter);
        initEvent();
        initData();
        return view;
    }

    private void initEvent() {
        pushRecipeList.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (patientApplicationAdapter != null) {
                    pushRecipeList.resetFoot();
                    pageNo = 1;
                    initData();
                }


                // The refresh indicator is switched off here, right after the request starts, not
                // in the request callback.
                if (pushRecipeList.isRefreshing()) {
                    patientApplicationAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before loading; if the request fails, doAfterError steps it
                // back.
                pageNo++;
                initData();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 3 seconds of the previous tap is dropped without any message.
                if (isClickAllowed()) {
                    isHaveData=true;
                    pageNo=1;
                    initData();
                }
            }
        });
        auto_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isHaveData=true;
                    pageNo=1;
                    initData();
                }
                return false;
            }
        });
    }

    private void initData() {
        // The host is cast to BaseActivity only to show and hide the progress dialog; if the
        // fragment is detached, the request still runs without a dialog.
        final BaseActivity activity = (BaseActivity) getActivity();
        if(activity!=null){
            activity.showDialog();
        }
        ContractManager.getInstance().getSignApplicationList(auto_search.getText().toString(), signApplicationStatus, pageNo, pageSize, new HttpRespCallBackAdapter<List<SignApplication>>() {
            @Override
            public void doAfterSuccess(List<SignApplication> callBackObjs) {
                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // with 10 items listed that returns 7 leaves 7.
                if (pageNo == 1) {
                    patientSignApplicationList.clear();
                }
                if(callBackObjs.isEmpty()){
                    isHaveData=false;
                }else{
                    patientSignApplicationList.addAll(callBackObjs);
                }
                patientApplicationAdapter.notifyDataSetChanged();
                if(activity!=null){
                    activity.cancelDialog();
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                // This undoes the load-more increment so the failed page is asked for again. For
                // example, if page 3 fails, pageNo goes back to 2 and the next load more requests
                // 3 again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                if(activity!=null){
                    activity.cancelDialog();
                }
            }
        });
    }

    private void queren(final Integer id, final Constans.SignApplicationStatus status) {
        final EditText inputServer = new EditText(getContext());
        // The opinion is capped at 30 characters, and any inserted chunk that contains an emoji is
        // rejected.
        inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30),emojiFilter});
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("请输入审核意见").setIcon(android.R.drawable.ic_dialog_info)
                .setView(inputServer)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = inputServer.getText().toString();
                // A rejection needs a non-empty opinion: in that case only a toast is shown and
                // nothing is sent. An approval may be sent with an empty opinion.
                if (Constans.SignApplicationStatus.REJECT.equals(status)&&"".equals(text)) {
                    ToastUtil.show(getContext(), "审核不通过，必须填写审核意见");
                } else {
                    ContractManager.getInstance().auditSignApplication(id + "", status, text, new HttpRespCallBackAdapter<String>() {
                        @Override
                        public void doAfterSuccess(String callBackObjs) {
                            ToastUtil.show(getContext(), "操作成功");
                            // The list is cleared and reloaded from page 1 so it matches the
                            // server after the audit.
                            patientSignApplicationList.clear();
                            pageNo = 1;
                            initData();
                        }
                    });
                }
            }
        });
        builder.show();
    }

    InputFilter emojiFilter = new InputFilter() {
        // Matches any character in the listed surrogate-pair and symbol ranges.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole inserted text is searched. Returning an empty string drops all of it,
            // while returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.show(getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Returns true when at least 3000 ms have passed since the previous call, and always records
     * the current time. Because of this, rapid taps keep extending the block: calls at 0, 2000 and
     * 4500 ms after a first allowed tap give true, false, false.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // auto_search stays null until onCreateView has injected the views, so a visibility change
        // before that loads nothing. After that, each time the page becomes visible it reloads
        // from page 1.
        if(isVisibleToUser && auto_search!=null){
            isHaveData=true;
            pageNo=1;
            initData();
        }
    }
}
