/*
 * A RecyclerView adapter for one month page that holds the Day list CalendarAdapter supplies
 * through setList. It creates each cell from the configured layout resource, or a bare TextView
 * when that resource is 0, and writes nothing into the cell itself. Binding hands the Day and its
 * view to the OnDayRenderListener, and a click hands them to the OnDayClickListener;
 * CalendarAdapter sets itself as both.
 */
package com.cyrotor.customizablecalendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;

public class CellAdapter extends RecyclerView.Adapter {

  private Context context;
  private ArrayList<Day> list;
  private AdapterView.OnItemClickListener onItemClickListener;
  private int cellLayoutResource;
  private OnDayRenderListener onDayRenderListener;
  private OnDayClickListener onDayClickListener;

  public CellAdapter(Context context, int cellLayout) {
    this.context = context;
    list = new ArrayList<>();
    cellLayoutResource = cellLayout;
  }

  public class CViewHolder extends RecyclerView.ViewHolder {
    public View view;

    public CViewHolder(View view) {
      super(view);
      this.view = view;
    }
  }

  @Override
  public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (cellLayoutResource != 0) {
      view = LayoutInflater.from(parent.getContext()).inflate(cellLayoutResource, parent, false);
    } else {
      view = new TextView(context);
    }
    // Placeholder click handler; onBindViewHolder replaces it with one tied to the day being
    // bound.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    return new CViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CViewHolder viewHolder = (CViewHolder) holder;
    Day value = getItem(position);

    // Always passes false; the listener decides the real selected state.
    if (onDayRenderListener != null)
      onDayRenderListener.onDayRendered(value, viewHolder.itemView, false);

    // A new listener on each bind captures this position's Day, so a recycled view reports the day
    // it shows now.
    viewHolder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onDayClickListener != null) onDayClickListener.onDayClick(value, v);
      }
    });

  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public Day getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public void add(Day c) {
    list.add(c);
  }

  public void remove(Day c) {
    list.remove(c);
  }

  public void clear() {
    list.clear();
  }

  public void addAll(ArrayList<Day> days) {
    list.addAll(days);
  }

  public void setList(ArrayList<Day> days) {
    // Keeps the caller's list itself rather than a copy, so later edits to that list appear here;
    // the caller must still notify for a redraw.
    list = days;
  }

  public ArrayList<Day> getList() {
    return list;
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public Context getContext() {
    return context;
  }

  public AdapterView.OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnDayRenderListener(OnDayRenderListener onDayRenderListener) {
    this.onDayRenderListener = onDayRenderListener;
  }

  public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
    this.onDayClickListener = onDayClickListener;
  }

}
