/*
 * Adapter that shows repair comments as list rows. Each getView call inflates a row and binds its
 * containers through a ButterKnife ViewHolder. A WidgetTracer then pulls a TextView out of four of
 * those containers to write the repaired flag, the suggestion text, the appointment date and the
 * comment date. StarPutter draws the score into the star container.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.reapir.RepairCommentListItem;
import cn.zalverix.app.util.servant.StarPutter;
import cn.zalverix.app.util.servant.WidgetTracer;

import java.util.List;

public class RepairCommentAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getView read it directly.
     */
    private List<RepairCommentListItem> list;
    private Context ctx;

    public RepairCommentAdapter(List<RepairCommentListItem> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the comment item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RepairCommentListItem listItem = list.get(position);
        // A new row per call; convertView is not reused.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.adapter_repaire_detail_comment_listview, null, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        // One tracer per row. Each trace call below takes a container and the argument 1 and
        // returns a TextView, on which the text is set.
        WidgetTracer<TextView> tracer = new WidgetTracer<>();


        // The flag is shown as one of two string resources, fixed or unfixed, not as raw text.
        if(listItem.isRepaired()){
            tracer.trace(viewHolder.isRepairedContainer,1).setText(R.string.repair_fixed);
        }else{
            tracer.trace(viewHolder.isRepairedContainer,1).setText(R.string.repair_unfixed);
        }
        tracer.trace(viewHolder.commentContainer,1).setText(listItem.getSuggestion());
        tracer.trace(viewHolder.appointContainer,1).setText(listItem.getAppoint_date());
        tracer.trace(viewHolder.commentTimeContainer,1).setText(listItem.getComment_date());
        //按评分填充星星
        StarPutter.putStar(viewHolder.starContainer, listItem.getScore(),ctx);
        return convertView;
    }

    /**
     * Bound by the matching injector. commentRatingBar is bound here but getView does not touch
     * it.
     */
    static class ViewHolder {
        @InjectView(R.id.starContainer)
        LinearLayout starContainer;
        @InjectView(R.id.comment_rating_bar)
        LinearLayout commentRatingBar;
        @InjectView(R.id.is_repaired_container)
        LinearLayout isRepairedContainer;
        @InjectView(R.id.comment_container)
        LinearLayout commentContainer;
        @InjectView(R.id.appoint_container)
        LinearLayout appointContainer;
        @InjectView(R.id.comment_time_container)
        LinearLayout commentTimeContainer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
