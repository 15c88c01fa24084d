package global.CustomViews.dynamiclistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Base of the ListView adapters that build their rows themselves. The items live in the list
 * handed to the constructor: add, getCount and getItem work on that same list, and getList returns
 * it for edits in place (followed by notifyDataSetChanged).
 */
public abstract class CustomListViewAdapter extends ArrayAdapter<Object> {

    private final ArrayList<Object> list;
    private final LayoutInflater inflator;

    public CustomListViewAdapter(Context context, int resource, ArrayList<Object> list) {
        super(context, resource, list);
        this.list = list;
        this.inflator = LayoutInflater.from(context);
    }

    public ArrayList<Object> getList() {
        return list;
    }

    public LayoutInflater getInflator() {
        return inflator;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
