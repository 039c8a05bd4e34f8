/*
 * Declares Retrofit endpoints that fetch event and project lists; each returns a Call whose JSON
 * array Gson turns into a list of EventList or ProjectList. Every argument is sent as a URL query
 * parameter, including for the POST endpoint, which declares no form fields or body. When built
 * from ApiClient's Retrofit instance, each relative path, such as event_committee_wise, is
 * resolved under that instance's search base URL.
 */
package com.iw301.www;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Nothing is sent until execute or enqueue is called on the returned Call, and a Call runs only
 * once, so a retry needs clone(). A null argument makes Retrofit leave that query parameter out of
 * the URL.
 */
public interface ApiInterface {

    // event request committee wise
    @GET("event_committee_wise")
    Call<List<EventList>> getEventListCommitteeWise(@Query("committee") String committee,
                                                    @Query("clb_id") String clb_id,
                                                    @Query("fav") String fav,
                                                    @Query("start_date") String start_date,
                                                    @Query("end_date") String end_date,
                                                    @Query("key") String key);

    // event request
    @POST("universal_evnt.php")
    Call<List<EventList>> getEventList(@Query("level") String level,
                                       @Query("committee") String committee,
                                       @Query("fav") String fav,
                                       @Query("clb_name") String clb_name,
                                       @Query("date") String date,
                                       @Query("awns") String awns,
                                       @Query("key") String key);

    // project request committee wise
    @GET("project_committee_wise")
    Call<List<ProjectList>> getProjectListCommitteeWise(@Query("committee") String committee,
                                                        @Query("clb_id") String clb_id,
                                                        @Query("fav") String fav,
                                                        @Query("start_date") String start_date,
                                                        @Query("end_date") String end_date,
                                                        @Query("key") String key);

    // not committee wise
    @GET("project_list")
    Call<List<ProjectList>> getProjectList(@Query("committee") String committee,
                                           @Query("key") String key);



}
