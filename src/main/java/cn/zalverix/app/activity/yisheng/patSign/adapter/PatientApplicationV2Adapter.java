/*
 * ListView adapter showing SignApplication items in the same row layout as the RecyclerView
 * version: creation time, head image or sex icon, name, and a status section. Pending rows' pass
 * and reject buttons send Constans.SignApplicationStatus.PASS or REJECT to the DAO's updateStatus.
 * getView inflates a fresh row and holder on every call, so no state carries between positions.
 * Statuses are compared against the Constans constants rather than literal codes.
 */
package cn.zalverix.app.activity.yisheng.patSign.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.contract.model.SignApplication;
import cn.zalverix.app.activity.yisheng.patSign.dao.IPatientAppicationDaoV2;
import cn.zalverix.app.constant.Constans;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;

/**
 * 描述：签约申请列表
 */

public class PatientApplicationV2Adapter extends BaseAdapter {
    private List<SignApplication> patientSignApplicationList;
    private Context context;
    private IPatientAppicationDaoV2 iPatientAppicationDao;

    public PatientApplicationV2Adapter(List<SignApplication> patientSignApplicationList, Context context, IPatientAppicationDaoV2 iPatientAppicationDao) {
        this.patientSignApplicationList = patientSignApplicationList;
        this.context = context;
        this.iPatientAppicationDao = iPatientAppicationDao;
    }

    @Override
    public int getCount() {
        // There is no null check, so a null list throws here.
        return patientSignApplicationList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, not the SignApplication; anyone needing the
        // data must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is ignored and a new row is inflated on every call with a null parent, so
        // each position is drawn on untouched views.
        View view = LayoutInflater.from(context).inflate(R.layout.patient_sign_application_item, null, false);
        MyViewHolderHolder holder = new MyViewHolderHolder(view);
        updateData(holder, position);
        return view;
    }

    private void updateData(@NonNull MyViewHolderHolder holder, int position) {
        final SignApplication patientSignApplication = patientSignApplicationList.get(position);
        holder.tv_createTime.setText(patientSignApplication.getCreateTime());
        // The image loads only when the head image is neither null nor empty. The signature is the
        // current time in milliseconds, so each request gets a new key, and with disk caching off
        // the image is fetched again every time a row is built.
        if (patientSignApplication.getHeadImg() != null && !"".equals(patientSignApplication.getHeadImg())) {
            Glide.with(context).load(patientSignApplication.getHeadImg())
                    //重新负载使用的key，该策略使用当前系统时间作为数据签名
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    //禁止缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.img_patient);
        }
        // This sets the icon right away on the same ImageView the Glide request targets. Glide
        // delivers its result asynchronously, so the loaded head image can replace this icon when
        // it finishes.
        if ("男".equals(patientSignApplication.getPatSex())) {
            holder.img_patient.setImageResource(R.drawable.man_patient_biaoqian);
        } else if ("女".equals(patientSignApplication.getPatSex())) {
            holder.img_patient.setImageResource(R.drawable.girl_patient_biaoqian);
        }
        holder.tv_patient_name.setText(patientSignApplication.getPatName());
        // Pending rows show the buttons and hide the remark section; passed and rejected rows hide
        // the buttons and show the remark. A status matching none of the three leaves the freshly
        // inflated layout's defaults.
        if (Constans.SignApplicationStatus.UN_AUDIT.equals(patientSignApplication.getStatus())) {
            holder.tv_status.setText("待审核");
            holder.shenheyijian.setVisibility(View.GONE);
            holder.shenhe_btn.setVisibility(View.VISIBLE);
            holder.btn_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the final patientSignApplication, so each button acts
                    // on its own row's item.
                    iPatientAppicationDao.updateStatus(patientSignApplication, Constans.SignApplicationStatus.PASS);
                }
            });
            holder.btn_no_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iPatientAppicationDao.updateStatus(patientSignApplication, Constans.SignApplicationStatus.REJECT);
                }
            });
        } else if (Constans.SignApplicationStatus.PASS.equals(patientSignApplication.getStatus())) {
            holder.tv_status.setText("审核通过");
            holder.shenheyijian.setVisibility(View.VISIBLE);
            holder.shenhe_btn.setVisibility(View.GONE);
            holder.tv_shenheyijian.setText(patientSignApplication.getRemark());
        } else if (Constans.SignApplicationStatus.REJECT.equals(patientSignApplication.getStatus())) {
            holder.tv_status.setText("审核不通过");
            holder.shenheyijian.setVisibility(View.VISIBLE);
            holder.shenhe_btn.setVisibility(View.GONE);
            holder.tv_shenheyijian.setText(patientSignApplication.getRemark());
        }
    }

    /**
     * A plain holder built in each getView call and not stored on the view, so it only saves
     * repeated lookups inside updateData.
     */
    class MyViewHolderHolder {
        ImageView img_patient;
        TextView tv_patient_name;
        TextView tv_createTime;
        TextView tv_status;
        LinearLayout shenhe_btn;
        Button btn_pass;
        Button btn_no_pass;
        LinearLayout shenheyijian;
        TextView tv_shenheyijian;

        private MyViewHolderHolder(View view) {
            img_patient = view.findViewById(R.id.img_patient);
            tv_patient_name = view.findViewById(R.id.tv_patient_name);
            tv_createTime = view.findViewById(R.id.tv_createTime);
            tv_status = view.findViewById(R.id.tv_status);
            shenhe_btn = view.findViewById(R.id.shenhe_btn);
            btn_no_pass = view.findViewById(R.id.btn_no_pass);
            btn_pass = view.findViewById(R.id.btn_pass);
            shenheyijian = view.findViewById(R.id.shenheyijian);
            tv_shenheyijian = view.findViewById(R.id.tv_shenheyijian);
        }
    }


}
