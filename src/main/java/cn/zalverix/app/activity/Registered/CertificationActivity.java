/*
 * Shows whether three qualification entries have been filled in and lets the next-step button
 * appear only when all three are. Each status label is set from a greenDAO query for Qualification
 * rows with a non-null Id and a non-null value in one column: XXDM, GSP_BH or JYXK_BH. onCreate
 * and onResume both refresh the labels, and detection() then reads them back to choose between
 * showing xyb or xyb2. Clicking xyb runs the three queries again and shows a toast when any of
 * them is empty.
 */
package cn.zalverix.app.activity.Registered;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Qualification;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.QualificationDao;

import java.util.List;

public class CertificationActivity extends BaseActivity {


    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.status1)
    TextView status1;
    @InjectView(R.id.yyzz)
    LinearLayout yyzz;
    @InjectView(R.id.status2)
    TextView status2;
    @InjectView(R.id.gspzs)
    LinearLayout gspzs;
    @InjectView(R.id.status3)
    TextView status3;
    @InjectView(R.id.drug_skz)
    LinearLayout drugSkz;
    @InjectView(R.id.xyb)
    Button xyb;
    @InjectView(R.id.xyb2)
    Button xyb2;
    Qualification qualification;
    List<Qualification> zizhi;
    String wan = "1";
    /**
     * Both initializers run when the activity object is constructed, before onCreate, so
     * MyApplication.getDaoSession() must already return a session at that point or
     * getQualificationDao fails.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    QualificationDao qdtDao = daoSession.getQualificationDao();
    private String statuss1;
    private String statuss2;
    private String statuss3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Views must be injected before the queries below write to status1 through status3.
        ButterKnife.inject(this);
        // Only the size of the list is used: one or more matching rows sets the label to 已填写>
        // (filled in), none sets 待完善> (to be completed). zizhi is reused for each of the three
        // queries, so after this block it holds only the JYXK_BH result.
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.XXDM.isNotNull()).list();
        if (zizhi.size() > 0) {
            status1.setText("已填写>");
        } else {
            status1.setText("待完善>");
        }
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.GSP_BH.isNotNull()).list();
        if (zizhi.size() > 0) {
            status2.setText("已填写>");
        } else {
            status2.setText("待完善>");
        }
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.JYXK_BH.isNotNull()).list();
        if (zizhi.size() > 0) {
            status3.setText("已填写>");
        } else {
            status3.setText("待完善>");
        }
        // Must run after all three labels are set, because it decides from their text.
        detection();
    }

    @Override
    protected void onResume() {
        // Android calls onResume after onCreate on first start, so the labels are computed twice
        // then; on later returns to this screen only this refresh runs.
        super.onResume();
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.XXDM.isNotNull()).list();
        if (zizhi.size() > 0) {
            status1.setText("已填写>");
        } else {
            status1.setText("待完善>");
        }
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.GSP_BH.isNotNull()).list();
        if (zizhi.size() > 0) {
            status2.setText("已填写>");
        } else {
            status2.setText("待完善>");
        }
        zizhi = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.JYXK_BH.isNotNull()).list();
        if (zizhi.size() > 0) {
            status3.setText("已填写>");
        } else {
            status3.setText("待完善>");
        }
        detection();
    }

    /**
     * Decides from the label text, not from the query results, so the comparison must use exactly
     * the string set above, including the trailing '>'. Example: labels 已填写>, 已填写>, 待完善> hide xyb
     * and show xyb2.
     */
    private void detection() {
        statuss1 = status1.getText().toString();
        statuss2 = status2.getText().toString();
        statuss3 = status3.getText().toString();
        if (("已填写>".equals(statuss1)) && ("已填写>".equals(statuss2)) && ("已填写>".equals(statuss3))) {
            xyb.setVisibility(View.VISIBLE);
            xyb2.setVisibility(View.GONE);
        } else {
            xyb.setVisibility(View.GONE);
            xyb2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.yyzz, R.id.gspzs, R.id.drug_skz, R.id.xyb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yyzz:
                break;
            case R.id.gspzs:
                break;
            case R.id.drug_skz:
                break;
            case R.id.xyb:
                // Re-reads the database rather than the labels, so the check reflects the rows
                // present at the time of the click.
                List<Qualification> xxdm = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.XXDM.isNotNull()).list();
                List<Qualification> gsp = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.GSP_BH.isNotNull()).list();
                List<Qualification> jy = qdtDao.queryBuilder().where(QualificationDao.Properties.Id.isNotNull()).where(QualificationDao.Properties.JYXK_BH.isNotNull()).list();
                if (xxdm.size() > 0 && gsp.size() > 0 && jy.size() > 0) {

                } else {
                    // The message asks the user to complete the information that has not been
                    // filled in yet.
                    Toast.makeText(this, "还未填写信息,请完善信息!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the back view; closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
