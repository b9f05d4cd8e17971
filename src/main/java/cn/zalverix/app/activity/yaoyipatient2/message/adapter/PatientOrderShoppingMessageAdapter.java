/*
 * Turns the shared row list into a RecyclerView with two row types: each String is drawn as a time
 * header and each Message as a shopping-notice card. The type chosen by getItemViewType decides
 * which layout onCreateViewHolder inflates, and onBindViewHolder fetches the entry at the same
 * position to fill it. A card parses its Message's value3 as JSON and shows the deliver and
 * telephone fields beside the title. Tapping goOrder starts MyPrescriptionOrderActivity with
 * status "60".
 */
package cn.zalverix.app.activity.yaoyipatient2.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.message.bean.Message;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.MyPrescriptionOrderActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class PatientOrderShoppingMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Message> messageLists;
    /**
     * Rows in display order; because the activity appends to this same list, every change needs a
     * notifyDataSetChanged.
     */
    private List<Object> objects;
    /**
     * Type codes shared between getItemViewType and onCreateViewHolder; any two distinct values
     * work.
     */
    private int ITEM_HEADER=1;
    private int ITEM_CONTENT=2;
    public PatientOrderShoppingMessageAdapter (List<Message> messageLists, Context context,List<Object> objects){
        this.context=context;
        this.messageLists=messageLists;
        this.objects=objects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        if(viewType==ITEM_HEADER){
            View view= LayoutInflater.from(context).inflate(R.layout.patient_sign_message_header,parent,false);
            holder=new MyViewHolderHeader(view);
        }else if(viewType==ITEM_CONTENT){
            View view=LayoutInflater.from(context).inflate(R.layout.patient_order_shopping_message_content,parent,false);
            holder=new MyViewHolderContent(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class reflects the entry type at this position, since both are derived from
        // getItemViewType.
        if(holder instanceof MyViewHolderHeader){
            ((MyViewHolderHeader) holder).tv_time.setText(objects.get(position).toString());
        }else if(holder instanceof  MyViewHolderContent){
            final Message message=(Message)objects.get(position);
            ((MyViewHolderContent) holder).tv_name.setText(message.getValue1());
            // The JSON is parsed on every bind, including when a recycled row is rebound while
            // scrolling.
            JSONObject jsonObject=JSONObject.parseObject(message.getValue3());
            ((MyViewHolderContent) holder).tv_checkName.setText(jsonObject.getString("deliver"));
            ((MyViewHolderContent) holder).tv_checkResult.setText(jsonObject.getString("telephone"));
            ((MyViewHolderContent) holder).goOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,MyPrescriptionOrderActivity.class);
                    // Passes only status "60", with no data taken from this message.
                    intent.putExtra("status","60");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a String yields a header; every other entry falls to ITEM_CONTENT.
        return objects.get(position) instanceof String ? ITEM_HEADER : objects.get(position) instanceof Message ?ITEM_CONTENT :ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was supplied.
        return objects==null?0:objects.size();
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        TextView tv_time;
        public MyViewHolderHeader(View itemView) {
            super(itemView);
            tv_time=itemView.findViewById(R.id.tv_time);
        }
    }

    class MyViewHolderContent extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_checkName;
        TextView tv_checkResult;
        TextView tv_checkRemark;
        LinearLayout goOrder;
        public MyViewHolderContent(View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            tv_checkName=view.findViewById(R.id.tv_checkName);
            tv_checkResult=view.findViewById(R.id.tv_checkResult);
            tv_checkRemark=view.findViewById(R.id.tv_checkRemark);
            goOrder=view.findViewById(R.id.goOrder);
        }
    }
}
