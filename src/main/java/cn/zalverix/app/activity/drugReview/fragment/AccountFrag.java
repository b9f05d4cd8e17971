/*
 * Builds the drug review account tab, showing the current user's name and opening DrugMsgAct when
 * the message entry is tapped.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.activity.DrugMsgAct;
import cn.zalverix.app.service.db.DBService;

/**
 * 药品审核: 我的 (姓名, 消息)
 */
public class AccountFrag extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The name is read from DBService.getUser() only when the view is created, so it is not
        // refreshed until the view is rebuilt. getUser must return a non-null user, or the getName
        // call throws.
        View view = inflater.inflate(R.layout.frag_review_account, container, false);
        ((TextView) view.findViewById(R.id.account_name)).setText(DBService.getUser().getName());
        view.findViewById(R.id.account_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DrugMsgAct.class));
            }
        });
        return view;
    }
}
