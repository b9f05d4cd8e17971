/*
 * Renders prescription applications, one row per entry, with code, time, patient name, sex, age,
 * diagnosis and a status label. The list is held by reference, so the owner's changes appear after
 * notifyDataSetChanged. Tapping a row passes that row's entry to the PrescriptionDao callback, and
 * the owner decides what opening it means.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.dao.PrescriptionDao;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;

import java.util.List;

public class PrescriptionAdapter extends BaseAdapter {
    /**
     * Shared with the owner, which fills and clears it; getCount and getView read it on every
     * call.
     */
    private List<PerscriptionApplication> perscriptionApplications;
    private Context context;
    private PrescriptionDao prescriptionDao;

    public PrescriptionAdapter(List<PerscriptionApplication> perscriptionApplications, Context context, PrescriptionDao prescriptionDao) {
        this.perscriptionApplications = perscriptionApplications;
        this.context = context;
        this.prescriptionDao = prescriptionDao;
    }

    @Override
    public int getCount() {
        return perscriptionApplications.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so text from an
        // earlier row cannot carry over.
        View itemView= LayoutInflater.from(context).inflate(R.layout.prescription_application_item, null, false);
        TextView tv_code= (TextView) itemView.findViewById(R.id.tv_code);
        TextView time=(TextView) itemView.findViewById(R.id.time);
        TextView name= (TextView) itemView.findViewById(R.id.name);
        TextView sex= (TextView) itemView.findViewById(R.id.sex);
        TextView age= (TextView) itemView.findViewById(R.id.age);
        TextView diagnosis= (TextView) itemView.findViewById(R.id.diagnosis);
        TextView status= (TextView) itemView.findViewById(R.id.status);
        LinearLayout prescription_application_item= (LinearLayout) itemView.findViewById(R.id.prescription_application_item);

        // Final so the click listener below can capture it; each row's listener keeps its own
        // entry, not the position.
        final PerscriptionApplication perscriptionApplication=perscriptionApplications.get(position);
        tv_code.setText(perscriptionApplication.getCode());
        // The age gets the year suffix, e.g. age 35 shows as 35岁.
        age.setText(perscriptionApplication.getAge()+"岁");
        diagnosis.setText(perscriptionApplication.getDiagnosis());
        name.setText(perscriptionApplication.getName());
        sex.setText(perscriptionApplication.getSex());
        time.setText(perscriptionApplication.getTime());
        // Status codes map to labels: 1 pending review, 2 approved, 3 rejected, 4 completed. Any
        // other value, null included, matches no equals check and leaves the layout's own text.
        if("1".equals(perscriptionApplication.getStatus())){
            status.setText("待审核");
        }else if("2".equals(perscriptionApplication.getStatus())){
            status.setText("审核通过");
        }else if("3".equals(perscriptionApplication.getStatus())){
            status.setText("审核不通过");
        }else if("4".equals(perscriptionApplication.getStatus())){
            status.setText("已完成");
        }

        // The listener sits on the item layout inside the row, so the ListView's own item click is
        // not what opens an entry.
        prescription_application_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用接口
                prescriptionDao.goDetail(perscriptionApplication);
            }
        });

        return itemView;
    }
}
