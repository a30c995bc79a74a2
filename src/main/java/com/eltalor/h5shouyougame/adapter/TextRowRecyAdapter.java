/*
 * Renders a list of beans as single-line text rows. A subclass only says how to turn one bean into
 * a string, and binding sets that string on the row.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;

import java.util.ArrayList;

/**
 * A list of one-line text rows (item_games_text); the subclass gives each row's text.
 */
public abstract class TextRowRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private and not final, so subclasses can read or replace the list and then notify.
     */
    ArrayList<T> list;
    private final Activity activity;

    TextRowRecyAdapter(ArrayList<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * Called once per bind with the bean at that position; the returned string becomes the row
     * text.
     */
    abstract String text(T bean);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The bind step
        // casts itemView to TextView, so the root of item_games_text must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_games_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
