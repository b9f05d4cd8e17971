/*
 * Shows the doctor's signed patients in a contact list and opens a profile when one is tapped.
 * onCreateView sets up the title, search hint and tap handler once. onResume fetches the patients
 * for the current user's organisation code each time the screen comes back, turns each one into a
 * ContactItemBean and replaces the list. The fetch relies on mContactLayout having been set in
 * onCreateView, which the fragment lifecycle runs first.
 */
package cn.zalverix.app.activity.yisheng.index_inx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.chat.FriendProfileActivity;
import cn.zalverix.app.activity.chat.model.YoeeTIMFriend;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.service.db.DBService;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生版: 签约患者列表, a tap opens the patient's profile
 */
public class PatientFragment extends BaseFragment {

    private ContactLayout mContactLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yisheng_patient_fragment, container, false);
        mContactLayout = (ContactLayout) view.findViewById(R.id.contact_layout);
        mContactLayout.getTitleBar().setTitle("我的患者", ITitleBarLayout.POSITION.MIDDLE);
        mContactLayout.getContactListView().setSearchHit("请输入患者姓名");
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // The activity is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK; the tapped contact goes along under the key content.
                Intent intent = new Intent(MyApplication.getInstance(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", contact);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a profile triggers a new fetch, and the result
        // replaces the whole list rather than merging into it.
        YoeeFriendshipManager.getInstance().querySignPatients(null, DBService.getUser().getOrgCode(), null, null,
                new HttpRespCallBackAdapter<List<YoeeTIMFriend>>() {
                    @Override
                    public void doAfterSuccess(List<YoeeTIMFriend> patients) {
                        List<ContactItemBean> contacts = new ArrayList<>();
                        for (YoeeTIMFriend patient : patients) {
                            ContactItemBean contact = new ContactItemBean();
                            // The chat id becomes the contact id, and that is the value the tapped
                            // contact carries to the profile screen.
                            contact.setId(patient.getMyChatId());
                            contact.setNickname(patient.getName());
                            contact.setSex(patient.getSex());
                            contacts.add(contact);
                        }
                        // Only doAfterSuccess is overridden in this callback, so it changes the
                        // list only when the request succeeds.
                        mContactLayout.getContactListView().setDataSource(contacts);
                    }
                });
    }
}
