/*
 * Binds each picture of an event to a row and loads it from its URL with Glide. The delete text
 * posts the picture's id with type "EVENT" to a delete endpoint and shows the server's message.
 * The edit text reports the row's adapter position to a listener. That listener is held in a
 * static field, so one registration is seen by every instance of this adapter.
 */
package com.iw301.www;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows event pictures; the edit/delete row appears only when activityName is "EventActivityEdit".
 */
public class EventActivityDetailAdapter extends RecyclerView.Adapter<EventActivityDetailAdapter.MyViewHolder> {
    /**
     * Static because the static MyViewHolder reads it. A call to setOnItemClickListener on any
     * adapter replaces the listener for all of them.
     */
    private static OnPictureClickListener listener;

    private List<EventActivityDetailList> contacts;
    private Context context;

    String activityName;

    void setOnItemClickListener(OnPictureClickListener listener)
    {
        this.listener = listener;
    }
    /**
     * Keeps the caller's list itself, so later changes to it appear once the caller notifies the
     * adapter.
     */
    EventActivityDetailAdapter(Context context, List<EventActivityDetailList> contacts,String activityName) {
        this.contacts = contacts;
        this.context = context;
        this.activityName=activityName;
    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_image_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  int position) {
        final EventActivityDetailList contact = contacts.get(position);

        // equals throws if activityName is null. This only ever sets VISIBLE; the other state comes
        // from the inflated layout.
        if (activityName.equals("EventActivityEdit"))
        {
            holder.layouteditdelete.setVisibility(View.VISIBLE);
        }

        // Uses the adapter's context rather than the holder's view for Glide.
        Glide.with(context)
                .load(contact.getPic())
                .into(holder.image);

        // Set on every bind so the click captures this row's contact, not the one a recycled
        // holder showed before.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://api.example/IWC_PROD/delete_pic.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {


                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Only the server's message is shown; the list and the adapter
                                    // are left as they are.
                                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                                }


                            }
                        },
                        new Response.ErrorListener(){
                            @Override
                            public void onErrorResponse(VolleyError error){
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

                            }
                        })
                {
                    protected Map<String, String> getParams(){
                        Map<String, String> params = new HashMap<String, String>();
                        // The picture is named by its id; TYPE is the fixed string "EVENT".
                        params.put("PIC_ID",contact.getId());
                        params.put("TYPE","EVENT");

                        return params;
                    }
                };
                // Each tap builds its own queue from the adapter's context.
                RequestQueue requestQueue = Volley.newRequestQueue(context);
                // 20000 ms timeout and one retry, whose timeout Volley doubles with multiplier
                // 1.0.
                stringRequest.setRetryPolicy( new DefaultRetryPolicy(20000, 1, 1.0f));
                requestQueue.add(stringRequest);

            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
    /**
     * Finds the row's views once. The edit click handler is set here, unlike delete, which is set
     * again on each bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView edit;
        TextView delete;
        LinearLayout layouteditdelete;

        ImageView image;

        MyViewHolder(final View itemView){
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.posterimg);
            edit = (TextView) itemView.findViewById(R.id.edit);
            delete = (TextView)itemView.findViewById(R.id.delete);
            layouteditdelete = (LinearLayout)itemView.findViewById(R.id.layouteditdelete);


            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)
                    {

                        // Read at click time, so it reflects moves since binding; NO_POSITION
                        // means the row is no longer in the adapter's data.
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION)
                        {
                            listener.onPictureClick(position);
                        }

                    }
                }
            });

        }
    }

    /**
     * Receives the adapter position; the caller maps it to its own list.
     */
    public interface OnPictureClickListener
    {
        void onPictureClick(int position);
    }
}
