/*
 * Renders a list of ProjectList records in a RecyclerView, one project_list row per record, and
 * reports row taps by position. onCreateViewHolder inflates a row, and MyViewHolder looks up its
 * six text views once. onBindViewHolder then fills those views from the record at that position. A
 * caller registers an OnItemClickListener through setOnItemClickListener and maps the reported
 * position back into its own list.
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

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.MyViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so changes the caller makes show up
     * once the adapter is notified. getItemCount and onBindViewHolder both index into it.
     */
    private List<ProjectList> contacts;
    private Context context;
    private ProgressDialog progressDialog;
    SharedPrefManager mInstance;

    // Clicklistner
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Until this is called the listener is null, and row taps do nothing.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    ProjectAdapter(List<ProjectList> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public ProjectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_list, parent, false);
        return new ProjectAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectAdapter.MyViewHolder holder, int position) {
        ProjectList contact = contacts.get(position);
        progressDialog = new ProgressDialog(context);

        holder.name.setText(contact.getPRJT_TITLE());
        // The level view shows the club name, and total_member below shows the venue rather than a
        // member count.
        holder.level.setText(contact.getPRJT_CLB_NAME());
        // A null date is shown as "Date: null", because string concatenation turns null into that
        // text.
        holder.date.setText("Date: " + contact.getPRJT_DT());
        holder.total_member.setText("Venue: " + contact.getPRJT_VENUE());
        holder.remark.setText(contact.getPRJT_REMARK());
        holder.committee.setText(contact.getPRJT_COMMITEE());

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, level, remark, date, committee, total_member;

        MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            level = (TextView) view.findViewById(R.id.level);
            date = (TextView) view.findViewById(R.id.date);
            total_member = (TextView) view.findViewById(R.id.total_member);
            remark = (TextView) view.findViewById(R.id.remark);
            committee = (TextView) view.findViewById(R.id.committee);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is NO_POSITION when the row was removed, or when the data
                        // changed and the layout has not been recomputed yet. Such taps are
                        // dropped.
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
