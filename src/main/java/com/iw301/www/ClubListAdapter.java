/*
 * Binds a list of ClubList items to RecyclerView rows that show each club's name, and reports row
 * taps by position to an optional listener. The adapter keeps the caller's list itself, not a
 * copy, so changes to that list must be followed by a notify call. The view holder forwards a tap
 * only when a listener is set and the row still has a valid adapter position.
 */
package com.iw301.www;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ClubListAdapter extends RecyclerView.Adapter<ClubListAdapter.MyViewHolder> {
    private Context context;
    private List<ClubList> clubLists;
    SharedPrefManager mInstance;
    private ProgressDialog progressDialog;
    private ClubListAdapter.OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    void setOnItemClickListener(ClubListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    ClubListAdapter(Context mcontext, List<ClubList> contacts) {
        this.clubLists = contacts;
        this.context = mcontext;
    }
    @Override
    public ClubListAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the row layout's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list, parent, false);
        return new ClubListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ClubListAdapter.MyViewHolder holder, final int position) {
        ClubList comp = clubLists.get(position);
        holder.name.setText(comp.getName());
    }

    @Override
    public int getItemCount() {
        return clubLists.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number, name;
        MyViewHolder( View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.clubnameeeee);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns NO_POSITION (-1) while a row is being removed
                        // or the data is mid-update. Such taps are dropped instead of reporting
                        // -1.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

}
