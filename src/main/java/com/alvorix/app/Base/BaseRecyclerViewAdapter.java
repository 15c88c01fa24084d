/*
 * Generic RecyclerView adapter base that keeps its items in an ArrayList. Item count, lookup and
 * ids all come from that list, while subclasses supply the view holders. The add, remove, clear,
 * addAll and setList methods only change the list and never notify the RecyclerView, so callers
 * must trigger the notify calls themselves.
 */
package com.alvorix.app.Base;

import android.content.Context;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    protected final String TAG;
    protected ArrayList<T> list;
    Context context;
    /**
     * Only stored and returned here; subclasses decide when to invoke it.
     */
    AdapterView.OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        TAG = this.getClass().getName();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public boolean isEmpty() {
        // Also treats a list replaced with null through setList as empty.
        return list == null || list.isEmpty();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return list.get(position);
    }

    public void add(T item) {
        list.add(item);
    }

    public void remove(T item) {
        // Removes only the first element equal to item by equals.
        list.remove(item);
    }

    public void clear() {
        list.clear();
    }

    public void addAll(ArrayList<T> list) {
        this.list.addAll(list);
    }

    public void setList(ArrayList<T> list) {
        // Stores the caller's list itself, so changes made through either reference are shared.
        this.list = list;
    }

    public ArrayList<T> getList() {
        return this.list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Context getContext() {
        return context;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Ids are positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
