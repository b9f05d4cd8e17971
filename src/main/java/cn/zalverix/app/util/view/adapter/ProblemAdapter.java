/*
 * Adapter that shows problem entries as list rows with a shortened title and content. getView
 * inflates a row and binds its views through a ButterKnife ViewHolder. It cuts over-long text to a
 * fixed length with an ellipsis and tags the row with the item id.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.problem.ProblemListItem;

import java.util.List;

public class ProblemAdapter extends BaseAdapter {
    private List<ProblemListItem> list;
    private Context context;
    /**
     * Content longer than this many characters is cut. For example, 20 characters become the first
     * 15 plus "......".
     */
    private int contentLength = 15;

    /**
     * Title limit. A 13-character title is shown whole, while a 14-character one becomes 13
     * characters plus "......".
     */
    private int titleLength = 13;
    public ProblemAdapter(Context context)
    {
        this.context = context;
    }
    /**
     * The only constructor that sets the list; getCount and getView read it directly.
     */
    public ProblemAdapter(Context context,List<ProblemListItem> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ProblemListItem listItem = list.get(position);
        // Inflated anew each time, so the holder below is built per call and never stored in the
        // row's tag.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_problem_listview,null,false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        String content = listItem.getContent();
        String title = listItem.getTitle();
        if(content.length() > contentLength){
            content = content.substring(0,contentLength)+"......";
        }
        if(title.length() > titleLength)
            title = title.substring(0,titleLength)+"......";
        viewHolder.content.setText(content);
        viewHolder.title.setText(title);
        // Lets a click handler read back the problem id from the row.
        convertView.setTag(listItem.getId());
        return convertView;
    }


    /**
     * Its fields are filled by ButterKnife.inject, which binds the annotated ids from the passed
     * row view.
     */
    static class ViewHolder {
        @InjectView(com.sdk.cfwl.R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        ViewHolder(View  view) {
            ButterKnife.inject(this, view);
        }
    }


}
