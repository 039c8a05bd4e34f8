/*
 * Fills each event_list row from an EventList entry: name, club name, "Date: " and "Venue: " with
 * their values, and the committee text. A tap on a whole row passes its adapter position to the
 * listener set through setOnItemClickListener. If no listener was set, the tap does nothing.
 */
package com.iw301.www;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {
    /**
     * Instance field, read by the inner MyViewHolder through its link to this adapter.
     */
    private OnEventClickListener listener;

    private List<EventList> contacts;
    private Context context;
    private ProgressDialog progressDialog;
    SharedPrefManager mInstance;

    void setOnItemClickListener(OnEventClickListener listener)
    {
        this.listener = listener;
    }
    EventAdapter(List<EventList> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final EventList contact = contacts.get(position);
        progressDialog = new ProgressDialog(context);

        holder.name.setText(contact.getEVNT_NAME());
       // The view named level shows the club name, not EVNT_LVL.
       holder.level.setText(contact.getEVNT_CLUB_NAME());
        holder.date.setText("Date: "+contact.getEVNT_DT());
        // The view named total_member shows the venue with a "Venue: " prefix.
        holder.total_member.setText("Venue: "+contact.getEVNT_VENUE());
        // remark and committee both show the committee text.
        holder.remark.setText(contact.getEVNT_COMMITTEE());
        holder.committee.setText(contact.getEVNT_COMMITTEE());



    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
    /**
     * An inner class, not static, so its click handler can reach this adapter's listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView level;

        TextView date;
        TextView total_member;
        TextView remark;
        TextView committee;
        ImageView email;
        LabeledSwitch labeledSwitch;
        String toggle_status;

        MyViewHolder(final View itemView){
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            level = (TextView) itemView.findViewById(R.id.level);
            date = (TextView) itemView.findViewById(R.id.date);

            total_member = (TextView) itemView.findViewById(R.id.total_member);
            remark = (TextView) itemView.findViewById(R.id.remark);
            committee = (TextView) itemView.findViewById(R.id.committee);

            // The whole row is the click target; no child view has its own handler here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    {

                        // Read at click time; NO_POSITION is skipped so a row leaving the list
                        // reports nothing.
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION)
                        {
                            listener.onEventClick(position);
                        }

                    }
                }
            });



        }
    }

    public interface OnEventClickListener
    {
        void onEventClick(int position);
    }
}
