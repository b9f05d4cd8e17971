/*
 * Shows appointment messages in a RecyclerView built from one mixed list, where String entries
 * become date header rows and Message entries become content rows. getItemViewType picks the row
 * kind from each entry's runtime class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the entry back to fill it. A content row reads its name from value1 and
 * its doctor, time and result from a JSON string in value3. Tapping a content row opens the order
 * search screen.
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
import cn.zalverix.app.activity.yaoyipatient2.Order.SearchOrderListActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.bean.Message;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class PatientYuyueMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and compared in onCreateViewHolder; the two must
     * stay distinct.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private Context context;
    private List<Message> messageLists ;
    /**
     * The list that drives the rows, holding String headers mixed with Message items;
     * getItemCount, getItemViewType and onBindViewHolder all index into it, while messageLists is
     * only stored.
     */
    private List<Object> objects;


    /**
     * Context is used both to inflate row layouts and to start the activity from a row click.
     */
    public PatientYuyueMessageAdapter(List<Message> messageLists,Context context, List<Object> objects) {
        this.context = context;
        this.messageLists = messageLists;
        this.objects = objects;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Only the two ids from getItemViewType reach here; any other viewType would leave holder
        // null.
        if(viewType == ITEM_HEADER){
            view = LayoutInflater.from(context).inflate(R.layout.patient_sign_message_header, parent,false);
            holder = new MyViewHolderHeader(view);
        }else if(viewType == ITEM_CONTENT){
            view = LayoutInflater.from(context).inflate(R.layout.patient_yuyue_message_content,parent,false);
            holder = new MyViewHolderContent(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class mirrors the type chosen in getItemViewType, so a header holder always
        // sits at a String entry.
        if(holder instanceof MyViewHolderHeader){
            ((MyViewHolderHeader)holder).tv_time.setText(objects.get(position).toString());
        }else if(holder instanceof MyViewHolderContent){
            // Any entry that is not a String gets ITEM_CONTENT, so it is cast to Message here.
            final Message message = (Message) objects.get(position);
            ((MyViewHolderContent)holder).tv_name.setText(message.getValue1());

            // value3 carries a JSON object whose doctorName, time and result keys fill the three
            // text views below; a key that is absent yields null text.
            JSONObject jsonObject = JSONObject.parseObject(message.getValue3());

            ((MyViewHolderContent)holder).tv_checkName.setText(jsonObject.getString("doctorName"));

            ((MyViewHolderContent)holder).tv_checkRemark.setText(jsonObject.getString("time"));

            ((MyViewHolderContent)holder).tv_checkResult.setText(jsonObject.getString("result"));

            ((MyViewHolderContent)holder).go_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the search list screen with no extras, so every content row leads to
                    // the same screen.
                    Intent intent = new Intent(context,SearchOrderListActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A String maps to ITEM_HEADER; both remaining branches give ITEM_CONTENT, so every other
        // entry is a content row.
        return objects.get(position) instanceof String ? ITEM_HEADER : objects.get(position)
                instanceof Message?ITEM_CONTENT : ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return objects == null ? 0 : objects.size();
    }


    class MyViewHolderHeader extends  RecyclerView.ViewHolder{
        TextView tv_time;
        public MyViewHolderHeader(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


    class MyViewHolderContent extends  RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_checkName;
        TextView tv_checkResult;
        TextView tv_checkRemark;
        LinearLayout go_detail;


        public MyViewHolderContent(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_checkName = (TextView) view.findViewById(R.id.tv_checkName);
            tv_checkResult = (TextView) view.findViewById(R.id.tv_checkResult);
            tv_checkRemark = (TextView) view.findViewById(R.id.tv_checkRemark);
            go_detail = (LinearLayout) view.findViewById(R.id.go_detail);
        }
    }
}
