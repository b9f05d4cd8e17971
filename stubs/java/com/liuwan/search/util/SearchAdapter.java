// Stands in for com.liuwan.search.util.SearchAdapter (not on Maven Central): an ArrayAdapter for an
// AutoCompleteTextView that keeps the items containing the typed text anywhere, not only at the start.
package com.liuwan.search.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter<T> extends ArrayAdapter<T> {
    private final List<T> all;
    private final int maxMatch;

    /** maxMatch: the most suggestions shown; -1 for no limit. */
    public SearchAdapter(Context context, int resource, List<T> objects, int maxMatch) {
        super(context, resource, new ArrayList<T>(objects));
        this.all = new ArrayList<T>(objects);
        this.maxMatch = maxMatch;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<T> found = new ArrayList<T>();
            for (T item : all) {
                if (maxMatch >= 0 && found.size() >= maxMatch) break;
                if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(typed)) found.add(item);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    };
}
