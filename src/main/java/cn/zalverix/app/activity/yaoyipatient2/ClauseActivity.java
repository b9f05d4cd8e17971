/*
 * Shows a terms screen whose submit button checks whether the agreement radio button is checked.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 条款确认
 */

public class ClauseActivity extends BaseActivity{
	@InjectView(R.id.record_sumit)
	Button recordSumit;
	@InjectView(R.id.record_but)
	RadioButton recordBut;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clause);
		ButterKnife.inject(this);
	}

	@OnClick(R.id.record_sumit)
	public void onViewClicked() {
		// When the box is unchecked, a toast asks the user to confirm agreement; when it is
		// checked, this handler does nothing further.
		if(!recordBut.isChecked()){
			toast("请确认同意此条款");
		}
	}
}
