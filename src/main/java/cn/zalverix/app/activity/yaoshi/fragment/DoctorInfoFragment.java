/*
 * Shows the doctors of the signed-in user's organization as a searchable contact list.
 * onCreateView inflates the layout and sets up the list through initViews. onResume then calls
 * refreshData, which fills the list from a server query on every resume. Tapping an entry opens a
 * profile screen for that contact.
 */
package cn.zalverix.app.activity.yaoshi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.doctorinfo.DoctorInfoManager;
import cn.zalverix.app.activity.api.doctorinfo.model.DoctorInfo;
import cn.zalverix.app.activity.chat.FriendProfileActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.service.db.DBService;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class DoctorInfoFragment extends BaseFragment {

    private static final String TAG = DoctorInfoFragment.class.getSimpleName();

    private View mBaseView;
    private ContactLayout mContactLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view detached from the container, because the fragment manager
        // attaches the returned view itself.
        mBaseView = layoutInflater.inflate(R.layout.yisheng_patient_fragment, viewGroup,false);
        ButterKnife.inject(this, mBaseView);
        initViews(mBaseView);
        return mBaseView;
    }
    private void initViews(View view) {
        // refreshData uses mContactLayout, which is set only here. The fragment lifecycle runs
        // onCreateView before onResume, so the field is set before refreshData needs it.
        mContactLayout = (ContactLayout) view.findViewById(R.id.contact_layout);

        mContactLayout.getTitleBar().setTitle(getResources().getString(R.string.contact_doctor_title), ITitleBarLayout.POSITION.MIDDLE);

        mContactLayout.getContactListView().setSearchHit("请输入医生姓名");
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // The activity is started from the application context rather than from an
                // Activity. Android requires FLAG_ACTIVITY_NEW_TASK for such a start and rejects
                // it otherwise. The tapped ContactItemBean is passed to the new screen under the
                // "content" key.
                Intent intent = new Intent(MyApplication.getInstance(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", contact);
                MyApplication.getInstance().startActivity(intent);
            }
        });

    }

    private void refreshData() {
        // This is called before the query is sent. The query runs asynchronously, and its result
        // is pushed into the same list later with setDataSource.
        mContactLayout.getContactListView().loadDataSource(5);
        // 本机构的医生
        DoctorInfoManager.getInstance().queryAllDoctor(DBService.getUser().getOrg_id(), null, new HttpRespCallBackAdapter<List<DoctorInfo>>() {
            @Override
            public void doAfterSuccess(List<DoctorInfo> doctorInfos) {
                // Each DoctorInfo becomes one contact, with the chat id as the contact id plus the
                // name and sex. The other fields keep their defaults. An empty result produces an
                // empty list, which replaces what was shown.
                List<ContactItemBean> contacts = new ArrayList<>();
                for (DoctorInfo doctorInfo : doctorInfos) {
                    ContactItemBean contact = new ContactItemBean();
                    contact.setId(doctorInfo.getMychatId());
                    contact.setNickname(doctorInfo.getName());
                    contact.setSex(doctorInfo.getSex());
                    contacts.add(contact);
                }
                mContactLayout.getContactListView().setDataSource(contacts);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Loading here rather than in onCreateView queries the server again each time the fragment
        // comes back to the foreground.
        refreshData();
    }

}
