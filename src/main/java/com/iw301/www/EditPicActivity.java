/*
 * Lets the user replace a picture and upload it. The screen first shows the image passed in the
 * "IMAGE" extra. Tapping it offers camera or gallery, and the picked bitmap comes back in
 * onActivityResult. There it is scaled to fit a 500-pixel box, shown, and stored as a Base64 PNG
 * string in image_to_string1. Submit sends that string with the "ID" extra as a form POST, so a
 * picture must be picked before submit does anything but warn.
 */
package com.iw301.www;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPicActivity extends AppCompatActivity {
    ImageView image111;
    ImageView image;
    TextView img1;
    Button submit;
    Uri uri;
    /**
     * Limit in pixels for the longer side of a picked image; onActivityResult scales both camera
     * and gallery results to it.
     */
    int maxSize = 500;
    private Bitmap img_code1;
    /**
     * Request codes let onActivityResult tell a gallery pick (101) from a camera shot (102); 1 is
     * used only for the permission request.
     */
    private final int SELECT_PHOTO = 101;
    private final int CAPTURE_PHOTO = 102;
    private final int REQUEST_CODE_WRITE_STORAGE = 1;
    ProgressDialog progressDialog;
    // One queue serves every upload of this screen and stops with it.
    private RequestQueue requestQueue;
    String img_selector = "nulll";
    String img_check1 = "nulll";
    /**
     * Holds the sentinel "nulll" until onActivityResult stores an encoded image; the submit button
     * compares against this exact string.
     */
    String image_to_string1 = "nulll";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pic);

        image = (ImageView)findViewById(R.id.image);
        submit = (Button)findViewById(R.id.submit);
        Intent intent = getIntent();

        progressDialog = new ProgressDialog(this);

        // Shows the current picture from the "IMAGE" extra until the user picks a new one.
        Glide.with(this)
                .load(intent.getStringExtra("IMAGE"))
                .into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts at 0, the value of PackageManager.PERMISSION_GRANTED, so below API 23 the
                // check passes and no request is made.
                int permissionCheck = 0;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                {
                    permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }
                if (permissionCheck != PackageManager.PERMISSION_GRANTED)
                {
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                    {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
                    }
                }

                // The chooser opens straight after the request is issued; it does not wait for the
                // user's answer to the permission prompt.
                listDialogue();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Still "nulll" means nothing was encoded yet: no pick, a cancelled pick, or an
                // unreadable gallery file.
                if (image_to_string1.equals("nulll"))
                {
                    Toast.makeText(getApplicationContext(),"Please change the image first",Toast.LENGTH_LONG).show();
                }
                else {

                    updateImage();
                }
            }
        });
    }

    /**
     * Builds a two-row list inside a MaterialDialog. Row 0 starts the camera and any other row
     * starts the gallery picker; each row dismisses the dialog first. The result returns through
     * onActivityResult under the matching request code.
     */
    public void listDialogue()
    {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_list_item_1);
        adapter.add("Take Photo");
        adapter.add("Select from Gallery");

        ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Converts 8dp to pixels with rounding; at density 2.0 this is 8*2+0.5 = 16.5, cast to 16.
        int padding = (int) (8 *(getResources().getDisplayMetrics().density)+0.5f);
        listView.setPadding(0, padding, 0, padding);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);

        final MaterialDialog alert = new MaterialDialog(this)
                .setContentView(listView);


        alert.setPositiveButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3)
            {
                if (position == 0)
                {
                    alert.dismiss();
                    // No output location is put on this intent, and the result is read as the
                    // bitmap in the "data" extra in onActivityResult.
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    String picUriString = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString()+"propic.jpg";
                    uri = Uri.parse(picUriString);
                    startActivityForResult(cameraIntent, CAPTURE_PHOTO);
                }
                else
                {
                    alert.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, SELECT_PHOTO);
                }

            }
        });

        alert.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is created only by updateImage, so it is null if nothing was uploaded.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the previous image and encoding unchanged.
        switch(requestCode) {
            case SELECT_PHOTO:
                if(resultCode == RESULT_OK){
                    String img_path = getPath(data.getData());
                    // A uri with no file path, or a file that does not decode, leaves the image as
                    // it was.
                    String filePath = img_path == null ? null : new File(img_path).getPath();
                    Bitmap bitmap = filePath == null ? null : BitmapFactory.decodeFile(filePath);
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "This image cannot be read, please select another", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // Example: 1000x500 gives 2.0, so width 500 and height 250. 600x800 gives
                    // 0.75, so height 500 and width 375. A square gives 1.0, takes the else
                    // branch, and ends at 500x500.
                    float aspectRatio = bitmap.getWidth() /
                            (float) bitmap.getHeight();
                    int width = maxSize;
                    int height = maxSize;
                    if (aspectRatio > 1) {
                        width = maxSize;
                        // The cast truncates: 1024x768 gives about 1.333, and 500 / 1.333 gives
                        // 375.
                        height = (int) (width / aspectRatio);
                    } else {
                        height = maxSize;
                        width = (int) (height * aspectRatio);
                    }

                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, width,
                            height, true);
                    // Kept as a field so the scaled bitmap outlives this call.
                    img_code1 = bm;

                    image.setImageBitmap(img_code1);

                    // From here on, submit has a payload and will upload.
                    image_to_string1 = imageToString(bm);

                }
                break;

            case CAPTURE_PHOTO:
                if(resultCode ==RESULT_OK)
                {
                    // The camera app returns its picture as a Bitmap under the "data" key of the
                    // result extras.
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = extras.getParcelable("data");
                    float aspectRatio = bitmap.getWidth() /
                            (float) bitmap.getHeight();
                    int width = maxSize;
                    int height = maxSize;
                    if (aspectRatio > 1) {
                        width = maxSize;
                        height = (int) (width / aspectRatio);
                    } else {
                        height = maxSize;
                        width = (int) (height * aspectRatio);
                    }

                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, width,
                            height, true);
                    img_code1 = bm;

                    image.setImageBitmap(img_code1);
                    // Same scaling as the gallery branch, so both sources upload at the same
                    // bounds.
                    image_to_string1 = imageToString(bm);

                }
                break;

        }

    }

    /**
     * Asks MediaStore for the DATA column of the uri and returns the first row's value. When the
     * query gives no cursor it falls back to the uri's own path, and a null uri gives null.
     */
    public String getPath(Uri uri) {
        if( uri == null ) {
            return null;
        }
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri,projection,null,null,null);
        if( cursor != null ){
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return uri.getPath();

    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT wraps the output
     * with line breaks.
     */
    private static String imageToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] imgBytes = outputStream.toByteArray();

        String encodedImage = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        return encodedImage;
    }

     /**
      * Shows a progress dialog and posts "id" and "pic" to the edit endpoint. Both the success and
      * error listeners close the dialog and show a toast.
      */
     public void updateImage()
     {
         progressDialog.setMessage("Please wait...");
         progressDialog.show();

         String ID = getIntent().getStringExtra("ID");
         // Captured now, so getParams sends the image as it was at tap time, even if a new one is
         // picked before the request runs.
         String IMAGE = image_to_string1;




         Toast.makeText(getApplicationContext(),ID,Toast.LENGTH_LONG).show();
         StringRequest stringRequest = new StringRequest(Request.Method.POST,
                 "https://api.example/IWC_PROD/edit_pic.php",
                 new Response.Listener<String>() {
                     @Override
                     public void onResponse(String s) {

                         // Closed before parsing so it goes away whether the reply parses or not.
                         progressDialog.dismiss();
                         try {
                             // The reply must be a JSON object with a "message" key; anything else
                             // is logged and told as a failure.
                             JSONObject jsonObject = new JSONObject(s);

                             Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();


                         } catch (JSONException e) {
                             e.printStackTrace();
                             Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                         }


                     }
                 },
                 new Response.ErrorListener(){
                     @Override
                     public void onErrorResponse(VolleyError error){
                         progressDialog.hide();
                         Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();

                     }
                 })
         {
             // Volley calls this when building the POST body and sends the pairs as form fields.
             protected Map<String, String> getParams(){
                 Map<String, String> params = new HashMap<String, String>();
                 params.put("id",ID);
                 params.put("pic",IMAGE);



                 return params;
             }
         };

         // Created lazily and then reused for every later upload from this screen.
         if (requestQueue == null) {
             requestQueue = Volley.newRequestQueue(this);
         }
         // Timeout of 20000 ms with one retry. With a backoff multiplier of 1.0, Volley doubles
         // the timeout for the retry, so the second try waits 40 s.
         stringRequest.setRetryPolicy( new DefaultRetryPolicy(20000, 1, 1.0f));
         requestQueue.add(stringRequest);


     }
}
