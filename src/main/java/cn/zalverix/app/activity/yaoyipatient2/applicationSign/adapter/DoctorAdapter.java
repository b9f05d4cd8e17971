/*
 * Binds a list of Doctor records into RecyclerView rows, one doctor_application_sign layout per
 * entry, and sends the two row actions back to the IDoctorDao given by the host. Tapping the
 * detail area calls goDetail at once. Tapping the sign button first shows a confirmation dialog,
 * and goSign is called only when its positive button is pressed. The adapter keeps the list it was
 * given, so after the host changes that list it has to notify the adapter. getItemViewType returns
 * ITEM_HEADER for every row, and that is the one type onCreateViewHolder inflates.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Doctor;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.dao.IDoctorDao;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves two jobs: inflating rows and building the confirmation dialog.
     */
    private Context context;
    private List<Doctor> doctors;
    /**
     * View type id that getItemViewType hands out and onCreateViewHolder matches against, so both
     * sides rely on this one value.
     */
    private int ITEM_HEADER = 1;
    private IDoctorDao iDoctorDao;


    /**
     * Looks up each child view once when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tv_doctor_name;
        TextView tv_doctor_keshi;
        TextView tv_doctor_zhiwei;
        TextView tv_doctor_skills;
        Button sign;
        LinearLayout to_go_detail;
        ImageView headImg;

        public MyViewHolderHeader(View view) {
            super(view);

            tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
            tv_doctor_keshi = (TextView) view.findViewById(R.id.tv_doctor_keshi);
            tv_doctor_zhiwei = (TextView) view.findViewById(R.id.tv_doctor_zhiwei);
            tv_doctor_skills = (TextView) view.findViewById(R.id.tv_doctor_skills);
            sign = view.findViewById(R.id.sign);
            to_go_detail = view.findViewById(R.id.to_go_detail);
            headImg = view.findViewById(R.id.headImg);
        }
    }

    public DoctorAdapter(List<Doctor> doctors, Context context, IDoctorDao iDoctorDao) {
        this.doctors = doctors;
        this.context = context;
        this.iDoctorDao = iDoctorDao;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM_HEADER; getItemViewType produces no other
        // value, so the inflating branch is the one taken.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.doctor_application_sign, parent, false);
            holder = new MyViewHolderHeader(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolderHeader) {
            // Final so the click listeners below can capture this row's doctor. Both listeners are
            // set again on every bind, so a recycled holder never keeps acting on the doctor it
            // showed before.
            final Doctor doctor = doctors.get(position);
            // A null or empty URL falls back to the bundled drawable. Otherwise Glide loads the
            // URL with the current time as its signature and with no disk cache. Each bind
            // therefore gets a new cache key, and the image is fetched again instead of reusing an
            // earlier copy.
            if (doctor.getUrl()!=null&&!"".equals(doctor.getUrl())) {
                Glide.with(context).load(doctor.getUrl()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(((MyViewHolderHeader) holder).headImg);
            }else{
                ((MyViewHolderHeader) holder).headImg.setImageResource(R.drawable.doctor_sign_biaoqian);
            }
            ((MyViewHolderHeader) holder).tv_doctor_keshi.setText(doctor.getKeshi());
            ((MyViewHolderHeader) holder).tv_doctor_name.setText(doctor.getName());
            // With a null skills value the fixed prefix is shown alone, instead of the prefix
            // followed by the text null that string concatenation would produce.
            if (doctor.getSkills() == null) {
                ((MyViewHolderHeader) holder).tv_doctor_skills.setText("擅长:");
            } else {
                ((MyViewHolderHeader) holder).tv_doctor_skills.setText("擅长:" + doctor.getSkills());
            }
            ((MyViewHolderHeader) holder).tv_doctor_zhiwei.setText(doctor.getZhiwei());

            ((MyViewHolderHeader) holder).sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSureDialog(doctor);
                }
            });
            ((MyViewHolderHeader) holder).to_go_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes straight to the detail view with no confirmation step, unlike the sign
                    // button.
                    iDoctorDao.goDetail(doctor);
                }
            });
        }
    }

    /**
     * Confirmation step before signing. Only the positive button passes the doctor to goSign; the
     * negative button does nothing beyond the dialog's own dismissal.
     */
    private void showSureDialog(final Doctor doctor) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("请确认已完成线下签约,是否继续申请");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iDoctorDao.goSign(doctor);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder and getItemViewType are never asked for
        // a position.
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Both branches return ITEM_HEADER, so every position gets the same row layout.
        if (doctors.get(position) instanceof Doctor) {
            type = ITEM_HEADER;
            return type;
        } else {
            type = ITEM_HEADER;
            return type;
        }
    }
}
