/*
 * Shows two buttons that both open UniversalConditionActivity. Each passes "TAG", "PAGE" and
 * "CONDITION" extras: the first sends "All Events" and "EVENT", the second "All Projects" and
 * "PROJECT". Both send "ADMIN" as the condition.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ExportAll extends AppCompatActivity {

    Button  event;
    Button project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_all);

        // The view with id export is the event button, and export2 is the project button.
        event =(Button)findViewById(R.id.export);
        project =(Button)findViewById(R.id.export2);


        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the clicked view's context to build the intent.
                Intent intent = new Intent(view.getContext(), UniversalConditionActivity.class);
                intent.putExtra("TAG","All Events");
                intent.putExtra("CONDITION","ADMIN");
                intent.putExtra("PAGE","EVENT");
                startActivity(intent);
            }
        });

        project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), UniversalConditionActivity.class);
                // Only TAG and PAGE differ from the event button; CONDITION is "ADMIN" for both.
                intent.putExtra("TAG","All Projects");
                intent.putExtra("PAGE","PROJECT");
                intent.putExtra("CONDITION","ADMIN");

                startActivity(intent);

            }
        });

    }


}
