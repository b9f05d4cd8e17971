/*
 * Shows a list of prescription applications, one row per entry, and passes a tap on a row to the
 * dao given at construction. That tap calls toDetail with the row's application. getItemViewType
 * gives the same type for every position, onCreateViewHolder inflates the item layout for that
 * type, and onBindViewHolder fills the row from the entry at the same position. The list is held
 * by reference, so the owner changes it and then notifies the adapter.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.dao.PrescriptionApplicationDao;

import java.util.List;

public class PrescriptionApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PerscriptionApplication> perscriptionApplications;
    /**
     * The only view type this adapter produces; onCreateViewHolder returns null for any other
     * value.
     */
    private int ITEM_HEADER = 1;
    private PrescriptionApplicationDao prescriptionApplicationDao;

    public PrescriptionApplicationAdapter(List<PerscriptionApplication> perscriptionApplications, Context context,
                                          PrescriptionApplicationDao prescriptionApplicationDao) {
        this.context = context;
        this.perscriptionApplications = perscriptionApplications;
        this.prescriptionApplicationDao = prescriptionApplicationDao;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder t = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.prescription_application_item, parent, false);
            t = new MyViewHolderHeader(view);
        }
        return t;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PrescriptionApplicationAdapter.MyViewHolderHeader) {
            // Final so the anonymous listener below can capture it; each bind attaches a new
            // listener, so a reused row reports the application it currently shows.
            final PerscriptionApplication perscriptionApplication = perscriptionApplications.get(position);
            ((MyViewHolderHeader) holder).tv_code.setText(perscriptionApplication.getCode());
            ((MyViewHolderHeader) holder).age.setText(perscriptionApplication.getAge()+"岁");
            ((MyViewHolderHeader) holder).diagnosis.setText(perscriptionApplication.getDiagnosis());
            ((MyViewHolderHeader) holder).name.setText(perscriptionApplication.getName());
            ((MyViewHolderHeader) holder).sex.setText(perscriptionApplication.getSex());
            ((MyViewHolderHeader) holder).time.setText(perscriptionApplication.getTime());
            // Status codes map to labels: 1 gives pending review (待审核), 2 approved (审核通过) and 3
            // rejected (审核不通过); other codes write no label.
            if ("1".equals(perscriptionApplication.getStatus())) {
                ((MyViewHolderHeader) holder).status.setText("待审核");
            } else if ("2".equals(perscriptionApplication.getStatus())) {
                ((MyViewHolderHeader) holder).status.setText("审核通过");
            } else if ("3".equals(perscriptionApplication.getStatus())) {
                ((MyViewHolderHeader) holder).status.setText("审核不通过");
            }
            ((MyViewHolderHeader) holder).prescription_application_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prescriptionApplicationDao.toDetail(perscriptionApplication);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return perscriptionApplications == null ? 0 : perscriptionApplications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give ITEM_HEADER, so every row uses the same layout; get(position) still
        // needs a non-null list.
        return (perscriptionApplications.get(position) instanceof PerscriptionApplication) ? ITEM_HEADER
                : ITEM_HEADER;
    }

    /**
     * Looks up the row's views once when the holder is made, so binding only sets text and
     * listeners.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tv_code;
        TextView time;
        TextView name;//姓名
        TextView sex;//性别男女
        TextView age;//年龄
        TextView diagnosis;//诊断
        TextView status;//审核的状态

        LinearLayout prescription_application_item;//点击到详情的布局

        public MyViewHolderHeader(View v) {
            super(v);
            tv_code = (TextView) v.findViewById(R.id.tv_code);
            time = (TextView) v.findViewById(R.id.time);
            name = (TextView) v.findViewById(R.id.name);
            sex = (TextView) v.findViewById(R.id.sex);
            age = (TextView) v.findViewById(R.id.age);
            diagnosis = (TextView) v.findViewById(R.id.diagnosis);
            status = (TextView) v.findViewById(R.id.status);
            prescription_application_item = (LinearLayout) v.findViewById(R.id.prescription_application_item);
        }

    }
}
