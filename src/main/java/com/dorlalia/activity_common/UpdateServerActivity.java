/*
 * Screen for changing a stored school's server details. Its spinner holds a prompt entry followed
 * by every SchoolInfo that DatabaseHelper.getAllServices returns. Selection, save and cancel are
 * passed to ServerSpinnerSelectionListener, UpdateServerSaveClickListener and
 * OpenServerConfigClickListener.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorlalia.model.SchoolInfo;
import com.dorlalia.database.DatabaseHelper;

import java.util.Iterator;
import java.util.List;

public class UpdateServerActivity extends Activity
{
    /**
     * Created when the field is initialised, with this activity as its context, before onCreate
     * runs.
     */
    DatabaseHelper schoolDb = new DatabaseHelper(this);
    EditText schoolNameEdit;
    EditText serverPathEdit;
    Spinner schoolSpinner;
    /**
     * Left unassigned in this class's own code.
     */
    SchoolInfo selectedSchool;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.updateschoolinfo);
        this.schoolNameEdit = ((EditText)this.findViewById(R.id.updateserverschoolnameTxt));
        this.serverPathEdit = ((EditText)this.findViewById(R.id.updateserverpathTxt));
        this.schoolSpinner = ((Spinner)this.findViewById(R.id.updateschoolname));
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The prompt takes position 0, so each stored school sits one position later in the
        // spinner than in the database list.
        adapter.add("请选择学校");
        Iterator<SchoolInfo> localIterator = ((List<SchoolInfo>) schoolDb.getAllServices()).iterator();
        while (localIterator.hasNext()) {
            SchoolInfo localSchoolInfo = (SchoolInfo)localIterator.next();
            // The adapter shows each SchoolInfo through its toString, since the items are not
            // text.
            adapter.add(localSchoolInfo);
        }
        
        this.schoolSpinner.setAdapter(adapter);
        // Registering the listener before the first layout means the initial selection of the
        // prompt item is also reported to it.
        this.schoolSpinner.setOnItemSelectedListener(new ServerSpinnerSelectionListener(this));
        this.findViewById(R.id.updateserverBtn).setOnClickListener(new UpdateServerSaveClickListener(this));
        this.findViewById(R.id.canupdateserverbtn).setOnClickListener(new OpenServerConfigClickListener(this));
    }
}
