/*
 * RecyclerView adapter that shows each PatientSignApplication as one row with creation time, sex
 * icon, name and a status section. In pending rows the pass and reject buttons call the DAO's
 * updateStatus with 2 or 3. getItemViewType returns ITEM_HEADER in both of its branches, so every
 * row inflates the same item layout and the instanceof check in onBindViewHolder always matches.
 * The list is stored by reference, not copied.
 */
package cn.zalverix.app.activity.yisheng.patSign.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.patSign.bean.PatientSignApplication;
import cn.zalverix.app.activity.yisheng.patSign.dao.IPatientAppicationDao;

import java.util.List;

public class PatientApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PatientSignApplication> patientSignApplicationList;
private Context context;
private IPatientAppicationDao iPatientAppicationDao;
    /**
     * The only view type this adapter produces, and it is returned for every position.
     */
    private int ITEM_HEADER = 1;//该类型执行添加头布局逻辑
    public PatientApplicationAdapter(List<PatientSignApplication> patientSignApplicationList,Context context,IPatientAppicationDao iPatientAppicationDao){
        this.patientSignApplicationList = patientSignApplicationList;
        this.context=context;
        this.iPatientAppicationDao=iPatientAppicationDao;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ITEM_HEADER returns null here; with getItemViewType as written,
        // that path is not taken.
        MyViewHolderHeader holder = null;
            if(viewType==ITEM_HEADER){
                // Inflated with the parent but attachToRoot false, so the row gets the parent's
                // layout params while RecyclerView attaches it itself.
                View view = LayoutInflater.from(context).inflate(R.layout.patient_sign_application_item, parent, false);
                holder = new MyViewHolderHeader(view);
                return holder;
            }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof MyViewHolderHeader){
            // position indexes the list directly, one row per element with no header offset.
            final PatientSignApplication patientSignApplication = patientSignApplicationList.get(position);
            ((MyViewHolderHeader) holder).tv_createTime.setText(patientSignApplication.getCreateTime());
            // The background is set only for "男" or "女"; any other value leaves whatever
            // background a recycled holder already had.
            if("男".equals(patientSignApplication.getSex())){
                ((MyViewHolderHeader) holder).img_patient.setBackgroundResource(R.drawable.man_patient_biaoqian);
            }else if("女".equals(patientSignApplication.getSex())){
                ((MyViewHolderHeader) holder).img_patient.setBackgroundResource(R.drawable.girl_patient_biaoqian);
            }
            ((MyViewHolderHeader) holder).tv_patient_name.setText(patientSignApplication.getName());
            // Status codes are the strings "1" pending, "2" passed and "3" rejected. The buttons
            // send the ints 2 and 3 for the matching outcomes. Any other status leaves the views
            // as a recycled holder left them.
            if("1".equals(patientSignApplication.getStatus())){
                ((MyViewHolderHeader) holder).tv_status.setText("待审核");
                ((MyViewHolderHeader) holder).shenheyijian.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).shenhe_btn.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).btn_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // A new listener is made on each bind, so it captures this row's
                       // application rather than one from an earlier binding of the holder.
                       iPatientAppicationDao.updateStatus( patientSignApplication,2);
                    }
                });
                ((MyViewHolderHeader) holder).btn_no_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPatientAppicationDao.updateStatus( patientSignApplication,3);
                    }
                });
            }else if("2".equals(patientSignApplication.getStatus())){
                ((MyViewHolderHeader) holder).tv_status.setText("审核通过");
                ((MyViewHolderHeader) holder).shenheyijian.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).shenhe_btn.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).tv_shenheyijian.setText(patientSignApplication.getRemark());
            }else if("3".equals(patientSignApplication.getStatus())){
                ((MyViewHolderHeader) holder).tv_status.setText("审核不通过");
                ((MyViewHolderHeader) holder).shenheyijian.setVisibility(View.VISIBLE);
                ((MyViewHolderHeader) holder).shenhe_btn.setVisibility(View.GONE);
                ((MyViewHolderHeader) holder).tv_shenheyijian.setText(patientSignApplication.getRemark());
            }}
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return patientSignApplicationList == null ? 0 : patientSignApplicationList.size();
    }

    @Override
    public int getItemViewType(int position) {
            if(patientSignApplicationList.get(position)instanceof PatientSignApplication){//头布局
                return ITEM_HEADER;
            }
            return ITEM_HEADER;
    }



    /**
     * Caches the row's views once per holder so binding does not repeat the findViewById lookups.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder{
        ImageView img_patient;
        TextView tv_patient_name;
        TextView tv_createTime;
        TextView tv_status;
        LinearLayout shenhe_btn;
        Button btn_pass;
        Button btn_no_pass;
        LinearLayout shenheyijian;
        TextView tv_shenheyijian;

        public MyViewHolderHeader(View view){
            super(view);
            img_patient = (ImageView) view.findViewById(R.id.img_patient);
            tv_patient_name = (TextView) view.findViewById(R.id.tv_patient_name);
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
